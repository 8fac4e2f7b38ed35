/*
 * Makes NorretecQrLabelsFragment injectable through a subcomponent with no modules of its own,
 * registered by listing it in the module's subcomponents attribute.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.qrcodegeneration.fragment.NorretecQrLabelsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindNorretecQrLabelsFragment.NorretecQrLabelsFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindNorretecQrLabelsFragment {
    @Subcomponent
    public interface NorretecQrLabelsFragmentSubcomponent extends AndroidInjector<NorretecQrLabelsFragment> {
        /**
         * Seeded with the fragment instance that is about to be injected.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<NorretecQrLabelsFragment> {}
    }
}

/*
 * Registers a subcomponent for injecting GenerateLabelFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.qrcodegeneration.fragment.GenerateLabelFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindGenerateLabelFragment.GenerateLabelFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindGenerateLabelFragment {
    /**
     * QrCodeGenerationModule is the only module here, so its bindings are reachable from this
     * fragment's graph and not from the parent.
     */
    @Subcomponent(modules = {
            QrCodeGenerationModule.class,
    })
    public interface GenerateLabelFragmentSubcomponent extends AndroidInjector<GenerateLabelFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GenerateLabelFragment> {
        }
    }

}

/*
 * Declares a Dagger subcomponent that injects NorretecQrLabelsActivity, and lists it in the
 * module's subcomponents attribute so that any component including this module can build it.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.qrcodegeneration.activity.NorretecQrLabelsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindNorretecQrLabelActivity.NorretecQrLabelsActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindNorretecQrLabelActivity {
    /**
     * No modules, so NorretecQrLabelsActivity sees only parent bindings and itself.
     */
    @Subcomponent
    public interface NorretecQrLabelsActivitySubcomponent extends AndroidInjector<NorretecQrLabelsActivity> {
        /**
         * The builder is seeded with the activity being injected, so each activity instance gets
         * its own injector.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<NorretecQrLabelsActivity> {}
    }
}

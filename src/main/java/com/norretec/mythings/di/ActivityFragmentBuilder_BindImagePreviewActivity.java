/*
 * Registers a subcomponent for injecting ImagePreviewActivity. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.activity.ImagePreviewActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindImagePreviewActivity.ImagePreviewActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindImagePreviewActivity {
    /**
     * PhotoModule and NodeModule supply bindings local to this subcomponent, on top of those
     * inherited from the parent.
     */
    @Subcomponent(modules = {PhotoModule.class, NodeModule.class})
    public interface ImagePreviewActivitySubcomponent extends AndroidInjector<ImagePreviewActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ImagePreviewActivity> {
        }
    }
}

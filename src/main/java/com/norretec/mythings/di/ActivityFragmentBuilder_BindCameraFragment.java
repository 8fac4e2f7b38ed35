/*
 * Registers a subcomponent that injects CameraFragment. It lists no modules, so every dependency
 * of the fragment must come from the parent component or from classes with @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.CameraFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindCameraFragment.CameraFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindCameraFragment {
    @Subcomponent
    public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CameraFragment> {
        }
    }
}

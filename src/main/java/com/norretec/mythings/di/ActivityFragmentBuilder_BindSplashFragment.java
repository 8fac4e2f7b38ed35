/*
 * Declares the injector for SplashFragment, which a parent component including this module can
 * build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.splash.fragment.SplashFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSplashFragment {
    /**
     * Node and photo bindings only; unlike SplashActivity, it has no CheckListModule.
     */
    @Subcomponent(modules = { NodeModule.class, PhotoModule.class })
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
    }
}

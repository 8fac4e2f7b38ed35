/*
 * Declares the subcomponent that injects SplashActivity, registered through this module's
 * subcomponents attribute.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.splash.activity.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSplashActivity {
    /**
     * CheckListModule is the one module the activity adds beyond what SplashFragment installs.
     */
    @Subcomponent(modules = { NodeModule.class, PhotoModule.class, CheckListModule.class })
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }
}

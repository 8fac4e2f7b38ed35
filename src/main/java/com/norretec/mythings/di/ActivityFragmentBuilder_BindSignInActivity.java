/*
 * Declares the subcomponent that injects SignInActivity, which a component including this module
 * can build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.signin.activity.SignInActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSignInActivity.SignInActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSignInActivity {
    /**
     * LoginModule bindings are visible only inside this subcomponent.
     */
    @Subcomponent(modules = LoginModule.class)
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
    }
}

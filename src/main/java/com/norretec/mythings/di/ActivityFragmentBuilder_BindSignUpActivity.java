/*
 * Declares the injector for SignUpActivity, which a parent component including this module can
 * create.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.signin.activity.SignUpActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSignUpActivity.SignUpActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSignUpActivity {
    /**
     * Uses the same SignupModule as PurchaseSubscriptionActivity and SubscriptionExpiredActivity.
     */
    @Subcomponent(modules = SignupModule.class)
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SignUpActivity> {}
    }
}

/*
 * Declares the subcomponent that injects ResetPasswordActivity, registered through this module's
 * subcomponents attribute.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.signin.activity.ResetPasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindResetPasswordActivity.ResetPasswordActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindResetPasswordActivity {
    /**
     * ForgotPasswordModule is scoped to this subcomponent, so its bindings are not available to
     * other screens.
     */
    @Subcomponent(modules = ForgotPasswordModule.class)
    public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ResetPasswordActivity> {}
    }
}

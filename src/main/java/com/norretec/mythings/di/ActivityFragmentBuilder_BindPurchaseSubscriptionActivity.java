/*
 * Gives PurchaseSubscriptionActivity a subcomponent that a parent component including this module
 * can create.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.account.activity.PurchaseSubscriptionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindPurchaseSubscriptionActivity.PurchaseSubscriptionActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindPurchaseSubscriptionActivity {
    /**
     * SignupModule bindings are visible only inside this subcomponent, on top of the parent's
     * bindings; SignUpActivity installs the same module.
     */
    @Subcomponent(modules = SignupModule.class)
    public interface PurchaseSubscriptionActivitySubcomponent extends AndroidInjector<PurchaseSubscriptionActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<PurchaseSubscriptionActivity> {}
    }
}

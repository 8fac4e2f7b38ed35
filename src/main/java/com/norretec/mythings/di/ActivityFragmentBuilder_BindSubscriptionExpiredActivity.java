/*
 * Declares the subcomponent that injects SubscriptionExpiredActivity, which a component including
 * this module can create.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.account.activity.SubscriptionExpiredActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSubscriptionExpiredActivity.SubscriptionExpiredActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSubscriptionExpiredActivity {
    /**
     * SignupModule and DropboxModule both apply only inside this subcomponent, so their bindings
     * stay local to this activity.
     */
    @Subcomponent(modules = { SignupModule.class, DropboxModule.class })
    public interface SubscriptionExpiredActivitySubcomponent extends AndroidInjector<SubscriptionExpiredActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SubscriptionExpiredActivity> {}
    }
}

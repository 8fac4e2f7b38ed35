/*
 * Registers a subcomponent that injects GuestAccountActivity. It installs no modules, so the
 * activity's dependencies must all be satisfied by the parent component or by @Inject
 * constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.account.activity.GuestAccountActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindGuestAccountActivity.GuestAccountActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindGuestAccountActivity {
    @Subcomponent
    public interface GuestAccountActivitySubcomponent extends AndroidInjector<GuestAccountActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GuestAccountActivity> {
        }
    }
}

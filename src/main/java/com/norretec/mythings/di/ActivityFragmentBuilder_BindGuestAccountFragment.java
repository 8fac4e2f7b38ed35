/*
 * Registers a subcomponent that injects GuestAccountFragment. It installs no modules, so the
 * fragment's dependencies must all be satisfied by the parent component or by @Inject
 * constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.account.fragment.GuestAccountFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindGuestAccountFragment.GuestAccountFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindGuestAccountFragment {
    @Subcomponent
    public interface GuestAccountFragmentSubcomponent extends AndroidInjector<GuestAccountFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GuestAccountFragment> {
        }
    }
}

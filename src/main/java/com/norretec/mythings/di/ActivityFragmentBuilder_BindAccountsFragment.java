/*
 * Registers a subcomponent that injects AccountsFragment instances. Any component that installs
 * this module can use the subcomponent's Builder to seed a fragment and build its graph.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.account.fragment.AccountsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindAccountsFragment.AccountsFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindAccountsFragment {
    /**
     * AccountModule's provides method is unscoped, so each injection through this subcomponent
     * gets a new EvernoteRepository.
     */
    @Subcomponent(modules = {AccountModule.class, NodeModule.class})
    public interface AccountsFragmentSubcomponent extends AndroidInjector<AccountsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountsFragment> {
        }
    }
}

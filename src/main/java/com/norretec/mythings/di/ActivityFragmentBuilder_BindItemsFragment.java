/*
 * Registers a subcomponent that injects ItemsFragment instances, installing NodeModule for
 * bindings local to that subcomponent.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.home.fragment.ItemsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemsFragment.ItemsFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemsFragment {
    @Subcomponent(modules = {NodeModule.class})
    public interface ItemsFragmentSubcomponent extends AndroidInjector<ItemsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemsFragment> {
        }
    }
}

/*
 * Registers a subcomponent for injecting ItemsInfoFragment. A component that installs this module
 * gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.dashboard.fragment.ItemsInfoFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemsInfoFragment.ItemsInfoFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemsInfoFragment {
    /**
     * These three modules are installed only in this subcomponent, so their bindings do not leak
     * to the parent that installs the enclosing module.
     */
    @Subcomponent(
            modules = {
                    ItemInfoModule.class,
                    TagNodeModule.class,
                    SearchModule.class
            }
    )
    public interface ItemsInfoFragmentSubcomponent extends AndroidInjector<ItemsInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemsInfoFragment> {
        }
    }
}

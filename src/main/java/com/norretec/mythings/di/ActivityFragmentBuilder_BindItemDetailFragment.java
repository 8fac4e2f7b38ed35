/*
 * Registers a subcomponent for injecting ItemDetailFragment. A component that installs this module
 * gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.ItemDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemDetailFragment.ItemDetailFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemDetailFragment {
    /**
     * Seven modules are installed here, and their bindings exist only within this subcomponent.
     * The fragment can still use anything the parent component binds.
     */
    @Subcomponent(
            modules = {
                    NodeModule.class,
                    PhotoModule.class,
                    ProductInfoModule.class,
                    LendingInfoModule.class,
                    TagModule.class,
                    TagNodeModule.class,
                    BarcodeModule.class,
            }
    )
    public interface ItemDetailFragmentSubcomponent extends AndroidInjector<ItemDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemDetailFragment> {
        }
    }
}

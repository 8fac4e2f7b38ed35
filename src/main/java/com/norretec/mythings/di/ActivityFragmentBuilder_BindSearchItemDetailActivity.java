/*
 * Declares the injector for SearchItemDetailActivity, the widest subcomponent here, installing
 * eight modules on top of its parent's bindings.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.search.activity.SearchItemDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSearchItemDetailActivity.SearchItemDetailActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSearchItemDetailActivity {
    /**
     * Dagger rejects the graph at build time if any two of these eight modules bind the same type,
     * so check for clashes when adding a module.
     */
    @Subcomponent(modules = { NodeModule.class, PhotoModule.class, ProductInfoModule.class, LendingInfoModule.class, TagModule.class, TagNodeModule.class, SearchModule.class, BarcodeModule.class })
    public interface SearchItemDetailActivitySubcomponent extends AndroidInjector<SearchItemDetailActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SearchItemDetailActivity> {}
    }
}

/*
 * Declares the subcomponent that injects SearchFragment, registered through this module's
 * subcomponents attribute.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.search.fragment.SearchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSearchFragment.SearchFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSearchFragment {
    /**
     * Node, tag and search bindings are installed here, not in the parent, so they exist only for
     * this fragment.
     */
    @Subcomponent(modules = {NodeModule.class, TagModule.class, SearchModule.class})
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
    }
}

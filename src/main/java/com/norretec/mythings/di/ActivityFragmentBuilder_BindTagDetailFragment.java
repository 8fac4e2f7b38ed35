/*
 * Makes TagDetailFragment injectable through a subcomponent that a component including this module
 * can create.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.tags.fragment.TagDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindTagDetailFragment.TagDetailFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindTagDetailFragment {
    /**
     * Tag and tag-node bindings are installed here and stay local to this fragment.
     */
    @Subcomponent(modules = {TagModule.class, TagNodeModule.class})
    public interface TagDetailFragmentSubcomponent extends AndroidInjector<TagDetailFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<TagDetailFragment> {}
    }
}

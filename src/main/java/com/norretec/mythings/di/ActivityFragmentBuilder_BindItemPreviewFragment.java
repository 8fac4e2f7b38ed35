/*
 * Registers a subcomponent that injects ItemPreviewFragment. With no modules listed, every
 * dependency must come from the parent component or from @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.ItemPreviewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemPreviewFragment.ItemPreviewFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemPreviewFragment {
    @Subcomponent
    public interface ItemPreviewFragmentSubcomponent extends AndroidInjector<ItemPreviewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemPreviewFragment> {
        }
    }
}

/*
 * Registers a subcomponent that injects ItemGridImageFragment. With no modules listed, every
 * dependency must come from the parent component or from @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.ItemGridImageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemGridItemFragment.ItemGridImageFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemGridItemFragment {
    @Subcomponent
    public interface ItemGridImageFragmentSubcomponent extends AndroidInjector<ItemGridImageFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemGridImageFragment> {
        }
    }
}

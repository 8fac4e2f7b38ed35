/*
 * Registers a subcomponent that injects ItemDetailActivity. It lists no modules, so every
 * dependency must come from the parent component or from @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.activity.ItemDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindItemDetailActivity.ItemDetailActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindItemDetailActivity {
    @Subcomponent
    public interface ItemDetailActivitySubcomponent extends AndroidInjector<ItemDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ItemDetailActivity> {
        }
    }
}

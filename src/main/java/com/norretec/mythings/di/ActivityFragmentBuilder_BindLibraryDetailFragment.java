/*
 * Registers a subcomponent for injecting LibraryDetailFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.di.AddItemModule;
import com.norretec.mythings.features.additem.fragments.LibraryDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindLibraryDetailFragment.LibraryDetailFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindLibraryDetailFragment {
    /**
     * AddItemModule comes from the additem feature package and supplies bindings visible only
     * inside this subcomponent.
     */
    @Subcomponent(modules = {AddItemModule.class})
    public interface LibraryDetailFragmentSubcomponent extends AndroidInjector<LibraryDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryDetailFragment> {
        }
    }
}

/*
 * Registers a subcomponent for injecting LibraryFragment. A component that installs this module
 * gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.di.AddItemModule;
import com.norretec.mythings.features.additem.fragments.LibraryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindLibraryFragment.LibraryFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindLibraryFragment {
    /**
     * AddItemModule's bindings are local to this subcomponent, apart from anything inherited from
     * the parent.
     */
    @Subcomponent(modules = {AddItemModule.class})
    public interface LibraryFragmentSubcomponent extends AndroidInjector<LibraryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryFragment> {
        }
    }
}

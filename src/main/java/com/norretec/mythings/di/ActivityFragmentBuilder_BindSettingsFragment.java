/*
 * Makes SettingsFragment injectable through a module-free subcomponent, registered by this
 * module's subcomponents attribute, and seeded with the fragment being injected.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.moreoptions.features.settings.fragment.SettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSettingsFragment {
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
    }
}

/*
 * Declares the injector for SettingsAndDiagnosticFragment, which has no modules of its own, so
 * every dependency must be bound in the parent component.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.settingsanddiagnostic.SettingsAndDiagnosticFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSettingsDianosticFragment.SettingsAndDiagnosticFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSettingsDianosticFragment {
    @Subcomponent
    public interface SettingsAndDiagnosticFragmentSubcomponent extends AndroidInjector<SettingsAndDiagnosticFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SettingsAndDiagnosticFragment> {}
    }
}

/*
 * Registers a subcomponent that injects ExportFragment instances, installing NodeModule for its
 * own bindings.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.export.fragment.ExportFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindExportFragment.ExportFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindExportFragment {
    @Subcomponent(modules = {NodeModule.class})
    public interface ExportFragmentSubcomponent extends AndroidInjector<ExportFragment> {

        // AndroidInjector.Builder receives the fragment through seedInstance before build(), so
        // the fragment itself becomes a binding inside the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExportFragment> {
        }
    }
}

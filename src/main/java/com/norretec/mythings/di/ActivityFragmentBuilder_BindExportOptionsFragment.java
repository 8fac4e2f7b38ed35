/*
 * Registers a subcomponent that injects ExportOptionsFragment. It lists no modules, so all of the
 * fragment's dependencies must be satisfied by the parent component or by @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.moreoptions.features.export.ExportOptionsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindExportOptionsFragment.ExportOptionsFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindExportOptionsFragment {
    @Subcomponent
    public interface ExportOptionsFragmentSubcomponent extends AndroidInjector<ExportOptionsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExportOptionsFragment> {
        }
    }

}

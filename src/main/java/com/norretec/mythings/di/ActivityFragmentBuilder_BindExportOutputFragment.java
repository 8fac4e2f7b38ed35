/*
 * Registers a subcomponent for injecting ExportOutputFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.export.fragment.ExportOutputFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindExportOutputFragment.ExportOutputFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindExportOutputFragment {
    /**
     * These four modules' bindings are local to this subcomponent; the fragment can also draw on
     * anything the parent component binds.
     */
    @Subcomponent(modules = {
            ExportModule.class,
            NodeModule.class,
            TagNodeModule.class,
            BarcodeModule.class,
    })
    public interface ExportOutputFragmentSubcomponent extends AndroidInjector<ExportOutputFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExportOutputFragment> {
        }
    }

}

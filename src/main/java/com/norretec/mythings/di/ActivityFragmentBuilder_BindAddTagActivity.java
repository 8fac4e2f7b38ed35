/*
 * Registers a subcomponent for injecting AddTagActivity. A component that installs this module
 * gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.addtag.activity.AddTagActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindAddTagActivity.AddTagActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindAddTagActivity {
    /**
     * These three modules are visible only to this subcomponent; the parent that installs the
     * module does not see their bindings.
     */
    @Subcomponent(
            modules = {
                    TagModule.class,
                    TagNodeModule.class,
                    NodeModule.class,
            }
    )
    public interface AddTagActivitySubcomponent extends AndroidInjector<AddTagActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddTagActivity> {
        }
    }
}

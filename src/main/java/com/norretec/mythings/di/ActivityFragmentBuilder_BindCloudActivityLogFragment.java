/*
 * Registers a subcomponent for injecting CloudActivityLogFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.cloudlog.fragment.CloudActivityLogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindCloudActivityLogFragment.CloudActivityLogFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindCloudActivityLogFragment {
    /**
     * CloudLogModule's bindings live only in this subcomponent; anything else the fragment needs
     * must come from the parent component.
     */
    @Subcomponent(
            modules = {
                    CloudLogModule.class,
            }
    )
    public interface CloudActivityLogFragmentSubcomponent extends AndroidInjector<CloudActivityLogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CloudActivityLogFragment> {
        }
    }
}

/*
 * Registers a subcomponent for injecting CheckListDetailFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.movingchecklist.fragment.CheckListDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindCheckListDetailFragment.CheckListDetailFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindCheckListDetailFragment {
    /**
     * CheckListModule is the only module installed here; any other dependency of the fragment must
     * be resolved from the parent component.
     */
    @Subcomponent(
            modules = {
                    CheckListModule.class,
            }
    )
    public interface CheckListDetailFragmentSubcomponent extends AndroidInjector<CheckListDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckListDetailFragment> {
        }
    }
}

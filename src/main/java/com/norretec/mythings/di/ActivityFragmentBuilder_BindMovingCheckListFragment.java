/*
 * Registers a subcomponent for injecting MovingCheckListFragment. A component that installs this
 * module gains the subcomponent and its Builder.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.movingchecklist.fragment.MovingCheckListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindMovingCheckListFragment.MovingCheckListFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindMovingCheckListFragment {
    /**
     * This subcomponent installs its own CheckListModule, separate from any other subcomponent
     * that lists the same module.
     */
    @Subcomponent(
            modules = {
                    CheckListModule.class,
            }
    )
    public interface MovingCheckListFragmentSubcomponent extends AndroidInjector<MovingCheckListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MovingCheckListFragment> {
        }
    }
}

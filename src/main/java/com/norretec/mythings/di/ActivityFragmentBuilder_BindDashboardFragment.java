/*
 * Registers a subcomponent that injects DashboardFragment instances, with a Builder seeded with
 * the fragment before build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.dashboard.fragment.DashboardFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindDashboardFragment {
    /**
     * NodeModule is installed here and not inherited, so its bindings are created within this
     * subcomponent's graph.
     */
    @Subcomponent(modules = {NodeModule.class})
    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
        }
    }
}

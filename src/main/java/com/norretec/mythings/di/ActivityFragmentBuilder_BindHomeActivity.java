/*
 * Registers a subcomponent that injects HomeActivity instances; its Builder is seeded with the
 * activity before build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.home.activity.HomeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindHomeActivity {
    /**
     * NodeModule and SearchModule add bindings visible only inside this subcomponent.
     */
    @Subcomponent(modules = {NodeModule.class, SearchModule.class})
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}

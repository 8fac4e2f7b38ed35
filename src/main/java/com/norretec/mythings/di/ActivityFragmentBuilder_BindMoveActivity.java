/*
 * Registers a subcomponent that injects MoveActivity instances, installing NodeModule for bindings
 * local to that subcomponent.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.move.activity.MoveActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindMoveActivity.MoveActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindMoveActivity {

    @Subcomponent(modules = {NodeModule.class})
    public interface MoveActivitySubcomponent extends AndroidInjector<MoveActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MoveActivity> {
        }
    }
}

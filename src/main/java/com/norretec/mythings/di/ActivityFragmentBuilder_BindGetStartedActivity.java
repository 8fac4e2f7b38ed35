/*
 * Registers a subcomponent that injects GetStartedActivity. With no modules listed, every
 * dependency of the activity must come from the parent component or @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.splash.activity.GetStartedActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindGetStartedActivity.GetStartedActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindGetStartedActivity {
    @Subcomponent
    public interface GetStartedActivitySubcomponent extends AndroidInjector<GetStartedActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GetStartedActivity> {
        }
    }
}

/*
 * Declares an injector for BaseActivity with no modules of its own, buildable by any parent
 * component that includes this module.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.base.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindResetActivity.BaseActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindResetActivity {
    @Subcomponent
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
    }
}

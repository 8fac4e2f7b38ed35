/*
 * Registers a subcomponent that injects DefaultIconFragment. With no modules listed, every
 * dependency must come from the parent component or from @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.DefaultIconFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindDefaultIconFragment.DefaultIconFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindDefaultIconFragment {
    @Subcomponent
    public interface DefaultIconFragmentSubcomponent extends AndroidInjector<DefaultIconFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DefaultIconFragment> {
        }
    }
}

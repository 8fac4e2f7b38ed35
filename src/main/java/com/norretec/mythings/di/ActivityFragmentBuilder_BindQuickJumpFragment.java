/*
 * Declares the subcomponent that injects QuickJumpFragment, which a component that includes this
 * module can build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.quickjump.fragment.QuickJumpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindQuickJumpFragment.QuickJumpFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindQuickJumpFragment {
    /**
     * NodeModule is installed here, so its bindings reach this fragment without being added to the
     * parent.
     */
    @Subcomponent(modules = NodeModule.class)
    public interface QuickJumpFragmentSubcomponent extends AndroidInjector<QuickJumpFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<QuickJumpFragment> {}
    }
}

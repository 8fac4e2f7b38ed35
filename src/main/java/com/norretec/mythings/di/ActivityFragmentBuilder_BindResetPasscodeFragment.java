/*
 * Makes ResetPasscodeFragment injectable through a module-free subcomponent, so everything it
 * receives must come from the parent component.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.passcode.fragment.ResetPasscodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindResetPasscodeFragment.ResetPasscodeFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindResetPasscodeFragment {
    @Subcomponent
    public interface ResetPasscodeFragmentSubcomponent extends AndroidInjector<ResetPasscodeFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ResetPasscodeFragment> {}
    }
}

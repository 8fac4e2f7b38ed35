/*
 * Registers a subcomponent that injects PasscodeFragment. It lists no modules, so every dependency
 * must come from the parent component or from @Inject constructors.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.passcode.fragment.PasscodeFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityFragmentBuilder_BindPasscodeFragment.PasscodeFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindPasscodeFragment {
    @Subcomponent
    public interface PasscodeFragmentSubcomponent extends AndroidInjector<PasscodeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PasscodeFragment> {
        }
    }
}

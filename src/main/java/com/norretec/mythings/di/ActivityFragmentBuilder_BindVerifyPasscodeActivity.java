/*
 * Declares the subcomponent that injects VerifyPasscodeActivity, registered through this module's
 * subcomponents attribute.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.passcode.activity.VerifyPasscodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindVerifyPasscodeActivity.VerifyPasscodeActivitySubcomponent.class)
public abstract class ActivityFragmentBuilder_BindVerifyPasscodeActivity {
    /**
     * RecoveryPasscodeModule bindings exist only inside this subcomponent.
     */
    @Subcomponent(modules = RecoveryPasscodeModule.class)
    public interface VerifyPasscodeActivitySubcomponent extends AndroidInjector<VerifyPasscodeActivity> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<VerifyPasscodeActivity> {}
    }
}

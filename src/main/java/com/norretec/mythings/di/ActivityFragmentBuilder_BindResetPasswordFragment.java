/*
 * Declares the injector for UpdatePasswordFragment, which a parent component including this module
 * can build.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.settingsanddiagnostic.updatepassword.UpdatePasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindResetPasswordFragment.UpdatePasswordFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindResetPasswordFragment {
    /**
     * UpdatePasswordModule is added here, so its bindings live only inside this fragment's
     * subcomponent.
     */
    @Subcomponent(modules = UpdatePasswordModule.class)
    public interface UpdatePasswordFragmentSubcomponent extends AndroidInjector<UpdatePasswordFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UpdatePasswordFragment> {}
    }
}

/*
 * Declares a module-free subcomponent that injects SelectPrintersFragment, so the fragment
 * resolves only bindings that its parent component provides.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.qrcodegeneration.fragment.SelectPrintersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityFragmentBuilder_BindSelectPrinterFragment.SelectPrintersFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindSelectPrinterFragment {
    /**
     * Any parent component that includes this module can build this injector.
     */
    @Subcomponent
    public interface SelectPrintersFragmentSubcomponent extends AndroidInjector<SelectPrintersFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SelectPrintersFragment> {}
    }
}

/*
 * Declares the injector for ProductInfoFragment as a module-free subcomponent, so it resolves only
 * bindings that its parent component provides.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.features.additem.fragments.ProductInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute ties the subcomponent to whichever component includes this module.
 */
@dagger.Module(subcomponents =
        ActivityFragmentBuilder_BindProductInfoFragment.ProductInfoFragmentSubcomponent.class)
public abstract class ActivityFragmentBuilder_BindProductInfoFragment {
    @Subcomponent
    public interface ProductInfoFragmentSubcomponent extends AndroidInjector<ProductInfoFragment> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<ProductInfoFragment> {}
    }
}

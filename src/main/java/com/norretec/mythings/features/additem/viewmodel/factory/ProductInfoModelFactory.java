/*
 * Creates ProductInfoViewModel instances that share the product-info repository passed to the
 * constructor. Any other requested class fails with IllegalArgumentException.
 */
package com.norretec.mythings.features.additem.viewmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.norretec.mythings.features.additem.viewmodel.ProductInfoViewModel;
import com.norretec.mythings.respository.local.ProductInfoRepository;

public class ProductInfoModelFactory implements ViewModelProvider.Factory {

    private ProductInfoRepository localRepository;

    public ProductInfoModelFactory(ProductInfoRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for ProductInfoViewModel and its supertypes, so ViewModel.class
        // is accepted too.
        if (modelClass.isAssignableFrom(ProductInfoViewModel.class)) {
            //noinspection unchecked
            return (T) new ProductInfoViewModel(localRepository);
        }
        throw new IllegalArgumentException("Wrong ViewModel class");
    }
}

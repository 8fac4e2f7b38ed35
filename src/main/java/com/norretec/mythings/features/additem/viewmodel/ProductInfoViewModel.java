/*
 * Forwards product-info reads and writes to ProductInfoRepository without adding schedulers or
 * subscribing. Reads go by node id, returning a Maybe with at most one value, or by info id,
 * returning a Flowable that may keep emitting. An update hands back a Maybe for the caller to
 * subscribe to, while create returns nothing.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.respository.local.ProductInfoRepository;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class ProductInfoViewModel extends ViewModel {

    private ProductInfoRepository localRepository;

    public ProductInfoViewModel(ProductInfoRepository productInfoRepository){
        this.localRepository = productInfoRepository;
    }

    /**
     * Package-private like updateProductInfo, so writes are reachable only from this package while
     * both reads are public.
     */
    void createProductInfo(ProductInfoEntity productInfoEntity){
        localRepository.createProductInfo(productInfoEntity);
    }

    Maybe<ProductInfoEntity> updateProductInfo(ProductInfoEntity productInfoEntity){
        return localRepository.updateProductInfo(productInfoEntity);
    }

    public Maybe<ProductInfoEntity> getProductInfo(String nodeId) {
        return localRepository.getProductInfo(nodeId);
    }

    public Flowable<ProductInfoEntity> getProductInfoById(String infoId) {
        return localRepository.getProductInfoById(infoId);
    }

}

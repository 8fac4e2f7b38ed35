/*
 * Persists product details for a node. Create is a fire-and-forget task on the disk I/O executor,
 * update is a lazy Maybe, and reads return the DAO's streams directly.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.utils.AppExecutors;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class ProductInfoRepository {

    private ProductInfoDao productInfoDao;
    private AppExecutors executor;

    public ProductInfoRepository(ProductInfoDao productInfoDao, AppExecutors executor) {
        this.productInfoDao = productInfoDao;
        this.executor = executor;
    }

    /**
     * Returns before the insert runs, and callers get no completion or error signal.
     */
    public void createProductInfo(ProductInfoEntity productInfoEntity) {
        executor.diskIO()
                .execute(() -> productInfoDao.createProductInfo(productInfoEntity));
    }

    /**
     * Once the DAO call returns, emits the same instance that was passed in, not a re-read row. A
     * DAO exception becomes onError.
     */
    public Maybe<ProductInfoEntity> updateProductInfo(ProductInfoEntity productInfoEntity) {
        return Maybe.fromCallable(() -> {
            productInfoDao.updateProductInfo(productInfoEntity);
            return productInfoEntity;
        });
    }

    /**
     * Both lookups take a node id. This one yields at most one value, while getProductInfoById
     * hands back the DAO's Flowable.
     */
    public Maybe<ProductInfoEntity> getProductInfo(String nodeId) {
        return productInfoDao.getProductInfo(nodeId);
    }

    public Flowable<ProductInfoEntity> getProductInfoById(String nodeId) {
        return productInfoDao.getProductInfoById(nodeId);
    }
}

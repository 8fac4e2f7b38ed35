/*
 * Reads, writes and deletes the product info row attached to a node, looked up by nodeId.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.ProductInfoEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface ProductInfoDao {

    @Query("SELECT * FROM ProductInfoEntity WHERE nodeId = :nodeId ")
    Maybe<ProductInfoEntity> getProductInfo(String nodeId);

    /**
     * Does the same lookup as getProductInfo, but as a Flowable that queries again when the table
     * changes.
     */
    @Query("SELECT * FROM ProductInfoEntity WHERE nodeId = :nodeId ")
    Flowable<ProductInfoEntity> getProductInfoById(String nodeId);

    /**
     * REPLACE makes an insert with an existing key overwrite that row.
     */
    @Insert(onConflict = REPLACE)
    void createProductInfo(ProductInfoEntity infoEntity);

    @Update(onConflict = REPLACE)
    void updateProductInfo(ProductInfoEntity infoEntity);

    @Query("DELETE FROM ProductInfoEntity WHERE nodeId = :nodeId ")
    void deleteProductInfo(String nodeId);

}

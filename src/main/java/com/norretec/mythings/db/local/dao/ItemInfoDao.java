/*
 * Dashboard queries that join lending or product rows to their node. Each query renames its date
 * column to primaryDate (lending also fills secondaryDate) so that all three fill the same
 * ItemInfoModel. Each query returns a Flowable that emits again when the queried tables change.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.norretec.mythings.features.dashboard.model.ItemInfoModel;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ItemInfoDao {

    /**
     * Filtering on ne.isLeafItem drops lending rows whose node is missing, because NULL never
     * equals the parameter. For example, passing 1 returns only rows that join to leaf nodes.
     */
    @Query("SELECT le.nodeId as nodeId,le.lentDate as primaryDate,le.expiryRemindDate as secondaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from LendingInfoEntity le " +
            "LEFT JOIN NodeEntity ne on ne.id = le.nodeId WHERE ne.isLeafItem = :isLeafItem ")
    Flowable<List<ItemInfoModel>> getLentItemInfo(int isLeafItem);

    @Query("SELECT pe.nodeId as nodeId,pe.expiryDate as primaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from ProductInfoEntity pe " +
            "LEFT JOIN NodeEntity ne on ne.id = pe.nodeId WHERE ne.isLeafItem = :isLeafItem ")
    Flowable<List<ItemInfoModel>> getProductWarrantyInfo(int isLeafItem);

    /**
     * Reads the same rows as the warranty query but uses returnDate as primaryDate. Neither
     * product query selects secondaryDate.
     */
    @Query("SELECT pe.nodeId as nodeId,pe.returnDate as primaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from ProductInfoEntity pe " +
            "LEFT JOIN NodeEntity ne on ne.id = pe.nodeId WHERE ne.isLeafItem = :isLeafItem ")
    Flowable<List<ItemInfoModel>> getProductReturnInfo(int isLeafItem);

}

/*
 * Provides dashboard summaries of return, warranty and lending data by passing an isLeafItem
 * filter to the item-info DAO and returning its streams.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.features.dashboard.model.ItemInfoModel;

import io.reactivex.Flowable;

import java.util.List;

public class ItemInfoRepository {

    private ItemInfoDao itemInfoDao;

    public ItemInfoRepository(ItemInfoDao itemInfoDao) {
        this.itemInfoDao = itemInfoDao;
    }

    /**
     * Neither the int filter nor the DAO's Flowable is changed here, so emission timing and
     * threading come from the DAO for all three queries.
     */
    public Flowable<List<ItemInfoModel>> getProductReturnInfo(int isLeafItem){
      return   itemInfoDao.getProductReturnInfo(isLeafItem);
    }

    public Flowable<List<ItemInfoModel>> getProductWarrantyInfo(int isLeafItem){
      return   itemInfoDao.getProductWarrantyInfo(isLeafItem);
    }

    public Flowable<List<ItemInfoModel>> getLentItemInfo(int isLeafItem){
      return   itemInfoDao.getLentItemInfo(isLeafItem);
    }

}

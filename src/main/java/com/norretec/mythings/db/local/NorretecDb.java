/*
 * Declares the Room database for nine entity tables at schema version 1, with schema export turned
 * off. Room supplies the concrete subclass, and each abstract getter returns a DAO bound to this
 * database. Some DAOs have no table of their own: ItemInfoDao reads joins of the listed tables
 * into a model, and DeleteDao empties several of them.
 */
package com.norretec.mythings.db.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.db.local.entity.CheckListEntity;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.MarkDeleteEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.db.local.entity.UserEntity;

/**
 * Room checks the stored schema against these entities when the database opens, so changing any
 * entity needs a higher version and a migration.
 */
@Database(entities = {NodeEntity.class, PhotoEntity.class
        , ProductInfoEntity.class, LendingInfoEntity.class, TagEntity.class
        , TagNodeEntity.class, CheckListEntity.class,MarkDeleteEntity.class,UserEntity.class}
        , version = 1, exportSchema = false)
public abstract class NorretecDb extends RoomDatabase {
    public abstract NodeDao getNodeDao();

    public abstract PhotoDao getPhotoDao();

    public abstract ProductInfoDao getProductInfoDao();

    public abstract LendingInfoDao getLendingInfoDao();

    public abstract TagDao getTagDao();

    public abstract TagNodeDao getTagNodeDao();

    public abstract CheckListDao getCheckListDao();

    // Returns rows mapped to ItemInfoModel, built from lending, product and node tables rather
    // than from an entity of its own.
    public abstract ItemInfoDao getItemInfoDao();

    public abstract SearchDao getSearchDao();

    public abstract DeleteDao getDeleteDao();

    public abstract MarkDeleteDao getMarkDeleteDao();

    public abstract UserDao getUserDao();
}

/*
 * Declares the queries for MarkDeleteEntity rows, which pair a type with a cloudId: inserts
 * replace on conflict, rows whose cloudId is 0 can be purged, and lookups return only rows of one
 * type with a positive cloudId.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norretec.mythings.db.local.entity.MarkDeleteEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MarkDeleteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MarkDeleteEntity... markDeleteEntity);

    @Delete()
    void delete(MarkDeleteEntity markDeleteEntity);

    @Query("DELETE from MarkDeleteEntity where cloudId == 0")
    void deleteRecordsWithoutCloudID();

    @Query("SELECT * from MarkDeleteEntity where type= :type AND cloudId > 0")
    Single<List<MarkDeleteEntity>> getEntityMarkedForDeletion(int type);

}

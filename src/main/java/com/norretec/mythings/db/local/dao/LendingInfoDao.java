/*
 * Room data access for lending records keyed by nodeId: one-time and observed reads, inserts and
 * updates that replace on conflict, and deletes by entity or by nodeId.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

@Dao
public interface LendingInfoDao {

    /**
     * Completes empty when no record matches, unlike the Flowable below, which keeps watching the
     * table.
     */
    @Query("SELECT * FROM LendingInfoEntity WHERE nodeId = :nodeId ")
    Maybe<LendingInfoEntity> getLendingInfo(String nodeId);

    @Query("SELECT * FROM LendingInfoEntity WHERE nodeId = :nodeId ")
    Flowable<LendingInfoEntity> getLendingInfoById(String nodeId);

    /**
     * With REPLACE, an insert whose primary key already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createLendingInfo(LendingInfoEntity model);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLendingInfo(LendingInfoEntity model);

    @Delete
    void deleteLendingInfo(LendingInfoEntity... lendingInfo);

    /**
     * Deletes by nodeId without loading the entity first.
     */
    @Query("DELETE FROM LendingInfoEntity WHERE nodeId = :nodeId")
    void deleteLendingInfo(String nodeId);
}

/*
 * Room DAO for checklist rows. It offers a bulk insert that replaces rows with matching keys, an
 * update by key that reports how many rows changed, and an observable list of all rows.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.CheckListEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface CheckListDao {
    /**
     * With REPLACE, an existing row that has the same key is removed and the new one is written in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createCheckListItems(CheckListEntity... checkBoxEntity);

    @Update
    int update(CheckListEntity checkListEntity);

    /**
     * The Flowable emits the whole list again each time the table changes.
     */
    @Query("SELECT * FROM CheckListEntity")
    Flowable<List<CheckListEntity>> getAllCheckListEntities();
}

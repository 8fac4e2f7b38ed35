/*
 * Bulk deletes that each remove every row from one table, with no condition.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

@Dao
public interface DeleteDao {
    @Query("DELETE FROM NodeEntity")
    void deleteAllInNodeEntity();

    @Query("DELETE FROM MarkDeleteEntity")
    void deleteAllInMarkDeleteEntity();

    @Query("DELETE FROM TagEntity")
    void deleteAllTagEntity();

    @Query("DELETE FROM UserEntity")
    void deleteUser();

}

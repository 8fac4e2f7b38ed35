/*
 * Room builds the access code for the user table from these annotations: createUser inserts a user
 * or overwrites it, and getUser reads it back through a Single when subscribed.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.norretec.mythings.db.local.entity.UserEntity;

import io.reactivex.Single;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserDao {

    /**
     * A row with the same id is replaced. Returns the row id.
     */
    @Insert(onConflict = REPLACE)
    long createUser(UserEntity userEntity);

    /**
     * The Single fails with EmptyResultSetException when no user is stored.
     */
    @Query("SELECT * FROM UserEntity")
    Single<UserEntity> getUser();
}

/*
 * Declares Room queries over PhotoEntity rows, each tied to a node through nodeId and cloudNodeId
 * and ranked by the order column. Photo lists are read in ascending order. Pending rows can be
 * pulled one at a time by cloudId 0 or by the isChanged flag.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.PhotoEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface PhotoDao {

    @Insert(onConflict = REPLACE)
    void createPhoto(PhotoEntity photoEntity);

    /**
     * Does the same REPLACE insert as createPhoto, but returns the SQLite rowid of the written
     * row.
     */
    @Insert(onConflict = REPLACE)
    long createOrUpdatePhoto(PhotoEntity photoEntity);

    @Query("SELECT * FROM PhotoEntity WHERE id = :id")
    Single<PhotoEntity> getPhoto(final int id);

    @Query("SELECT * FROM PhotoEntity WHERE cloudId = :cloudId")
    Maybe<PhotoEntity> getPhoto(final long cloudId);

    /**
     * `order` is quoted because ORDER is an SQL keyword. getAllPhotos and getNodePhotos(String)
     * run this same query as one-shot Maybe reads.
     */
    @Query("SELECT * FROM PhotoEntity WHERE nodeId = :nodeId ORDER BY `order` ASC")
    Flowable<List<PhotoEntity>> getAllPhotosByNodeId(String nodeId);

    @Query("SELECT * FROM PhotoEntity WHERE nodeId = :nodeId ORDER BY `order` ASC")
    Maybe<List<PhotoEntity>> getAllPhotos(String nodeId);

    @Query("SELECT * FROM PhotoEntity WHERE nodeId = :parentId ORDER BY `order` ASC")
    Maybe<List<PhotoEntity>> getNodePhotos(String parentId);

    /**
     * Returns only the first photo by order for a node's cloud id, and completes empty when that
     * node has none.
     */
    @Query("SELECT * FROM PhotoEntity WHERE cloudNodeId = :cloudNodeId ORDER BY `order` ASC LIMIT 1")
    Maybe<PhotoEntity> getNodePhotos(long cloudNodeId);

    @Update(onConflict = REPLACE)
    void updatePhoto(PhotoEntity photoEntity);

    @Delete
    void deletePhoto(PhotoEntity... photoEntity);

    /**
     * There is no ORDER BY, so which pending row comes back is not fixed.
     */
    @Query("SELECT * FROM PhotoEntity WHERE cloudId =0 LIMIT 1")
    Maybe<PhotoEntity> getNewlyCreatedPhotos();

    @Query("SELECT * from PhotoEntity where isChanged=1 AND cloudId!=0 LIMIT 1")
    Maybe<PhotoEntity> getUpdatedPhotos();

    /**
     * Returns the count of rows changed. SQLite column names ignore case, so upDatedAt names the
     * same column as updatedAt.
     */
    @Query("UPDATE PhotoEntity "
            + "set upDatedAt = :upDatedAt,"
            + " cloudNodeId = :cloudNodeId,"
            + " `order` = :order,"
            + " isChanged = :isChanged"
            + " WHERE id = :id")
    int updatePhotoEntity(int id, long upDatedAt, long cloudNodeId, int order, int isChanged);

    @Query("DELETE FROM PhotoEntity"
            + " WHERE cloudId =:cloudId")
    void deletePhoto(long cloudId);

    @Query("SELECT COUNT(*) FROM PhotoEntity")
    int getPhotoCount();

    /**
     * Returns how many rows were deleted; ids with no matching row are skipped.
     */
    @Query("DELETE FROM PhotoEntity "
            + "WHERE id IN (:ids) ")
    int deletePhotosWithIds(Integer[] ids);

    /**
     * Retrieves a row from the database that has been updated most recently.
     *
     * @return photo object
     */
    @Query("SELECT * FROM PhotoEntity ORDER BY updatedAt DESC Limit 1")
    Maybe<PhotoEntity> getMostRecentUpdatedPhoto();

}

/*
 * Declares tag-table queries for Room to implement. Flowable methods emit again when the table
 * changes, Maybe methods complete empty when no row matches, and Single methods signal an error on
 * an empty result.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.TagEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TagDao {

    @Query("SELECT * FROM TagEntity ORDER BY tagName ")
    Flowable<List<TagEntity>> getAllTags();

    @Query("SELECT * from TagEntity where cloudId=:cloudId")
    Maybe<TagEntity> getTag(long cloudId);

    @Query("SELECT * FROM TagEntity WHERE id IN (:ids)")
    Maybe<List<TagEntity>> getTagEntities(long[] ids);

    /**
     * LIMIT 1 means each call yields at most one tag with cloudId 0.
     */
    @Query("SELECT * FROM TagEntity where cloudId = 0 LIMIT 1")
    Maybe<TagEntity> getNewlyCreatedTags();

    /**
     * Matches only tags with isChanged set to 1 and a non-zero cloudId, at most one per call.
     */
    @Query("SELECT * from TagEntity where isChanged=1 AND cloudId!=0 Limit 1")
    Maybe<TagEntity>getUpdatedTag();

    /**
     * With REPLACE, a row that conflicts on a key is deleted and the new row inserted; the new
     * rowid is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long createTag(TagEntity tagEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateTag(TagEntity tagEntity);

    @Delete
    int deleteTag(TagEntity tagEntity);

    @Query("DELETE FROM TagEntity where cloudId=:cloudId")
    int deleteTag(long cloudId);

    @Query("SELECT tagName from TagEntity where id in (:tagId)")
    Maybe<List<String>> getTagNameById(List<Long> tagId);

    @Query("SELECT * FROM TagEntity ORDER BY updatedAt DESC Limit 1")
    Maybe<TagEntity> getMostRecentUpdatedTag();

    /**
     * Errors instead of completing when no tag has that exact name.
     */
    @Query("SELECT * FROM TagEntity where tagName = :name")
    Single<TagEntity> getTagByName(String name);

    @Query("SELECT COUNT(id) from TagEntity")
    Single<Integer> getTotalTagCount();

    @Query("SELECT COUNT(*) FROM TagEntity")
    int getTagCount();

    @Query("SELECT tagName from TagEntity WHERE id = :tagId")
    String getTagNameByTagId(long tagId);
}

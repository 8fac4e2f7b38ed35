/*
 * Queries the TagNodeEntity link table, which pairs String node ids with long tag ids, and joins
 * it to TagEntity and NodeEntity to turn links into tag entities, tag-name strings or TagModel
 * rows. Writes go through createTagNode and the two delete queries, which remove every link of a
 * node or a single node-tag pair.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.tags.model.TagModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface TagNodeDao {
    /**
     * LIMIT 1 returns a single link even when the node has several tags.
     */
    @Query("SELECT * FROM TagNodeEntity WHERE nodeId = :nodeId LIMIT 1")
    Maybe<TagNodeEntity> getTagNode(String nodeId);

    /**
     * REPLACE overwrites a conflicting link row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createTagNode(TagNodeEntity tagNodeEntity);

    @Query("SELECT te.* FROM TagEntity te INNER JOIN TagNodeEntity tne on tne.tagId = te.id where tne.nodeId = :nodeId")
    Flowable<List<TagEntity>> getTagEntitiesByNodeId(String nodeId);

    @Query("DELETE FROM TagNodeEntity WHERE nodeId = :nodeId ")
    void deleteAllTags(String nodeId);

    @Query("SELECT * FROM TagNodeEntity WHERE nodeId = :nodeId ")
    Maybe<List<TagNodeEntity>> getAllTagNodes(String nodeId);

    @Query("SELECT tagId FROM TagNodeEntity WHERE nodeId = :nodeId ")
    Maybe<List<Long>> getAllTagsAssociatedWithNode(String nodeId);

    @Query("DELETE FROM TagNodeEntity WHERE nodeId = :nodeId AND tagId = :tagId")
    void deleteTagForNode(String nodeId, long tagId);

    /**
     * The default GROUP_CONCAT separator is a bare comma, unlike the ", " used by the search
     * query. The result is null when the node has no tags.
     */
    @Query("SELECT GROUP_CONCAT(te.tagName) as tag  FROM TagEntity te INNER JOIN TagNodeEntity tne on tne.tagId = te.id where tne.nodeId = :nodeId")
    String getTagNameByNodeId(String nodeId);

    @Query("SELECT nodeId FROM TagNodeEntity WHERE tagId = :tagId ")
    Flowable<List<String>> getNodeIdAssociatedWithTag(long tagId);


    /**
     * Being an aggregate without GROUP BY, the query yields a single row for the node, with its
     * tag names joined by commas and thumbnailPath exposed as thumbnailUri.
     */
    @Query("SELECT ne.id as id,ne.isLeafItem as isLeafItem,ne.level as level, ne.parentId as parentId,ne.name as name, ne.thumbnailPath as thumbnailUri, GROUP_CONCAT(te.tagName) as tags from NodeEntity ne LEFT JOIN TagNodeEntity tn on tn.nodeId = ne.id LEFT JOIN TagEntity te on te.id = tn.tagId  WHERE ne.id = :nodeId")
    TagModel getTagModelByNodeId(String nodeId);

    @Query("SELECT * FROM TagNodeEntity WHERE nodeId = :nodeId")
    List<TagNodeEntity> getAllTagsForNode(String nodeId);
}

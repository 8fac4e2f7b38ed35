/*
 * Declares read-only Room queries over NodeEntity and related tables, for label lookup, text
 * search and parent lookup. The search joins each node to its product info, lending record and
 * tags, and collapses them into one row per node with GROUP BY. GROUP_CONCAT joins all tag names
 * into a single tag column before HAVING filters, so one matching tag keeps the node. The caller
 * supplies all three LIKE patterns, including any wildcards, and searchStrNewLinePrefix is tested
 * against notes only.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.search.model.SearchNodeModel;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface SearchDao {

    /**
     * With Single, Room signals an error instead of emitting null when no node has this labelUrl;
     * only the first matching row is mapped.
     */
    @Query("SELECT * FROM NodeEntity WHERE labelUrl=:labelUrl")
    Single<NodeEntity> getNodeEntityByLabelUrl(String labelUrl);


    // Matches names, notes, product info, borrower names and tags against the search patterns
    @Query("SELECT node.id as nodeId ,node.name as name,node.notes as notes, node.thumbnailPath as thumbnailPath,node.isLeafItem as isLeafItem, node.level as level, node.parentId as parentId, " +
            "node.cloudId as cloudId, prodInfo.productName as productName, prodInfo.serialNumber as serialNumber, " +
            "lending.borrowerName as borrowerName, " +
            "GROUP_CONCAT(te.tagName,\", \") as tag " +
            "FROM NodeEntity node " +
            "LEFT JOIN NodeEntity pn on pn.id = node.parentId " +
            "LEFT JOIN ProductInfoEntity prodInfo on prodInfo.nodeId = node.id " +
            "LEFT JOIN LendingInfoEntity lending on lending.nodeId = node.id " +
            "LEFT JOIN TagNodeEntity tn on tn.nodeId = node.id " +
            "LEFT JOIN TagEntity te on te.id = tn.tagId " +
            "GROUP BY node.id " +
            "HAVING node.name LIKE :query " +
            "OR node.name LIKE :searchStrSpacePrefix " +
            "OR node.notes LIKE :query " +
            "OR node.notes LIKE :searchStrSpacePrefix " +
            "OR node.notes LIKE :searchStrNewLinePrefix " +
            "OR productName LIKE :query " +
            "OR productName LIKE :searchStrSpacePrefix " +
            "OR serialNumber LIKE :query " +
            "OR serialNumber LIKE :searchStrSpacePrefix " +
            "OR borrowerName LIKE :query " +
            "OR borrowerName LIKE :searchStrSpacePrefix " +
            "OR tag LIKE :query " +
            "OR tag LIKE :searchStrSpacePrefix"
    )
    List<SearchNodeModel> getAllNodes(String query, String searchStrSpacePrefix, String searchStrNewLinePrefix);

    /**
     * Fills only id, parentId, name and level of NodeInfo, and returns null when no node has this
     * id.
     */
    @Query("SELECT parentNode.id as id,parentNode.parentId as parentId, parentNode.name as name,parentNode.level as level from NodeEntity parentNode WHERE parentNode.id = :parentId ")
    NodeInfo getParentInfo(String parentId);
}

/*
 * Declares the Room queries over the NodeEntity table, which holds folders and leaf items linked
 * by parentId. Room generates the implementation. Flowable queries re-emit whenever the table
 * changes, Single queries fail when no row matches, and Maybe queries complete empty. Rows with no
 * cloud id yet (cloudId 0) or flagged isChanged can be read one at a time. Most parent queries
 * come in pairs: one compares parentId with =, which never matches a null argument, and a Root
 * variant compares with IS, so passing null selects the top-level rows.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.model.NodeCountModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface NodeDao {

    /**
     * REPLACE means an insert whose key collides with an existing row deletes that row and writes
     * this one, so this call also works as an upsert.
     */
    @Insert(onConflict = REPLACE)
    void createNode(NodeEntity nodeEntity);

    @Query("SELECT * FROM NodeEntity WHERE id = :nodeId")
    Single<NodeEntity> getNode(String nodeId);

    /**
     * Runs the same query as getNodeEntityByCloudId, but the Maybe completes empty on no match
     * instead of failing.
     */
    @Query("SELECT * from NodeEntity where cloudId=:cloudId")
    Maybe<NodeEntity> getNode(long cloudId);

    @Update(onConflict = REPLACE)
    void updateNode(NodeEntity nodeEntity);

    @Delete
    void deleteNode(NodeEntity nodeEntity);

    @Query("DELETE FROM NodeEntity WHERE id = :nodeId")
    void deleteNode(String nodeId);

    /**
     * Room expands the array into one bind parameter per element, and an empty array deletes
     * nothing.
     */
    @Query("DELETE FROM NodeEntity WHERE id IN (:nodeIds)")
    void deleteNodes(final String[] nodeIds);

    /**
     * Returns at most one row still lacking a cloud id (cloudId 0), taking the lowest level first;
     * with pending rows at level 2 and level 0, the level 0 row comes back.
     */
    @Query("SELECT * FROM NodeEntity WHERE cloudId = 0 ORDER BY level  ASC LIMIT 1")
    Maybe<NodeEntity> getNewlyCreatedNodes();

    @Query("SELECT * FROM NodeEntity WHERE cloudId=:cloudId")
    Single<NodeEntity> getNodeEntityByCloudId(long cloudId);

    @Query("SELECT * FROM NodeEntity WHERE labelUrl=:labelUrl")
    Single<NodeEntity> getNodeEntityByuuid(String labelUrl);

    /**
     * Picks one changed row that already has a cloud id, so rows never given one are left to
     * getNewlyCreatedNodes.
     */
    @Query("SELECT * from NodeEntity where isChanged=1 AND cloudId!=0 LIMIT 1")
    Maybe<NodeEntity> getUpdatedNodes();

    /**
     * Writes only customSort and updatedAt and leaves isChanged and every other column as it is.
     */
    @Query("UPDATE NodeEntity "
            + "SET customSort = :customSort,"
            + "updatedAt = :updatedAt "
            + "WHERE id = :nodeId ")
    void updateCustomSortById(String nodeId, long updatedAt, int customSort);

    /**
     * Returns the number of rows deleted, which is 0 when no row has that cloudId.
     */
    @Query("DELETE FROM NodeEntity "
            + "where cloudId=:cloudId")
    int deleteNode(long cloudId);

    /**
     * Queries for sorting nodes.
     */

    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem ORDER BY  customSort ASC")
    Flowable<List<NodeEntity>> getNodesAscByCustomSort(String parentId, int isLeafItem);

    /**
     * These sorted lists differ only in ORDER BY. A null parentId matches nothing here because =
     * with NULL is never true, so top-level lists come from the getRootNodes queries.
     */
    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem ORDER BY name ASC")
    Flowable<List<NodeEntity>> getNodesAscByName(String parentId, int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem ORDER BY createdAt ASC")
    Flowable<List<NodeEntity>> getNodesAscByDate(String parentId, int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem ORDER BY createdAt DESC")
    Flowable<List<NodeEntity>> getNodesDescByDate(String parentId, int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem ORDER BY name DESC")
    Flowable<List<NodeEntity>> getNodesDescByName(String parentId, int isLeafItem);

    /**
     * Unsorted synchronous variant that blocks the calling thread, which Room rejects on the main
     * thread by default.
     */
    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId and isLeafItem = :isLeafItem")
    List<NodeEntity> getNodesListByParent(String parentId, int isLeafItem);


    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY  customSort ASC")
    Flowable<List<NodeEntity>> getRootNodesAscByCustomSort(int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY name ASC")
    Flowable<List<NodeEntity>> getRootNodesAscByName(int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY createdAt ASC")
    Flowable<List<NodeEntity>> getRootNodesAscByDate(int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY createdAt DESC")
    Flowable<List<NodeEntity>> getRootNodesDescByDate(int isLeafItem);

    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY name DESC")
    Flowable<List<NodeEntity>> getRootNodesDescByName(int isLeafItem);

    /**
     * childCount adds the number of matching rows to the sum of their folderCount values; three
     * children with folderCount 1, 0 and 2 give 3 + 3 = 6. With no matching rows SUM yields NULL,
     * so both result columns are NULL.
     */
    @Query("SELECT (COUNT(id)+SUM(folderCount)) as childCount,SUM(quantity) as itemCountSum FROM NodeEntity WHERE parentId = :parentId AND isLeafItem = :isLeafItem ")
    NodeCountModel getChildCountSum(String parentId, int isLeafItem);

    /**
     * Computes the same sums, but IS lets a null parentId select the top-level rows.
     */
    @Query("SELECT (COUNT(id)+SUM(folderCount)) as childCount,SUM(quantity) as itemCountSum FROM NodeEntity WHERE parentId is :parentId AND isLeafItem = :isLeafItem ")
    NodeCountModel getChildCountSumOfRoot(String parentId, int isLeafItem);


    @Query("SELECT COUNT(id) FROM NodeEntity where isLeafItem=:isLeafFilter")
    int getAllEntriesCount(int isLeafFilter);

    @Query("SELECT COUNT(id) FROM NodeEntity")
    Single<Integer> getAllEntriesCount();

    @Query("SELECT COUNT(id) FROM NodeEntity WHERE parentId = :parentId AND isLeafItem = :isLeafItem")
    int getChildCount(String parentId, int isLeafItem);

    @Query("SELECT COUNT(id) FROM NodeEntity WHERE parentId is :parentId AND isLeafItem = :isLeafItem")
    int getChildCountOfRoot(String parentId, int isLeafItem);

    @Query("SELECT COUNT(*) FROM NodeEntity WHERE isLeafItem = 0")
    int getTotalFoldersCount();

    @Query("SELECT COUNT(*) FROM NodeEntity")
    int getTotalNodeCount();

    /**
     * Returns the row with the largest updatedAt; the order among equal timestamps is not fixed.
     */
    @Query("SELECT * FROM NodeEntity ORDER BY updatedAt DESC Limit 1")
    Maybe<NodeEntity> getMostRecentUpdatedNode();

    /**
     * Has no isLeafItem filter, so folders and items both come back.
     */
    @Query("SELECT * FROM NodeEntity WHERE parentId = :parentId ")
    List<NodeEntity> getAllNodesByParentId(String parentId);

    /**
     * Queries for Home page counts
     */

    @Query("SELECT SUM(quantity) FROM NodeEntity WHERE quantity>0 AND isLeafItem = 1")
    int getTotalItemsCount();

    /**
     * Sums the stored itemCount of child folders only, not of leaf items.
     */
    @Query("SELECT SUM(itemCount) FROM NodeEntity WHERE parentId = :parentId AND isLeafItem = 0")
    int getItemCountOfFolders(String parentId);

    @Query("SELECT SUM(itemCount) FROM NodeEntity WHERE parentId is :parentId AND isLeafItem = 0")
    int getItemCountOfFoldersRoot(String parentId);

    /**
     * The quantity >= 0 filter leaves out negative quantities such as -1, which
     * getDefaultQuantityCount counts separately.
     */
    @Query("SELECT SUM(quantity) FROM NodeEntity WHERE parentId = :parentId AND quantity >=0 AND isLeafItem = 1")
    int getSumQuantityOfItems(String parentId);

    @Query("SELECT SUM(quantity) FROM NodeEntity WHERE parentId is :parentId AND quantity >=0 AND isLeafItem = 1")
    int getSumQuantityOfItemsForRoot(String parentId);

    /**
     * Sums quantity times price over leaf rows where both are positive; rows (2, 5.0) and (3, 0.0)
     * give 10.0.
     */
    @Query("SELECT SUM(quantity * price) as value FROM NodeEntity WHERE quantity>0 AND price > 0 AND isLeafItem = 1")
    double getValueForAllItems();

    /**
     * Returns the number of rows updated, 0 for an unknown id; the tags argument comes before the
     * id.
     */
    @Query("UPDATE NodeEntity SET tags = :tags WHERE id=:nodeId")
    int updateNodeTagsById(String tags, String nodeId);

    /**
     * Runs the same query as getRootNodesAscByName.
     */
    @Query("SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = :isLeafItem ORDER BY name ASC")
    Flowable<List<NodeEntity>> getAllRootNodes(int isLeafItem);

    /**
     * Counts only children whose quantity is exactly -1.
     */
    @Query("SELECT COUNT(id) FROM NodeEntity WHERE parentId = :parentId AND isLeafItem = :isLeafItem AND quantity=-1")
    int getDefaultQuantityCount(String parentId, int isLeafItem);

    @Query("SELECT COUNT(id) FROM NodeEntity WHERE parentId is :parentId AND isLeafItem = :isLeafItem AND quantity=-1")
    int getDefaultQuantityCountRoot(String parentId, int isLeafItem);

    /**
     * Sums totalValue over all children, folders and items alike, because there is no isLeafItem
     * filter.
     */
    @Query("SELECT SUM(totalValue) FROM NodeEntity WHERE parentId = :parentId")
    float geTotalValue(String parentId);

    /**
     * The LEFT JOIN of the table with itself keeps a node that has no parent; parentName is then
     * NULL.
     */
    @Query("SELECT ne.*,parentNode.name as parentName FROM NodeEntity ne LEFT JOIN NodeEntity parentNode on parentNode.id = ne.parentId WHERE ne.id = :nodeId ")
    Flowable<NodeEntityModel> getNodeWithParentNameById(String nodeId);

}

/*
 * Wraps node storage for the rest of the app. Most reads are handed straight through from the node
 * DAO, while writes stamp timestamps or the changed flag on the entity before saving. Several
 * count and sum methods switch to a separate root query when the parent id is null or empty.
 * Deletions also queue pending-deletion records for positive cloud ids through the mark-delete DAO
 * and can trigger the sync job. Methods returning Single or Completable do no work until
 * subscribed, while the plain int, float and List methods run on the caller's thread.
 */
package com.norretec.mythings.respository.local;

import android.text.TextUtils;

import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.entity.MarkDeleteEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.model.NodeCountModel;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class NodeLocalRepository{


    private NodeDao nodeDao;
    private MarkDeleteDao markDeleteDao;
    private DeleteDao deleteDao;

    public NodeLocalRepository(NodeDao nodeDao, MarkDeleteDao markDeleteDao, DeleteDao deleteDao) {
        this.nodeDao = nodeDao;
        this.markDeleteDao = markDeleteDao;
        this.deleteDao = deleteDao;
    }


    /**
     * Both timestamps come from one Date taken when the Single is subscribed, so createdAt equals
     * updatedAt on a new node. The caller's entity is mutated and then emitted.
     */
    public Single<NodeEntity> createNode(NodeEntity nodeEntity) {
        return Single.fromCallable(
                () -> {
                    Date date = DateConverter.toDate(System.currentTimeMillis());
                    nodeEntity.setCreatedAt(date);
                    nodeEntity.setUpdatedAt(date);
                    nodeDao.createNode(nodeEntity);
                    return nodeEntity;
                }
        );
    }


    public Single<NodeEntity> getNode(String id) {
        return nodeDao.getNode(id);
    }

    /**
     * Sets the changed flag and a fresh updatedAt on the caller's own object before writing it, so
     * the emitted entity is the argument with those fields already altered.
     */
    public Single<NodeEntity> updateNode(NodeEntity nodeEntity) {
        return Single.fromCallable(
                () -> {
                    nodeEntity.setChanged(true);
                    nodeEntity.setUpdatedAt(DateConverter.toDate(System.currentTimeMillis()));
                    nodeDao.updateNode(nodeEntity);
                    return nodeEntity;
                }
        );
    }

    /**
     * The branch is chosen at subscription. A null or empty parentId goes to the root query, which
     * still receives that value, for example getChildCountSumOfRoot("", isLeafItem). Any other id
     * uses the per-parent query.
     */
    public Single<NodeCountModel> getChildCountSum(String parentId, int isLeafItem) {
        return Single.fromCallable(
                () -> {
                 if (TextUtils.isEmpty(parentId)) {
                     return nodeDao.getChildCountSumOfRoot(parentId, isLeafItem);
                 }   else {
                     return nodeDao.getChildCountSum(parentId, isLeafItem);
                 }
                }
        );
    }
    /**
     * Uses the same root rule but runs synchronously, so a null parentId calls
     * getDefaultQuantityCountRoot(null, isLeafItem) on the caller's thread.
     */
    public int getDefaultQuantityCount(String parentId, int isLeafItem){
        if (TextUtils.isEmpty(parentId)) return nodeDao.getDefaultQuantityCountRoot(parentId, isLeafItem);
        else return nodeDao.getDefaultQuantityCount(parentId, isLeafItem);
    }

    /**
     * Uses the same null-or-empty root split, also synchronous.
     */
    public int getItemCountOfFolders(String parentId){
        if (TextUtils.isEmpty(parentId)) return nodeDao.getItemCountOfFoldersRoot(parentId);
        else return nodeDao.getItemCountOfFolders(parentId);
    }

    /**
     * Uses the same null-or-empty root split, also synchronous.
     */
    public int getSumQuantityOfItems(String parentId){
        if (TextUtils.isEmpty(parentId)) return nodeDao.getSumQuantityOfItemsForRoot(parentId);
        else return nodeDao.getSumQuantityOfItems(parentId);
    }


    /**
     * Uses the same root routing as getChildCount's siblings, but the count is read lazily, only
     * when the Single is subscribed.
     */
    public Single<Integer> getChildCount(String parentId, int isLeafItem) {
        return   Single.fromCallable(
                () -> {
                    if (TextUtils.isEmpty(parentId))return nodeDao.getChildCountOfRoot(parentId, isLeafItem);
                else return  nodeDao.getChildCount(parentId, isLeafItem);
}
        );
    }

    /**
     * There is no root branch here: parentId reaches the DAO unchanged, whatever its value.
     */
    public float getTotalValue(String parentId) {
       return nodeDao.geTotalValue(parentId);
    }


    public Flowable<List<NodeEntity>>  geAllRootNodes(int isLeafItem){
       return nodeDao.getAllRootNodes(isLeafItem);
    }

    /**
     * Each sorted listing returns the DAO's Flowable unchanged, so re-emission and threading come
     * from the DAO.
     */
    public Flowable<List<NodeEntity>> getNodesAscByName(String parentId, int isLeafItem){
        return nodeDao.getNodesAscByName(parentId, isLeafItem);
    }

    public Flowable<List<NodeEntity>> getNodesDescByName(String parentId, int isLeafItem){
        return nodeDao.getNodesDescByName(parentId, isLeafItem);
    }

    public Flowable<List<NodeEntity>> getNodesAscByDate(String parentId, int isLeafItem){
        return nodeDao.getNodesAscByDate(parentId, isLeafItem);
    }

    public Flowable<List<NodeEntity>> getNodesDescByDate(String parentId, int isLeafItem){
        return nodeDao.getNodesDescByDate(parentId, isLeafItem);
    }

    public Flowable<List<NodeEntity>> getNodesAscByCustomSort(String parentId, int isLeafItem){
        return nodeDao.getNodesAscByCustomSort(parentId, isLeafItem);
    }


    /**
     * The root listings take no parentId, so callers choose between these and the per-parent
     * variants themselves.
     */
    public Flowable<List<NodeEntity>> getRootNodesAscByName(int isLeafItem){
        return nodeDao.getRootNodesAscByName(isLeafItem);
    }

    public Flowable<List<NodeEntity>> getRootNodesDescByName(int isLeafItem){
        return nodeDao.getRootNodesDescByName(isLeafItem);
    }

    public Flowable<List<NodeEntity>> getRootNodesAscByDate(int isLeafItem){
        return nodeDao.getRootNodesAscByDate(isLeafItem);
    }

    public Flowable<List<NodeEntity>> getRootNodesAscByCustomSort(int isLeafItem){
        return nodeDao.getRootNodesAscByCustomSort(isLeafItem);
    }

    public Flowable<List<NodeEntity>> getRootNodesDescByDate(int isLeafItem){
        return nodeDao.getRootNodesDescByDate(isLeafItem);
    }






    /**
     * The database delete runs first. Only after it completes are the cloud ids walked
     * synchronously inside the completion callback, queuing a record for each, and then
     * SyncJob.startSync is called once. The sync starts even if no record was queued.
     */
    public Completable deleteNodes(String[] nodeIds, Long[] deleteCloudNodeIds) {
        return Completable.fromAction(() -> nodeDao.deleteNodes(nodeIds))
                .doOnComplete(() ->
                        Observable.fromArray(deleteCloudNodeIds)
                                .doOnNext(cloudId -> {
                                    // For cloud ids {0, 5, -1}, 0 is skipped here and -1 is
                                    // skipped by stageDeletion's positive check, so only 5 gets a
                                    // record.
                                    if (cloudId != 0) stageDeletion(cloudId);
                                })
                                .doOnComplete(SyncJob::startSync)
                                .subscribe()
                );
    }

    /**
     * With cloudId 0, no record is queued and no sync starts. With cloudId -1, the sync starts but
     * stageDeletion queues nothing.
     */
    public Completable deleteNode(long cloudId, String id) {
        return Completable.fromAction(() -> nodeDao.deleteNode(id))
                .doOnComplete(
                        ()->{
                            if (cloudId != 0) {
                                stageDeletion(cloudId);
                                SyncJob.startSync();
                            }

                        }
                );
    }

    public Single<Integer> getAllEntriesCount(){
        return nodeDao.getAllEntriesCount();
    }


    public Single<Integer> getAllEntries(int isLeafItem) {
        // Calls the DAO overload filtered by isLeafItem, lazily. getAllEntriesCount instead
        // returns the DAO's own Single.
        return Single.fromCallable(()->nodeDao.getAllEntriesCount(isLeafItem));

    }


    public Single<Double> getTotalValueOfItems(int level) {
        return Single.fromCallable(()->nodeDao.getValueForAllItems());
    }

    public List<NodeEntity> getNodesListByParent(String parentId, int isLeafItem) {
        return nodeDao.getNodesListByParent(parentId, isLeafItem);
    }

    /**
     * Only positive ids produce a record. Each call inserts a new row without checking for an
     * existing one.
     */
    private void stageDeletion(long cloudId) {
        if (cloudId > 0) {
            MarkDeleteEntity markDeleteEntity = new MarkDeleteEntity();
            // type 100: node deletion
            markDeleteEntity.setType(100);
            markDeleteEntity.setCloudId(cloudId);
            markDeleteDao.insert(markDeleteEntity);
        }
    }

    public List<NodeEntity> getAllNodesByParentId(String parentId) {
        return nodeDao.getAllNodesByParentId(parentId);
    }

    /**
     * Reads the same DAO total as getRootItemCount, computed when subscribed.
     */
    public Single<Integer> getTotalItemsCount(int level) {
       return  Single.fromCallable(
                () ->{
                    int totalQuantity = nodeDao.getTotalItemsCount();
                    return  totalQuantity;
                }
       );
    }

    public Flowable<NodeEntityModel> getNodeWithParentNameById(String nodeId) {
        return nodeDao.getNodeWithParentNameById(nodeId);
    }


    public Single<NodeEntity> getNodeEntityByCloudId(long cloudNodeId) {
        return nodeDao.getNodeEntityByCloudId(cloudNodeId);
    }

    public Single<NodeEntity> getNodeEntityByuuid(final String uuid) {
        return nodeDao.getNodeEntityByuuid(uuid);
    }

    /**
     * Runs synchronously on the caller's thread. updatedAt is passed as a long, not a Date.
     */
    public void updateCustomSortById(String nodeId, long updatedAt, int pos) {
         nodeDao.updateCustomSortById(nodeId, updatedAt, pos);
    }

    public Single<Integer> updateNodeTagsById(String tags, String id) {
        // Emits the DAO's integer result for the tag update when subscribed.
        return Single.fromCallable(() ->  nodeDao.updateNodeTagsById(tags,id));
    }

    public Single<Integer> getRootFolderCount(){
        return Single.fromCallable(()->nodeDao.getTotalFoldersCount());
    }

    public Single<Integer> getRootItemCount(){
        return Single.fromCallable(()->  nodeDao.getTotalItemsCount());
    }
}

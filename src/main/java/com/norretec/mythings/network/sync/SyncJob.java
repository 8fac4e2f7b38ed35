/*
 * Two-way synchronisation between the local database and the cloud API, run as a background job. A
 * pass pushes local tags, nodes and photos (creates, then updates, then deletions recorded in a
 * separate mark table), then pulls each kind page by page and merges it into the local tables,
 * then refreshes node thumbnails. Most push handlers send one entity, clear shouldContinueSync so
 * later gates skip, and schedule a fresh pass. The static isSyncing flag, set by startSync or
 * startFullSync and cleared by endSyncJob, keeps passes from overlapping. The paging counters and
 * isExecuted are shared instance state that the pull steps reset and read in order.
 */
package com.norretec.mythings.network.sync;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretec.mythings.R;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.MarkDeleteEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.event.RxBus;
import com.norretec.mythings.features.event.SyncStatusMessage;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.network.request.node.AlarmDate;
import com.norretec.mythings.network.request.node.Event;
import com.norretec.mythings.network.request.node.EventItem;
import com.norretec.mythings.network.request.node.MetaData;
import com.norretec.mythings.network.request.node.Node;
import com.norretec.mythings.network.request.node.NodeRequest;
import com.norretec.mythings.network.request.node.ProductRequest;
import com.norretec.mythings.network.request.photo.PhotoRequest;
import com.norretec.mythings.network.request.photo.PhotoUpdateRequest;
import com.norretec.mythings.network.request.tag.Tag;
import com.norretec.mythings.network.request.tag.TagRequest;
import com.norretec.mythings.network.response.node.EventInfoResponse;
import com.norretec.mythings.network.response.node.GetNodeResponse;
import com.norretec.mythings.network.response.node.NodeResponse;
import com.norretec.mythings.network.response.node.NodesItem;
import com.norretec.mythings.network.response.node.ProductInfoResponse;
import com.norretec.mythings.network.response.photo.GetPhotoResponse;
import com.norretec.mythings.network.response.photo.Photo;
import com.norretec.mythings.network.response.photo.PhotoUploadResponse;
import com.norretec.mythings.network.response.photo.PhotosItem;
import com.norretec.mythings.network.response.tag.CreateTagResponse;
import com.norretec.mythings.network.response.tag.GetTagResponse;
import com.norretec.mythings.utils.DateConverter;
import com.norretec.mythings.utils.DateUtils;
import com.norretec.mythings.utils.EventsHelper;
import com.norretec.mythings.utils.MultipartUtil;
import com.norretec.mythings.utils.NetworkUtil;
import com.norretec.mythings.utils.NodeUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class SyncJob extends Job {

    /**
     * Collects subscriptions from cloud calls and local lookups; it is cleared only at the end of
     * a pass that reaches the thumbnail step.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TagDao tagDao;
    private PhotoDao photoDao;
    private MarkDeleteDao markDeleteDao;
    private NodeDao nodeDao;
    private TagNodeDao tagNodeDao;
    private ProductInfoDao productInfoDao;
    private LendingInfoDao lendingInfoDao;
    /**
     * Result slot written by the Maybe observers in the update and delete helpers and read right
     * after subscribe. It only holds true when the lookup delivered its item during the subscribe
     * call, so it must be reset before each use, which each onSubscribe or helper does.
     */
    private boolean isExecuted;
    /**
     * Cloud node ids whose photos changed during the pull. LinkedHashSet keeps each id once, in
     * insertion order, and updatePhotoThumb drains and clears it.
     */
    private Set<Long> nodeIdsOfThumb = new LinkedHashSet<>();
    /**
     * Paging cursor shared by the three pull steps in turn. Each step advances it once per page
     * and puts both fields back to 1 after its last page, so the next step starts from page 1;
     * onRunJob also resets them.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    private PreferenceUtils preferenceUtils;
    private NorretecApi norretecApi;
    /**
     * Static so startSync, startFullSync and endSyncJob can read it without an instance. syncJob
     * does nothing while it is false, so a pass queued by startSyncAfterDelay after endSyncJob ran
     * becomes a no-op.
     */
    private static boolean isSyncing = false;

    /**
     * Gate checked before each phase of syncJob. A push handler sets it to false after sending one
     * entity or on failure; a 404 handler sets it back to true so the pass keeps going after
     * removing the stale local row.
     */
    private boolean shouldContinueSync = true;
    /**
     * Read from the job extras in onRunJob; true makes the pulls fetch every page instead of only
     * records changed since the stored sync time.
     */
    private boolean isFullSync;

    /**
     * Copies the injected collaborators; only reachable through Builder.build.
     */
    private SyncJob(Builder builder) {
        photoDao = builder.photoDao;
        norretecApi = builder.norretecApi;
        tagDao = builder.tagDao;
        markDeleteDao = builder.markDeleteDao;
        nodeDao = builder.nodeDao;
        tagNodeDao = builder.tagNodeDao;
        productInfoDao = builder.productInfoDao;
        lendingInfoDao = builder.lendingInfoDao;
        preferenceUtils = builder.preferenceUtils;
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // startFullSync puts "FULL_SYNC" into the extras and startSync does not, so the default
        // false applies to ordinary syncs.
        isFullSync = params.getExtras().getBoolean("FULL_SYNC", false);
        // Each early exit calls endSyncJob before returning FAILURE; without it isSyncing would
        // stay true and every later startSync call would be ignored.
        if (preferenceUtils.getBooleanPreference("sync_disable")) {
            Timber.d("SYNC: DISABLED");
            endSyncJob();
            return Result.FAILURE;
        }
        if (preferenceUtils.getBooleanPreference("sync_only_on_wifi")
                && !NetworkUtil.isOnWifi(getContext())) {
            Timber.d("SYNC: YOU ARE NOT ON WIFI SYNC TERMINATING");
            endSyncJob();
            return Result.FAILURE;
        }
        // No sync runs without a stored access token or while the token is marked temporary.
        if (TextUtils.isEmpty(preferenceUtils.getAccessToken())
                || preferenceUtils.isTempAccessToken()) {
            endSyncJob();
            return Result.FAILURE;
        }

        Timber.d("SYNC:BEGIN #######");

        // Full syncs announce status 0 and incremental ones status 1; status 3 is published when a
        // pass finishes or a pull fails.
        publishStartSyncEvent();
        // A pass that threw can leave the paging state mid-way, so it is reset before each run.
        mCurrentPage = 1;
        mTotalPage = 1;
        // Exceptions rethrown by blockingForEach in the pull steps land here. The job still
        // reports SUCCESS, and isSyncing is only cleared if the failing step called endSyncJob
        // itself.
        try {
            syncJob();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return Result.SUCCESS;

    }

    private void publishStartSyncEvent() {
        if (isFullSync)
            RxBus.publishSyncStatusMessage(new SyncStatusMessage(0));
        else
            RxBus.publishSyncStatusMessage(new SyncStatusMessage(1));
    }

    /**
     * Runs a fresh syncJob on an io thread 20 ms later. It is called through doAfterSuccess, after
     * the push handler's onSuccess has already cleared shouldContinueSync. The restarted pass sets
     * the flag back to true itself, and it does nothing if isSyncing was cleared in the meantime.
     */
    private void startSyncAfterDelay() {
        Observable.timer(20, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(o -> {
                    syncJob();
                    return o;
                })
                .subscribe();
    }

    /**
     * Entry point of one pass; it does nothing unless isSyncing is true. Phases run in a fixed
     * order, and new nodes are created before new photos are uploaded, because the upload uses the
     * node's cloud id. Each phase runs only while shouldContinueSync is still true. A handler that
     * sent an entity and cleared the flag therefore stops the later phases of this pass, provided
     * it cleared the flag before the next gate is checked.
     */
    private void syncJob() {
        if (isSyncing) {
            Timber.d("SYNC: PUSHING LOCAL CHANGES TO CLOUD BEGIN #######");
            // Reset on every entry, so a pass started by startSyncAfterDelay is not stopped by the
            // false value the previous handler left behind.
            shouldContinueSync = true;
            if (shouldContinueSync) {
                Timber.d("SYNC: ADDING ENTITY_TAG");
                addNewTags();
                if (shouldContinueSync) {
                    Timber.d("SYNC: ADDING ENTITY_NODE");
                    addNewNodes();
                    if (shouldContinueSync) {
                        Timber.d("SYNC: ADDING ENTITY_PHOTO");
                        addNewPhotos();
                        if (shouldContinueSync) {
                            Timber.d("SYNC: UPDATING ENTITY_TAG");
                            updatingTag();
                            if (shouldContinueSync) {
                                Timber.d("SYNC: UPDATING ENTITY_NODE");
                                updatingNodes();
                                if (shouldContinueSync) {
                                    Timber.d("SYNC: UPDATING ENTITY_PHOTO");
                                    updatingPhotos();
                                    if (shouldContinueSync) {
                                        Timber.d("SYNC: DELETING ENTITY_TAG");
                                        deleteTag();
                                        if (shouldContinueSync) {
                                            Timber.d("SYNC: DELETING ENTITY_NODE");
                                            deleteNode();
                                            if (shouldContinueSync) {
                                                Timber.d("SYNC: DELETING ENTITY_PHOTO");
                                                deletePhoto();

                                                // Deletion handlers never clear the flag on success.
                                                // After them the pull runs in this same pass, unless
                                                // a deletion failed with an error other than 404.
                                                Timber.d("SYNC: PUSHING LOCAL CHANGES TO CLOUD END #######");
                                                //Cloud changes to Local
                                                Timber.d("SYNC: PULLING  CHANGES FROM SERVER #######");
                                                if (shouldContinueSync) {
                                                    Timber.d("SYNC: FETCHING ENTITY_TAG");
                                                    syncTagFromCloud();
                                                    if (shouldContinueSync) {
                                                        Timber.d("SYNC: FETCHING ENTITY_NODE");
                                                        syncNodeFromCloud();
                                                        if (shouldContinueSync) {
                                                            Timber.d("SYNC: FETCHING ENTITY_PHOTO");
                                                            syncPhotoFromTheCloud();

                                                            // isSyncing is cleared here, before the thumbnail
                                                            // step, so startSync may schedule a new job while
                                                            // thumbnails are still being updated.
                                                            endSyncJob();
                                                            if (shouldContinueSync) {
                                                                Timber.d("SYNC: UPDATE THUMB");
                                                                updatePhotoThumb();
                                                                // On this path status 3 is only published when the
                                                                // pull left the flag true; a failed pull publishes
                                                                // it from its own doOnError.
                                                                RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                                                                Timber.d("SYNC:END #######");
                                                                // Whole-pass timestamp under "lastSyncTIme",
                                                                // separate from the per-kind timestamps that the
                                                                // pull steps store.
                                                                preferenceUtils.setLongPreference("lastSyncTIme", System.currentTimeMillis());
                                                                compositeDisposable.clear();
                                                            } else
                                                                shouldContinueSync = true;
                                                        } else
                                                            shouldContinueSync = true;
                                                    } else
                                                        shouldContinueSync = true;
                                                } else
                                                    shouldContinueSync = true;
                                            } else
                                                shouldContinueSync = true;
                                        } else
                                            shouldContinueSync = true;
                                    } else
                                        shouldContinueSync = true;
                                } else
                                    shouldContinueSync = true;
                            } else
                                shouldContinueSync = true;
                        } else
                            shouldContinueSync = true;
                    } else
                        shouldContinueSync = true;
                } else
                    shouldContinueSync = true;
            } else
                shouldContinueSync = true;
        }
    }

    /**
     * For each node id collected during the pull, looks up one photo of that node and copies its
     * cloud URL into the node's thumbnail path. The switchIfEmpty argument is built when the
     * lambda runs, so getEmptyPhotoEntity is called for every id, not only for nodes without
     * photos. The placeholder it returns has a null node id and is skipped in doOnNext.
     */
    private void updatePhotoThumb() {
        Observable.just(nodeIdsOfThumb)
                .flatMapIterable(nodeId -> nodeId)
                .flatMapMaybe(nodeId -> photoDao.getNodePhotos(nodeId)
                        .switchIfEmpty(getEmptyPhotoEntity(nodeId)))
                .doOnNext(photoEntity -> {
                    // A real photo's node id is the local node id; the empty placeholder has none,
                    // so nothing is written for it.
                    if (!TextUtils.isEmpty(photoEntity.getNodeId()))
                        nodeDao.getNode(photoEntity.getNodeId())
                                .doOnSuccess(nodeEntity -> {
                                    nodeEntity.setThumbnailPath(photoEntity.getCloudUrl());
                                    nodeDao.updateNode(nodeEntity);
                                    Timber.d("SYNC: THUMB UPDATED "+photoEntity.getCloudUrl());
                                }).subscribe();
                }).subscribe();
        // Cleared right after subscribing, so the next pass collects ids into an empty set.
        nodeIdsOfThumb.clear();
    }

    /**
     * Looks up the node by its cloud id and nulls its thumbnail path. Returns a PhotoEntity whose
     * node id is null, so the caller can tell it apart from a real photo.
     */
    private Maybe<PhotoEntity> getEmptyPhotoEntity(long cloudNodeId) {
        Timber.d("LAST PHOTO DELETED and RESET THUMB ");
        PhotoEntity photoEntity = new PhotoEntity();
        photoEntity.setNodeId(null);
        nodeDao.getNode(cloudNodeId)
                .doOnSuccess(nodeEntity -> {
                    nodeEntity.setThumbnailPath(null);
                    nodeDao.updateNode(nodeEntity);
                }).subscribe();
        return Maybe.just(photoEntity);
    }

    /**
     * The DAO hands back a single TagEntity, and when it is empty nothing is sent and the gate
     * stays true. Each successful create restarts the pass, which asks the DAO again, so several
     * new tags go up one per pass.
     */
    private void addNewTags() {
        tagDao.getNewlyCreatedTags()
                .doOnSuccess(this::createNewTagInTheCloud)
                .subscribe();
    }

    /**
     * Sends only the tag name. On success it stores the cloud id from the response and saves the
     * tag, so later updates and deletions can address it by cloud id.
     */
    private void createNewTagInTheCloud(TagEntity tagEntity) {
        Timber.d("SYNC: API Request ENTITY_TAG " + tagEntity);
        TagRequest tagRequest = new TagRequest();
        Tag tag = new Tag.Builder().name(tagEntity.getTagName()).build();
        tagRequest.setTag(tag);

        norretecApi.createTag(tagRequest).doOnSuccess(tagResponse -> {
            Timber.d("SYNC: API Request ENTITY_TAG  SUCCESS " + tagEntity.getTagName());
            if (tagResponse != null) {
                tagEntity.setCloudId(tagResponse.getTag().getId());
                Timber.d("SYNC: PUSHING ENTITY_TAG  To DB " + tagEntity.getTagName());
                tagDao.updateTag(tagEntity);
                Timber.d("SYNC: PUSHING ENTITY_TAG  To DB SUCCESS " + tagEntity.getTagName());
            }
        }).doAfterSuccess(tagResponse -> startSyncAfterDelay()).subscribe(new SingleObserver<CreateTagResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(CreateTagResponse tagResponse) {
                Timber.d("SYNC: ENTITY_TAG RECURSION");
                shouldContinueSync = false;
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("SYNC: TAG CREATE FAILED" + e.getMessage());
                // HTTP and non-HTTP failures alike stop the pass and clear isSyncing; the tag
                // keeps no cloud id.
                shouldContinueSync = false;
                endSyncJob();
            }
        });
    }

    /**
     * Same one-entity-per-pass pattern as addNewTags; createNodeInCloud does the request and the
     * restart.
     */
    private void addNewNodes() {
        nodeDao.getNewlyCreatedNodes()
                .doOnSuccess(this::createNodeInCloud)
                .subscribe();
    }

    /**
     * Same one-entity-per-pass pattern. Exceptions thrown while preparing the image in
     * uploadPhotoCloudAndUpdateLocalDbWithCloudId surface as an error of this chain.
     */
    private void addNewPhotos() {
        photoDao.getNewlyCreatedPhotos()
                .doOnSuccess(this::uploadPhotoCloudAndUpdateLocalDbWithCloudId)
                .subscribe();
    }

    private void updatingTag() {
        tagDao.getUpdatedTag()
                .doOnSuccess(this::updateTagInTheCloud)
                .subscribe();
    }

    /**
     * Sends the name and the local update time, with the cloud id choosing the record. On success
     * the tag's changed flag is cleared locally and the pass restarts.
     */
    private void updateTagInTheCloud(TagEntity tagEntity) {
        TagRequest tagRequest = new TagRequest();
        Tag tag = new Tag.Builder()
                .name(tagEntity.getTagName())
                .clientUpdatedAt(DateUtils.fromDate(tagEntity.getUpdatedAt()))
                .build();
        tagRequest.setTag(tag);
        Timber.d("SYNC: API Request ENTITY_TAG UPDATE  ");
        norretecApi.updateTag(tagEntity.getCloudId(), tagRequest).doAfterSuccess(tagResponse -> startSyncAfterDelay())
                .subscribe(new SingleObserver<CreateTagResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("SYNC:  doOnSuccess " + d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CreateTagResponse tagResponse) {
                        Timber.d("SYNC: TAG UPDATE SUCCESS ");
                        // markTagAsUpdated also sets updatedAt to now, and that value feeds the
                        // since-time of the next incremental tag pull.
                        markTagAsUpdated(tagEntity);
                        shouldContinueSync = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("SYNC: TAG UPDATE FAILED " + e.getMessage());
                        shouldContinueSync = false;

                        // A 404 means the cloud no longer has this tag. The local row is removed
                        // and the pass continues instead of ending; other failures end the sync.
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            if (ex.code() == 404) {
                                shouldContinueSync = true;
                                tagDao.deleteTag(tagEntity);
                            }
                        }
                        if (!shouldContinueSync)
                            endSyncJob();
                    }
                });
    }

    /**
     * Called only after a successful update request.
     */
    private void markTagAsUpdated(TagEntity tagEntity) {
        Timber.d("SYNC: DB TAG UPDATE  " + tagEntity.getTagName());
        tagEntity.setChanged(false);
        tagEntity.setUpdatedAt(DateConverter.toDate(System.currentTimeMillis()));
        tagDao.updateTag(tagEntity);
    }

    /**
     * Logs the one changed node the DAO returns and hands it to updateNodeInCloud.
     */
    private void updatingNodes() {
        nodeDao.getUpdatedNodes()
                .doOnSuccess(nodeEntity -> {
                    Timber.d("SYNC: UPDATE::  " + nodeEntity.getName());
                    updateNodeInCloud(nodeEntity);
                }).subscribe();
    }

    /**
     * Sends order, cloud node id and update time for one changed photo. Success clears its changed
     * flag and restarts the pass; a 404 deletes the local photo and lets the pass go on; any other
     * error ends it.
     */
    private void updatingPhotos() {
        photoDao.getUpdatedPhotos()
                .doOnSuccess(photoEntity -> {
                    PhotoUpdateRequest photoUpdateRequest = getPhotoUpdateRequest(photoEntity);

                    norretecApi.updatePhoto(photoUpdateRequest, photoEntity.getCloudId())
                            .doAfterSuccess(tagResponse -> startSyncAfterDelay())
                            .subscribe(new DisposableSingleObserver<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody tagResponse) {

                                    Timber.d("SYNC: PHOTO UPDATE SUCCESS ");
                                    photoEntity.setIsChanged(0);
                                    photoDao.updatePhoto(photoEntity);
                                    shouldContinueSync = false;

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.d("SYNC: PHOTO UPDATE FAILED");
                                    shouldContinueSync = false;

                                    if (e instanceof HttpException) {
                                        HttpException ex = (HttpException) e;
                                        if (ex.code() == 404) {
                                            shouldContinueSync = true;
                                            photoDao.deletePhoto(photoEntity);
                                        }
                                    }
                                    if (!shouldContinueSync)
                                        endSyncJob();

                                }
                            });
                }).subscribe();

    }

    /**
     * Request body for a photo update: the cloud id, the order, the cloud node id and the local
     * update time formatted by DateUtils.fromDate.
     */
    private PhotoUpdateRequest getPhotoUpdateRequest(PhotoEntity photoEntity) {
        PhotoUpdateRequest photoUpdateRequest = new PhotoUpdateRequest();
        PhotoRequest.Builder photoRequestBuilder = new PhotoRequest.Builder();
        photoRequestBuilder.clientUpdateAt(DateUtils.fromDate(photoEntity.getUpDatedAt()))
                .id(photoEntity.getCloudId())
                .order(photoEntity.getOrder())
                .nodeId(photoEntity.getCloudNodeId());
        photoUpdateRequest.setPhotoRequest(photoRequestBuilder.build());
        return photoUpdateRequest;
    }

    /**
     * Walks every deletion mark of type 200 and blocks until each has been emitted. The cloud call
     * for each mark is subscribed inside the loop, so blockingForEach does not wait for those
     * calls to finish.
     */
    private void deleteTag() {
        markDeleteDao.getEntityMarkedForDeletion(200).toObservable()
                .flatMapIterable(markDeleteEntities -> markDeleteEntities)
                .blockingForEach(this::deleteTagFromTheCloud);
    }

    /**
     * On success the mark is removed through doAfterSuccess. On a 404 it is removed as well, since
     * the cloud has nothing to delete, and the pass continues. Success never clears
     * shouldContinueSync, so deletions do not restart the pass.
     */
    private void deleteTagFromTheCloud(MarkDeleteEntity markDeleteEntity) {
        Timber.d("SYNC: API Request ENTITY_TAG Delete " + markDeleteEntity);

        norretecApi.deleteTag(markDeleteEntity.getCloudId())
                .doAfterSuccess(response -> {
                    Timber.d("SYNC: DELETING ENTITY_TAG FROM DB ");
                    markDeleteDao.delete(markDeleteEntity);
                    Timber.d("SYNC: DELETING ENTITY_TAG FROM SUCCESS ");
                })
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody response) {
                        Timber.d("SYNC: TAG DELETE SUCCESS");
                    }

                    @Override
                    public void onError(Throwable e) {
                        shouldContinueSync = false;

                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            if (ex.code() == 404) {
                                markDeleteDao.delete(markDeleteEntity);
                                shouldContinueSync = true;
                            }
                        }
                        if (!shouldContinueSync)
                            endSyncJob();

                        Timber.d("SYNC: TAG DELETE FAILED" + e.getMessage());
                    }
                });

    }

    /**
     * Same as deleteTag, for marks of type 100, calling the node delete endpoint with each mark's
     * cloud id.
     */
    private void deleteNode() {
        markDeleteDao.getEntityMarkedForDeletion(100).toObservable()
                .flatMapIterable(markDeleteEntities -> markDeleteEntities)
                .blockingForEach(markDeleteEntity -> {
                    Timber.d("SYNC: API Request ENTITY_NODE Delete " + markDeleteEntity);

                    norretecApi.deleteNode(markDeleteEntity.getCloudId())
                            .doAfterSuccess(response -> {
                                Timber.d("SYNC: DELETING ENTITY_NODE FROM DB ");
                                markDeleteDao.delete(markDeleteEntity);
                                Timber.d("SYNC: DELETING ENTITY_NODE FROM SUCCESS");
                            })
                            .subscribe(new SingleObserver<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccess(ResponseBody response) {
                                    Timber.d("SYNC: ENTITY_NODE DELETE SUCCESS ");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    shouldContinueSync = false;

                                    if (e instanceof HttpException) {
                                        HttpException ex = (HttpException) e;
                                        if (ex.code() == 404) {
                                            markDeleteDao.delete(markDeleteEntity);
                                            shouldContinueSync = true;
                                        }
                                    }
                                    if (!shouldContinueSync)
                                        endSyncJob();

                                    Timber.d("SYNC: ENTITY_NODE DELETE FAILED" + e.getMessage());
                                }
                            });
                });
    }

    /**
     * Same as deleteTag, for marks of type 300, calling the photo delete endpoint with each mark's
     * cloud id.
     */
    private void deletePhoto() {
        markDeleteDao.getEntityMarkedForDeletion(300).toObservable()
                .flatMapIterable(markDeleteEntities -> markDeleteEntities)
                .blockingForEach(markDeleteEntity -> {
                    Timber.d("SYNC: API Request ENTITY_PHOTO Delete ");

                    norretecApi.deletePhoto(markDeleteEntity.getCloudId())
                            .doAfterSuccess(response -> {
                                Timber.d("SYNC: DELETING ENTITY_PHOTO FROM DB ");
                                markDeleteDao.delete(markDeleteEntity);
                                Timber.d("SYNC: DELETING ENTITY_PHOTO FROM SUCCESS ");
                            })
                            .subscribe(new SingleObserver<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccess(ResponseBody response) {
                                    Timber.d("SYNC: ENTITY_PHOTO DELETE SUCCESS ");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    shouldContinueSync = false;

                                    if (e instanceof HttpException) {
                                        HttpException ex = (HttpException) e;
                                        if (ex.code() == 404) {
                                            markDeleteDao.delete(markDeleteEntity);
                                            shouldContinueSync = true;
                                        }
                                    }
                                    if (!shouldContinueSync)
                                        endSyncJob();

                                    Timber.d("SYNC: ENTITY_PHOTO DELETE FAILED" + e.getMessage());
                                }
                            });
                });
    }

    /**
     * Builds the update request in steps: tag names, node fields, product info JSON, then event
     * info JSON, each read from local tables by the node's local id. It then sends the request
     * under the node's cloud id. On success the node is saved with its changed flag cleared, and
     * totals are recomputed up its parent chain. If the tag lookup completes empty, flatMapSingle
     * signals NoSuchElementException, which reaches onError as a non-HTTP failure and ends the
     * sync.
     */
    private void updateNodeInCloud(NodeEntity nodeEntity) {

        findListOfTagsForTheNode(nodeEntity.getId())
                .map(tags -> buildNode(nodeEntity, tags))
                .flatMapSingle(builder -> buildProductInfo(builder, nodeEntity.getId()))
                .flatMap(builder -> buildEventInfo(builder, nodeEntity.getId()))
                .flatMap(nodeRequest -> norretecApi.updateNode(nodeEntity.getCloudId(), nodeRequest)
                        .doOnError(throwable -> Timber.d("SYNC: UPDATING ENTITY_NODE FAILED " + throwable.getMessage()))
                        .doOnSuccess(nodeResponse -> {
                            Timber.d("SYNC: UPDATING ENTITY_NODE SUCCESS " + nodeEntity.getName());
                            nodeEntity.setChanged(false);
                            nodeDao.updateNode(nodeEntity);
                            // The node's own values may have changed, so every ancestor's totals
                            // and counts are recomputed.
                            recursivelyUpdateValue(nodeEntity.getParentId());
                        }))
                .doAfterSuccess(tagResponse -> startSyncAfterDelay()).subscribe(new SingleObserver<NodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(NodeResponse nodeResponse) {
                Timber.d("SYNC: UPDATING ENTITY_NODE  SUCCESS  ");
                Timber.d("SYNC: UPDATING  RECURSION  ");
                shouldContinueSync = false;
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("SYNC: UPDATING ENTITY_NODE FAILED  " + e.getMessage());
                shouldContinueSync = false;
                // A 404 means the node no longer exists in the cloud: the local row is deleted and
                // the pass continues. No restart is scheduled on this path.
                if (e instanceof HttpException) {
                    HttpException ex = (HttpException) e;
                    if (ex.code() == 404) {
                        shouldContinueSync = true;
                        nodeDao.deleteNode(nodeEntity);
                    }
                }
                if (!shouldContinueSync)
                    endSyncJob();
            }
        });
    }

    /**
     * Maps the local node onto the request builder. Cloud ids of 0 are sent as null instead of the
     * string "0", and tags go as one comma-separated string.
     */
    private Node.Builder buildNode(NodeEntity nodeEntity, List<String> tags) {
        Timber.d("SYNC: UPDATING ENTITY_NODE REQUEST" + nodeEntity.getName());
        Node.Builder nodeRequest = new Node.Builder();

        nodeRequest.name(nodeEntity.getName())
                .isItem(nodeEntity.isLeafItem())
                .customSort(nodeEntity.getCustomSort())
                .notes(nodeEntity.getNotes())
                .price(nodeEntity.getPrice())
                .id(nodeEntity.getCloudId() == 0 ? null : String.valueOf(nodeEntity.getCloudId()))
                .parentId(nodeEntity.getParentCloudId() == 0 ? null : String.valueOf(nodeEntity.getParentCloudId()))
                .clientUpdatedAt(DateUtils.fromDate(nodeEntity.getUpdatedAt()))
                .tags(Utils.convertToCommaSeparatedValues(tags))
                .labelUrl(nodeEntity.getLabelUrl())
                .uuid(nodeEntity.getUuid())
                .quantity(nodeEntity.getQuantity());

        return nodeRequest;
    }

    /**
     * Reads the node's product info, falling back to an empty ProductInfoEntity for the same node
     * id, and attaches it to the builder as a JSON string. Empty strings are turned into null, and
     * the default Gson drops null fields. When every field ends up null the JSON is therefore
     * "{}", and productRequest is set to null instead.
     */
    private Single<Node.Builder> buildProductInfo(Node.Builder nodeBuilder, String nodeId) {
        return productInfoDao.getProductInfo(nodeId)
                .switchIfEmpty(Maybe.just(new ProductInfoEntity(nodeId)))
                .map(productInfoEntity -> {
                    // The fallback entity carries the same node id, so this check only skips the
                    // product block when the node id itself is empty.
                    if (!TextUtils.isEmpty(productInfoEntity.getNodeId())) {

                        ProductRequest.Builder productInfoBuilder = new ProductRequest.Builder();
                        productInfoBuilder.productName(TextUtils.isEmpty(productInfoEntity.getProductName()) ? null : productInfoEntity.getProductName())
                                .serialNumber(TextUtils.isEmpty(productInfoEntity.getSerialNumber()) ? null : productInfoEntity.getSerialNumber())
                                .webLink(TextUtils.isEmpty(productInfoEntity.getWebUrl()) ? null : productInfoEntity.getWebUrl())
                                .purchaseDate(EventsHelper.getEventDate(productInfoEntity.getPurchaseDate()));

                        Gson gson = new Gson();
                        String productJson = gson.toJson(productInfoBuilder.build());
                        if ("{}".equals(productJson)) {
                            nodeBuilder.productRequest(null);
                        } else
                            nodeBuilder.productRequest(productJson);
                    }
                    return nodeBuilder;
                }).toSingle();
    }

    /**
     * Builds the event list from up to three items: a purchase-return item, a warranty item and a
     * lending item. Each is added only when its date is set, and each is already serialized to a
     * JSON string. The list is then wrapped in an Event and serialized again, so the server
     * receives JSON strings nested inside JSON. This Gson keeps nulls, unlike the one in
     * buildProductInfo. Example: a node with only a return date gets a one-element list; with no
     * dates at all the list is empty and eventInfo is sent as null.
     */
    private Single<NodeRequest> buildEventInfo(Node.Builder nodeBuilder, String nodeId) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return productInfoDao.getProductInfo(nodeId)
                .switchIfEmpty(Maybe.just(new ProductInfoEntity(nodeId)))
                .map(productInfoEntity -> {
                    List<String> events = new ArrayList<>(3);
                    buildPurchaseReturnReminder(productInfoEntity, events, gson);
                    buildWarrantyReturnReminder(productInfoEntity, events, gson);

                    Event event = new Event();
                    event.setEventItem(events);
                    Timber.d("PRODUCT: EVENT INFO: " + event);
                    return event;
                }).flatMap(event -> lendingInfoDao.getLendingInfo(nodeId)
                        .switchIfEmpty(Maybe.just(new LendingInfoEntity(nodeId)))
                        .map(lendingInfoEntity -> {
                            EventItem.Builder lendingInfoBuilder = new EventItem.Builder();
                            // The fallback LendingInfoEntity also carries the node id, so lending
                            // is skipped only when the node id is empty or, inside
                            // buildLendingInfo, the lent date is null.
                            if (!TextUtils.isEmpty(lendingInfoEntity.getNodeId())) {
                                buildLendingInfo(lendingInfoEntity, lendingInfoBuilder, gson, event);
                            }
                            NodeRequest.Builder nodeReqBuilder = new NodeRequest.Builder();

                            if (Utils.isNotEmpty(event.getEventItem())) {
                                nodeBuilder.eventInfo(gson.toJson(event));
                            } else {
                                nodeBuilder.eventInfo(null);
                            }
                            nodeReqBuilder.node(nodeBuilder.build());
                            return nodeReqBuilder.build();
                        })).toSingle();
    }

    /**
     * Builds a type 3 event for a lent item. It holds the event date from the lent date, an alarm
     * with direction 1 when a remind string is set, and the borrower name wrapped in MetaData
     * JSON. The item is appended to a copy of the event's list and the copy is set back, so the
     * list object passed in stays unchanged.
     */
    private void buildLendingInfo(LendingInfoEntity lendingInfoEntity,
                                  EventItem.Builder lendingInfoBuilder,
                                  Gson gson, Event event) {
        if (lendingInfoEntity.getLentDate() != null) {
            lendingInfoBuilder.type(3);
            lendingInfoBuilder.eventDate(EventsHelper.getEventDate(lendingInfoEntity.getLentDate()));

            String returnRemindString = lendingInfoEntity.getRemindString();
            if (!TextUtils.isEmpty(returnRemindString)) {
                AlarmDate.Builder alarmBuilder = buildAlarmEvent(returnRemindString, true);
                lendingInfoBuilder.shouldAlarm(1);
                lendingInfoBuilder.alarmDate(gson.toJson(alarmBuilder.build()));
            }

            MetaData metaData = new MetaData();
            metaData.setBorrowerName(lendingInfoEntity.getBorrowerName());
            lendingInfoBuilder.metaData(gson.toJson(metaData));
            List<String> events = new ArrayList<>(event.getEventItem());
            events.add(gson.toJson(lendingInfoBuilder.build()));
            event.setEventItem(events);
            Timber.d("PRODUCT: LENDING INFO: " + events);
        }

    }

    /**
     * Builds a type 2 event from the warranty expiry date, with an alarm when an expiry remind
     * string is set. Nothing is added when there is no expiry date.
     */
    private void buildWarrantyReturnReminder(ProductInfoEntity productInfoEntity,
                                             List<String> events, Gson gson) {
        EventItem.Builder warrantyBuilder = new EventItem.Builder();
        if (productInfoEntity.getExpiryDate() != null) {
            warrantyBuilder.type(2).eventDate(EventsHelper.getEventDate(productInfoEntity.getExpiryDate()));
            String warrantyReturnString = productInfoEntity.getExpiryRemindString();
            if (!TextUtils.isEmpty(warrantyReturnString)) {
                AlarmDate.Builder buildAlarmEvent = buildAlarmEvent(warrantyReturnString, false);
                warrantyBuilder.alarmDate(gson.toJson(buildAlarmEvent.build()));
                warrantyBuilder.shouldAlarm(1);
            }
            events.add(gson.toJson(warrantyBuilder.build()));
        }
    }

    /**
     * Builds a type 1 event from the return date, with an alarm built from the return remind
     * string. Nothing is added when there is no return date.
     */
    private void buildPurchaseReturnReminder(ProductInfoEntity productInfoEntity,
                                             List<String> events, Gson gson) {
        EventItem.Builder purchaseReturnBuilder = new EventItem.Builder();
        if (productInfoEntity.getReturnDate() != null) {
            purchaseReturnBuilder.type(1).eventDate(EventsHelper.getEventDate(productInfoEntity.getReturnDate()));

            String returnRemindString = productInfoEntity.getReturnRemindString();
            if (!TextUtils.isEmpty(returnRemindString)) {
                AlarmDate.Builder buildAlarmEvent = buildAlarmEvent(returnRemindString, false);
                purchaseReturnBuilder.alarmDate(gson.toJson(buildAlarmEvent.build()));
                purchaseReturnBuilder.shouldAlarm(1);
            }
            events.add(gson.toJson(purchaseReturnBuilder.build()));
        }
    }

    /**
     * EventsHelper turns the remind string into an array whose index 0 becomes the alarm value and
     * index 1 the unit. With fewer than two entries the builder is returned with nothing set.
     * Lending alarms get direction 1 and product alarms -1; for example, an array {2, u} for a
     * warranty gives value 2, unit u and direction -1.
     */
    private AlarmDate.Builder buildAlarmEvent(String returnRemindString, boolean isLendingInfo) {
        AlarmDate.Builder alarmBuilder = new AlarmDate.Builder();
        int[] alarmValueAndTimeUnit = EventsHelper.getAlarmValueAndTimeUnit(returnRemindString);
        if (alarmValueAndTimeUnit.length > 1) {
            if (isLendingInfo)
                alarmBuilder.alarmTimeDirection(1);
            else
                alarmBuilder.alarmTimeDirection(-1);
            alarmBuilder.alarmTimeValue(alarmValueAndTimeUnit[0])
                    .alarmTimeUnit(alarmValueAndTimeUnit[1]);
        }
        return alarmBuilder;
    }

    /**
     * Creates a node in the cloud. It builds the request like buildNode, but resolves the parent
     * from the local parent row, then adds product and event info and sends it. It then stores the
     * returned cloud id and parent cloud id locally and stamps the node's photos with the new
     * cloud id. Success clears the gate and restarts the pass; any failure ends the sync.
     */
    private void createNodeInCloud(NodeEntity nodeEntity) {

        findListOfTagsForTheNode(nodeEntity.getId())
                .map(tagNames -> {
                    Timber.d("SYNC: API Request ENTITY_NODE  " + nodeEntity.getName());
                    Node.Builder nodeRequest = new Node.Builder();

                    nodeRequest.name(nodeEntity.getName())
                            .isItem(nodeEntity.isLeafItem())
                            .customSort(nodeEntity.getCustomSort())
                            .uuid(nodeEntity.getUuid())
                            .labelUrl(nodeEntity.getLabelUrl())
                            .id(nodeEntity.getCloudId() == 0 ? null : String.valueOf(nodeEntity.getCloudId()))
                            .parentId(nodeEntity.getParentCloudId() == 0 ? null : String.valueOf(nodeEntity.getParentCloudId()))
                            .notes(nodeEntity.getNotes())
                            .price(nodeEntity.getPrice())
                            .clientUpdatedAt(DateUtils.fromDate(nodeEntity.getUpdatedAt()))
                            .tags(Utils.convertToCommaSeparatedValues(tagNames))
                            .quantity(nodeEntity.getQuantity());

                    // Nodes at level 100 are sent with no parent. All others get the parent's
                    // cloud id, looked up by local parent id, when that lookup delivers a row
                    // before the builder is used; it overrides the value set from getParentCloudId
                    // above.
                    if (nodeEntity.getLevel() == 100) {
                        nodeRequest.parentId(null);
                    } else {
                        setNodeParentId(nodeEntity, nodeRequest);
                    }

                    return nodeRequest;
                }).flatMapSingle(builder -> buildProductInfo(builder, nodeEntity.getId()))
                .flatMap(builder -> buildEventInfo(builder, nodeEntity.getId()))
                .flatMap(nodeRequest -> norretecApi.createNode(nodeRequest)
                        .flatMap(nodeCreateResponse -> updateLocalNode(nodeEntity, nodeCreateResponse))
                        .doOnSuccess(nodeResponse -> updateLocalPhotoDbWithCloudId(nodeEntity))).doAfterSuccess(tagResponse -> startSyncAfterDelay())
                .subscribe(new SingleObserver<NodeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("SYNC: API Request ENTITY_NODE  STARTED");

                    }

                    @Override
                    public void onSuccess(NodeResponse nodeResponse) {
                        Timber.d("SYNC: API Request ENTITY_NODE SUCCESS");
                        Timber.d("SYNC: ENTITY_NODE  RECURSION");
                        shouldContinueSync = false;


                    }

                    @Override
                    public void onError(Throwable e) {
                        shouldContinueSync = false;
                        endSyncJob();
                        Timber.e("SYNC: API Request ENTITY_NODE  CREATE FAILED");
                    }
                });
    }

    /**
     * Passes whatever getAllTagsAssociatedWithNode emits to tagDao.getTagNameById. If the first
     * Maybe is empty, so is the result.
     */
    private Maybe<List<String>> findListOfTagsForTheNode(String nodeId) {
        return tagNodeDao.getAllTagsAssociatedWithNode(nodeId)
                .flatMap(tagDao::getTagNameById);
    }

    /**
     * Runs right after a node is created. Every photo attached to the node's local id gets the new
     * cloud node id, so getPhotoUpdateRequest later sends the right node. It blocks until the
     * photo list has been walked.
     */
    private void updateLocalPhotoDbWithCloudId(NodeEntity cloudId) {
        photoDao.getNodePhotos(cloudId.getId())
                .toObservable()
                .flatMapIterable(photoEntities -> photoEntities)
                .blockingForEach(photoEntity -> {
                    photoEntity.setCloudNodeId(cloudId.getCloudId());
                    photoDao.updatePhoto(photoEntity);
                    Timber.d("SYNC: NODE CREATED AND PHOTO TABLE UPDATED WITH CLOUD ID");
                });
    }

    /**
     * Fills the builder's parent id from the parent's cloud id. The builder only changes if the
     * lookup delivers before the request is built.
     */
    private void setNodeParentId(NodeEntity nodeEntity, Node.Builder nodeRequest) {
        nodeDao.getNode(nodeEntity.getParentId()).doOnSuccess(nodeEntity1 -> nodeRequest.parentId(String.valueOf(nodeEntity1.getCloudId()))).subscribe();
    }

    /**
     * Wraps the local write in a Single so it runs inside the request chain after the create
     * response arrives; the response is passed on unchanged.
     */
    private Single<NodeResponse> updateLocalNode(NodeEntity nodeEntity, NodeResponse nodeCreateResponse) {
        return Single.fromCallable(() -> {
            Timber.d("SYNC: API Request ENTITY_NODE  SUCCESS ");
            nodeEntity.setCloudId(nodeCreateResponse.getNode().getId());
            nodeEntity.setParentCloudId(nodeCreateResponse.getNode().getParentId());
            nodeDao.updateNode(nodeEntity);
            Timber.d("SYNC: PUSHING ENTITY_NODE To DB SUCCESS ");
            return nodeCreateResponse;
        });
    }

    /**
     * Pulls tags page by page. A full sync, or an empty local tag table, fetches every page.
     * Otherwise only tags changed since the earlier of the stored tag sync time and the newest
     * local updatedAt are fetched. Each page advances mCurrentPage and records the page total, and
     * the method calls itself until mCurrentPage passes mTotalPage. Example with 3 pages: after
     * page 1 the cursor is 2, after page 3 it is 4, which is greater than 3. Paging then stops,
     * the counters return to 1 and the tag sync time is saved.
     */
    private void syncTagFromCloud() {
        if (!isFullSync && tagDao.getTagCount() > 0) {
            getTagFromCloudBasedOnTimestamp()
                    .map(getTagResponse -> {
                        mCurrentPage++;
                        mTotalPage = getTagResponse.getTotalPages();
                        return getTagResponse.getTag();
                    })
                    .flatMapIterable(tags -> tags)
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .blockingForEach(this::performCurdOperationInTagEntity);
        } else {
            norretecApi.getTags(mCurrentPage, 100)
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .map(getTagResponse -> {
                        mCurrentPage++;
                        mTotalPage = getTagResponse.getTotalPages();
                        return getTagResponse.getTag();
                    })
                    .toObservable()
                    .flatMapIterable(tags -> tags)
                    .blockingForEach(this::performCurdOperationInTagEntity);
        }

        if (mCurrentPage <= mTotalPage)
            syncTagFromCloud();
        else {
            mCurrentPage = 1;
            mTotalPage = 1;
            preferenceUtils.setLongPreference("tag_lastSyncTIme", new Date().getTime());
        }
    }

    /**
     * Each cloud tag is deleted locally, updated in place if a local tag with that cloud id
     * exists, or inserted. The update check relies on isExecuted being set during subscribe; if
     * the lookup delivers later, it reports false and the tag is inserted.
     */
    private void performCurdOperationInTagEntity(com.norretec.mythings.network.response.tag.Tag tag) {
        if (deleteTagIfMissingInCloud(tag))
            Timber.d("SYNC: DELETING LOCAL DB ENTITY_TAG " + tag.getName());
        else if (updateTagLocalDbWithCloud(tag))
            Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_TAG " + tag.getName());
        else {
            insertTagToDb(tag);
            Timber.d("SYNC: CREATING IN LOCAL DB ENTITY_TAG " + tag.getName());
        }
    }

    /**
     * The since-value is in seconds. Example: a stored sync time of 90,000 ms and a newest
     * updatedAt of 120,500 ms give a minimum of 90,000, and 90,000 / 1000 = 90. A tag with no
     * updatedAt falls back to an unfiltered page. Errors on the filtered call become an empty
     * GetTagResponse instead of failing the pull.
     */
    private Observable<GetTagResponse> getTagFromCloudBasedOnTimestamp() {
        return tagDao.getMostRecentUpdatedTag().toObservable()
                .flatMapSingle(tagEntity -> {
                    long lastSyncTime = preferenceUtils.getLongPreference("tag_lastSyncTIme");
                    Date updatedAt = tagEntity.getUpdatedAt();
                    return updatedAt == null ? norretecApi.getTags(mCurrentPage, 100) :
                            norretecApi.getTags((Math.min(lastSyncTime, updatedAt.getTime()) / 1000), mCurrentPage, 100)
                                    .onErrorReturnItem(new GetTagResponse());
                });
    }

    /**
     * Same paging as syncTagFromCloud, for nodes, with its own sync-time preference. Each page is
     * sorted by NodesItem's natural order before processing. The order matters because
     * insertNodeToDb only inserts a node whose level is not 100 when its parent is already in the
     * local table.
     */
    private void syncNodeFromCloud() {
        if (!isFullSync && nodeDao.getTotalNodeCount() > 0) {
            getNodesFromTheCloudBasedOnTimestamp()
                    .map(getNodeResponse -> {
                        mTotalPage = getNodeResponse.getTotalPages();
                        mCurrentPage++;
                        return getNodeResponse.getNodes();
                    })
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .map(nodesItems -> {
                        Collections.sort(nodesItems);
                        return nodesItems;
                    })
                    .flatMapIterable(nodesItems -> nodesItems)
                    .blockingForEach(this::performCurdOperationInNodeEntity);
        } else {
            norretecApi.getNodes(mCurrentPage, 100)
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .toObservable()
                    .map(getNodeResponse -> {
                        mTotalPage = getNodeResponse.getTotalPages();
                        mCurrentPage++;
                        return getNodeResponse.getNodes();
                    })
                    .map(nodesItems -> {
                        Collections.sort(nodesItems);
                        return nodesItems;
                    })
                    .flatMapIterable(nodesItems -> nodesItems)
                    .blockingForEach(this::performCurdOperationInNodeEntity);

        }

        if (mCurrentPage <= mTotalPage)
            syncNodeFromCloud();
        else {
            mCurrentPage = 1;
            mTotalPage = 1;
            preferenceUtils.setLongPreference("node_lastSyncTIme", new Date().getTime());
        }
    }

    /**
     * Chooses delete, update or insert as performCurdOperationInTagEntity does.
     * deleteNodeIfMissingInCloud reports true for any node flagged deleted, even one that has no
     * local row.
     */
    private void performCurdOperationInNodeEntity(NodesItem nodesItems) {
        if (deleteNodeIfMissingInCloud(nodesItems))
            Timber.d("SYNC: DELETING LOCAL DB ENTITY_NODE " + nodesItems.getName());
        else if (updateNodeLocalDbWithCloud(nodesItems))
            Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_NODE " + nodesItems.getName());
        else {
            insertNodeToDb(nodesItems);
            Timber.d("SYNC: CREATING IN LOCAL DB ENTITY_NODE " + nodesItems.getName());
        }
    }

    /**
     * Uses the same seconds-based since-value as the tag query, but with no error fallback, so a
     * failed filtered call fails the whole node pull.
     */
    private Observable<GetNodeResponse> getNodesFromTheCloudBasedOnTimestamp() {
        return nodeDao.getMostRecentUpdatedNode().toObservable()
                .flatMapSingle(nodeEntity -> {
                    long lastSyncTime = preferenceUtils.getLongPreference("node_lastSyncTIme");
                    Date updatedAt = nodeEntity.getUpdatedAt();
                    return updatedAt == null ? norretecApi.getNodes(mCurrentPage, 100) :
                            norretecApi.getNodes((Math.min(lastSyncTime, updatedAt.getTime()) / 1000), mCurrentPage, 100);
                });
    }

    /**
     * Overwrites the local tag's name from the cloud and sets updatedAt to now. Returns true only
     * when a local tag with that cloud id was found during the subscribe call. onSubscribe resets
     * the flag first, so a true left by an earlier tag cannot leak through.
     */
    private boolean updateTagLocalDbWithCloud(com.norretec.mythings.network.response.tag.Tag tag) {
        tagDao.getTag(tag.getId())
                .doOnSuccess(tagEntity -> {
                    Date date = DateConverter.toDate(System.currentTimeMillis());
                    tagEntity.setTagName(tag.getName());
                    tagEntity.setUpdatedAt(date);
                    tagDao.updateTag(tagEntity);
                    Timber.d("SYNC: UPDATE IN LOCAL DB ENTITY_TAG " + tag.getName());
                })
                .subscribe(new MaybeObserver<TagEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        isExecuted = false;

                    }

                    @Override
                    public void onSuccess(TagEntity tagEntity) {
                        isExecuted = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_TAG  FAILED" + e);
                        isExecuted = false;
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_TAG COMPLETES");
                    }
                });

        return isExecuted;
    }

    /**
     * Merges one cloud node into its existing local row. Core fields and ancestor totals are
     * updated through updateNode, then product info, lending info and tag links follow. The event
     * JSON is parsed once and shared by the product and lending steps. Returns true only if the
     * local row was found during subscribe. Unlike the tag version, onError leaves isExecuted as
     * onSubscribe set it.
     */
    private boolean updateNodeLocalDbWithCloud(final NodesItem nodesItem) {
        nodeDao.getNode(nodesItem.getId())
                .doOnSuccess(nodeEntity -> {
                    updateNode(nodesItem, nodeEntity);

                    // Stays null when the node has no event string; createOrUpdateProductInfo and
                    // createOrUpdateLendingInfo both treat null as no events.
                    List<EventInfoResponse> eventInfoResponses = null;
                    if (!TextUtils.isEmpty(nodesItem.getEventInfo())) {
                        eventInfoResponses = parseEvenInfo(nodesItem.getEventInfo());
                    }

                    createOrUpdateProductInfo(nodeEntity.getId(), nodesItem, eventInfoResponses);

                    createOrUpdateLendingInfo(nodeEntity.getId(), eventInfoResponses, nodeEntity.getName());

                    updateTagInTheNode(nodesItem, nodeEntity);

                    Timber.d("SYNC: UPDATE IN LOCAL DB ENTITY_NODE " + nodeEntity.getName());
                })
                .subscribe(new MaybeObserver<NodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        isExecuted = false;
                    }

                    @Override
                    public void onSuccess(NodeEntity tagEntity) {
                        isExecuted = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_NODE  FAILED" + e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_NODE  COMPLETES");
                    }
                });

        return isExecuted;
    }

    /**
     * Keeps the lending row in step with the cloud's type 3 event: it updates the existing row, or
     * creates one when the lookup completes empty. A null or empty event list deletes the lending
     * row. A non-empty list without a type 3 event leaves the row untouched.
     */
    private void createOrUpdateLendingInfo(String id, List<EventInfoResponse> eventInfoResponses, String nodeName) {
        if (Utils.isNotEmpty(eventInfoResponses)) {
            EventInfoResponse eventInfoResponse = fetchEvent(3, eventInfoResponses);
            Timber.d("event info " + eventInfoResponse);
            if (eventInfoResponse != null) {
                lendingInfoDao.getLendingInfo(id)
                        .map(lendingInfoEntity ->
                                getLendingInfoEntity(eventInfoResponse, lendingInfoEntity, nodeName))
                        .doOnSuccess(lendingInfoEntity -> lendingInfoDao.updateLendingInfo(lendingInfoEntity))
                        .doOnComplete(() -> createLendingInfoFromCloud(id, eventInfoResponse, nodeName))
                        .subscribe();
            }
        } else {
            lendingInfoDao.deleteLendingInfo(id);
        }
    }

    /**
     * createLendingInfoEntity inserts a bare row first; this chain then fills it and writes it
     * again with updateLendingInfo.
     */
    private void createLendingInfoFromCloud(String id, EventInfoResponse eventInfoResponse, String nodeName) {
        createLendingInfoEntity(id)
                .map(lendingInfoEntity ->
                        getLendingInfoEntity(eventInfoResponse, lendingInfoEntity, nodeName))
                .doOnSuccess(lendingInfoEntity -> lendingInfoDao.updateLendingInfo(lendingInfoEntity)).subscribe();
    }

    /**
     * Copies the borrower and the lent date from the event. With an alarm set, the remind string
     * is the alarm value and EventsHelper's reminder text joined by a space; for example, value 2
     * gives "2 " followed by that text. The reminder time is derived from the lent date, and a
     * notification is scheduled only if that time is still ahead. Without an alarm, the remind
     * fields are cleared and remindId goes to 0.
     */
    private LendingInfoEntity getLendingInfoEntity(EventInfoResponse eventInfoResponse,
                                                   LendingInfoEntity lendingInfoEntity, String nodeName) {
        String reminderInfo = EventsHelper.buildReminderInfo(eventInfoResponse);
        lendingInfoEntity.setBorrowerName(eventInfoResponse.getBorrowerName());
        lendingInfoEntity.setLentDate(eventInfoResponse.getEventDate());
        // Lending alarms count as set for any positive flag, while the product reminders require
        // exactly 1.
        if (eventInfoResponse.getIsAlarmSet() > 0) {
            lendingInfoEntity.setRemindId(4);
            String reminderString = String.format(Locale.US, "%d %s", eventInfoResponse.getAlarmTimeValue(),
                    reminderInfo);
            lendingInfoEntity.setRemindString(reminderString);
            long lendDate = eventInfoResponse.getEventDate().getTime();
            long remindTimestamp = EventsHelper.getRemindTimestampFromLentDate(reminderString, lendDate, getContext());
            // shifted by 8 hours
            long finalTimeStamp = EventsHelper.getReminderTimeStamp(remindTimestamp) + 28800000L;
            lendingInfoEntity.setExpiryRemindDate(DateConverter.toDate(finalTimeStamp));
            Timber.d("lent date * Rem " + lendDate + " : " + remindTimestamp + " " + finalTimeStamp);
            // The node id's hashCode plus the event type, so re-syncing the same node and type
            // yields the same id. Example: a hashCode of 1000 and type 3 give 1003.
            int uniqueId = lendingInfoEntity.getNodeId().hashCode() + eventInfoResponse.getAlarmType();
            if (!isTimeStampExpired(finalTimeStamp))
                EventsHelper.scheduleNotification(getContext(), EventsHelper.getNotificationModel(getContext().getString(R.string.app_name),
                        EventsHelper.getLentRemindString(getContext(), nodeName, lendingInfoEntity.getBorrowerName()), finalTimeStamp, uniqueId));
        } else {
            lendingInfoEntity.setRemindString("");
            lendingInfoEntity.setExpiryRemindDate(null);
            lendingInfoEntity.setRemindId(0);
        }
        Timber.d("Lending info " + lendingInfoEntity);
        return lendingInfoEntity;
    }

    /**
     * Deletes product info only when the node has neither a product JSON field nor any event
     * string. An event string that parses to no items gives an empty list, not null, so that case
     * keeps the row. Otherwise the existing row is updated or, when the lookup completes empty, a
     * new one is created.
     */
    private void createOrUpdateProductInfo(String nodeId, NodesItem nodesItem, List<EventInfoResponse> eventInfoResponses) {
        if (nodesItem.getProductResponse() == null && eventInfoResponses == null) {
            productInfoDao.deleteProductInfo(nodeId);
        } else {
            productInfoDao.getProductInfo(nodeId)
                    .doOnComplete(() -> {
                        Timber.d("Prod Info Does not exists, so creating new one");
                        createOrUpdateProductInfoEntity(nodeId, nodesItem, eventInfoResponses);
                    })
                    .doOnSuccess(productInfoEntity -> {
                        Timber.d("Prod Info Exists, So updating existing one");
                        buildProductInfoFromJson(productInfoEntity, nodesItem, eventInfoResponses);
                        productInfoDao.updateProductInfo(productInfoEntity);
                    }).subscribe();
        }
    }

    /**
     * createProductEntity inserts a fresh row immediately; the filled entity is then written again
     * with updateProductInfo.
     */
    private void createOrUpdateProductInfoEntity(String nodeId, NodesItem nodesItem,
                                                 List<EventInfoResponse> eventInfoResponses) {
        createProductEntity(nodeId)
                .map(productInfoEntity -> {
                    buildProductInfoFromJson(productInfoEntity, nodesItem, eventInfoResponses);
                    return productInfoEntity;
                })
                .doOnSuccess(productInfoEntity -> productInfoDao.updateProductInfo(productInfoEntity))
                .subscribe();
    }

    /**
     * Inserts a row with only the node id and a creation time, and returns it for further filling.
     * The insert happens when this method is called, not when the Maybe is subscribed.
     */
    private Maybe<ProductInfoEntity> createProductEntity(String nodeId) {
        ProductInfoEntity productInfoEntity = new ProductInfoEntity(nodeId);
        productInfoEntity.setCreatedAt(new Date());
        productInfoDao.createProductInfo(productInfoEntity);
        return Maybe.just(productInfoEntity);
    }

    /**
     * Same as createProductEntity, for lending info: the insert happens at call time and the
     * returned entity is filled by the caller.
     */
    private Maybe<LendingInfoEntity> createLendingInfoEntity(String nodeId) {
        LendingInfoEntity lendingInfoEntity = new LendingInfoEntity(nodeId);
        lendingInfoEntity.setCreatedAt(new Date());
        lendingInfoDao.createLendingInfo(lendingInfoEntity);
        return Maybe.just(lendingInfoEntity);
    }

    /**
     * Product fields come from the nested product JSON when it is present; a purchase date that
     * EventsHelper cannot turn into a Date is stored as null. Event-derived fields are rebuilt
     * only when an event list exists. Purchase return is built first, then warranty, then
     * setReminderId, which has the final say on remindId.
     */
    private void buildProductInfoFromJson(ProductInfoEntity productInfoEntity, NodesItem nodesItem,
                                          List<EventInfoResponse> eventInfoResponses) {
        if (!TextUtils.isEmpty(nodesItem.getProductResponse())) {
            Gson gson = new Gson();
            ProductInfoResponse productResponse = gson.fromJson(nodesItem.getProductResponse(), ProductInfoResponse.class);
            if (productResponse != null) {
                productInfoEntity.setProductName(productResponse.getProductName());
                productInfoEntity.setSerialNumber(productResponse.getSerialNumber());
                productInfoEntity.setWebUrl(productResponse.getWebLink());
                Date purchaseDate = EventsHelper.getEventDate(productResponse.getPurchaseDate());
                if (purchaseDate != null) {
                    productInfoEntity.setPurchaseDate(purchaseDate);
                } else
                    productInfoEntity.setPurchaseDate(null);
            }
        }

        if (eventInfoResponses != null) {
            buildPurchaseInfo(productInfoEntity, eventInfoResponses, nodesItem.getName());
            buildWarrantyInfo(productInfoEntity, eventInfoResponses, nodesItem.getName());
            setReminderId(productInfoEntity, eventInfoResponses);
        }
    }

    /**
     * Derives remindId from which alarms are on. Return (type 1) and warranty (type 2) alarms
     * together give 3, only return gives 1, only warranty gives 2, and neither gives 0. It
     * overrides the values that buildPurchaseInfo and handleReminder wrote earlier.
     */
    private void setReminderId(ProductInfoEntity productInfoEntity, List<EventInfoResponse> eventInfoResponses) {
        EventInfoResponse purchaseReturn = fetchEvent(1, eventInfoResponses);
        EventInfoResponse warrantyReturn = fetchEvent(2, eventInfoResponses);
        if (purchaseReturn != null && purchaseReturn.getIsAlarmSet() == 1 &&
                warrantyReturn != null && warrantyReturn.getIsAlarmSet() == 1) {
            productInfoEntity.setRemindId(3);
        } else if (purchaseReturn != null && purchaseReturn.getIsAlarmSet() == 1) {
            productInfoEntity.setRemindId(1);
        } else if (warrantyReturn != null && warrantyReturn.getIsAlarmSet() == 1) {
            productInfoEntity.setRemindId(2);
        } else
            productInfoEntity.setRemindId(0);
    }

    /**
     * Sets the warranty expiry date and, when its alarm flag is exactly 1, the warranty reminder
     * and notification; otherwise the reminder string is emptied and its date nulled. A missing
     * type 2 event, or one with no event date, clears all three warranty fields.
     */
    private void buildWarrantyInfo(ProductInfoEntity productInfoEntity,
                                   List<EventInfoResponse> eventInfoResponses, String nodeName) {

        EventInfoResponse warrantyExpireInfo = fetchEvent(2, eventInfoResponses);
        Timber.d("Product warranty info response " + warrantyExpireInfo);
        if (warrantyExpireInfo != null && warrantyExpireInfo.getEventDate() != null) {
            productInfoEntity.setExpiryDate(warrantyExpireInfo.getEventDate());
            if (warrantyExpireInfo.getIsAlarmSet() == 1) {
                handleReminder(productInfoEntity, nodeName, warrantyExpireInfo);
            } else {
                productInfoEntity.setExpiryRemindString("");
                productInfoEntity.setReturnExpiryDate(null);
            }
        } else {
            productInfoEntity.setExpiryDate(null);
            productInfoEntity.setExpiryRemindString("");
            productInfoEntity.setReturnExpiryDate(null);
        }
    }

    /**
     * remindId becomes 3 when buildPurchaseInfo already set 1, else 2. The remind string is "%d
     * %s" of the alarm value and EventsHelper's text, and the reminder time is computed from the
     * warranty date. A notification keyed by the node id's hashCode plus the event type is
     * scheduled only if that time is still ahead. Unlike the lending reminder, no extra 8-hour
     * offset is added here.
     */
    private void handleReminder(ProductInfoEntity productInfoEntity, String nodeName, EventInfoResponse warrantyExpireInfo) {
        if (productInfoEntity.getRemindId() == 1) {
            productInfoEntity.setRemindId(3);
        } else
            productInfoEntity.setRemindId(2);
        Timber.d("Warranty expire info sent by server " + warrantyExpireInfo.getEventDate().getTime());
        String reminderInfo = EventsHelper.buildReminderInfo(warrantyExpireInfo);
        String reminderString = String.format(Locale.US, "%d %s",
                warrantyExpireInfo.getAlarmTimeValue(),
                reminderInfo);
        Timber.d("Warranty expire info " + reminderInfo + " " + reminderString);
        productInfoEntity.setExpiryRemindString(reminderString);
        long remindTimestamp = EventsHelper.getRemindTimestampFromWarrantyOrReturnDate(reminderString,
                warrantyExpireInfo.getEventDate().getTime(), getContext());
        productInfoEntity.setReturnExpiryDate(DateConverter.toDate(remindTimestamp));

        long totalTimeStamp = EventsHelper.getReminderTimeStamp(remindTimestamp);
        Timber.d("Warranty expire info get timezone " + totalTimeStamp + " " + productInfoEntity.getNodeId() + " " + (productInfoEntity.getNodeId() != null ? productInfoEntity.getNodeId().hashCode() : ""));

        int uniqueId = productInfoEntity.getNodeId().hashCode() + warrantyExpireInfo.getAlarmType();

        if (!isTimeStampExpired(totalTimeStamp))
            EventsHelper.scheduleNotification(getContext(), EventsHelper.getNotificationModel(getContext().getString(R.string.product_name),
                    EventsHelper.getLentRemindString(getContext(), nodeName, ""), totalTimeStamp, uniqueId)
            );
    }

    /**
     * True once the time has passed; a time equal to now counts as not expired.
     */
    private boolean isTimeStampExpired(long timeStamp) {
        return System.currentTimeMillis() > timeStamp;
    }

    /**
     * Handles the type 1 return event the same way as the warranty branch. It stores the return
     * date, and with an alarm flag of 1 it sets remindId 1, the remind string and the remind date.
     * It schedules a notification titled with the product_name string, with the node name as its
     * text, when the time is still ahead. Without a return event or date, all three return fields
     * are cleared.
     */
    private void buildPurchaseInfo(ProductInfoEntity productInfoEntity,
                                   List<EventInfoResponse> eventInfoResponses,
                                   String nodeName) {
        EventInfoResponse purchaseReturnInfo = fetchEvent(1, eventInfoResponses);
        Timber.d("Product return info response " + purchaseReturnInfo);
        if (purchaseReturnInfo != null && purchaseReturnInfo.getEventDate() != null) {
            productInfoEntity.setReturnDate(purchaseReturnInfo.getEventDate());
            if (purchaseReturnInfo.getIsAlarmSet() == 1) {
                String reminderInfo = EventsHelper.buildReminderInfo(purchaseReturnInfo);
                productInfoEntity.setRemindId(1);
                String reminderString = String.format(Locale.US, "%d %s",
                        purchaseReturnInfo.getAlarmTimeValue(),
                        reminderInfo);
                productInfoEntity.setReturnRemindString(reminderString);
                long remindTimestamp = EventsHelper.getRemindTimestampFromWarrantyOrReturnDate(reminderString,
                        purchaseReturnInfo.getEventDate().getTime(), getContext());
                productInfoEntity.setReturnRemindDate(DateConverter.toDate(remindTimestamp));
                long finalTimeStamp = EventsHelper.getReminderTimeStamp(remindTimestamp);
                Timber.d("Product return info " + remindTimestamp + " " + finalTimeStamp);
                int uniqueId = productInfoEntity.getNodeId().hashCode() + purchaseReturnInfo.getAlarmType();

                if (!isTimeStampExpired(finalTimeStamp))
                    EventsHelper.scheduleNotification(getContext(), EventsHelper.getNotificationModel(getContext().getString(R.string.product_name),
                            nodeName, finalTimeStamp, uniqueId)
                    );
                Timber.d("Product return info " + productInfoEntity);
            } else {
                productInfoEntity.setReturnRemindString("");
                productInfoEntity.setReturnRemindDate(null);
            }
        } else {
            productInfoEntity.setReturnRemindString("");
            productInfoEntity.setReturnRemindDate(null);
            productInfoEntity.setReturnDate(null);
        }
    }

    /**
     * Returns the first event whose type matches, or null when the list is null, empty or has no
     * such type.
     */
    private EventInfoResponse fetchEvent(int eventType, List<EventInfoResponse> eventInfoResponses) {
        if (Utils.isNotEmpty(eventInfoResponses)) {
            for (EventInfoResponse response : eventInfoResponses) {
                if (response.getAlarmType() == eventType)
                    return response;
            }
        }

        return null;
    }

    /**
     * The cloud's event info is double-encoded: an Event JSON whose items are themselves JSON
     * strings, each of which may hold alarm and metadata as further JSON strings. Each item
     * becomes an EventInfoResponse with type, alarm flag, event date when parseable, alarm unit
     * and value, and borrower name. Returns an empty list rather than null when there are no
     * items. Malformed JSON makes Gson throw.
     */
    private List<EventInfoResponse> parseEvenInfo(String eventInfo) {
        List<EventInfoResponse> eventInfoResponses;
        Gson gson = new Gson();
        Event events = gson.fromJson(eventInfo, Event.class);
        if (events != null && Utils.isNotEmpty(events.getEventItem())) {
            List<String> eventItem = events.getEventItem();
            eventInfoResponses = new ArrayList<>(eventItem.size());
            EventInfoResponse.Builder builder;
            for (String eventString : eventItem) {
                EventItem event = gson.fromJson(eventString, EventItem.class);
                builder = new EventInfoResponse.Builder();
                builder.alarmType(event.getType())
                        .isAlarmSet(event.getShouldAlarm());
                Date eventDate = EventsHelper.getEventDate(event.getEventDate());
                if (eventDate != null) {
                    builder.eventDate(eventDate);
                }

                if (!TextUtils.isEmpty(event.getAlarmDate())) {
                    AlarmDate alarmDate = gson.fromJson(event.getAlarmDate(), AlarmDate.class);
                    if (alarmDate != null)
                        builder.alarmTimeUnit(alarmDate.getAlarmTimeUnit())
                                .alarmTimeValue(alarmDate.getAlarmTimeValue());
                }

                parseBorrowerName(gson, event, builder);
                eventInfoResponses.add(builder.build());
            }
        } else
            eventInfoResponses = Collections.emptyList();
        return eventInfoResponses;
    }

    /**
     * The borrower name only comes from the metadata JSON; items without metadata leave it unset.
     */
    private void parseBorrowerName(Gson gson, EventItem event, EventInfoResponse.Builder builder) {
        if (!TextUtils.isEmpty(event.getMetaData())) {
            MetaData metaData = gson.fromJson(event.getMetaData(), MetaData.class);
            if (metaData != null) {
                builder.borrowerName(metaData.getBorrowerName());
            }
        }
    }

    /**
     * Copies the cloud node onto the local row. The local parent id is resolved from the parent's
     * cloud id; an empty parent id clears it, and a parent not found locally leaves the old value.
     * For quantity and price, empty gives 0, unparseable gives -1, and non-items always get -1 for
     * both. For example, an item with quantity "3" and price "abc" gets 3 and -1. Totals are
     * recomputed before saving, then up the ancestor chain.
     */
    private void updateNode(NodesItem nodesItem, NodeEntity nodeEntity) {
        Date date = DateConverter.toDate(System.currentTimeMillis());

        nodeEntity.setName(nodesItem.getName());
        long parentCloudId = TextUtils.isEmpty(nodesItem.getParentId()) ? 0 : Long.valueOf(nodesItem.getParentId());
        nodeEntity.setParentCloudId(parentCloudId);
        nodeEntity.setCloudId(nodesItem.getId());
        nodeEntity.setNotes(nodesItem.getNotes());

        if (parentCloudId > 0) {

            nodeDao.getNode(parentCloudId)
                    .doOnSuccess(parentNodeEntity -> {
                        nodeEntity.setParentId(parentNodeEntity.getId());
                    }).subscribe();

        } else
            nodeEntity.setParentId(null);
        try {
            nodeEntity.setQuantity(TextUtils.isEmpty(nodesItem.getQuantity())
                    ? 0L : Long.valueOf(nodesItem.getQuantity()));
        } catch (NumberFormatException e) {
            nodeEntity.setQuantity(-1L);
        }

        try {
            nodeEntity.setPrice(TextUtils.isEmpty(nodesItem.getPrice()) ? 0f : Float.valueOf(nodesItem.getPrice()));
        } catch (NumberFormatException e) {
            nodeEntity.setPrice(-1f);
        }

        nodeEntity.isLeafItem(nodesItem.isItem());
        if (!nodesItem.isItem()) {
            nodeEntity.setQuantity(-1l);
            nodeEntity.setPrice(-1f);
        }
        if (!TextUtils.isEmpty(nodesItem.getLabelUrl())) {
            nodeEntity.setLabelUrl(nodesItem.getLabelUrl());
        }
        if (!TextUtils.isEmpty(nodesItem.getUuid())) {
            nodeEntity.setUuid(nodesItem.getUuid());
        }

        // Runs after quantity and price are set, including the -1 values forced for non-items.
        NodeUtil.updateTotalValue(nodeEntity);

        nodeEntity.setUpdatedAt(date);
        nodeEntity.setTags(nodesItem.getTags());
        nodeEntity.setCustomSort(nodesItem.getCustomSort());
        nodeDao.updateNode(nodeEntity);
        recursivelyUpdateValue(nodeEntity.getParentId());
    }

    /**
     * Links the node to each tag named in the cloud's comma-separated list, with names trimmed and
     * looked up locally. Once every lookup has succeeded, it removes links to tags no longer
     * named. If any lookup errors, onError only logs and the unlinking step is skipped. An empty
     * tag string removes every link of the node.
     */
    private void updateTagInTheNode(NodesItem nodesItem, NodeEntity nodeEntity) {

        if (!TextUtils.isEmpty(nodesItem.getTags())) {

            Observable.just(nodesItem.getTags())
                    .map(tags -> tags.split(","))
                    .flatMap(Observable::fromArray)
                    .flatMapSingle(tagName -> {
                        Timber.d("SYNC: FOUND TAG WHICH WAS ADDED IN THE CLOUD " + tagName);
                        return tagDao.getTagByName(tagName.trim());
                    })
                    .flatMapSingle(tagEntity -> {
                        buildTagNodeRelation(nodeEntity, tagEntity);
                        return Single.just(true);
                    }).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Timber.d("SYNC: TAG SYNCING STARTED ");
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    Timber.d("SYNC: FOUND TAG WHICH WAS ADDED IN THE CLOUD " + aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    Timber.d("SYNC: FAILED TO ADD TAG  " + e);
                }

                @Override
                public void onComplete() {
                    Timber.d("SYNC: ADDING TAG COMPLETED  ");
                    unlinkRemovedTagsFromNode(nodeEntity);
                }
            });
        } else {
            Timber.d("SYNC: Clearing all the TAGS");
            tagNodeDao.deleteAllTags(nodeEntity.getId());
        }
    }

    /**
     * Creates one tag-node link row from the two local ids.
     */
    private void buildTagNodeRelation(NodeEntity nodeEntity, TagEntity tagEntity) {
        TagNodeEntity tagNodeEntity = new TagNodeEntity();
        tagNodeEntity.setNodeId(nodeEntity.getId());
        tagNodeEntity.setTagId(tagEntity.getId());
        tagNodeDao.createTagNode(tagNodeEntity);
    }

    /**
     * Example: tags "red, blue" become ["red", "blue"]; an existing link to "green" is deleted,
     * and the links to red and blue stay. Links whose tag id has no name are kept. It relies on
     * nodeEntity.getTags() holding the cloud's string, set earlier by updateNode or buildNode.
     */
    private void unlinkRemovedTagsFromNode(NodeEntity nodeEntity) {
        List<TagNodeEntity> nodeTags = tagNodeDao.getAllTagsForNode(nodeEntity.getId());
        String[] tagsArray = nodeEntity.getTags().split(",");
        List<String> tagsList = new ArrayList<>();
        for (String tagName : tagsArray) {
            tagsList.add(tagName.trim());
        }
        Observable.just(nodeTags)
                .flatMapIterable(tagNodeEntity -> tagNodeEntity)
                .blockingForEach(tagNodeEntity -> {
                    long tagId = tagNodeEntity.getTagId();
                    String tagName = tagDao.getTagNameByTagId(tagId);
                    if (tagName != null && !tagsList.contains(tagName)) {
                        tagNodeDao.deleteTagForNode(nodeEntity.getId(), tagId);
                    }
                });
    }

    /**
     * Creates a local tag from a cloud tag, with the cloud id, the name, and created and updated
     * times set to now.
     */
    private void insertTagToDb(com.norretec.mythings.network.response.tag.Tag tag) {
        TagEntity tagCreate = new TagEntity();
        tagCreate.setCloudId(tag.getId());
        Date date = DateConverter.toDate(System.currentTimeMillis());
        tagCreate.setCreatedAt(date);
        tagCreate.setUpdatedAt(date);
        tagCreate.setTagName(tag.getName());
        tagDao.createTag(tagCreate);
    }

    /**
     * Level 100 nodes are inserted straight away. Any other node is inserted only once its parent
     * is found by cloud id; it then takes the parent's local and cloud ids and updates the
     * ancestors' totals. A node that is not at level 100 and has no parent id is not inserted. Tag
     * links and product and lending info are written against this entity's id in every case.
     */
    private void insertNodeToDb(final NodesItem nodesItem) {
        final NodeEntity nodeEntity = new NodeEntity();
        if (nodesItem.getLevel() == 100) {
            buildNode(nodesItem, nodeEntity);
            nodeDao.createNode(nodeEntity);

        } else if (!TextUtils.isEmpty(nodesItem.getParentId())) {
            buildNode(nodesItem, nodeEntity);

            nodeDao.getNode(Long.valueOf(nodesItem.getParentId()))
                    .subscribe(nodeEntity11 -> {

                        nodeEntity.setParentId(nodeEntity11.getId());
                        nodeEntity.setParentCloudId(nodeEntity11.getCloudId());

                        nodeDao.createNode(nodeEntity);

                        recursivelyUpdateValue(nodeEntity.getParentId());
                    });
        }

        updateTagInTheNode(nodesItem, nodeEntity);
        createProductAndLendingInfo(nodeEntity.getId(), nodesItem);

    }

    /**
     * Creates product info when there is a product JSON string or any event info string, then
     * syncs lending info from the same parsed events.
     */
    private void createProductAndLendingInfo(String id, NodesItem nodesItem) {
        List<EventInfoResponse> eventInfoResponses = null;
        if (!TextUtils.isEmpty(nodesItem.getEventInfo())) {
            eventInfoResponses = parseEvenInfo(nodesItem.getEventInfo());
        }
        if (!TextUtils.isEmpty(nodesItem.getProductResponse()) || eventInfoResponses != null) {
            ProductInfoEntity productInfoEntity = new ProductInfoEntity(id);
            buildProductInfoFromJson(productInfoEntity, nodesItem, eventInfoResponses);
            productInfoDao.createProductInfo(productInfoEntity);
        }
        createOrUpdateLendingInfo(id, eventInfoResponses, nodesItem.getName());
    }

    /**
     * Fills a new local node from the cloud item, with created and updated times set to now.
     * Quantity and price follow the same rules as in updateNode, and the parent fields are left to
     * the caller.
     */
    private void buildNode(NodesItem nodesItem, NodeEntity nodeEntity) {
        nodeEntity.setCloudId(nodesItem.getId());
        nodeEntity.setName(nodesItem.getName());
        nodeEntity.setNotes(nodesItem.getNotes());
        nodeEntity.setLevel(nodesItem.getLevel());
        nodeEntity.setIsLeafItem(nodesItem.isItem() ? 1 : 0);
        nodeEntity.setTags(nodesItem.getTags());
        nodeEntity.setLabelUrl(nodesItem.getLabelUrl());
        nodeEntity.setUuid(nodesItem.getUuid());
        nodeEntity.setCustomSort(nodesItem.getCustomSort());
        Date timeStamp = DateConverter.toDate(System.currentTimeMillis());
        nodeEntity.setCreatedAt(timeStamp);
        nodeEntity.setUpdatedAt(timeStamp);
        nodeEntity.setTags(nodesItem.getTags());

        try {
            nodeEntity.setQuantity(TextUtils.isEmpty(nodesItem.getQuantity())
                    ? 0 : Long.valueOf(nodesItem.getQuantity()));
        } catch (NumberFormatException e) {
            nodeEntity.setQuantity(-1L);
        }

        try {
            nodeEntity.setPrice(TextUtils.isEmpty(nodesItem.getPrice()) ? 0f : Float.valueOf(nodesItem.getPrice()));
        } catch (NumberFormatException e) {
            nodeEntity.setPrice(-1f);
        }

        if (!nodesItem.isItem()) {
            nodeEntity.setQuantity(-1L);
            nodeEntity.setPrice(-1f);
        }
        NodeUtil.updateTotalValue(nodeEntity);
    }

    /**
     * Deletes by cloud id when the cloud marks the tag deleted. isExecuted is reset first, so a
     * true left by earlier work is not returned.
     */
    private boolean deleteTagIfMissingInCloud(com.norretec.mythings.network.response.tag.Tag tag) {
        isExecuted = false;
        if (tag.isIsDeleted()) {
            tagDao.deleteTag(tag.getId());
            isExecuted = true;
        }
        return isExecuted;
    }

    /**
     * Reports true for any node the cloud marks deleted. The local delete and the ancestor recount
     * only happen when a local row is found.
     */
    private boolean deleteNodeIfMissingInCloud(NodesItem nodesItem) {
        if (nodesItem.isDeleted()) {
            isExecuted = true;
            nodeDao.getNode(nodesItem.getId())
                    .doOnSuccess(nodeEntity -> {
                        nodeDao.deleteNode(nodesItem.getId());
                        recursivelyUpdateValue(nodeEntity.getParentId());
                    })
                    .subscribe();
        } else {
            isExecuted = false;
        }
        return isExecuted;
    }

    /**
     * Prepares the image bytes first, blocking, then looks up the photo's node by local id to get
     * its cloud id. It uploads the image, order and update time, and stores the returned cloud id,
     * URL, order and node in the local row. Success clears the gate and restarts the pass; any
     * failure ends the sync. When the response has no photo or its id is 0, the helper returns
     * null, and RxJava's flatMap signals a NullPointerException to onError.
     */
    private void uploadPhotoCloudAndUpdateLocalDbWithCloudId(PhotoEntity photoEntity)
            throws InterruptedException, ExecutionException {

        MultipartBody.Part filePart = handleParametersForMultipart(photoEntity);

        Timber.d("SYNC: API ENTITY_PHOTO FIRED CLOUD ID :" + photoEntity.getOrder());

        nodeDao.getNode(photoEntity.getNodeId())
                .flatMap(nodeEntity -> norretecApi.uploadPhoto(nodeEntity.getCloudId(), DateUtils.fromDate(photoEntity.getUpDatedAt()),
                        photoEntity.getOrder(), filePart)
                ).flatMap(photoUploadResponse -> updateLocalPhotoDbWithCloudDataAfterUpload(photoUploadResponse, photoEntity))
                .doAfterSuccess(tagResponse -> startSyncAfterDelay())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        Timber.d("SYNC: API ENTITY_PHOTO SUCCESS");
                        shouldContinueSync = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("SYNC: API ENTITY_PHOTO FAILED " + e.getMessage());
                        shouldContinueSync = false;
                        endSyncJob();
                    }
                });
    }

    /**
     * Local URLs that name a drawable resource are rendered from the vector drawable. Anything
     * else is loaded through Glide at its original size and shrunk by
     * reduceSizeAndKeepItInAspectRatio. The bytes go out as the form part "photo[image]", named
     * photo.jpg.
     */
    private MultipartBody.Part handleParametersForMultipart(PhotoEntity photoEntity) throws InterruptedException, ExecutionException {

        byte[] bytes;
        Timber.d("SYNC: IMAGE PATH: " + photoEntity.getLocalUrl());
        int drawableResId = UiUtils.getDrawableResId(getContext(), photoEntity.getLocalUrl());
        if (drawableResId != 0) {
            bytes = UiUtils.bitmapToByteArray(UiUtils.getBitmapFromVectorDrawable(getContext(), drawableResId), 99);
        } else {
            // get() blocks this thread until Glide has decoded the image, and throws
            // InterruptedException or ExecutionException if loading fails.
            Bitmap bitmap = Glide.with(getContext()).load(photoEntity.getLocalUrl()).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            bytes = UiUtils.reduceSizeAndKeepItInAspectRatio(bitmap);
        }

        return MultipartUtil.prepareFilePart("photo[image]", bytes, "photo.jpg");

    }

    /**
     * On a valid response it marks the photo unchanged, sets its update time to now, copies the
     * cloud fields and returns the cloud id.
     */
    private Single<Long> updateLocalPhotoDbWithCloudDataAfterUpload(PhotoUploadResponse photoUploadResponse, final PhotoEntity photoEntity) {
        Single<Long> single = null;
        Timber.d("SYNC: API ENTITY_PHOTO RESPONSE: " + photoUploadResponse);
        if (photoUploadResponse != null && photoUploadResponse.getPhoto() != null
                && photoUploadResponse.getPhoto().getId() != 0) {

            Photo photo = photoUploadResponse.getPhoto();
            photoEntity.setCloudId(photo.getId());
            photoEntity.setUpDatedAt(DateConverter.toDate(System.currentTimeMillis()));
            photoEntity.setCloudNodeId(photo.getNodeId());
            photoEntity.setCloudUrl(photo.getImageUrl());
            photoEntity.setOrder(photo.getOrder());
            photoEntity.setIsChanged(0);
            photoDao.updatePhoto(photoEntity);
            single = Single.just(photo.getId());
        }
        return single;
    }

    /**
     * Same paging as syncTagFromCloud, for photos, with its own sync-time preference. Each item is
     * deleted, updated or inserted locally, and the node of every touched photo is queued for the
     * thumbnail refresh.
     */
    private void syncPhotoFromTheCloud() {
        if (!isFullSync && photoDao.getPhotoCount() > 0) {
            getPhotoFromCloudBasedOnTimestamp()
                    .map(getPhotoResponse -> {
                        mCurrentPage++;
                        mTotalPage = getPhotoResponse.getTotalPages();
                        return getPhotoResponse.getPhotos();
                    })
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .flatMapIterable(photosItems -> photosItems)
                    .blockingForEach(this::performCurdOperationInPhotoEntity);

        } else {
            norretecApi.getPhotos(mCurrentPage, 100)
                    .toObservable()
                    .map(getPhotoResponse -> {
                        mCurrentPage++;
                        mTotalPage = getPhotoResponse.getTotalPages();
                        return getPhotoResponse.getPhotos();
                    })
                    .doOnError(throwable -> {
                        shouldContinueSync = false;
                        RxBus.publishSyncStatusMessage(new SyncStatusMessage(3));
                        endSyncJob();
                    })
                    .flatMapIterable(photosItems -> photosItems)
                    .blockingForEach(this::performCurdOperationInPhotoEntity);
        }

        if (mCurrentPage <= mTotalPage)
            syncPhotoFromTheCloud();
        else {
            mCurrentPage = 1;
            mTotalPage = 1;
            preferenceUtils.setLongPreference("photo_lastSyncTIme", new Date().getTime());
        }
    }

    /**
     * Makes the same delete, update or insert choice as for tags. A false from the update check,
     * including when the lookup did not deliver during subscribe, leads to an insert.
     */
    private void performCurdOperationInPhotoEntity(PhotosItem photosItem) {
        if (deletePhotoIfMissingInCloud(photosItem))
            Timber.d("SYNC: DELETING LOCAL DB ENTITY_PHOTO ");
        else if (updatePhotoLocalDbWithCloud(photosItem))
            Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_PHOTO ");
        else {
            insertPhotoToDb(photosItem);
            Timber.d("SYNC: CREATING IN LOCAL DB ENTITY_PHOTO ");
        }
    }

    /**
     * Only photos whose node exists locally, looked up by cloud node id, are stored. Both the
     * cloud URL and the local URL are set to the image URL, and Glide's downloadOnly fetches the
     * image into Glide's cache.
     */
    private void insertPhotoToDb(PhotosItem photosItem) {
        nodeDao.getNode(photosItem.getNodeId())
                .doOnSuccess(nodeEntity -> {

                    PhotoEntity photoEntity = new PhotoEntity();
                    photoEntity.setNodeId(nodeEntity.getId());
                    photoEntity.setCloudId(photosItem.getId());
                    photoEntity.setOrder(photosItem.getOrder());
                    photoEntity.setCloudUrl(photosItem.getImageUrl());
                    photoEntity.setLocalUrl(photosItem.getImageUrl());
                    photoEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
                    photoEntity.setCloudNodeId(photosItem.getNodeId());
                    photoDao.createPhoto(photoEntity);

                    Glide.with(getContext()).load(photosItem.getImageUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

                    markNodeIdForThumbnailUpdate(photosItem);
                }).subscribe();
    }

    /**
     * Updates the order, cloud node id and updatedAt of the local photo with this cloud id, and
     * queues its node for a thumbnail refresh. doOnSuccess and onSuccess both set isExecuted after
     * onSubscribe has reset it.
     */
    private boolean updatePhotoLocalDbWithCloud(final PhotosItem photosItem) {
        photoDao.getPhoto(photosItem.getId())
                .doOnSuccess(photoEntity -> {
                    isExecuted = true;
                    Date date = DateConverter.toDate(System.currentTimeMillis());
                    photoEntity.setOrder(photosItem.getOrder());
                    photoEntity.setUpDatedAt(date);
                    photoEntity.setCloudNodeId(photosItem.getNodeId());
                    photoDao.updatePhoto(photoEntity);

                    markNodeIdForThumbnailUpdate(photosItem);

                    Timber.d("SYNC: UPDATE IN LOCAL DB ENTITY_PHOTO ");
                })
                .subscribe(new MaybeObserver<PhotoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        isExecuted = false;
                    }

                    @Override
                    public void onSuccess(PhotoEntity photoEntity) {
                        isExecuted = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_PHOTO  FAILED" + e);
                        isExecuted = false;
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("SYNC: UPDATING IN LOCAL DB ENTITY_PHOTO COMPLETED");
                    }
                });
        return isExecuted;
    }

    /**
     * The node is queued before the photo is deleted, so updatePhotoThumb later picks another
     * photo or clears the thumbnail.
     */
    private boolean deletePhotoIfMissingInCloud(final PhotosItem photosItem) {
        isExecuted = false;
        if (photosItem.isIsDeleted()) {

            isExecuted = true;
            markNodeIdForThumbnailUpdate(photosItem);
            photoDao.deletePhoto(photosItem.getId());
        }
        return isExecuted;
    }

    /**
     * Stores the cloud node id; updatePhotoThumb and getEmptyPhotoEntity look nodes up by that
     * cloud id.
     */
    private void markNodeIdForThumbnailUpdate(PhotosItem photosItem) {
        nodeIdsOfThumb.add(photosItem.getNodeId());
    }

    /**
     * Uses the same seconds-based since-value as the tag query, and the same fallback to an empty
     * response on error.
     */
    private Observable<GetPhotoResponse> getPhotoFromCloudBasedOnTimestamp() {
        return photoDao.getMostRecentUpdatedPhoto().toObservable()
                .flatMapSingle(photoEntity -> {
                    long lastSyncTime = preferenceUtils.getLongPreference("photo_lastSyncTIme");
                    Date updatedAt = photoEntity.getUpDatedAt();
                    return updatedAt == null ? norretecApi.getPhotos(mCurrentPage, 100) :
                            norretecApi.getPhotos((Math.min(updatedAt.getTime(), lastSyncTime) / 1000), mCurrentPage, 100)
                                    .onErrorReturnItem(new GetPhotoResponse());
                });
    }

    /**
     * Walks up from the given parent to the top of the tree. Each ancestor gets its total value,
     * folder count and item count recomputed through the nodeDao queries, and is saved before the
     * walk moves on to its own parent. The walk stops at a null parent id or where a parent row is
     * not found.
     */
    private void recursivelyUpdateValue(String parentId) {
        if (parentId != null)
            nodeDao.getNode(parentId)
                    .map(parentNode -> {
                        Timber.d("UPDATING PRICE + QUANTITY : " + parentNode.getName());
                        parentNode.setTotalValue(nodeDao.geTotalValue(parentNode.getId()));
                        updateFolderCount(parentId, parentNode);
                        updateItemCount(parentId, parentNode);
                        nodeDao.updateNode(parentNode);
                        Timber.d("UPDATING PRICE + QUANTITY : " + parentNode.getName());
                        recursivelyUpdateValue(parentNode.getParentId());

                        return parentNode;
                    }).subscribe();
    }

    /**
     * The item count is the sum of the two DAO results; for example, 5 and 4 give 9. An empty
     * parent id switches to the root variants of both queries.
     */
    private void updateItemCount(String parentId, NodeEntity parentNode) {
        int qtyCount, folderItemCount;
        if (TextUtils.isEmpty(parentId)) {
            qtyCount = nodeDao.getSumQuantityOfItemsForRoot(parentId);
            folderItemCount = nodeDao.getItemCountOfFoldersRoot(parentId);
        } else {
            qtyCount = nodeDao.getSumQuantityOfItems(parentId);
            folderItemCount = nodeDao.getItemCountOfFolders(parentId);
        }
        parentNode.setItemCount(qtyCount + folderItemCount);
    }

    /**
     * The folder count adds the item count sum, the child count and the default-quantity count;
     * for example, 4, 2 and 1 give 7. Single.fromCallable without subscribeOn runs on the calling
     * thread, so the count is set before recursivelyUpdateValue saves the parent.
     */
    private void updateFolderCount(String parentId, NodeEntity parentNode) {
        Single.fromCallable(() -> TextUtils.isEmpty(parentId) ? nodeDao.getChildCountSumOfRoot(parentId, 0) :
                nodeDao.getChildCountSum(parentId, 0))
                .subscribe(nodeCountModel -> {
                    int defaultQuantityCount;
                    if (TextUtils.isEmpty(parentId))
                        defaultQuantityCount = nodeDao.getDefaultQuantityCountRoot(parentId, 0);
                    else
                        defaultQuantityCount = nodeDao.getDefaultQuantityCount(parentId, 0);

                    parentNode.setFolderCount(nodeCountModel.getItemCountSum() + nodeCountModel.getChildCount() + defaultQuantityCount);
                });
    }

    /**
     * Schedules a sync unless one is already running.
     */
    public static void startSync() {
        if (!isSyncing) {
            isSyncing = true;
            // Scheduled under the tag "SyncJob" with no extras, so onRunJob treats it as an
            // incremental sync.
            new JobRequest.Builder("SyncJob")
                    .startNow()
                    .build()
                    .schedule();
        }
    }

    /**
     * Clears the guard so the next startSync can schedule a job. Passes already running are not
     * stopped, but a restart queued by startSyncAfterDelay will find the flag false and do
     * nothing.
     */
    public static void endSyncJob() {
        Timber.d("End Sync Job");
        isSyncing = false;

    }

    /**
     * Like startSync, but sets FULL_SYNC so every pull fetches all pages. It is ignored while a
     * sync is already marked as running, even an incremental one.
     */
    public static void startFullSync() {
        if (!isSyncing) {
            isSyncing = true;
            PersistableBundleCompat persistableBundleCompat = new PersistableBundleCompat();
            persistableBundleCompat.putBoolean("FULL_SYNC", true);
            new JobRequest.Builder("SyncJob")
                    .setExtras(persistableBundleCompat)
                    .startNow()
                    .build()
                    .schedule();
        }
    }

    /**
     * Delegates to Job's own equals and hashCode; the sync fields take no part.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Collects the daos, the API client and the preferences for the job. Several setters are
     * package-private, so full setup needs code in this package. build does not check that every
     * setter was called, and an unset one leaves a null field in the job.
     */
    public static final class Builder {
        private PhotoDao photoDao;
        private NorretecApi norretecApi;
        private TagDao tagDao;
        private MarkDeleteDao markDeleteDao;
        private NodeDao nodeDao;
        private TagNodeDao tagNodeDao;
        private ProductInfoDao productInfoDao;
        private LendingInfoDao lendingInfoDao;
        private PreferenceUtils preferenceUtils;

        @NonNull
        Builder photoDao(@NonNull PhotoDao val) {
            photoDao = val;
            return this;
        }

        @NonNull
        public Builder norretecApi(@NonNull NorretecApi val) {
            norretecApi = val;
            return this;
        }

        @NonNull
        Builder tagDao(@NonNull TagDao val) {
            tagDao = val;
            return this;
        }

        @NonNull
        public Builder markDeleteDao(@NonNull MarkDeleteDao val) {
            markDeleteDao = val;
            return this;
        }

        @NonNull
        Builder nodeDao(@NonNull NodeDao val) {
            nodeDao = val;
            return this;
        }

        @NonNull
        Builder tagNodeDao(@NonNull TagNodeDao val) {
            tagNodeDao = val;
            return this;
        }

        @NonNull
        Builder productInfoDao(@NonNull ProductInfoDao val) {
            productInfoDao = val;
            return this;
        }

        @NonNull
        Builder lendingInfoDao(@NonNull LendingInfoDao val) {
            lendingInfoDao = val;
            return this;
        }

        @NonNull
        public Builder preferenceUtils(@NonNull PreferenceUtils val) {
            preferenceUtils = val;
            return this;
        }

        @NonNull
        public SyncJob build() {
            return new SyncJob(this);
        }
    }
}

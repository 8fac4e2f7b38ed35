/*
 * Holds the state of a tag list screen and runs its tag operations on RxJava streams against the
 * tag, tag-node and node repositories. The screen loads tags through fetchAllTags and hands the
 * list back via setTagEntities. Add, rename and delete work on that cached list and report through
 * a TagOperationListener, which must be set before any of them completes. Renaming or deleting a
 * tag rewrites the stored tag names of every node linked to it. Search needs
 * initSubjectAndConsumer before the first query, because queries are pushed into its subject and
 * filtered against the cached tags.
 */
package com.norretec.mythings.features.tags.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.tags.fragment.TagDetailFragment;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TagDetailViewModel extends ViewModel {
    /**
     * Holds the tag-fetch and tag-delete observers so that onCleared disposes them together.
     */
    private CompositeDisposable compositeDisposable;
    private Consumer<List<TagEntity>> searchConsumer;
    /**
     * Receives each search query. A fresh one is created by initSubjectAndConsumer, which also
     * nulls searchDisposable so the next query builds a pipeline on the new subject.
     */
    private PublishSubject<String> subject;
    private Disposable searchDisposable;
    private int backStackEntryCount;
    private boolean editMode;
    /**
     * Starts true; sortTags reads it but never changes it, only setAscendingSorted flips it.
     */
    private boolean ascendingSorted;
    /**
     * Written by the search pipeline when the query is empty or matches no tag.
     */
    private String suggestedTag;
    private boolean searchMode;
    private TagOperationListener tagOperationListener;
    /**
     * Cached copy of the loaded tags; positions passed to rename and delete index into this list.
     */
    private List<TagEntity> tagEntities;
    private List<TagEntity> filteredTagEntities;
    /**
     * Node ids linked to the tag being deleted, collected before the delete so updateNodeTagField
     * can refresh those nodes afterwards.
     */
    private List<String> nodeIds;
    private TagRepository tagRepository;
    private TagNodeRepository tagNodeRepository;
    private NodeLocalRepository nodeLocalRepository;

    public TagDetailViewModel(TagRepository tagRepository, TagNodeRepository tagNodeRepository, NodeLocalRepository nodeLocalRepository) {
        compositeDisposable = new CompositeDisposable();
        tagEntities = new ArrayList<>();
        filteredTagEntities = new ArrayList<>();
        ascendingSorted = true;
        nodeIds = new ArrayList<>();
        this.tagRepository = tagRepository;
        this.tagNodeRepository = tagNodeRepository;
        this.nodeLocalRepository = nodeLocalRepository;
    }

    /**
     * Must run before the first onQuery, which otherwise pushes into a null subject.
     */
    public void initSubjectAndConsumer(Consumer<List<TagEntity>> searchConsumer) {
        this.searchConsumer = searchConsumer;
        subject = PublishSubject.create();
        searchDisposable = null;
    }

    public List<TagEntity> getFilteredTagEntities() {
        return filteredTagEntities;
    }

    /**
     * Copies into the existing list, so a list reference obtained earlier from the getter sees the
     * new contents.
     */
    public void setFilteredTagEntities(List<TagEntity> filteredTagEntities) {
        this.filteredTagEntities.clear();
        this.filteredTagEntities.addAll(filteredTagEntities);
    }

    public int getBackStackEntryCount() {
        return backStackEntryCount;
    }

    public void setBackStackEntryCount(int backStackEntryCount) {
        this.backStackEntryCount = backStackEntryCount;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isAscendingSorted() {
        return ascendingSorted;
    }

    /**
     * Toggles instead of taking a value, e.g. true becomes false and a second call restores true.
     */
    public void setAscendingSorted() {
        this.ascendingSorted = !this.ascendingSorted;
    }

    public String getSuggestedTag() {
        return suggestedTag;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * The subscriber is registered in compositeDisposable before subscribing, so onCleared
     * disposes it even while the query is still running.
     */
    public void fetchAllTags(DisposableSubscriber<List<TagEntity>> listDisposableSubscriber) {
        compositeDisposable.add(listDisposableSubscriber);
        tagRepository.getAllTags()
                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(listDisposableSubscriber);
    }

    public List<TagEntity> getTagEntities() {
        return tagEntities;
    }

    public void setTagEntities(List<TagEntity> tagEntities) {
        this.tagEntities.clear();
        this.tagEntities.addAll(tagEntities);
    }

    /**
     * Emits true when the name is already cached; for cached "home" and "work", adding "work"
     * yields onError, while "Work" differs in case and is created. The new tag is not added to
     * tagEntities here.
     */
    public void addNewTag(String tagName) {
        Observable.fromCallable(() -> {
            if (!tagNameAlreadyExists(tagName)) {
                TagEntity tagEntity = new TagEntity();
                tagEntity.setCreatedAt(new Date());
                tagEntity.setTagName(tagName);
                tagRepository.createTag(tagEntity)
                        .subscribe();
                return false;
            }
            return true;
        })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(exists -> {
                    Timber.d("renmae tag exists? " + exists);
                    if (exists) {
                        tagOperationListener.onError("Tag Name Already Exists");
                    } else {
                        tagOperationListener.onTagAdd();
                    }
                });
    }

    /**
     * Renames the cached entity in place at position, then refreshes the tag names on every node
     * linked to it; a duplicate name leaves the entity untouched and reports onError.
     */
    public void renameTagEntity(String newTagName, int position) {
        // Check for tagNAme available ?
        Observable.fromCallable(() -> {
            if (!tagNameAlreadyExists(newTagName)) {
                TagEntity tagEntity = tagEntities.get(position);
                tagEntity.setTagName(newTagName);
                tagRepository.updateTag(tagEntity);
                // update associated tag field in node
                fetchNodeIdAndUpdateTags(tagEntity.getId());
                return false;
            }
            return true;
        })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(exists -> {
                    Timber.d("rename tag exists? " + exists);
                    if (exists) {
                        tagOperationListener.onError("Tag Name Already Exists");
                    } else {
                        tagOperationListener.onTagRename(position);
                    }
                }, Timber::e);
    }

    /**
     * Runs on the io scheduler. For each node id linked to the tag it reads that node's current
     * tag names and writes them into the node record.
     */
    private void fetchNodeIdAndUpdateTags(long id) {
        Timber.d("fetchNodeIdAndUpdateTags " + id);
        Completable.fromAction(() -> {
            tagNodeRepository.getNodeIdAssociatedWithTag(id)
                    .flatMapIterable(strings -> strings)
                    .forEach(nodeId -> {
                        Timber.d("forEach nodeId " + nodeId);
                        tagNodeRepository.getTagNameByNodeId(nodeId)
                                .doOnSuccess(tags -> {
                                    Timber.d("Thread " + Thread.currentThread().getName() + " " + tags);
                                    // update in database
                                    nodeLocalRepository.updateNodeTagsById(tags, nodeId)
                                            .subscribe();
                                }).subscribe();
                    });
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The consumer receives the id list on the schedulers applied by
     * RxUtil.applySchedulersFlowable.
     */
    private void fetchNodeIdsAssociatedWithTag(long tagId, Consumer<List<String>> listConsumer) {
        tagNodeRepository.getNodeIdAssociatedWithTag(tagId)
                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(listConsumer);
    }

    /**
     * Works from nodeIds, which deleteTag fills before the delete starts, so each previously
     * linked node gets its tag names re-read and saved.
     */
    private void updateNodeTagField() {
        Observable.fromIterable(nodeIds)
                .forEach(nodeId -> tagNodeRepository.getTagNameByNodeId(nodeId)
                        .doOnSuccess(tags -> {
                            Timber.d("Thread " + Thread.currentThread().getName() + " " + tags);
                            // update in database
                            nodeLocalRepository.updateNodeTagsById(tags, nodeId)
                                    .subscribe();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> Timber.d(result), Timber::e));
    }

    public void setTagOperationListener(TagOperationListener tagOperationListener) {
        this.tagOperationListener = tagOperationListener;
    }

    /**
     * Exact, case-sensitive comparison against the cached list only, so a tag missing from
     * tagEntities is not detected.
     */
    private boolean tagNameAlreadyExists(String tagName) {
        for (TagEntity tagEntity : tagEntities) {
            if (tagEntity.getTagName().equals(tagName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The entity is taken from the list first, so position refers to the list at call time.
     * Deletion only starts once the linked node ids have arrived.
     */
    public void deleteTag(int position) {
        TagEntity tagEntity = tagEntities.get(position);
        fetchNodeIdsAssociatedWithTag(tagEntity.getId(), strings -> {
            nodeIds.clear();
            nodeIds.addAll(strings);
            startDeletingTags(tagEntity, position);
        });
    }

    /**
     * On success the listener is told first, then the linked nodes are refreshed; failures are
     * only logged and the listener is not called.
     */
    private void startDeletingTags(TagEntity tagEntity, int position) {
        DisposableSingleObserver<Integer> disposableSingleObserver =
                new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        tagOperationListener.onTagDelete(position);
                        updateNodeTagField();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                };
        compositeDisposable.add(disposableSingleObserver);
        tagRepository.deleteTag(tagEntity)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(disposableSingleObserver);
    }

    /**
     * With the flag true it sorts descending, otherwise ascending, ignoring case; e.g.
     * ["b","A","c"] with the flag true becomes ["c","b","A"]. The completion observer then
     * triggers notifyDataSetChanged.
     */
    public void sortTags() {
        Completable.fromAction(() -> {
            if (isAscendingSorted()) {
                Collections.sort(tagEntities, sortDescComparator);
            } else {
                Collections.sort(tagEntities, sortAscComparator);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(sortCompletableObserver);
    }

    public TagDetailFragment.SearchQueryListener getSearchQueryListener() {
        return searchQueryListener;
    }

    public void startSync() {
        SyncJob.startSync();
    }

    /**
     * The whole string must be one or more ASCII letters or digits: "tag1" passes, "my tag", "é"
     * and "" fail.
     */
    public boolean validateSuggestion(String suggestionText) {
        Pattern tagNamePattern = Pattern.compile("^[A-Za-z0-9]+");
        return tagNamePattern.matcher(suggestionText).matches();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }

    // Notifies the listener once sorting has completed
    private CompletableObserver sortCompletableObserver = new CompletableObserver() {
        @Override
        public void onSubscribe(Disposable d) {
            Timber.d("onSubscribe " + d);
        }

        @Override
        public void onComplete() {
            tagOperationListener.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
        }
    };

    /**
     * Case-insensitive order, so "apple" sorts before "Banana".
     */
    private Comparator<TagEntity> sortAscComparator =
            (tagEntity1, tagEntity2) -> tagEntity1.getTagName()
                    .compareToIgnoreCase(tagEntity2.getTagName());

    /**
     * Same comparison with the arguments swapped, which reverses the order.
     */
    private Comparator<TagEntity> sortDescComparator =
            (tagEntity1, tagEntity2) -> tagEntity2.getTagName()
                    .compareToIgnoreCase(tagEntity1.getTagName());

    /**
     * Builds the search pipeline lazily on the first query and reuses it for later queries while
     * searchDisposable is set.
     */
    private TagDetailFragment.SearchQueryListener searchQueryListener = new TagDetailFragment.SearchQueryListener() {
        @Override
        public void onQuery(String query) {
            Timber.d("onQuery " + query + " " + subject);
            if (searchDisposable == null) {
            // Waits for 300 ms without input and drops repeats, so quickly typing "h", "ho",
            // "home" results in one search for "home".
            searchDisposable = subject.debounce(300, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .flatMap(searchString -> {
                        List<TagEntity> tagList = new ArrayList<>();
                        // An empty query emits an empty list and resets the suggestion to the
                        // empty string.
                        if (searchString.isEmpty()) {
                            setSuggestedTag(searchString);
                        } else {
                            Observable.fromIterable(tagEntities)
                                    .forEach(tagEntity -> {
                                        // Case-insensitive substring match, e.g. query "OM"
                                        // matches "Home".
                                        if (tagEntity.getTagName().toLowerCase()
                                                .contains(searchString.toLowerCase())) {
                                            tagList.add(tagEntity);
                                        }
                                    });
                            // A suggestion is only written on a miss, so after a match the
                            // previous suggestion stays as it was.
                            if (tagList.isEmpty()) {
                                // set suggestedTag when nothing found
                                setSuggestedTag(searchString);
                            }
                        }
                        return Observable.just(tagList);
                    })
                    .compose(RxUtil.applyCommonSchedulers())
                    .subscribe(searchConsumer);
            }
            subject.onNext(query);
        }

        @Override
        public void onComplete() {
            // After completion the subject ignores further onNext calls, so searching stays
            // inactive until initSubjectAndConsumer supplies a new subject.
            subject.onComplete();
        }

        private void setSuggestedTag(String suggested) {
            suggestedTag = suggested;
        }
    };

    /**
     * Callbacks for tag operation results; positions refer to tagEntities.
     */
    public interface TagOperationListener {
        void onTagAdd();

        void onTagRename(int position);

        void onTagDelete(int position);

        void onError(String error);

        void notifyDataSetChanged();
    }
}

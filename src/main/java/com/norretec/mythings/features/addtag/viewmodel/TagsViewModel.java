/*
 * Keeps the state of a tag screen: the full list of saved tags, the sub-list the user has picked,
 * sort order, delete and search modes. It reports every change as list positions through
 * TagOperationListener. Loading, creating, deleting and renaming tags go through TagRepository off
 * the main thread. After a delete or rename, each node linked to the tag has its tags field
 * rewritten from TagNodeRepository through NodeLocalRepository. Search text flows through a
 * debounced PublishSubject into a caller-supplied consumer. setTagOperationListener must run
 * before any operation that reports, and initSubjectAndConsumer must run before the first query.
 * Both are used without a null check.
 */
package com.norretec.mythings.features.addtag.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.addtag.activity.AddTagActivity;
import com.norretec.mythings.features.addtag.model.TagEntityModel;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.respository.local.TagRepository;
import com.norretec.mythings.utils.DateConverter;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TagsViewModel extends ViewModel {

    /**
     * Holds the running delete's observer so its own callbacks can dispose it; each deleteTag call
     * replaces it.
     */
    private DisposableSingleObserver<int[]> deleteTagObserver;
    /**
     * Holds the running create's observer so its callbacks can dispose it; each createTag call
     * replaces it.
     */
    private DisposableSingleObserver<TagEntityModel> addTagEntityObserver;
    /**
     * Receives each raw search query; initSubjectAndConsumer makes a new one.
     */
    private PublishSubject<String> subject;
    private Consumer<List<TagEntityModel>> searchConsumer;

    private TagOperationListener tagOperationListener;
    private TagRepository tagRepository;
    private TagNodeRepository tagNodeRepository;
    private NodeLocalRepository nodeLocalRepository;

    private boolean isDeleteMode = false;
    /**
     * True means the next sortTags call sorts descending; each call flips it.
     */
    private boolean isAscendingSorted = true;
    private boolean searchMode = false;
    /**
     * Last debounced search text, read back through getSuggestedTag.
     */
    private String suggestedTag;

    private Disposable sortDisposable;
    /**
     * Non-null while a search pipeline is subscribed to the current subject; onQuery only builds a
     * pipeline when this is null.
     */
    private Disposable searchDisposable;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Node ids linked to the tag being deleted. They are filled before deleteTag runs and read by
     * updateNodeTagField once the delete succeeds.
     */
    private List<String> nodeIds = new ArrayList<>();

    /**
     * The same list object is kept for the model's lifetime; setTagEntityList refills it, so a
     * list returned by getTagEntityList stays current.
     */
    private List<TagEntityModel> tagEntityList = new ArrayList<>();
    /**
     * Picked tags in the order they were picked; equality by id lets positions be looked up with a
     * copy of the model.
     */
    private List<TagEntityModel> addedTagsList = new LinkedList<>();

    public TagsViewModel(TagRepository tagRepository, TagNodeRepository tagNodeRepository, NodeLocalRepository nodeLocalRepository) {
        this.tagNodeRepository = tagNodeRepository;
        this.nodeLocalRepository = nodeLocalRepository;
        this.tagRepository = tagRepository;
    }

    /**
     * CompositeDisposable.remove also disposes the old search subscription, so the next onQuery
     * builds a fresh pipeline on the new subject.
     */
    public void initSubjectAndConsumer(Consumer<List<TagEntityModel>> searchConsumer) {
        this.searchConsumer = searchConsumer;
        subject = PublishSubject.create();
        if(searchDisposable != null) {
            compositeDisposable.remove(searchDisposable);
            searchDisposable = null;
        }
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    /**
     * Returns the new value so a caller can use it inline.
     */
    public boolean setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        return isDeleteMode;
    }

    public boolean isAscendingSorted() {
        return isAscendingSorted;
    }

    public void setTagOperationListener(TagOperationListener tagOperationListener) {
        this.tagOperationListener = tagOperationListener;
    }

    public List<TagEntityModel> getAddedTagsList() {
        return addedTagsList;
    }

    public List<TagEntityModel> getTagEntityList() {
        return tagEntityList;
    }

    private void setTagEntityList(List<TagEntityModel> tagEntityList) {
        this.tagEntityList.clear();
        this.tagEntityList.addAll(tagEntityList);
    }

    /**
     * map sits after observeOn, so buildModelList runs on the main thread, where the picked list
     * is also changed elsewhere. Every emission from the repository stream replaces the saved
     * list.
     */
    public void getAllTags() {
        DisposableSubscriber<List<TagEntityModel>> listDisposableObserver = getListDisposableObserver();
        compositeDisposable.add(listDisposableObserver);

        tagRepository.getAllTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::buildModelList)
                .subscribe(listDisposableObserver);
    }

    /**
     * Fresh models replace the old ones, so the picked state is carried over by id. Example:
     * picked ids [3, 7], new data ids [3, 5] → the new id 3 model is flagged and becomes the only
     * picked entry, and 7 is dropped. The copy is needed because addedTagsList is cleared before
     * being refilled.
     */
    private List<TagEntityModel> buildModelList(List<TagEntity> dbTagEntityList) {
        List<TagEntityModel> tagEntityModelList = new ArrayList<>();
        for(TagEntity tagEntity: dbTagEntityList) {
            TagEntityModel tagEntityModel = getEntityModelObj(tagEntity);
            tagEntityModelList.add(tagEntityModel);
        }
        if(!addedTagsList.isEmpty()) {
            List<TagEntityModel> addedTags = new ArrayList<>();
            addedTags.addAll(addedTagsList);
            addedTagsList.clear();
            for(TagEntityModel tagEntityModel: addedTags) {
                int index = tagEntityModelList.indexOf(tagEntityModel);
                if(index != -1) {
                    tagEntityModelList.get(index).setAdded(true);
                    addedTagsList.add(tagEntityModelList.get(index));
                }
            }
        }
        return tagEntityModelList;
    }

    /**
     * Copies id, cloud id and name; the picked flag starts false.
     */
    private TagEntityModel getEntityModelObj(TagEntity tagEntity) {
        TagEntityModel tagEntityModel = new TagEntityModel();
        tagEntityModel.setId(tagEntity.getId());
        tagEntityModel.setCloudId(tagEntity.getCloudId());
        tagEntityModel.setTagName(tagEntity.getTagName());
        return tagEntityModel;
    }

    /**
     * The duplicate check compares each saved name with the trimmed input exactly and
     * case-sensitively. For example, "Work " matches a saved "Work", but "work" does not. A match
     * sends "Tag already Exists" to the listener instead of creating.
     */
    public void addNewTag(final String tagName) {
        Single.fromCallable(() -> {
            boolean found = false;
            for(TagEntityModel tagEntityModel: tagEntityList) {
                if(tagEntityModel.getTagName().equals(tagName.trim())) {
                    found = true;
                    break;
                }
            }
            return found;
        }).compose(RxUtil.applyCommonSchedulersSingle()).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean found) {
                if(!found) {
                    createTag(tagName);
                } else {
                    tagOperationListener.onError("Tag already Exists");
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Error on adding new tag ",e);
            }
        });
    }

    /**
     * The created entity returned by the repository is turned into a model already marked as
     * picked.
     */
    private void createTag(String tagName) {
        addTagEntityObserver = getAddTagEntityObserver();
        compositeDisposable.add(addTagEntityObserver);

        TagEntity tagEntity = getNewTagEntity(tagName);

        tagRepository.createTag(tagEntity)
                .map(tagEntity1 -> {
                    TagEntityModel tagEntityModel = getEntityModelObj(tagEntity1);
                    tagEntityModel.setAdded(true);
                    return tagEntityModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addTagEntityObserver);
    }

    private TagEntity getNewTagEntity(String tagName) {
        TagEntity tagEntity = new TagEntity();
        // Creation and update times share one value, taken from the current clock.
        Date date = DateConverter.toDate(System.currentTimeMillis());
        tagEntity.setCreatedAt(date);
        tagEntity.setUpdatedAt(date);
        tagEntity.setTagName(tagName);
        return tagEntity;
    }

    /**
     * The position indexes tagEntityList. The linked node ids are loaded first, because the nodes'
     * tags fields are rewritten only after the tag itself is deleted.
     */
    public void deleteTagEntity(int position) {
        TagEntityModel tagEntityModel = tagEntityList.get(position);
        Timber.d("Starting deletion " + tagEntityModel);
        fetchNodeIdsAssociatedWithTag(tagEntityModel.getId(), new DisposableSubscriber<List<String>>() {
            @Override
            public void onNext(List<String> nodeId) {
                nodeIds.clear();
                nodeIds.addAll(nodeId);
                Timber.d("Node ids deletion " + nodeIds);
                deleteTag(tagEntityModel);
                // Disposing after the first list makes sure one call triggers at most one delete,
                // even if the id stream emits again.
                dispose();
            }

            @Override
            public void onError(Throwable t) {
                Timber.e(t);
            }

            @Override
            public void onComplete() {
                Timber.d("onComplete...");
            }
        });
    }

    /**
     * The entity sent for deletion carries only id and cloud id.
     */
    private void deleteTag(TagEntityModel tagEntityModel) {
        deleteTagObserver = getDeleteTagObserver();
        TagEntity tagEntity = new TagEntity();
        tagEntity.setId(tagEntityModel.getId());
        tagEntity.setCloudId(tagEntityModel.getCloudId());

        tagRepository.deleteTag(tagEntity)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .map(integer -> {
                    Timber.d("on Delete " + integer);
                    // A positive result removes the tag from both in-memory lists and yields its
                    // old positions. Otherwise {-1, -1} is passed on, and the delete observer
                    // still reports it.
                    return integer > 0 ? deleteTagFromList(tagEntityModel) : new int[]{-1, -1};
                })
                .subscribe(deleteTagObserver);
    }

    /**
     * A new tag is appended to both lists, so it shows at the end of each.
     */
    private DisposableSingleObserver<TagEntityModel> getAddTagEntityObserver() {
        return new DisposableSingleObserver<TagEntityModel>() {

            @Override
            public void onSuccess(TagEntityModel tagEntity) {
                tagEntityList.add(tagEntity);
                addedTagsList.add(tagEntity);
                Timber.d("onSuccess Tag Entity " + tagEntity+" "+tagEntityList.size()+" : "+addedTagsList.size());
                // Reports the last index of each list. Example: after the add, sizes 5 and 2 →
                // onTagAdd(4, 1).
                tagOperationListener.onTagAdd(tagEntityList.size()-1, addedTagsList.size()-1);
                addTagEntityObserver.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Throwable on Adding"+e);
                addTagEntityObserver.dispose();
            }
        };
    }

    /**
     * The listener is told the removed positions first, then the nodes collected in nodeIds get
     * their tags field rewritten.
     */
    private DisposableSingleObserver<int[]> getDeleteTagObserver() {
        return new DisposableSingleObserver<int[]>() {
            @Override
            public void onSuccess(int[] positions) {
                tagOperationListener.onTagDelete(positions[0], positions[1]);
                updateNodeTagField();
                deleteTagObserver.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("onError "+e);
                deleteTagObserver.dispose();
            }
        };
    }

    private DisposableSubscriber<List<TagEntityModel>> getListDisposableObserver() {
        return new DisposableSubscriber<List<TagEntityModel>>(){

            @Override
            public void onNext(List<TagEntityModel> tagEntities) {
                // An empty emission is not copied in and triggers no refresh, though
                // buildModelList has already emptied the picked list by then.
                if(!tagEntities.isEmpty()) {
                    Timber.d("onNext List of tags "+tagEntities);
                    setTagEntityList(tagEntities);
                    tagOperationListener.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.d("Throwable "+t);
            }

            @Override
            public void onComplete() {
                Timber.d("Calling onComplete "+ tagEntityList);
            }
        };
    }

    /**
     * Runs entirely on the main thread. It removes by position in the picked list and reports
     * {saved position, added position}.
     */
    public void deselectTagFromAdded(int addedTagPosition) {
        Observable.fromCallable(() -> removeTagFromAddedList(addedTagPosition))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> tagOperationListener.onTagRemove(ints[0], ints[1]));
    }

    public void deselectTagFromSaved(int savedTagPosition) {
        Observable.fromCallable(() -> removeTagFromSavedList(savedTagPosition))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> tagOperationListener.onTagRemove(ints[0], ints[1]));
    }

    public void deselectTagFromSaved(TagEntityModel tagEntityModel) {
        Observable.fromCallable(() -> removeTagFromSavedList(tagEntityModel))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ints -> tagOperationListener.onTagRemove(ints[0], ints[1]));
    }

    /**
     * The saved position is found through id equality. Example: picked entry 1 is id 7, which sits
     * at index 4 of the saved list → {4, 1}. The flag is cleared on both entries in case they are
     * separate instances.
     */
    private int[] removeTagFromAddedList(int addedTagPosition) {
        TagEntityModel tagEntity = addedTagsList.remove(addedTagPosition);
        Timber.d("TagEnt  "+tagEntity+" "+addedTagPosition+" "+ tagEntityList.get(tagEntityList.indexOf(tagEntity)));
        tagEntity.setAdded(false);
        int savedTagPosition = tagEntityList.indexOf(tagEntity);
        tagEntityList.get(savedTagPosition).setAdded(false);
        return new int[]{savedTagPosition, addedTagPosition};
    }

    /**
     * The saved index is read before removal so the listener gets the row that disappeared. The
     * added index stays -1 when the tag was not picked. Example: saved 2, picked 0 → {2, 0};
     * unpicked → {2, -1}.
     */
    private int[] deleteTagFromList(TagEntityModel tagEntity) {
        int addedTagPosition = -1;
        int savedTagPosition = tagEntityList.indexOf(tagEntity);
        if(tagEntityList.remove(tagEntity) && addedTagsList.contains(tagEntity)) {
            addedTagPosition = addedTagsList.indexOf(tagEntity);
            addedTagsList.remove(tagEntity);
        }
        Timber.d("deleting "+savedTagPosition+" "+addedTagPosition);
        return new int[]{savedTagPosition, addedTagPosition};
    }

    /**
     * The second argument to onTagSelect is the new picked count, not an index. Example: picking a
     * third tag passes 3.
     */
    public void selectTag(int position) {
        TagEntityModel tagEntityModel = getTagEntityList().get(position);
        tagEntityModel.setAdded(true);
        Timber.d("Select "+ getTagEntityList().get(position));
        List<TagEntityModel> currentAddedTagsList = getAddedTagsList();
        currentAddedTagsList.add(tagEntityModel);
        tagOperationListener.onTagSelect(position, currentAddedTagsList.size());
    }

    /**
     * The position is looked up by id; the passed object itself is flagged and appended to the
     * picked list.
     */
    public void selectTag(TagEntityModel tagEntityModel) {
        int index = getTagEntityList().indexOf(tagEntityModel);
        tagEntityModel.setAdded(true);
        Timber.d("Select "+ getTagEntityList().get(index));
        List<TagEntityModel> currentAddedTagsList = getAddedTagsList();
        currentAddedTagsList.add(tagEntityModel);
        tagOperationListener.onTagSelect(index, currentAddedTagsList.size());
    }

    /**
     * The tag must already be picked: an index of -1 would make remove(int) throw. Returns {saved
     * position, picked position before removal}.
     */
    private int[] removeTagFromSavedList(int savedTagPosition) {
        TagEntityModel tagEntityModel = getTagEntityList().get(savedTagPosition);
        tagEntityModel.setAdded(false);
        List<TagEntityModel> currentAddedTagsList = getAddedTagsList();
        int addedIndex = currentAddedTagsList.indexOf(tagEntityModel);
        currentAddedTagsList.remove(addedIndex);
        return new int[]{savedTagPosition, addedIndex};
    }

    /**
     * Same as the positional version, but the saved index comes from an id lookup and is -1 if the
     * tag is not in the saved list.
     */
    private int[] removeTagFromSavedList(TagEntityModel tagEntityModel) {
        int index = getTagEntityList().indexOf(tagEntityModel);
        tagEntityModel.setAdded(false);
        List<TagEntityModel> currentAddedTagsList = getAddedTagsList();
        int addedIndex = currentAddedTagsList.indexOf(tagEntityModel);
        currentAddedTagsList.remove(addedIndex);
        return new int[]{index, addedIndex};
    }

    /**
     * Sorts the saved list in place, ignoring case, and alternates direction. The first call sorts
     * descending because the flag starts true. In-place sorting means the listener only needs a
     * full refresh.
     */
    public void sortTags() {
        Completable.fromAction(() -> {
            Timber.d("fromAction " + tagEntityList);
            Collections.sort(tagEntityList, isAscendingSorted ? getTagNameDescComparator(): getTagNameAscComparator());
            isAscendingSorted = !isAscendingSorted;
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(sortCompletableObserver);
    }

    /**
     * One observer is shared by every sort. onSubscribe stores the disposable, and onComplete
     * refreshes the listener and then disposes it.
     */
    private CompletableObserver sortCompletableObserver = new CompletableObserver() {
        @Override
        public void onSubscribe(Disposable disposable) {
            sortDisposable = disposable;
            Timber.d("onSubscribe "+ tagEntityList + " " + Thread.currentThread().getName());
        }

        @Override
        public void onComplete() {
            tagOperationListener.notifyDataSetChanged();
            Timber.d("onComplete ");
            if(!sortDisposable.isDisposed())
                sortDisposable.dispose();
        }

        @Override
        public void onError(Throwable e) {
            Timber.d("onError "+e);
        }
    };

    /**
     * Swapping the arguments reverses the order. Example: "apple" and "Banana" → "Banana" first.
     */
    private Comparator<TagEntityModel> getTagNameDescComparator() {
        return (tagEntityModel1, tagEntityModel2)
                ->tagEntityModel2
                .getTagName()
                .compareToIgnoreCase(tagEntityModel1.getTagName());
    }

    private Comparator<TagEntityModel> getTagNameAscComparator() {
        return (tagEntityModel1, tagEntityModel2)
                ->tagEntityModel1
                .getTagName()
                .compareToIgnoreCase(tagEntityModel2.getTagName());
    }

    /**
     * The name is changed on the shared model object, so a picked entry pointing to the same
     * object shows it too. The entity written back carries id, new name and cloud id.
     */
    public void renameTagEntity(String newTagName, int position) {
        TagEntityModel tagEntityModel = tagEntityList.get(position);
        tagEntityModel.setTagName(newTagName);
        TagEntity tagEntity = new TagEntity();
        tagEntity.setId(tagEntityModel.getId());
        tagEntity.setTagName(tagEntityModel.getTagName());
        tagEntity.setCloudId(tagEntityModel.getCloudId());
        tagRepository.updateTag(tagEntity);
        //we have list of added items, so check the indexof tagEntityModel obj and pass it to the
        //rename callback, so that we can change in the Selected tag list that's displayed with appropriate tag name
        int addedTagIndex = addedTagsList.indexOf(tagEntityModel);
        tagOperationListener.onTagRename(position, addedTagIndex);
        // Rewrites the tags field of each node linked to the renamed tag.
        fetchNodeIdAndUpdateTags(tagEntity.getId());
    }

    public AddTagActivity.SearchQueryListener getSearchQueryListener() {
        return searchQueryListener;
    }

    /**
     * The pipeline is built lazily on the first query after initSubjectAndConsumer. The 300 ms
     * debounce filters only text left unchanged that long, and distinctUntilChanged skips a
     * repeat. Matching is a case-insensitive substring test. Example: "wor" finds "Work" and
     * "Homework". Empty text gives an empty list.
     */
    private AddTagActivity.SearchQueryListener searchQueryListener = new AddTagActivity.SearchQueryListener() {
        @Override
        public void onQuery(String query) {
            Timber.d("onQuery "+query+" "+ subject);
            if(searchDisposable == null) {
            searchDisposable = subject.debounce(300, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .map(searchString -> {
                        // Every debounced query, matched or not, becomes the suggested tag.
                        setSuggestedTag(searchString);
                        List<TagEntityModel> tagList = new ArrayList<>();
                        if(!searchString.isEmpty()) {
                            for (TagEntityModel tagEntityModel : tagEntityList) {
                                if (tagEntityModel.getTagName().toLowerCase()
                                        .contains(searchString.toLowerCase())) {
                                    tagList.add(tagEntityModel);
                                }
                            }
                            if(tagList.isEmpty()) {
                                setSuggestedTag(searchString);
                            }
                        }
                        return tagList;
                    })
                    .compose(RxUtil.applyCommonSchedulers())
                    .subscribe(searchConsumer);
            compositeDisposable.add(searchDisposable);
            }
            subject.onNext(query);
        }

        private void setSuggestedTag(String suggested) {
            suggestedTag = suggested;
        }
    };

    public String getSuggestedTag() {
        return suggestedTag;
    }

    public boolean isTagListEmpty() {
        return tagEntityList.isEmpty();
    }

    /**
     * Returns the repository's Maybe untouched; nothing runs until the caller subscribes.
     */
    public Maybe<List<TagEntity>> getAllTags(long[] nodeIds) {
        return tagRepository.getAllTags(nodeIds);
    }

    public boolean hasMoreThanOneTag() {
        return tagEntityList.size() > 1;
    }

    /**
     * On an io thread, it walks every node id linked to the tag. For each, it reads that node's
     * current tag names and writes them into the node's tags field.
     */
    private void fetchNodeIdAndUpdateTags(long id) {
        Timber.d("fetchNodeIdAndUpdateTags "+ id);
        Completable.fromAction(() -> tagNodeRepository.getNodeIdAssociatedWithTag(id)
                .flatMapIterable(strings -> strings)
                .forEach(nodeId -> {
                    Timber.d("forEach nodeId "+ nodeId);
                    tagNodeRepository.getTagNameByNodeId(nodeId)
                            .doOnSuccess(tags -> {
                                Timber.d("Thread "+ Thread.currentThread().getName() +" "+tags);
                                //update the node's tags field with its current tag names
                                nodeLocalRepository.updateNodeTagsById(tags, nodeId).subscribe();
                            })
                            .subscribe();
                }))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void fetchNodeIdsAssociatedWithTag(long tagId, DisposableSubscriber<List<String>> disposableSubscriber) {
        tagNodeRepository.getNodeIdAssociatedWithTag(tagId)
                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(disposableSubscriber);
    }

    /**
     * Uses the ids gathered before the delete. Each node's tag names are read on an io thread once
     * the delete has finished, and then stored back on the node.
     */
    private void updateNodeTagField() {
        Observable.fromIterable(nodeIds)
                .forEach(nodeId -> tagNodeRepository.getTagNameByNodeId(nodeId)
                        .doOnSuccess(tags -> {
                            Timber.d("Thread "+ Thread.currentThread().getName() +" "+tags);
                            //update the node's tags field with its current tag names
                            nodeLocalRepository.updateNodeTagsById(tags, nodeId).subscribe();
                        })
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    protected void onCleared() {
        // Ends the tag list, search and create subscriptions held in the composite.
        compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Saved positions index tagEntityList and added positions index addedTagsList. -1 means the
     * tag is not in that list.
     */
    public interface TagOperationListener {
        void notifyDataSetChanged();
        void onTagRename(int position, int addedPosition);
        void onTagDelete(int savedPosition, int addedPosition);
        void onTagAdd(int savedPosition, int addedPosition);
        void onTagSelect(int position, int addedCount);
        void onTagRemove(int position, int addedPosition);
        void onError(String message);
    }

}

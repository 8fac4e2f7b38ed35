/*
 * Thin ViewModel over TagNodeRepository for the links between tags and nodes. createTagNode
 * subscribes by itself on RxUtil's common schedulers, while the query and delete methods return
 * the repository's streams unsubscribed, leaving threading and subscription to the caller.
 */
package com.norretec.mythings.features.tags.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class TagNodeViewModel extends ViewModel {
    private TagNodeRepository tagNodeRepository;

    public TagNodeViewModel(TagNodeRepository tagNodeRepository) {
        this.tagNodeRepository = tagNodeRepository;
    }

    /**
     * The result is neither returned nor observed, so callers cannot learn whether the insert
     * succeeded.
     */
    public void createTagNode(TagNodeEntity tagNodeEntity) {
        tagNodeRepository.createTagNode(tagNodeEntity)
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe();
    }

    public Maybe<List<TagNodeEntity>> getAllTagNodes(String nodeId) {
        return tagNodeRepository.getAllTagNodes(nodeId);
    }

    public Maybe<TagNodeEntity> getTagNode(String nodeId) {
        return tagNodeRepository.getTagNode(nodeId);
    }

    public Single<Integer> deleteAllTags(String nodeId) {
        return tagNodeRepository.deleteAllTags(nodeId);
    }

    public Flowable<List<TagEntity>> getTagEntitiesByNodeId(String nodeId) {
        return tagNodeRepository.getTagEntitiesByNodeId(nodeId);
    }
}

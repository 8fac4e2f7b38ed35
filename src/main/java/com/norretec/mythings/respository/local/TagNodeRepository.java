/*
 * Wraps TagNodeDao for the links between tags and nodes. Reactive queries pass through unchanged,
 * while the DAO's blocking writes and the tag-name lookup are wrapped in RxJava sources that run
 * only when subscribed.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.tags.model.TagModel;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TagNodeRepository {

	private TagNodeDao tagNodeDao;


	public TagNodeRepository(TagNodeDao tagNodeDao) {
		this.tagNodeDao = tagNodeDao;
	}

	/**
	 * The 0 is emitted once the insert returns and carries no result. Each new subscription
	 * repeats the insert.
	 */
	public Observable<Integer> createTagNode(final TagNodeEntity tagNodeEntity) {
		return Observable.fromCallable(() -> {
			tagNodeDao.createTagNode(tagNodeEntity);
			return 0;
		});
	}

	public Maybe<List<TagNodeEntity>> getAllTagNodes(String nodeId) {
		return tagNodeDao.getAllTagNodes(nodeId);
	}

	public Maybe<TagNodeEntity> getTagNode(String nodeId) {
		return tagNodeDao.getTagNode(nodeId);
	}

	/**
	 * Nothing is deleted until this Single is subscribed, and 0 is emitted once the DAO call
	 * returns.
	 */
	public Single<Integer> deleteAllTags(String nodeID) {
		return Single.fromCallable(() -> {
			tagNodeDao.deleteAllTags(nodeID);
			return 0;
		});
	}

	public Flowable<List<TagEntity>> getTagEntitiesByNodeId(String nodeId) {
		return tagNodeDao.getTagEntitiesByNodeId(nodeId);
	}

	/**
	 * A null name from the DAO becomes an empty string, because Single.fromCallable signals an
	 * error rather than emitting null, so a node with no tags yields "".
	 */
	public Single<String> getTagNameByNodeId(String nodeId) {
		return Single.fromCallable(() -> {
			String tags = tagNodeDao.getTagNameByNodeId(nodeId);
			if (tags == null) {
				tags = "";
			}
			return tags;
		});
	}

	public Flowable<List<String>> getNodeIdAssociatedWithTag(long tagId) {
		return tagNodeDao.getNodeIdAssociatedWithTag(tagId);
	}

	/**
	 * Unlike the other members this is synchronous: the DAO runs on the caller's thread and its
	 * result is returned as is.
	 */
	public TagModel getTagModelByNodeId(String nodeId) {
		return tagNodeDao.getTagModelByNodeId(nodeId);
	}
}

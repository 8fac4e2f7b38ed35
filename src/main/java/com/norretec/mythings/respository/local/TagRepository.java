/*
 * Creates, lists, updates and deletes tags through TagDao, and starts a SyncJob sync after each
 * write. Deleting a tag that has a cloud id also writes a MarkDeleteEntity through MarkDeleteDao,
 * so both DAOs are touched in that one path.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.entity.MarkDeleteEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TagRepository {

	private TagDao tagDao;
	private MarkDeleteDao markDeleteDao;

	public TagRepository(TagDao tagDao, MarkDeleteDao markDeleteDao) {
		this.tagDao = tagDao;
		this.markDeleteDao = markDeleteDao;
	}

	/**
	 * Stamps the creation time before inserting, then copies the returned row id onto the same
	 * entity, so the emitted tag carries its new id. Sync starts only after success reaches the
	 * subscriber.
	 */
	public Single<TagEntity> createTag(TagEntity tag) {
		return Single.fromCallable(() -> {
			tag.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
			long id = tagDao.createTag(tag);
			tag.setId(id);
			return tag;
		}).doAfterSuccess(tagEntity -> SyncJob.startSync());

	}

	public Single<Integer> deleteTag(TagEntity tagEntity) {
		return Single.fromCallable(() -> {
			int deleteTag = tagDao.deleteTag(tagEntity);
			// Only a tag with a nonzero cloud id gets a mark-delete record, written after the
			// local delete. The emitted value is the DAO's delete count either way.
			if (tagEntity.getCloudId() != 0) {
				MarkDeleteEntity markDeleteEntity = new MarkDeleteEntity();
				markDeleteEntity.setType(200);
				markDeleteEntity.setCloudId(tagEntity.getCloudId());
				markDeleteDao.insert(markDeleteEntity);
			}
			return deleteTag;
		}).doAfterSuccess(integer -> SyncJob.startSync());
	}

	public Flowable<List<TagEntity>> getAllTags() {
		return tagDao.getAllTags();
	}

	public Maybe<List<TagEntity>> getAllTags(long[] tagIds) {
		return tagDao.getTagEntities(tagIds);
	}

	/**
	 * Subscribes itself on the io scheduler and returns at once, so callers get no completion or
	 * error signal. The entity is flagged changed and timestamped before the update.
	 */
	public void updateTag(final TagEntity tagEntity) {
		Completable.fromAction(() -> {
			tagEntity.setChanged(true);
			tagEntity.setUpdatedAt(DateConverter.toDate(System.currentTimeMillis()));
			tagDao.updateTag(tagEntity);
		}).doOnComplete(SyncJob::startSync)
				.subscribeOn(Schedulers.io())
				.subscribe();
	}

	public Single<Integer> getTotalTagsCount() {
		return tagDao.getTotalTagCount();
	}
}

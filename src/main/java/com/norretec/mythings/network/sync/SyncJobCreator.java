/*
 * Supplies the android-job library with sync jobs: a Builder collects the API client, the
 * preference helper and the local DAOs, and create hands those same instances to a fresh SyncJob
 * for each request. Because every job shares the dependencies passed in once at build time, the
 * DAOs and API client must be usable across jobs. create does not look at the tag string, so every
 * tag the scheduler passes yields the same kind of job.
 */
package com.norretec.mythings.network.sync;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.utils.PreferenceUtils;

public class SyncJobCreator implements JobCreator {

    /**
     * Copied from the Builder once and not reassigned anywhere in this class, so every job built
     * by create gets these same references.
     */
    private NorretecApi norretecApi;
    private TagDao tagDao;
    private MarkDeleteDao markDeleteDao;
    private PhotoDao photoDao;
    private NodeDao nodeDao;
    private PreferenceUtils preferenceUtils;
    private TagNodeDao tagNodeDao;
    private ProductInfoDao productInfoDao;
    private LendingInfoDao lendingInfoDao;

    /**
     * Private, so instances come only from Builder.build; fields left unset on the Builder arrive
     * here as null and are passed on to SyncJob unchanged.
     */
    private SyncJobCreator(Builder builder) {
        this.norretecApi = builder.norretecApi;
        this.tagDao = builder.tagDao;
        this.markDeleteDao = builder.markDeleteDao;
        this.photoDao = builder.photoDao;
        this.nodeDao = builder.nodeDao;
        this.preferenceUtils = builder.preferenceUtils;
        this.tagNodeDao = builder.tagNodeDao;
        this.productInfoDao = builder.productInfoDao;
        this.lendingInfoDao = builder.lendingInfoDao;
    }

    /**
     * The job manager calls this for each job it runs; a new SyncJob is built every time, while
     * its dependencies are shared.
     */
    @Override
    public Job create(String tag) {
        return new SyncJob.Builder()
                .norretecApi(norretecApi)
                .tagDao(tagDao)
                .nodeDao(nodeDao)
                .photoDao(photoDao)
                .markDeleteDao(markDeleteDao)
                .tagNodeDao(tagNodeDao)
                .preferenceUtils(preferenceUtils)
                .productInfoDao(productInfoDao)
                .lendingInfoDao(lendingInfoDao)
                .build();
    }

    /**
     * Each fluent setter stores one dependency and returns this, so calls can be chained in any
     * order before build.
     */
    public static final class Builder {

        private NorretecApi norretecApi;
        private TagDao tagDao;
        private MarkDeleteDao markDeleteDao;
        private PhotoDao photoDao;
        private NodeDao nodeDao;
        private PreferenceUtils preferenceUtils;
        private TagNodeDao tagNodeDao;
        private ProductInfoDao productInfoDao;
        private LendingInfoDao lendingInfoDao;

        public Builder norretecApi(NorretecApi norretecApi) {
            this.norretecApi = norretecApi;
            return this;
        }

        public Builder tagDao(TagDao tagDao) {
            this.tagDao = tagDao;
            return this;
        }

        public Builder markDeleteDao(MarkDeleteDao markDeleteDao) {
            this.markDeleteDao = markDeleteDao;
            return this;
        }

        public Builder photoDao(PhotoDao photoDao) {
            this.photoDao = photoDao;
            return this;
        }

        public Builder nodeDao(NodeDao nodeDao) {
            this.nodeDao = nodeDao;
            return this;
        }

        public Builder preferenceUtils(PreferenceUtils preferenceUtils) {
            this.preferenceUtils = preferenceUtils;
            return this;
        }

        public Builder tagNodeDao(TagNodeDao tagNodeDao) {
            this.tagNodeDao = tagNodeDao;
            return this;
        }

        /**
         * Sets the ProductInfoDao that create later passes to SyncJob through its productInfoDao
         * setter; if this is never called, SyncJob receives null.
         */
        public Builder productInfo(ProductInfoDao productInfoDao) {
            this.productInfoDao = productInfoDao;
            return this;
        }

        public Builder lendingInfo(LendingInfoDao lendingInfoDao) {
            this.lendingInfoDao = lendingInfoDao;
            return this;
        }

        /**
         * Performs no checks, so any dependency not set is null in the SyncJobCreator and in every
         * job it creates.
         */
        public SyncJobCreator build() {
            return new SyncJobCreator(this);
        }
    }
}

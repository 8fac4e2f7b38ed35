/*
 * An RxJava Function that holds a TagDao and maps an incoming List to the result of
 * tagDao.getTagNameById, for use with operators such as map.
 */
package com.norretec.mythings.network.sync;

import com.norretec.mythings.db.local.dao.TagDao;

import io.reactivex.functions.Function;

import java.util.List;

final class SyncJob$$Lambda$34 implements Function {
    private final TagDao tagDao;

    private SyncJob$$Lambda$34(TagDao tagDao) {
        this.tagDao = tagDao;
    }

    static Function get$Lambda(TagDao tagDao) {
        return new SyncJob$$Lambda$34(tagDao);
    }

    @Override
    public Object apply(Object obj) {
        return this.tagDao.getTagNameById((List) obj);
    }
}

/*
 * Fills every @Inject field of NorretecApplication by calling one provider per field, thirteen in
 * all. Assigning the fields directly works because this class shares the application's package and
 * those fields are package-private. The constructor and create only store the providers; no
 * provider is called until injectMembers runs, which onCreate triggers before it reads any of the
 * fields.
 */
package com.norretec.mythings.application;

import android.app.Activity;

import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the providers, so one injector can fill any number of application
 * instances.
 */
public final class NorretecApplication_MembersInjector implements MembersInjector<NorretecApplication> {
    /**
     * Providers are held rather than values; whether each get() returns a fresh or a shared
     * instance depends on the binding's scope.
     */
    private final Provider<DispatchingAndroidInjector<Activity>>
            activityDispatchingAndroidInjectorProvider;

    private final Provider<NorretecApi> norretecApiProvider;

    private final Provider<TagDao> tagDaoProvider;

    private final Provider<MarkDeleteDao> markDeleteDaoProvider;

    private final Provider<PhotoDao> photoDaoProvider;

    private final Provider<NodeDao> nodeDaoProvider;

    private final Provider<TagNodeDao> tagNodeDaoProvider;

    private final Provider<ProductInfoDao> productInfoDaoProvider;

    private final Provider<LendingInfoDao> lendingInfoDaoProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

    private final Provider<UserLocalRepository> userLocalRepositoryProvider;

    /**
     * Its value is registered as lifecycle callbacks in onCreate, so injection must be complete
     * before that registration.
     */
    private final Provider<NorretecApplicationCallbacks> norretecApplicationCallbacksProvider;

    /**
     * The parameter order must match the field order used by create below, because all parameters
     * share the Provider shape and a swap of two same-typed providers would not fail to compile.
     */
    public NorretecApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>>
                    activityDispatchingAndroidInjectorProvider,
            Provider<NorretecApi> norretecApiProvider,
            Provider<TagDao> tagDaoProvider,
            Provider<MarkDeleteDao> markDeleteDaoProvider,
            Provider<PhotoDao> photoDaoProvider,
            Provider<NodeDao> nodeDaoProvider,
            Provider<TagNodeDao> tagNodeDaoProvider,
            Provider<ProductInfoDao> productInfoDaoProvider,
            Provider<LendingInfoDao> lendingInfoDaoProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider,
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<NorretecApplicationCallbacks> norretecApplicationCallbacksProvider) {
        // The asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later with a NullPointerException at get().
        assert activityDispatchingAndroidInjectorProvider != null;
        this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
        assert norretecApiProvider != null;
        this.norretecApiProvider = norretecApiProvider;
        assert tagDaoProvider != null;
        this.tagDaoProvider = tagDaoProvider;
        assert markDeleteDaoProvider != null;
        this.markDeleteDaoProvider = markDeleteDaoProvider;
        assert photoDaoProvider != null;
        this.photoDaoProvider = photoDaoProvider;
        assert nodeDaoProvider != null;
        this.nodeDaoProvider = nodeDaoProvider;
        assert tagNodeDaoProvider != null;
        this.tagNodeDaoProvider = tagNodeDaoProvider;
        assert productInfoDaoProvider != null;
        this.productInfoDaoProvider = productInfoDaoProvider;
        assert lendingInfoDaoProvider != null;
        this.lendingInfoDaoProvider = lendingInfoDaoProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert userRemoteRepositoryProvider != null;
        this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
        assert userLocalRepositoryProvider != null;
        this.userLocalRepositoryProvider = userLocalRepositoryProvider;
        assert norretecApplicationCallbacksProvider != null;
        this.norretecApplicationCallbacksProvider = norretecApplicationCallbacksProvider;
    }

    /**
     * Static factory that only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<NorretecApplication> create(
            Provider<DispatchingAndroidInjector<Activity>>
                    activityDispatchingAndroidInjectorProvider,
            Provider<NorretecApi> norretecApiProvider,
            Provider<TagDao> tagDaoProvider,
            Provider<MarkDeleteDao> markDeleteDaoProvider,
            Provider<PhotoDao> photoDaoProvider,
            Provider<NodeDao> nodeDaoProvider,
            Provider<TagNodeDao> tagNodeDaoProvider,
            Provider<ProductInfoDao> productInfoDaoProvider,
            Provider<LendingInfoDao> lendingInfoDaoProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRemoteRepository> userRemoteRepositoryProvider,
            Provider<UserLocalRepository> userLocalRepositoryProvider,
            Provider<NorretecApplicationCallbacks> norretecApplicationCallbacksProvider) {
        return new NorretecApplication_MembersInjector(activityDispatchingAndroidInjectorProvider,
                                                     norretecApiProvider, tagDaoProvider,
                                                     markDeleteDaoProvider, photoDaoProvider,
                                                     nodeDaoProvider, tagNodeDaoProvider,
                                                     productInfoDaoProvider, lendingInfoDaoProvider,
                                                     preferenceUtilsProvider,
                                                     userRemoteRepositoryProvider,
                                                     userLocalRepositoryProvider,
                                                     norretecApplicationCallbacksProvider);
    }

    /**
     * Rejects a null target up front, then assigns the fields in declaration order, calling each
     * provider once. Calling it again replaces every field with new get() results.
     */
    @Override public void injectMembers(NorretecApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields assigned before it keep their new values and the later
        // ones keep their old values.
        instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjectorProvider.get();
        instance.norretecApi = norretecApiProvider.get();
        instance.tagDao = tagDaoProvider.get();
        instance.markDeleteDao = markDeleteDaoProvider.get();
        instance.photoDao = photoDaoProvider.get();
        instance.nodeDao = nodeDaoProvider.get();
        instance.tagNodeDao = tagNodeDaoProvider.get();
        instance.productInfoDao = productInfoDaoProvider.get();
        instance.lendingInfoDao = lendingInfoDaoProvider.get();
        instance.preferenceUtils = preferenceUtilsProvider.get();
        instance.userRemoteRepository = userRemoteRepositoryProvider.get();
        instance.userLocalRepository = userLocalRepositoryProvider.get();
        // Assigned last; onCreate registers this value right after injection returns.
        instance.norretecApplicationCallbacks = norretecApplicationCallbacksProvider.get();
    }
}

/*
 * Binds the app's Context, Room database, DAOs, repositories and helpers. Context comes from the
 * bound Application, the database is built from that Context, each DAO is read from the database,
 * and the repositories wrap a DAO or the API. No method here is scoped, so each request builds a
 * fresh object, including a new run of the database builder.
 */
package com.norretec.mythings.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.norretec.mythings.db.local.NorretecDb;
import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.network.api.NorretecApi;
import com.norretec.mythings.respository.local.ClearDataRepository;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.AppExecutors;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Returns the Application itself, so every Context from this module is the application
     * context, not an activity's.
     */
    @Provides
    static Context provideContext(Application application) {
        return application;
    }

    /**
     * fallbackToDestructiveMigration makes Room recreate the tables when no migration path exists,
     * so a schema version change without migrations erases stored data.
     */
    @Provides
    static NorretecDb provideRoomDataBase(Context context) {
        // Not scoped: every request for NorretecDb runs this builder again.
        return Room.databaseBuilder(context, NorretecDb.class, "norretec_db.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Static, like providePhotoDao, so its factory calls it without a module instance; the
     * instance methods below need the AppModule object passed to their factories.
     */
    @Provides
    static NodeDao provideNodeDao(NorretecDb database) {
        return database.getNodeDao();
    }

    @Provides
    static PhotoDao providePhotoDao(NorretecDb database) {
        return database.getPhotoDao();
    }

    @Provides
    ProductInfoDao provideProductInfoDao(NorretecDb database) {
        return database.getProductInfoDao();
    }

    @Provides
    LendingInfoDao provideLendingInfoDao(NorretecDb database) {
        return database.getLendingInfoDao();
    }

    @Provides
    CheckListDao provideCheckListDao(NorretecDb database) {
        return database.getCheckListDao();
    }

    @Provides
    TagDao provideTagDao(NorretecDb database) {
        return database.getTagDao();
    }

    @Provides
    UserDao provideUserDao(NorretecDb database) {return database.getUserDao();}

    /**
     * Takes the NorretecApi supplied by ApiModule, which links this module to the network
     * bindings.
     */
    @Provides
    UserRemoteRepository providesUserRepository(NorretecApi norretecApi) {
        return new UserRemoteRepository(norretecApi);
    }

    /**
     * Builds on the UserDao from provideUserDao, so it too receives a DAO read from a newly built
     * database.
     */
    @Provides
    UserLocalRepository providesUserLocalRepository(UserDao userDao) {
        return new UserLocalRepository(userDao);
    }

    @Provides
    TagNodeDao provideTagNodeDao(NorretecDb database) {
        return database.getTagNodeDao();
    }

    @Provides
    SearchDao provideSearchDao(NorretecDb database) {
        return database.getSearchDao();
    }

    @Provides
    MarkDeleteDao provideMarkDeleteDao(NorretecDb database) {
        return database.getMarkDeleteDao();
    }

    @Provides
    ItemInfoDao provideItemInfoDao(NorretecDb database) {
        return database.getItemInfoDao();
    }

    @Provides
    DeleteDao provideDeleteDao(NorretecDb norretecDb) {
        return norretecDb.getDeleteDao();
    }

    /**
     * Returns a new AppExecutors on every request; nothing is shared between consumers.
     */
    @Provides
    static AppExecutors getExecutor() {
        return new AppExecutors();
    }

    /**
     * Every PreferenceUtils receives the application context and the same name,
     * norretec_preferences.
     */
    @Provides
    static PreferenceUtils providePreferenceUtils(Context context) {
        return new PreferenceUtils(context, "norretec_preferences");
    }

    @Provides
    NetworkErrorHandler provideNetworkErrorHandler(Context context) {
        return new NetworkErrorHandler(context);
    }

    /**
     * Combines a DeleteDao and a PreferenceUtils, both resolved through the providers above.
     */
    @Provides
    ClearDataRepository provideClearDataRepository(DeleteDao deleteDao, PreferenceUtils preferenceUtils) {
        return new ClearDataRepository(deleteDao, preferenceUtils);
    }

    @Provides
    FirebaseAnalyticsEventHandler provideFirebaseAnalyticsEventHondler(Context context) {
        return new FirebaseAnalyticsEventHandler(context);
    }

}

/*
 * Declares the app's Room database and its DAO accessors, with one instance per process built by
 * ConsumerDatabaseInitializer on the first getInstance call. The lazy holder and the 1-to-2
 * migration are static so that the initializer can reach them through the public getters.
 */
package com.norretec.mythings.objectlayer;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norretec.mythings.objectlayer.dao.ProductInfoDao;
import com.norretec.mythings.objectlayer.dao.TagNodeDao;
import com.norretec.mythings.objectlayer.dao.UserDao;
import com.norretec.mythings.objectlayer.dao.NodeDao;
import com.norretec.mythings.objectlayer.dao.PhotoDao;
import com.norretec.mythings.objectlayer.dao.LendingInfoDao;
import com.norretec.mythings.objectlayer.dao.TagDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConsumerDB extends RoomDatabase {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    // The database is built on first access.
    private static final Lazy databaseLazy = LazyKt.lazy(ConsumerDatabaseInitializer.INSTANCE);
    // Moving from version 1 to 2 needs no changes to the schema.
    private static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final class Companion {
        private Companion() {
        }

        private final ConsumerDB fetchInstance() {
            // Once the database is built, every call returns that same object.
            return (ConsumerDB) ConsumerDB.databaseLazy.getValue();
        }

        public final ConsumerDB getInstance() {
            return fetchInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Exposes the holder itself; reading its value builds the database just as getInstance does.
     */
    public static final Lazy getDatabaseLazy() {
        return databaseLazy;
    }

    public static final Migration getMigration1To2() {
        return migration1To2;
    }

    /**
     * Each abstract accessor is implemented by the subclass that Room returns from build().
     */
    public abstract TagDao tagDao();

    public abstract TagNodeDao tagNodeDao();

    public abstract UserDao userDao();

    public abstract NodeDao nodeDao();

    public abstract PhotoDao photoDao();

    public abstract ProductInfoDao productInfoDao();

    public abstract LendingInfoDao lendingInfoDao();
}

/*
 * Builds the Room database for the lazy holder in ConsumerDB, using the application context and
 * the file norretec_db.db.
 */
package com.norretec.mythings.objectlayer;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import lib.shared.app.util.helper.ActivityHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConsumerDatabaseInitializer extends Lambda<ConsumerDB> implements Function0<ConsumerDB> {
    public static final ConsumerDatabaseInitializer INSTANCE = new ConsumerDatabaseInitializer();

    ConsumerDatabaseInitializer() {
        super(0);
    }

    @Override
    public final ConsumerDB invoke() {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(ActivityHelper.appContext(), ConsumerDB.class, "norretec_db.db");
        // Registering the 1-to-2 migration lets Room upgrade a version 1 file in place instead of
        // failing for lack of a migration path.
        databaseBuilder.addMigrations(ConsumerDB.getMigration1To2());
        RoomDatabase database = databaseBuilder.build();
        return (ConsumerDB) database;
    }
}

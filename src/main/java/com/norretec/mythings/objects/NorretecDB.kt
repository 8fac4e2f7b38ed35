/*
 * Sets up the app's Room database: the entity tables, the type converters, the DAO accessors and
 * one lazily built shared instance. The first read of database builds it from the application
 * context with every migration registered. When an older file is opened, Room chains the
 * migrations whose start and end versions lead from the stored version up to 9, one step at a
 * time. Each migration edits the SQLite schema with raw SQL. Afterwards the tables and indexes
 * must match what Room derives from the entity classes, because Room checks that schema and
 * refuses to open on a mismatch.
 */
package com.norretec.mythings.objects

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cl.h_2
import util.ActivityUtils
import dao.FirstDao
import dao.FourteenthDao
import dao.SecondDao
import dao.FifteenthDao
import dao.ThirdDao
import dao.SixteenthDao
import dao.FourthDao
import dao.SeventeenthDao
import dao.FifthDao
import dao.EighteenthDao
import dao.SixthDao
import dao.NineteenthDao
import dao.SeventhDao
import dao.TwentiethDao
import dao.EighthDao
import dao.TwentyFirstDao
import dao.NinthDao
import dao.TwentySecondDao
import dao.TenthDao
import dao.TwentyThirdDao
import dao.EleventhDao
import dao.TwentyFourthDao
import dao.TwelfthDao
import dao.TwentyFifthDao
import dao.ThirteenthDao
import dao.TwentySixthDao

/**
 * Raising version needs a new Migration from the previous number, registered in databaseLazy;
 * otherwise installs at the old version have no upgrade path. exportSchema false means no schema
 * JSON is written at build time.
 */
@Database(
    entities = [
        Node::class, Journal::class, Tag::class, NodeTag::class,
        CustomAttributeField::class, CustomAttributeValue::class, Alert::class, Photo::class, NodePhoto::class, SearchWord::class,
        SyncCacheItem::class, LogEntry::class,
        ItemGroup::class, VariantAttribute::class, VariantAttributeOption::class,
        ItemVariantAttributeOption::class, ItemGroupPhoto::class
    ],
    version = 9,
    exportSchema = false
)
/**
 * Converters registered here apply to every entity and DAO in this database.
 */
@TypeConverters(ListGroupTypeConverter::class, StringListConverter::class)
abstract class NorretecDB : RoomDatabase() {

    /**
     * Room generates the implementation of each abstract DAO accessor below; call them on the
     * instance returned by database.
     */
    abstract fun firstDao(): FirstDao
    abstract fun secondDao(): SecondDao
    abstract fun thirdDao(): ThirdDao
    abstract fun fourthDao(): FourthDao
    abstract fun fifthDao(): FifthDao
    abstract fun sixthDao(): SixthDao
    abstract fun seventhDao(): SeventhDao
    abstract fun eighthDao(): EighthDao
    abstract fun ninthDao(): NinthDao
    abstract fun tenthDao(): TenthDao
    abstract fun eleventhDao(): EleventhDao
    abstract fun twelfthDao(): TwelfthDao
    abstract fun thirteenthDao(): ThirteenthDao
    abstract fun fourteenthDao(): FourteenthDao
    abstract fun fifteenthDao(): FifteenthDao
    abstract fun sixteenthDao(): SixteenthDao
    abstract fun seventeenthDao(): SeventeenthDao
    abstract fun eighteenthDao(): EighteenthDao
    abstract fun nineteenthDao(): NineteenthDao
    abstract fun twentiethDao(): TwentiethDao
    abstract fun twentyFirstDao(): TwentyFirstDao
    abstract fun twentySecondDao(): TwentySecondDao
    abstract fun twentyThirdDao(): TwentyThirdDao
    abstract fun twentyFourthDao(): TwentyFourthDao
    abstract fun twentyFifthDao(): TwentyFifthDao
    abstract fun twentySixthDao(): TwentySixthDao

    companion object {

        /**
         * The lambda reads the migration properties declared further down. That works only because
         * it runs on first access, after the companion has initialized all of them; evaluating it
         * eagerly here would read them before they are set. lazy synchronizes by default, so
         * concurrent first reads still build a single instance. Room picks migrations by their
         * version ranges, not by registration order: a database at version 6 runs 6→7, 7→8 and 8→9
         * in that order. No destructive fallback is configured, so a stored version with no path
         * fails to open instead of being wiped.
         */
        private val databaseLazy: Lazy<NorretecDB> = lazy {
            Room.databaseBuilder(ActivityUtils.getApplication(),
                NorretecDB::class.java, "norretec_merged_db.db")
                .addMigrations(migration_1_2)
                .addMigrations(migration_2_3)
                .addMigrations(migration_3_4)
                .addMigrations(migration_4_5)
                .addMigrations(migration_5_6)
                .addMigrations(migration_6_7)
                .addMigrations(migration_7_8)
                .addMigrations(migration_8_9)
                .build()
        }

        /**
         * Every caller shares this one instance; migrations run when Room first opens the
         * underlying file, not when build returns.
         */
        val database: NorretecDB
            get() {
                return databaseLazy.value
            }


        private val migration_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SearchWord is dropped along with its rows and then recreated with cascading
                // foreign keys to Node and Tag. No rows are copied across, so the old search words
                // are gone after this step.
                database.execSQL("DROP TABLE SearchWord")
                database.execSQL(
                    "CREATE TABLE `SearchWord` " +
                            "(`id` TEXT NOT NULL, `word` TEXT, `nodeID` TEXT, `tagID` TEXT, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) " +
                            "ON UPDATE NO ACTION ON DELETE CASCADE , " +
                            "FOREIGN KEY(`tagID`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Index names follow Room's index_<table>_<column> form so that the schema check
                // after migrating finds them.
                database.execSQL("CREATE INDEX `index_SearchWord_id` ON `SearchWord` (`id`)")
                database.execSQL("CREATE INDEX `index_SearchWord_nodeID` ON `SearchWord` (`nodeID`)")
                database.execSQL("CREATE INDEX `index_SearchWord_tagID` ON `SearchWord` (`tagID`)")
            }
        }

        private val migration_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable with no default, so existing nodes get NULL. Migration
                // 5→6 later copies this column into minLevelDouble.
                database.execSQL("ALTER TABLE Node ADD COLUMN minLevel INTEGER")
            }
        }

        private val migration_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // `index` is back-quoted because INDEX is an SQL keyword. AUTOINCREMENT stops
                // SQLite from reusing the ids of deleted rows.
                database.execSQL("CREATE TABLE `SyncCacheItem` " +
                        "(`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityClass` TEXT, " +
                        "`relativeFilePath` TEXT)")
                database.execSQL("CREATE INDEX `index_SyncCacheItem_index` " +
                        "ON `SyncCacheItem` (`index`)")
                // Existing Journal rows get NULL in the new `index` column.
                database.execSQL("ALTER TABLE Journal ADD COLUMN `index` INTEGER")
            }
        }

        private val migration_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given;
                // existing photos start at 0 attempts.
                database.execSQL(
                    "ALTER TABLE Photo " +
                            "ADD COLUMN downloadAttempts INTEGER " +
                            "NOT NULL DEFAULT(0)"
                )
            }
        }

        private val migration_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Enforcement is off while Node and Alert are dropped and rebuilt. With it on,
                // DROP TABLE Node deletes the rows first, and the ON DELETE CASCADE keys in tables
                // such as SearchWord and Alert would delete their rows as well.
                database.execSQL("PRAGMA foreign_keys = OFF")
                // NodeCopy has the new Node layout. Its parentID references "Node" by name, which
                // points at this table once the old Node is dropped and NodeCopy is renamed.
                database.execSQL(h_2.d(
                """
                    CREATE TABLE `NodeCopy` (
	                    `id` TEXT NOT NULL,
	                    `version`	INTEGER,
	                    `sID`	TEXT,
	                    `cloudID`	INTEGER,
	                    `consumerCloudID`	INTEGER,
	                    `parentID`	TEXT,
	                    `createdAt`	INTEGER,
	                    `updatedAt`	INTEGER,
	                    `level`	INTEGER NOT NULL,
	                    `isLeafItem`	INTEGER NOT NULL,
                        `name`	TEXT,
	                    `quantityDouble`	REAL,
	                    `minLevelDouble`	REAL,
                        `price`	REAL,
	                    `totalValue`	REAL,
	                    `notes`	TEXT,
	                    `qrURL`	TEXT,
	                    `qrURLCodeType`	TEXT,
                        `qrURLExtra`	TEXT,
	                    `qrURLExtraCodeType`	TEXT,
	                    `customSort`	INTEGER NOT NULL,
	                    `isChanged`	INTEGER NOT NULL,
	                    `tagsString`	TEXT,
	                    `thumbRelativeFilePath`	TEXT,
	                    `uomType`	TEXT,
	                    `uomAbbreviation`	TEXT,
	                    `uomPrecision`	INTEGER NOT NULL DEFAULT(0),

                         PRIMARY KEY("id"),

	                     FOREIGN KEY("parentID") REFERENCES "Node"("id") 
                         ON UPDATE NO ACTION ON DELETE CASCADE
                    )
                """, " ")
                )
                // The two column lists pair up by position, so quantity goes to quantityDouble and
                // minLevel to minLevelDouble. For example, a row with quantity 3 and minLevel NULL
                // is copied as 3.0 and NULL. uomType and uomAbbreviation are left out and become
                // NULL, and uomPrecision takes its default of 0.
                database.execSQL(h_2.d("""
                    INSERT INTO NodeCopy (
                        id, version,
                        sID, cloudID,
                        consumerCloudID,
                        parentID,
                        createdAt,
	                    updatedAt,
	                    level,
	                    isLeafItem,
                        name,
	                    quantityDouble,
	                    minLevelDouble,
                        price,
	                    totalValue,
	                    notes,
	                    qrURL,
	                    qrURLCodeType,
                        qrURLExtra,
	                    qrURLExtraCodeType,
	                    customSort,
	                    isChanged,
	                    tagsString,
	                    thumbRelativeFilePath)
                    SELECT id, version,
                        sID, cloudID,
	                    consumerCloudID,
	                    parentID,
	                    createdAt,
	                    updatedAt,
	                    level,
	                    isLeafItem,
                        name,
	                    quantity,
	                    minLevel,
                        price,
	                    totalValue,
	                    notes,
	                    qrURL,
	                    qrURLCodeType,
                        qrURLExtra,
	                    qrURLExtraCodeType,
	                    customSort,
	                    isChanged,
	                    tagsString,
	                    thumbRelativeFilePath
                    FROM Node
                    """, " "))
                // Dropping Node also drops its indexes, so both are created again on the renamed
                // table.
                database.execSQL("DROP TABLE Node")
                database.execSQL("ALTER TABLE NodeCopy RENAME TO Node")
                database.execSQL("CREATE INDEX `index_Node_id` ON `Node` (`id`)")
                database.execSQL("CREATE INDEX `index_Node_parentID` ON `Node` (`parentID`)")


                // Alert is rebuilt the same way: copy into AlertCopy, drop the old table, rename,
                // then re-index.
                database.execSQL(h_2.d("""
                    CREATE TABLE `AlertCopy` (
                        `id` TEXT NOT NULL, 
                        `version` INTEGER, 
                        `cloudID` INTEGER NOT NULL, 
                        `createdAt` INTEGER, 
                        `updatedAt` INTEGER, 
                        `type` TEXT, 
                        `thresholdValue` REAL, 
                        `thresholdInterval` TEXT, 
                        `thresholdMethod` TEXT, 
                        `triggerableType` TEXT, 
                        `selfAlert` INTEGER NOT NULL, 
                        `groups` TEXT, 
                        `users` TEXT, 
                        `isChanged` INTEGER NOT NULL, 
                        `cavID` TEXT, 
                        `nodeID` TEXT, 

                        PRIMARY KEY(`id`), 

                        FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , 
                        FOREIGN KEY(`cavID`) REFERENCES `CustomAttributeValue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                    )
                """, " "))

                // There is no column list, so the SELECT must name its columns in exactly
                // AlertCopy's declared order; this is how thresholdIntegerValue lands in
                // thresholdValue. cloudID, selfAlert and isChanged are NOT NULL in the copy. An
                // old row holding NULL in any of them makes this insert fail and the migration
                // throw.
                database.execSQL(h_2.d("""
                    INSERT INTO AlertCopy 
                    SELECT id, version,
                        cloudID,
	                    createdAt, 
                        updatedAt, 
                        type, 
                        thresholdIntegerValue, 
                        thresholdInterval, 
                        thresholdMethod, 
                        triggerableType, 
                        selfAlert, 
                        groups, 
                        users,
                        isChanged, 
                        cavID, 
                        nodeID
                    FROM Alert
                    """, " "))
                database.execSQL("DROP TABLE Alert")
                database.execSQL("ALTER TABLE AlertCopy RENAME TO Alert")
                database.execSQL("CREATE INDEX `index_Alert_cavID` ON `Alert` (`cavID`)")
                database.execSQL("CREATE INDEX `index_Alert_id` ON `Alert` (`id`)")
                database.execSQL("CREATE INDEX `index_Alert_nodeID` ON `Alert` (`nodeID`)")

                // Enforcement comes back only after both rebuilt tables and their indexes exist
                // again.
                database.execSQL("PRAGMA foreign_keys = ON")
            }
        }

        private val migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // LogEntry starts empty; nothing is copied into it.
                database.execSQL(
                    "CREATE TABLE `LogEntry` " +
                            "(`id` TEXT NOT NULL, `createdAt` INTEGER, `message` TEXT, " +
                            "PRIMARY KEY(`id`))"
                )
                database.execSQL("CREATE INDEX `index_LogEntry_id` ON `LogEntry` (`id`)")
            }
        }

        private val migration_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create ItemGroup table
                database.execSQL("CREATE TABLE `ItemGroup` " +
                        "(`id` TEXT NOT NULL, `cloudID` INTEGER, `name` TEXT, `qrURL` TEXT, `qrURLCodeType` TEXT, `qrURLExtra` TEXT, `qrURLExtraCodeType` TEXT, " +
                            "`sID` TEXT, `updatedAt` INTEGER, `createdAt` INTEGER, `thumbRelativeFilePath` TEXT, " +
                            "PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX `index_ItemGroup_id` ON `ItemGroup` (`id`)")
                database.execSQL("CREATE INDEX `index_ItemGroup_qrURL` ON `ItemGroup` (`qrURL`)")
                database.execSQL("CREATE INDEX `index_ItemGroup_qrURLExtra` ON `ItemGroup` (`qrURLExtra`)")

                // Create VariantAttribute table
                database.execSQL("CREATE TABLE `VariantAttribute` " +
                            "(`id` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL DEFAULT(0), " +
                            "`createdAt` INTEGER, `updatedAt` INTEGER, " +
                            "`itemGroupID` TEXT, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                database.execSQL("CREATE INDEX `index_VariantAttribute_id` " +
                                "ON `VariantAttribute` (`id`)")
                database.execSQL("CREATE INDEX `index_VariantAttribute_itemGroupID` " +
                            "ON `VariantAttribute` (`itemGroupID`)")

                // Create VariantAttributeOption table
                database.execSQL("CREATE TABLE `VariantAttributeOption` " +
                            "(`id` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL DEFAULT(0), " +
                            "`createdAt` INTEGER, `updatedAt` INTEGER, " +
                            "`itemGroupID` TEXT, " +
                            "`variantAttributeID` TEXT, " +
                            "`variantAttributeOrder` INTEGER NOT NULL DEFAULT(0), " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`variantAttributeID`) REFERENCES `VariantAttribute`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                            "FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                database.execSQL("CREATE INDEX `index_VariantAttributeOption_id` " +
                                "ON `VariantAttributeOption` (`id`)")
                database.execSQL("CREATE INDEX `index_VariantAttributeOption_itemGroupID` " +
                            "ON `VariantAttributeOption` (`itemGroupID`)")
                database.execSQL("CREATE INDEX `index_VariantAttributeOption_variantAttributeID` " +
                            "ON `VariantAttributeOption` (`variantAttributeID`)")


                // Create ItemVariantAttributeOption table
                database.execSQL("CREATE TABLE `ItemVariantAttributeOption` " +
                            "(`id` TEXT NOT NULL, " +
                            "`nodeID` TEXT, " +
                            "`variantAttributeOptionID` TEXT, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                            "FOREIGN KEY(`variantAttributeOptionID`) REFERENCES `VariantAttributeOption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                database.execSQL("CREATE INDEX `index_ItemVariantAttributeOption_id` " +
                                "ON `ItemVariantAttributeOption` (`id`)")
                database.execSQL("CREATE INDEX `index_ItemVariantAttributeOption_nodeID` " +
                            "ON `ItemVariantAttributeOption` (`nodeID`)")
                database.execSQL("CREATE INDEX `index_ItemVariantAttributeOption_variantAttributeOptionID` " +
                            "ON `ItemVariantAttributeOption` (`variantAttributeOptionID`)")

                // Update Node table
                database.execSQL("ALTER TABLE Node ADD COLUMN itemGroupID TEXT REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE")
                // Index the new Node column
                database.execSQL("CREATE INDEX `index_Node_itemGroupID` ON `Node` (`itemGroupID`)")

                // Create ItemGroupPhoto table
                database.execSQL("CREATE TABLE `ItemGroupPhoto` " +
                        "(`id` TEXT NOT NULL, `order` INTEGER NOT NULL DEFAULT(0), " +
                        "`itemGroupID` TEXT, `photoID` TEXT, " +
                        "PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`itemGroupID`) " +
                        "REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                        "FOREIGN KEY(`photoID`) " +
                        "REFERENCES `Photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                database.execSQL("CREATE INDEX `index_ItemGroupPhoto_id` " +
                        "ON `ItemGroupPhoto` (`id`)")
                database.execSQL("CREATE INDEX `index_ItemGroupPhoto_itemGroupID` " +
                        "ON `ItemGroupPhoto` (`itemGroupID`)")
                database.execSQL("CREATE INDEX `index_ItemGroupPhoto_photoID` " +
                        "ON `ItemGroupPhoto` (`photoID`)")

            }
        }

        private val migration_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The four ALTER statements run in their own transaction; setTransactionSuccessful
                // must come before endTransaction for them to commit.
                database.beginTransaction()
                // Each name becomes a nullable TEXT column on Journal, so existing journal entries
                // read NULL in all four.
                listOf("actionType", "actionGroupID", "reasonID", "notes").forEach { columnName ->
                    database.execSQL("ALTER TABLE `Journal` ADD COLUMN $columnName TEXT")
                }
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }
    }
}

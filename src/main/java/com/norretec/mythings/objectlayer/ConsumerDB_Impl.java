/*
 * Defines the on-disk SQLite schema for nine tables and the Room plumbing that creates, validates
 * and opens it, then hands out DAO objects built over this database. Room calls
 * createInvalidationTracker and createOpenHelper; the RoomOpenHelper delegate built in
 * createOpenHelper runs createAllTables for a fresh file, dropAllTables on destructive migration,
 * onValidateSchema to compare the live schema with the expected one, and onOpen on every open to
 * enable foreign keys and start change tracking. The table names, CREATE statements and validation
 * sets must agree with each other and with the stored identity hash, or opening fails. Seven DAO
 * getters share this instance's lock and lazily create one DAO each.
 */
package com.norretec.mythings.objectlayer;

import androidx.room.util.TableInfo;

import com.norretec.mythings.objectlayer.dao.LendingInfoDao;
import com.norretec.mythings.objectlayer.dao.LendingInfoDao_Impl;
import com.norretec.mythings.objectlayer.dao.NodeDao;
import com.norretec.mythings.objectlayer.dao.NodeDao_Impl;
import com.norretec.mythings.objectlayer.dao.PhotoDao;
import com.norretec.mythings.objectlayer.dao.PhotoDao_Impl;
import com.norretec.mythings.objectlayer.dao.ProductInfoDao;
import com.norretec.mythings.objectlayer.dao.ProductInfoDao_Impl;
import com.norretec.mythings.objectlayer.dao.TagDao;
import com.norretec.mythings.objectlayer.dao.TagDao_Impl;
import com.norretec.mythings.objectlayer.dao.TagNodeDao;
import com.norretec.mythings.objectlayer.dao.TagNodeDao_Impl;
import com.norretec.mythings.objectlayer.dao.UserDao;
import com.norretec.mythings.objectlayer.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete ConsumerDB whose abstract DAO getters are implemented here; CheckListEntity and
 * MarkDeleteEntity have tables but no getter in this class.
 */
@SuppressWarnings("unchecked")
public final class ConsumerDB_Impl extends ConsumerDB {
  /**
   * Each DAO field starts null and is set once under the instance lock; volatile lets the
   * unsynchronized fast-path read in its getter see a fully constructed object published by
   * another thread.
   */
  private volatile NodeDao nodeDao;

  private volatile PhotoDao photoDao;

  private volatile ProductInfoDao productInfoDao;

  private volatile LendingInfoDao lendingInfoDao;

  private volatile TagDao tagDao;

  private volatile TagNodeDao tagNodeDao;

  private volatile UserDao userDao;

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // An empty shadow-table map means no table here is backed by FTS shadow tables, and an empty
    // view map means no database views need mapping to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications are tracked only for the nine table names passed here, so a new table
    // must be added to this list as well as to createAllTables, dropAllTables and
    // onValidateSchema.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "NodeEntity","PhotoEntity","ProductInfoEntity","LendingInfoEntity","TagEntity","TagNodeEntity","CheckListEntity","MarkDeleteEntity","UserEntity");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 2 given to the Delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to decide between create, migrate or plain open, so a schema
    // change needs a new number, new SQL, matching validation sets and a matching hash together.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // NodeEntity refers to itself through parentId, so with foreign keys on, deleting a row
        // cascades down the tree: with A as root, B under A and C under B, deleting A removes B
        // and then C; a null parentId passes the foreign key check, so such rows have no parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NodeEntity` (`id` TEXT NOT NULL, `isLeafItem` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT, `parentId` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `tags` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `notes` TEXT, `totalValue` REAL NOT NULL, `itemCount` INTEGER NOT NULL, `folderCount` INTEGER NOT NULL, `thumbnailPath` TEXT, `cloudId` INTEGER NOT NULL, `parentCloudId` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, `customSort` INTEGER NOT NULL, `labelUrl` TEXT, `uuid` TEXT, `parentName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes parentId, the column that both child lookups and the self-referencing cascade
        // search on.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodeEntity_parentId` ON `NodeEntity` (`parentId`)");
        // The column name order is quoted because ORDER is an SQL keyword; rows with a null nodeId
        // satisfy the foreign key and are not removed by any node delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nodeId` TEXT, `localUrl` TEXT, `createdAt` INTEGER, `upDatedAt` INTEGER, `cloudId` INTEGER NOT NULL, `cloudNodeId` INTEGER NOT NULL, `cloudUrl` TEXT, `order` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhotoEntity_nodeId` ON `PhotoEntity` (`nodeId`)");
        // nodeId is both primary key and foreign key, so a node can have at most one product-info
        // row, and deleting the node deletes that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductInfoEntity` (`productName` TEXT, `serialNumber` TEXT, `webUrl` TEXT, `remindId` INTEGER NOT NULL, `nodeId` TEXT NOT NULL, `createdAt` INTEGER, `purchaseDate` INTEGER, `returnDate` INTEGER, `expiryDate` INTEGER, `returnRemindString` TEXT, `expiryRemindString` TEXT, `returnRemindDate` INTEGER, `returnExpiryDate` INTEGER, PRIMARY KEY(`nodeId`), FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductInfoEntity_nodeId` ON `ProductInfoEntity` (`nodeId`)");
        // Same one-row-per-node rule as product info: nodeId is the primary key and cascades from
        // NodeEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LendingInfoEntity` (`borrowerName` TEXT, `expiryDate` INTEGER, `remindId` INTEGER NOT NULL, `nodeId` TEXT NOT NULL, `remindString` TEXT, `expiryRemindDate` INTEGER, `lentDate` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`nodeId`), FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LendingInfoEntity_nodeId` ON `LendingInfoEntity` (`nodeId`)");
        // Tags stand alone with no foreign key; removing a tag row cascades only into
        // TagNodeEntity, which refers to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloudId` INTEGER NOT NULL, `tagName` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `isChanged` INTEGER NOT NULL)");
        // Link table between tags and nodes; deleting either the node or the tag removes the link
        // row through its cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagNodeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `nodeId` TEXT, FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `TagEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique pair stops the same tag from being linked twice to one node: a second insert
        // of tagId 3 with nodeId "n1" violates the index, while SQLite treats NULLs as distinct,
        // so two rows of tagId 3 with a null nodeId do not collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TagNodeEntity_tagId_nodeId` ON `TagNodeEntity` (`tagId`, `nodeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckListEntity` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `state` INTEGER NOT NULL)");
        // cloudId is the primary key, so only one row per cloudId can be stored whatever its type
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarkDeleteEntity` (`type` INTEGER NOT NULL, `cloudId` INTEGER NOT NULL, PRIMARY KEY(`cloudId`))");
        // UserEntity keeps its dates as TEXT, unlike the INTEGER date columns in the other tables,
        // and its id is a plain key with no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `contactEmail` TEXT, `autoRenew` TEXT, `currencyCode` TEXT, `expiryDate` TEXT, `graceEndDate` TEXT, `keyVersion` TEXT, `nodeLimit` INTEGER, `platformType` TEXT, `subscriptionActive` INTEGER NOT NULL, `subscriptionType` TEXT, `trialPeriod` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // check that the file was built with this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must be the same string passed as the identity hash to
        // RoomOpenHelper below; if they differ, later opens report a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81552564faaed3ccf6af9117ba3b26c2')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops every table with IF EXISTS so a partly created schema can still be cleared; the
        // order does not matter to the later createAllTables because every CREATE also uses IF NOT
        // EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `NodeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LendingInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TagEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TagNodeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CheckListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MarkDeleteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        // mCallbacks is null when no callbacks were added through the builder; each registered
        // callback is told about the destructive migration after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs only when the file was newly created, after createAllTables has built the tables,
        // so callbacks can seed data into an existing schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the open connection in the field RoomDatabase uses for its own queries before
        // anything else touches it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up on this connection before user callbacks run, so those
        // callbacks already get a database whose tracker is initialized.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers from the database before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table, reads the live shape with TableInfo.read and
        // returns a failed result with an Expected/Found message at the first table that differs;
        // Column arguments are name, SQL type, not-null flag, primary key position (1 for the
        // first key column, 0 when not in the key), default value and one more value that every
        // column here sets to 1.
        final HashMap<String, TableInfo.Column> _columnsNodeEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsNodeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNodeEntity.put("isLeafItem", new TableInfo.Column("isLeafItem", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsNodeEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsNodeEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsNodeEntity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("totalValue", new TableInfo.Column("totalValue", "REAL", true, 0, null, 1));
        _columnsNodeEntity.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("folderCount", new TableInfo.Column("folderCount", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("parentCloudId", new TableInfo.Column("parentCloudId", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("customSort", new TableInfo.Column("customSort", "INTEGER", true, 0, null, 1));
        _columnsNodeEntity.put("labelUrl", new TableInfo.Column("labelUrl", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsNodeEntity.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns; they must mirror the FOREIGN KEY
        // clause in createAllTables exactly, or validation fails on every open.
        _foreignKeysNodeEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNodeEntity = new HashSet<TableInfo.Index>(1);
        _indicesNodeEntity.add(new TableInfo.Index("index_NodeEntity_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoNodeEntity = new TableInfo("NodeEntity", _columnsNodeEntity, _foreignKeysNodeEntity, _indicesNodeEntity);
        // Reads the columns, foreign keys and indices the file actually has; a missing table reads
        // as empty and so never equals the expected info.
        final TableInfo _existingNodeEntity = TableInfo.read(_db, "NodeEntity");
        if (!_infoNodeEntity.equals(_existingNodeEntity)) {
          // The message names the table and the entity class it maps to, then prints both shapes
          // so a mismatch can be compared column by column.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "NodeEntity(com.norretec.mythings.objectlayer.entities.NodeEntity).\n"
                  + " Expected:\n" + _infoNodeEntity + "\n"
                  + " Found:\n" + _existingNodeEntity);
        }
        // PhotoEntity check; the map key and column name is upDatedAt, with that capital D,
        // matching the CREATE statement, so the spelling must stay the same in both places.
        final HashMap<String, TableInfo.Column> _columnsPhotoEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsPhotoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhotoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0, null, 1));
        _columnsPhotoEntity.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0, null, 1));
        _columnsPhotoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsPhotoEntity.put("upDatedAt", new TableInfo.Column("upDatedAt", "INTEGER", false, 0, null, 1));
        _columnsPhotoEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0, null, 1));
        _columnsPhotoEntity.put("cloudNodeId", new TableInfo.Column("cloudNodeId", "INTEGER", true, 0, null, 1));
        _columnsPhotoEntity.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", false, 0, null, 1));
        _columnsPhotoEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsPhotoEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION", Arrays.asList("nodeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhotoEntity = new HashSet<TableInfo.Index>(1);
        _indicesPhotoEntity.add(new TableInfo.Index("index_PhotoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoPhotoEntity = new TableInfo("PhotoEntity", _columnsPhotoEntity, _foreignKeysPhotoEntity, _indicesPhotoEntity);
        final TableInfo _existingPhotoEntity = TableInfo.read(_db, "PhotoEntity");
        if (!_infoPhotoEntity.equals(_existingPhotoEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "PhotoEntity(com.norretec.mythings.objectlayer.entities.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhotoEntity + "\n"
                  + " Found:\n" + _existingPhotoEntity);
        }
        // Only nodeId carries key position 1, which matches PRIMARY KEY(nodeId) in the CREATE
        // statement even though it is not the first column listed.
        final HashMap<String, TableInfo.Column> _columnsProductInfoEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsProductInfoEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsProductInfoEntity.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
        _columnsProductInfoEntity.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        _columnsProductInfoEntity.put("remindId", new TableInfo.Column("remindId", "INTEGER", true, 0, null, 1));
        _columnsProductInfoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", true, 1, null, 1));
        _columnsProductInfoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsProductInfoEntity.put("purchaseDate", new TableInfo.Column("purchaseDate", "INTEGER", false, 0, null, 1));
        _columnsProductInfoEntity.put("returnDate", new TableInfo.Column("returnDate", "INTEGER", false, 0, null, 1));
        _columnsProductInfoEntity.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
        _columnsProductInfoEntity.put("returnRemindString", new TableInfo.Column("returnRemindString", "TEXT", false, 0, null, 1));
        _columnsProductInfoEntity.put("expiryRemindString", new TableInfo.Column("expiryRemindString", "TEXT", false, 0, null, 1));
        _columnsProductInfoEntity.put("returnRemindDate", new TableInfo.Column("returnRemindDate", "INTEGER", false, 0, null, 1));
        _columnsProductInfoEntity.put("returnExpiryDate", new TableInfo.Column("returnExpiryDate", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductInfoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION", Arrays.asList("nodeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductInfoEntity = new HashSet<TableInfo.Index>(1);
        // Index flag false means non-unique, matching the plain CREATE INDEX for this table.
        _indicesProductInfoEntity.add(new TableInfo.Index("index_ProductInfoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoProductInfoEntity = new TableInfo("ProductInfoEntity", _columnsProductInfoEntity, _foreignKeysProductInfoEntity, _indicesProductInfoEntity);
        final TableInfo _existingProductInfoEntity = TableInfo.read(_db, "ProductInfoEntity");
        if (!_infoProductInfoEntity.equals(_existingProductInfoEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "ProductInfoEntity(com.norretec.mythings.objectlayer.entities.ProductInfoEntity).\n"
                  + " Expected:\n" + _infoProductInfoEntity + "\n"
                  + " Found:\n" + _existingProductInfoEntity);
        }
        // LendingInfoEntity check; like product info, nodeId is the single key column and the only
        // foreign key.
        final HashMap<String, TableInfo.Column> _columnsLendingInfoEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsLendingInfoEntity.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0, null, 1));
        _columnsLendingInfoEntity.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
        _columnsLendingInfoEntity.put("remindId", new TableInfo.Column("remindId", "INTEGER", true, 0, null, 1));
        _columnsLendingInfoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", true, 1, null, 1));
        _columnsLendingInfoEntity.put("remindString", new TableInfo.Column("remindString", "TEXT", false, 0, null, 1));
        _columnsLendingInfoEntity.put("expiryRemindDate", new TableInfo.Column("expiryRemindDate", "INTEGER", false, 0, null, 1));
        _columnsLendingInfoEntity.put("lentDate", new TableInfo.Column("lentDate", "INTEGER", false, 0, null, 1));
        _columnsLendingInfoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLendingInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLendingInfoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION", Arrays.asList("nodeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLendingInfoEntity = new HashSet<TableInfo.Index>(1);
        _indicesLendingInfoEntity.add(new TableInfo.Index("index_LendingInfoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoLendingInfoEntity = new TableInfo("LendingInfoEntity", _columnsLendingInfoEntity, _foreignKeysLendingInfoEntity, _indicesLendingInfoEntity);
        final TableInfo _existingLendingInfoEntity = TableInfo.read(_db, "LendingInfoEntity");
        if (!_infoLendingInfoEntity.equals(_existingLendingInfoEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "LendingInfoEntity(com.norretec.mythings.objectlayer.entities.LendingInfoEntity).\n"
                  + " Expected:\n" + _infoLendingInfoEntity + "\n"
                  + " Found:\n" + _existingLendingInfoEntity);
        }
        // TagEntity expects no foreign keys and no indices, so both sets are created empty.
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTagEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0, null, 1));
        _columnsTagEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", false, 0, null, 1));
        _columnsTagEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsTagEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsTagEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("TagEntity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(_db, "TagEntity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "TagEntity(com.norretec.mythings.objectlayer.entities.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        // TagNodeEntity expects two foreign keys, one to NodeEntity and one to TagEntity, both
        // cascading on delete.
        final HashMap<String, TableInfo.Column> _columnsTagNodeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTagNodeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTagNodeEntity.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, 1));
        _columnsTagNodeEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagNodeEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTagNodeEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION", Arrays.asList("nodeId"), Arrays.asList("id")));
        _foreignKeysTagNodeEntity.add(new TableInfo.ForeignKey("TagEntity", "CASCADE", "NO ACTION", Arrays.asList("tagId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTagNodeEntity = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique and the column list order, tagId then nodeId,
        // must match the CREATE UNIQUE INDEX statement.
        _indicesTagNodeEntity.add(new TableInfo.Index("index_TagNodeEntity_tagId_nodeId", true, Arrays.asList("tagId", "nodeId")));
        final TableInfo _infoTagNodeEntity = new TableInfo("TagNodeEntity", _columnsTagNodeEntity, _foreignKeysTagNodeEntity, _indicesTagNodeEntity);
        final TableInfo _existingTagNodeEntity = TableInfo.read(_db, "TagNodeEntity");
        if (!_infoTagNodeEntity.equals(_existingTagNodeEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "TagNodeEntity(com.norretec.mythings.objectlayer.entities.TagNodeEntity).\n"
                  + " Expected:\n" + _infoTagNodeEntity + "\n"
                  + " Found:\n" + _existingTagNodeEntity);
        }
        // CheckListEntity check: itemId is its autoincrement key, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCheckListEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCheckListEntity.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, 1));
        _columnsCheckListEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCheckListEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckListEntity = new TableInfo("CheckListEntity", _columnsCheckListEntity, _foreignKeysCheckListEntity, _indicesCheckListEntity);
        final TableInfo _existingCheckListEntity = TableInfo.read(_db, "CheckListEntity");
        if (!_infoCheckListEntity.equals(_existingCheckListEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "CheckListEntity(com.norretec.mythings.objectlayer.entities.CheckListEntity).\n"
                  + " Expected:\n" + _infoCheckListEntity + "\n"
                  + " Found:\n" + _existingCheckListEntity);
        }
        // Key position is set per column, so cloudId is position 1 even though type is put into
        // the map first.
        final HashMap<String, TableInfo.Column> _columnsMarkDeleteEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMarkDeleteEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMarkDeleteEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkDeleteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkDeleteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkDeleteEntity = new TableInfo("MarkDeleteEntity", _columnsMarkDeleteEntity, _foreignKeysMarkDeleteEntity, _indicesMarkDeleteEntity);
        final TableInfo _existingMarkDeleteEntity = TableInfo.read(_db, "MarkDeleteEntity");
        if (!_infoMarkDeleteEntity.equals(_existingMarkDeleteEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "MarkDeleteEntity(com.norretec.mythings.objectlayer.entities.MarkDeleteEntity).\n"
                  + " Expected:\n" + _infoMarkDeleteEntity + "\n"
                  + " Found:\n" + _existingMarkDeleteEntity);
        }
        // UserEntity check; nodeLimit is the one INTEGER column allowed to be null, matching its
        // CREATE definition.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserEntity.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("autoRenew", new TableInfo.Column("autoRenew", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("graceEndDate", new TableInfo.Column("graceEndDate", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("keyVersion", new TableInfo.Column("keyVersion", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("nodeLimit", new TableInfo.Column("nodeLimit", "INTEGER", false, 0, null, 1));
        _columnsUserEntity.put("platformType", new TableInfo.Column("platformType", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("subscriptionActive", new TableInfo.Column("subscriptionActive", "INTEGER", true, 0, null, 1));
        _columnsUserEntity.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0, null, 1));
        _columnsUserEntity.put("trialPeriod", new TableInfo.Column("trialPeriod", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "UserEntity(com.norretec.mythings.objectlayer.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // Reached only when all nine tables matched, letting the open go ahead.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81552564faaed3ccf6af9117ba3b26c2", "e390b1101ee0a3d51ff356040e812878");
    // The delegate above, the identity hash and a legacy hash go into RoomOpenHelper, which is
    // then wrapped as the callback of a SupportSQLiteOpenHelper configuration built from the
    // caller's context and database name.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory supplied in the configuration decides which SQLite helper implementation opens
    // the file; the returned helper is what Room uses for all connections.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation: the first check skips the lock once the DAO exists; inside the
   * lock the field is checked again, so if two threads both see null, only the first builds a
   * TagDao_Impl and the second returns that same object.
   */
  @Override
  public TagDao getTagDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new TagDao_Impl(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other getters, locking on this database instance; the NodeDao is
   * built once over this database and reused afterwards.
   */
  @Override
  public NodeDao getNodeDao() {
    if (nodeDao != null) {
      return nodeDao;
    } else {
      synchronized(this) {
        if(nodeDao == null) {
          nodeDao = new NodeDao_Impl(this);
        }
        return nodeDao;
      }
    }
  }

  /**
   * Lazily builds the PhotoDao once under the instance lock, then returns the cached object on
   * later calls without locking.
   */
  @Override
  public PhotoDao getPhotoDao() {
    if (photoDao != null) {
      return photoDao;
    } else {
      synchronized(this) {
        if(photoDao == null) {
          photoDao = new PhotoDao_Impl(this);
        }
        return photoDao;
      }
    }
  }

  /**
   * Lazily builds the ProductInfoDao once under the shared instance lock; later calls return the
   * cached field directly.
   */
  @Override
  public ProductInfoDao getProductInfoDao() {
    if (productInfoDao != null) {
      return productInfoDao;
    } else {
      synchronized(this) {
        if(productInfoDao == null) {
          productInfoDao = new ProductInfoDao_Impl(this);
        }
        return productInfoDao;
      }
    }
  }

  /**
   * Lazily builds the LendingInfoDao once under the shared instance lock, then reuses it.
   */
  @Override
  public LendingInfoDao getLendingInfoDao() {
    if (lendingInfoDao != null) {
      return lendingInfoDao;
    } else {
      synchronized(this) {
        if(lendingInfoDao == null) {
          lendingInfoDao = new LendingInfoDao_Impl(this);
        }
        return lendingInfoDao;
      }
    }
  }

  /**
   * Lazily builds the TagNodeDao once under the shared instance lock; all seven getters use the
   * same lock, so first-time creation of different DAOs is serialized.
   */
  @Override
  public TagNodeDao getTagNodeDao() {
    if (tagNodeDao != null) {
      return tagNodeDao;
    } else {
      synchronized(this) {
        if(tagNodeDao == null) {
          tagNodeDao = new TagNodeDao_Impl(this);
        }
        return tagNodeDao;
      }
    }
  }

  /**
   * Lazily builds the UserDao once under the instance lock, then returns the cached object on
   * every later call.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }
}

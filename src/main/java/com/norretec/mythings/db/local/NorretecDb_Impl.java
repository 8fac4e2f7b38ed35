/*
 * Builds the Room database that backs NorretecDb: it creates, checks and opens a SQLite schema of
 * nine tables, and hands out one lazily built DAO instance per accessor. createOpenHelper plugs a
 * RoomOpenHelper delegate into the helper factory taken from the DatabaseConfiguration. A new file
 * goes through createAllTables, an upgraded file is checked table by table in validateMigration,
 * and each open turns on foreign keys before the invalidation tracker and the registered callbacks
 * receive the connection. Three places describe the same schema and must change together: the
 * CREATE statements, the expected TableInfo values, and the table list given to
 * createInvalidationTracker. Each DAO is built on first request while holding a lock on this
 * object, then kept in a volatile field for later callers.
 */
package com.norretec.mythings.db.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.dao.CheckListDao_Impl;
import com.norretec.mythings.db.local.dao.DeleteDao;
import com.norretec.mythings.db.local.dao.DeleteDao_Impl;
import com.norretec.mythings.db.local.dao.ItemInfoDao;
import com.norretec.mythings.db.local.dao.ItemInfoDao_Impl;
import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.dao.LendingInfoDao_Impl;
import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.MarkDeleteDao_Impl;
import com.norretec.mythings.db.local.dao.NodeDao;
import com.norretec.mythings.db.local.dao.NodeDao_Impl;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.dao.PhotoDao_Impl;
import com.norretec.mythings.db.local.dao.ProductInfoDao;
import com.norretec.mythings.db.local.dao.ProductInfoDao_Impl;
import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.db.local.dao.SearchDao_Impl;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.db.local.dao.TagDao_Impl;
import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.db.local.dao.TagNodeDao_Impl;
import com.norretec.mythings.db.local.dao.UserDao;
import com.norretec.mythings.db.local.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete NorretecDb that supplies the open helper, the invalidation tracker and one
 * implementation for each abstract DAO getter of the parent class.
 */
@SuppressWarnings("unchecked")
public class NorretecDb_Impl extends NorretecDb {
  /**
   * Starts null and is set at most once by getNodeDao. Volatile lets the unlocked first read in
   * that getter see an instance fully built by another thread. The eleven fields below follow the
   * same rule with their own getters.
   */
  private volatile NodeDao _nodeDao;

  private volatile PhotoDao _photoDao;

  private volatile ProductInfoDao _productInfoDao;

  private volatile LendingInfoDao _lendingInfoDao;

  private volatile CheckListDao _checkListDao;

  private volatile TagDao _tagDao;

  private volatile SearchDao _searchDao;

  private volatile TagNodeDao _tagNodeDao;

  private volatile MarkDeleteDao _markDeleteDao;

  private volatile ItemInfoDao _itemInfoDao;

  private volatile DeleteDao _deleteDao;

  private volatile UserDao _userDao;

  /**
   * Returns the helper that RoomDatabase uses for all connections. Nothing is opened here; the
   * schema callbacks below run only when the helper first opens the database file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to choose between creation, migration plus validateMigration, or a
    // plain open. The string passed after the delegate must equal the one written into
    // room_master_table in createAllTables, because RoomOpenHelper compares the two when the
    // database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NodeEntity references itself through parentId, which forms a tree. A root row has a null
        // parentId, which SQLite treats as satisfying the foreign key. Deleting the row with id
        // "A" removes every row whose parentId is "A", then their children, and so on down the
        // tree.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NodeEntity` (`id` TEXT NOT NULL, `isLeafItem` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT, `parentId` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `tags` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `notes` TEXT, `totalValue` REAL NOT NULL, `itemCount` INTEGER NOT NULL, `folderCount` INTEGER NOT NULL, `thumbnailPath` TEXT, `cloudId` INTEGER NOT NULL, `parentCloudId` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, `customSort` INTEGER NOT NULL, `labelUrl` TEXT, `uuid` TEXT, `parentName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets lookups and cascade checks on parentId find a node's children without scanning the
        // whole table.
        _db.execSQL("CREATE  INDEX `index_NodeEntity_parentId` ON `NodeEntity` (`parentId`)");
        // PhotoEntity allows many photos per node through nodeId, and they are removed with their
        // node. The column `order` must stay backquoted because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nodeId` TEXT, `localUrl` TEXT, `createdAt` INTEGER, `upDatedAt` INTEGER, `cloudId` INTEGER NOT NULL, `cloudNodeId` INTEGER NOT NULL, `cloudUrl` TEXT, `order` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_PhotoEntity_nodeId` ON `PhotoEntity` (`nodeId`)");
        // ProductInfoEntity uses nodeId as its primary key, so each node has at most one
        // product-info row. Deleting the node removes that row by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductInfoEntity` (`productName` TEXT, `serialNumber` TEXT, `webUrl` TEXT, `remindId` INTEGER NOT NULL, `nodeId` TEXT NOT NULL, `createdAt` INTEGER, `purchaseDate` INTEGER, `returnDate` INTEGER, `expiryDate` INTEGER, `returnRemindString` TEXT, `expiryRemindString` TEXT, `returnRemindDate` INTEGER, `returnExpiryDate` INTEGER, PRIMARY KEY(`nodeId`), FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_ProductInfoEntity_nodeId` ON `ProductInfoEntity` (`nodeId`)");
        // LendingInfoEntity uses the same one-row-per-node layout as ProductInfoEntity, keyed and
        // cascaded on nodeId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LendingInfoEntity` (`borrowerName` TEXT, `expiryDate` INTEGER, `remindId` INTEGER NOT NULL, `nodeId` TEXT NOT NULL, `remindString` TEXT, `expiryRemindDate` INTEGER, `lentDate` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`nodeId`), FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_LendingInfoEntity_nodeId` ON `LendingInfoEntity` (`nodeId`)");
        // TagEntity stands alone with an AUTOINCREMENT id. TagNodeEntity links its rows to nodes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloudId` INTEGER NOT NULL, `tagName` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `isChanged` INTEGER NOT NULL)");
        // TagNodeEntity is the join table between tags and nodes. It has two cascades: deleting
        // either the tag or the node removes the link rows that point at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagNodeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` INTEGER NOT NULL, `nodeId` TEXT, FOREIGN KEY(`nodeId`) REFERENCES `NodeEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `TagEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique index allows one link per tag and node pair. A second plain insert of tagId 3
        // with nodeId "A" breaks the constraint. Rows with a null nodeId never collide, because
        // SQLite counts NULLs as distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX `index_TagNodeEntity_tagId_nodeId` ON `TagNodeEntity` (`tagId`, `nodeId`)");
        // CheckListEntity has no foreign keys, so its rows are unaffected by node or tag
        // deletions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckListEntity` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `state` INTEGER NOT NULL)");
        // MarkDeleteEntity is keyed only on cloudId, so two rows with cloudId 7 but different type
        // values cannot both exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarkDeleteEntity` (`type` INTEGER NOT NULL, `cloudId` INTEGER NOT NULL, PRIMARY KEY(`cloudId`))");
        // UserEntity stores its date-like fields as TEXT. Most date fields in the other tables use
        // INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `contactEmail` TEXT, `autoRenew` TEXT, `currencyCode` TEXT, `expiryDate` TEXT, `graceEndDate` TEXT, `keyVersion` TEXT, `nodeLimit` INTEGER, `platformType` TEXT, `subscriptionActive` INTEGER NOT NULL, `subscriptionType` TEXT, `trialPeriod` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. dropAllTables leaves it in place, so a recreated schema
        // overwrites its row rather than adding a new table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this single fixed-id row current when createAllTables runs again
        // after a destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e390b1101ee0a3d51ff356040e812878\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NodeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LendingInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TagEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TagNodeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CheckListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MarkDeleteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, in which case nothing is called.
        if (mCallbacks != null) {
          // Callbacks run in the order they were registered. The size is read once before the loop
          // starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the inherited field before any other step, so RoomDatabase code
        // reached from the steps below already has it.
        mDatabase = _db;
        // SQLite turns foreign-key enforcement off by default and the setting applies to one
        // connection, so it has to be set on every open. Without it, none of the ON DELETE CASCADE
        // rules would remove photos, info rows, tag links or child nodes.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the nine tables named in
        // createInvalidationTracker. It runs before the user callbacks below.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 22 matches the NodeEntity column count. Column arguments are name, type
        // affinity, NOT NULL flag and position in the primary key (1 for the first key column, 0
        // for a column outside the key).
        final HashMap<String, TableInfo.Column> _columnsNodeEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsNodeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNodeEntity.put("isLeafItem", new TableInfo.Column("isLeafItem", "INTEGER", true, 0));
        _columnsNodeEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsNodeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNodeEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsNodeEntity.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsNodeEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsNodeEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsNodeEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsNodeEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsNodeEntity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsNodeEntity.put("totalValue", new TableInfo.Column("totalValue", "REAL", true, 0));
        _columnsNodeEntity.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0));
        _columnsNodeEntity.put("folderCount", new TableInfo.Column("folderCount", "INTEGER", true, 0));
        _columnsNodeEntity.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0));
        _columnsNodeEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0));
        _columnsNodeEntity.put("parentCloudId", new TableInfo.Column("parentCloudId", "INTEGER", true, 0));
        _columnsNodeEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0));
        _columnsNodeEntity.put("customSort", new TableInfo.Column("customSort", "INTEGER", true, 0));
        _columnsNodeEntity.put("labelUrl", new TableInfo.Column("labelUrl", "TEXT", false, 0));
        _columnsNodeEntity.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsNodeEntity.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0));
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. This entry must mirror the
        // parentId clause in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNodeEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION",Arrays.asList("parentId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNodeEntity = new HashSet<TableInfo.Index>(1);
        // The false flag marks a non-unique index, matching the plain CREATE INDEX used for
        // parentId.
        _indicesNodeEntity.add(new TableInfo.Index("index_NodeEntity_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoNodeEntity = new TableInfo("NodeEntity", _columnsNodeEntity, _foreignKeysNodeEntity, _indicesNodeEntity);
        // Reads the columns, foreign keys and indices of the table as it exists in the file after
        // migration.
        final TableInfo _existingNodeEntity = TableInfo.read(_db, "NodeEntity");
        // The message prints both descriptions, so a column that differs only in type or
        // nullability can be seen by comparing Expected with Found.
        if (! _infoNodeEntity.equals(_existingNodeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle NodeEntity(com.norretec.mythings.db.local.entity.NodeEntity).\n"
                  + " Expected:\n" + _infoNodeEntity + "\n"
                  + " Found:\n" + _existingNodeEntity);
        }
        // PhotoEntity has 10 columns with id as key position 1, and one cascading foreign key to
        // NodeEntity on nodeId.
        final HashMap<String, TableInfo.Column> _columnsPhotoEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsPhotoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPhotoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0));
        _columnsPhotoEntity.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsPhotoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsPhotoEntity.put("upDatedAt", new TableInfo.Column("upDatedAt", "INTEGER", false, 0));
        _columnsPhotoEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0));
        _columnsPhotoEntity.put("cloudNodeId", new TableInfo.Column("cloudNodeId", "INTEGER", true, 0));
        _columnsPhotoEntity.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", false, 0));
        // The name is given here without quotes. The backquotes are needed only in SQL text.
        _columnsPhotoEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsPhotoEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION",Arrays.asList("nodeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhotoEntity = new HashSet<TableInfo.Index>(1);
        _indicesPhotoEntity.add(new TableInfo.Index("index_PhotoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoPhotoEntity = new TableInfo("PhotoEntity", _columnsPhotoEntity, _foreignKeysPhotoEntity, _indicesPhotoEntity);
        final TableInfo _existingPhotoEntity = TableInfo.read(_db, "PhotoEntity");
        if (! _infoPhotoEntity.equals(_existingPhotoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PhotoEntity(com.norretec.mythings.db.local.entity.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhotoEntity + "\n"
                  + " Found:\n" + _existingPhotoEntity);
        }
        // ProductInfoEntity has 13 columns. Its only key column is nodeId, which is declared below
        // the first four.
        final HashMap<String, TableInfo.Column> _columnsProductInfoEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsProductInfoEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
        _columnsProductInfoEntity.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0));
        _columnsProductInfoEntity.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0));
        _columnsProductInfoEntity.put("remindId", new TableInfo.Column("remindId", "INTEGER", true, 0));
        // nodeId is both NOT NULL and key position 1, matching the PRIMARY KEY(`nodeId`) clause.
        _columnsProductInfoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", true, 1));
        _columnsProductInfoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsProductInfoEntity.put("purchaseDate", new TableInfo.Column("purchaseDate", "INTEGER", false, 0));
        _columnsProductInfoEntity.put("returnDate", new TableInfo.Column("returnDate", "INTEGER", false, 0));
        _columnsProductInfoEntity.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0));
        _columnsProductInfoEntity.put("returnRemindString", new TableInfo.Column("returnRemindString", "TEXT", false, 0));
        _columnsProductInfoEntity.put("expiryRemindString", new TableInfo.Column("expiryRemindString", "TEXT", false, 0));
        _columnsProductInfoEntity.put("returnRemindDate", new TableInfo.Column("returnRemindDate", "INTEGER", false, 0));
        _columnsProductInfoEntity.put("returnExpiryDate", new TableInfo.Column("returnExpiryDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductInfoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION",Arrays.asList("nodeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductInfoEntity = new HashSet<TableInfo.Index>(1);
        // The migrated table needs this separate nodeId index as well as the primary key, because
        // the index set is part of the comparison.
        _indicesProductInfoEntity.add(new TableInfo.Index("index_ProductInfoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoProductInfoEntity = new TableInfo("ProductInfoEntity", _columnsProductInfoEntity, _foreignKeysProductInfoEntity, _indicesProductInfoEntity);
        final TableInfo _existingProductInfoEntity = TableInfo.read(_db, "ProductInfoEntity");
        if (! _infoProductInfoEntity.equals(_existingProductInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProductInfoEntity(com.norretec.mythings.db.local.entity.ProductInfoEntity).\n"
                  + " Expected:\n" + _infoProductInfoEntity + "\n"
                  + " Found:\n" + _existingProductInfoEntity);
        }
        // LendingInfoEntity is checked the same way as ProductInfoEntity: 8 columns, with nodeId
        // as primary key, foreign key and indexed column.
        final HashMap<String, TableInfo.Column> _columnsLendingInfoEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsLendingInfoEntity.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0));
        _columnsLendingInfoEntity.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0));
        _columnsLendingInfoEntity.put("remindId", new TableInfo.Column("remindId", "INTEGER", true, 0));
        _columnsLendingInfoEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", true, 1));
        _columnsLendingInfoEntity.put("remindString", new TableInfo.Column("remindString", "TEXT", false, 0));
        _columnsLendingInfoEntity.put("expiryRemindDate", new TableInfo.Column("expiryRemindDate", "INTEGER", false, 0));
        _columnsLendingInfoEntity.put("lentDate", new TableInfo.Column("lentDate", "INTEGER", false, 0));
        _columnsLendingInfoEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLendingInfoEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLendingInfoEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION",Arrays.asList("nodeId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLendingInfoEntity = new HashSet<TableInfo.Index>(1);
        _indicesLendingInfoEntity.add(new TableInfo.Index("index_LendingInfoEntity_nodeId", false, Arrays.asList("nodeId")));
        final TableInfo _infoLendingInfoEntity = new TableInfo("LendingInfoEntity", _columnsLendingInfoEntity, _foreignKeysLendingInfoEntity, _indicesLendingInfoEntity);
        final TableInfo _existingLendingInfoEntity = TableInfo.read(_db, "LendingInfoEntity");
        if (! _infoLendingInfoEntity.equals(_existingLendingInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LendingInfoEntity(com.norretec.mythings.db.local.entity.LendingInfoEntity).\n"
                  + " Expected:\n" + _infoLendingInfoEntity + "\n"
                  + " Found:\n" + _existingLendingInfoEntity);
        }
        // TagEntity has 6 columns, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTagEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 0));
        _columnsTagEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", false, 0));
        _columnsTagEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsTagEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsTagEntity.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0));
        // Empty sets with capacity 0 mean the migrated TagEntity must have no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("TagEntity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(_db, "TagEntity");
        if (! _infoTagEntity.equals(_existingTagEntity)) {
          throw new IllegalStateException("Migration didn't properly handle TagEntity(com.norretec.mythings.db.local.entity.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        // TagNodeEntity is the only table expected to have two foreign keys.
        final HashMap<String, TableInfo.Column> _columnsTagNodeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsTagNodeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTagNodeEntity.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0));
        _columnsTagNodeEntity.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagNodeEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTagNodeEntity.add(new TableInfo.ForeignKey("NodeEntity", "CASCADE", "NO ACTION",Arrays.asList("nodeId"),Arrays.asList("id")));
        // The second foreign key links tagId to TagEntity.id, so the migrated table must cascade
        // on both parents.
        _foreignKeysTagNodeEntity.add(new TableInfo.ForeignKey("TagEntity", "CASCADE", "NO ACTION",Arrays.asList("tagId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTagNodeEntity = new HashSet<TableInfo.Index>(1);
        // The true flag requires the index to be unique. It lists tagId before nodeId, in the same
        // order as the CREATE statement.
        _indicesTagNodeEntity.add(new TableInfo.Index("index_TagNodeEntity_tagId_nodeId", true, Arrays.asList("tagId","nodeId")));
        final TableInfo _infoTagNodeEntity = new TableInfo("TagNodeEntity", _columnsTagNodeEntity, _foreignKeysTagNodeEntity, _indicesTagNodeEntity);
        final TableInfo _existingTagNodeEntity = TableInfo.read(_db, "TagNodeEntity");
        if (! _infoTagNodeEntity.equals(_existingTagNodeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle TagNodeEntity(com.norretec.mythings.db.local.entity.TagNodeEntity).\n"
                  + " Expected:\n" + _infoTagNodeEntity + "\n"
                  + " Found:\n" + _existingTagNodeEntity);
        }
        // CheckListEntity has three columns and neither foreign keys nor indices.
        final HashMap<String, TableInfo.Column> _columnsCheckListEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCheckListEntity.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1));
        _columnsCheckListEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCheckListEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckListEntity = new TableInfo("CheckListEntity", _columnsCheckListEntity, _foreignKeysCheckListEntity, _indicesCheckListEntity);
        final TableInfo _existingCheckListEntity = TableInfo.read(_db, "CheckListEntity");
        if (! _infoCheckListEntity.equals(_existingCheckListEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CheckListEntity(com.norretec.mythings.db.local.entity.CheckListEntity).\n"
                  + " Expected:\n" + _infoCheckListEntity + "\n"
                  + " Found:\n" + _existingCheckListEntity);
        }
        // MarkDeleteEntity is expected with two columns and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsMarkDeleteEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMarkDeleteEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        // cloudId is key position 1 even though it is added second. Entries go into a HashMap, so
        // their order here does not matter.
        _columnsMarkDeleteEntity.put("cloudId", new TableInfo.Column("cloudId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkDeleteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkDeleteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkDeleteEntity = new TableInfo("MarkDeleteEntity", _columnsMarkDeleteEntity, _foreignKeysMarkDeleteEntity, _indicesMarkDeleteEntity);
        final TableInfo _existingMarkDeleteEntity = TableInfo.read(_db, "MarkDeleteEntity");
        if (! _infoMarkDeleteEntity.equals(_existingMarkDeleteEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MarkDeleteEntity(com.norretec.mythings.db.local.entity.MarkDeleteEntity).\n"
                  + " Expected:\n" + _infoMarkDeleteEntity + "\n"
                  + " Found:\n" + _existingMarkDeleteEntity);
        }
        // UserEntity has 12 columns. nodeLimit is the only nullable INTEGER among them, while
        // subscriptionActive and trialPeriod must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserEntity.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0));
        _columnsUserEntity.put("autoRenew", new TableInfo.Column("autoRenew", "TEXT", false, 0));
        _columnsUserEntity.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0));
        _columnsUserEntity.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0));
        _columnsUserEntity.put("graceEndDate", new TableInfo.Column("graceEndDate", "TEXT", false, 0));
        _columnsUserEntity.put("keyVersion", new TableInfo.Column("keyVersion", "TEXT", false, 0));
        _columnsUserEntity.put("nodeLimit", new TableInfo.Column("nodeLimit", "INTEGER", false, 0));
        _columnsUserEntity.put("platformType", new TableInfo.Column("platformType", "TEXT", false, 0));
        _columnsUserEntity.put("subscriptionActive", new TableInfo.Column("subscriptionActive", "INTEGER", true, 0));
        _columnsUserEntity.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0));
        _columnsUserEntity.put("trialPeriod", new TableInfo.Column("trialPeriod", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        // The last check. Reaching the end without an exception means all nine tables match.
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UserEntity(com.norretec.mythings.db.local.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
      }
    }, "e390b1101ee0a3d51ff356040e812878");
    // The name comes from the builder configuration. The standard Android helper opens an
    // in-memory database when the name is null.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied by the configuration builds the actual helper, and the callback above
    // is attached to it through the helper configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "NodeEntity","PhotoEntity","ProductInfoEntity","LendingInfoEntity","TagEntity","TagNodeEntity","CheckListEntity","MarkDeleteEntity","UserEntity");
  }

  @Override
  public NodeDao getNodeDao() {
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      // All DAO getters lock the same object, so building one DAO briefly blocks first calls to
      // the others.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // unlocked read and acquiring the lock.
        if(_nodeDao == null) {
          // The DAO receives this database, so it uses the same open helper and the same
          // invalidation tracker.
          _nodeDao = new NodeDao_Impl(this);
        }
        return _nodeDao;
      }
    }
  }

  @Override
  public PhotoDao getPhotoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public ProductInfoDao getProductInfoDao() {
    if (_productInfoDao != null) {
      return _productInfoDao;
    } else {
      synchronized(this) {
        if(_productInfoDao == null) {
          _productInfoDao = new ProductInfoDao_Impl(this);
        }
        return _productInfoDao;
      }
    }
  }

  @Override
  public LendingInfoDao getLendingInfoDao() {
    if (_lendingInfoDao != null) {
      return _lendingInfoDao;
    } else {
      synchronized(this) {
        if(_lendingInfoDao == null) {
          _lendingInfoDao = new LendingInfoDao_Impl(this);
        }
        return _lendingInfoDao;
      }
    }
  }

  @Override
  public CheckListDao getCheckListDao() {
    if (_checkListDao != null) {
      return _checkListDao;
    } else {
      synchronized(this) {
        if(_checkListDao == null) {
          _checkListDao = new CheckListDao_Impl(this);
        }
        return _checkListDao;
      }
    }
  }

  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public TagNodeDao getTagNodeDao() {
    if (_tagNodeDao != null) {
      return _tagNodeDao;
    } else {
      synchronized(this) {
        if(_tagNodeDao == null) {
          _tagNodeDao = new TagNodeDao_Impl(this);
        }
        return _tagNodeDao;
      }
    }
  }

  @Override
  public MarkDeleteDao getMarkDeleteDao() {
    if (_markDeleteDao != null) {
      return _markDeleteDao;
    } else {
      synchronized(this) {
        if(_markDeleteDao == null) {
          _markDeleteDao = new MarkDeleteDao_Impl(this);
        }
        return _markDeleteDao;
      }
    }
  }

  @Override
  public ItemInfoDao getItemInfoDao() {
    if (_itemInfoDao != null) {
      return _itemInfoDao;
    } else {
      synchronized(this) {
        if(_itemInfoDao == null) {
          _itemInfoDao = new ItemInfoDao_Impl(this);
        }
        return _itemInfoDao;
      }
    }
  }

  @Override
  public DeleteDao getDeleteDao() {
    if (_deleteDao != null) {
      return _deleteDao;
    } else {
      synchronized(this) {
        if(_deleteDao == null) {
          _deleteDao = new DeleteDao_Impl(this);
        }
        return _deleteDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}

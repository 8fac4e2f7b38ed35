/*
 * Implements the app's Room database: it creates, drops, validates and opens a SQLite schema of
 * nodes, tags, photos, custom attributes, journals, sync logs and item groups linked by cascading
 * foreign keys, and hands out one lazily built DAO object per DAO type. Room reaches the schema
 * through createOpenHelper, whose delegate builds every table and index on a fresh file, drops
 * them all on destructive migration, turns on foreign keys and the invalidation tracker when a
 * connection opens, and checks after creation or migration that each table matches what the DAOs
 * expect. The invalidation tracker watches the same table names so observers hear of writes. DAO
 * getters pass this database to each DAO's constructor and cache the result in a volatile field
 * guarded by this object's monitor.
 */
package com.norretec.mythings.objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ej.AlertDao;
import ej.AlertDao_Impl;
import ej.AttachmentDao;
import ej.AttachmentDao_Impl;
import ej.CadropdownOptionDao;
import ej.CadropdownOptionDao_Impl;
import ej.CavAttachmentDao;
import ej.CavAttachmentDao_Impl;
import ej.CustomAttributeDao;
import ej.CustomAttributeDao_Impl;
import ej.CustomAttributeValueDao;
import ej.CustomAttributeValueDao_Impl;
import ej.ItemGroupDao;
import ej.ItemGroupDao_Impl;
import ej.ItemGroupPhotoDao;
import ej.ItemGroupPhotoDao_Impl;
import ej.ItemVariantAttributeOptionDao;
import ej.ItemVariantAttributeOptionDao_Impl;
import ej.JournalDao;
import ej.JournalDao_Impl;
import ej.LogEntryDao;
import ej.LogEntryDao_Impl;
import ej.MarketingPopupViewBinding;
import ej.MarketingPopupViewBinding_Impl;
import ej.NodeDao;
import ej.NodeDao_Impl;
import ej.NodePhotoDao;
import ej.NodePhotoDao_Impl;
import ej.NodeTagDaoImpl;
import ej.NodeTagDaoImpl_Impl;
import ej.PhotoDao;
import ej.PhotoDao_Impl;
import ej.SearchWordDao;
import ej.SearchWordDaoImpl;
import ej.SearchWordDaoImpl_Impl;
import ej.SearchWordDao_Impl;
import ej.SyncCacheItemDao;
import ej.SyncCacheItemDaoImpl;
import ej.SyncCacheItemDaoImpl_Impl;
import ej.SyncCacheItemDao_Impl;
import ej.TagDao;
import ej.TagDao2;
import ej.TagDao2_Impl;
import ej.TagDao_Impl;
import ej.ThumbDao;
import ej.ThumbDaoImpl;
import ej.ThumbDaoImpl_Impl;
import ej.ThumbDao_Impl;
import ej.VariantAttributeDao;
import ej.VariantAttributeDao_Impl;
import ej.VariantAttributeOptionDao;
import ej.VariantAttributeOptionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: NorretecDB declares the abstract DAO getters, and this class supplies
 * the schema, the open helper, the required type converters and the cached DAO instances.
 */
public final class NorretecDB_Impl extends NorretecDB {
  /**
   * Cached AttachmentDao returned by getAttachmentDao; null until the first call, then reused for
   * the life of this database. Volatile so a thread that reads it as non-null also sees the fully
   * built object.
   */
  private volatile AttachmentDao aclConfigDao;

  /**
   * Cached NodeDao returned by getNodeDao; null until first requested.
   */
  private volatile NodeDao alertDao;

  /**
   * Cached CustomAttributeValueDao returned by getCustomAttributeValueDao; null until first
   * requested.
   */
  private volatile CustomAttributeValueDao alertDao2;

  /**
   * Cached AlertDao returned by getAlertDao; null until first requested.
   */
  private volatile AlertDao alertDao3;

  /**
   * Cached CavAttachmentDao returned by getCavAttachmentDao; null until first requested.
   */
  private volatile CavAttachmentDao attachmentDao2;

  /**
   * Cached CadropdownOptionDao returned by getCadropdownOptionDao; null until first requested.
   */
  private volatile CadropdownOptionDao attachmentDao;

  /**
   * Cached ItemGroupDao returned by getItemGroupDao; null until first requested.
   */
  private volatile ItemGroupDao itemGroupDao2;

  /**
   * Cached JournalDao returned by getJournalDao; null until first requested.
   */
  private volatile JournalDao itemGroupDao;

  /**
   * Cached ItemGroupPhotoDao returned by getItemGroupPhotoDao; null until first requested.
   */
  private volatile ItemGroupPhotoDao searchWordDao;

  /**
   * Cached ItemVariantAttributeOptionDao returned by getItemVariantAttributeOptionDao; null until
   * first requested.
   */
  private volatile ItemVariantAttributeOptionDao syncLogDao;

  /**
   * Cached CustomAttributeDao returned by getCustomAttributeDao; null until first requested.
   */
  private volatile CustomAttributeDao customAttributeValueDao;

  /**
   * Cached SyncCacheItemDao returned by getSyncCacheItemDao; null until first requested. Distinct
   * from the SyncCacheItemDaoImpl field, so the two getters hand out separate objects.
   */
  private volatile SyncCacheItemDao customAttributeDao;

  /**
   * Cached ThumbDao returned by getThumbDao; null until first requested.
   */
  private volatile ThumbDao nodePhotoDao;

  /**
   * Cached NodePhotoDao returned by getNodePhotoDao; null until first requested.
   */
  private volatile NodePhotoDao nodePhotoDao2;

  /**
   * Cached SyncCacheItemDaoImpl returned by getSyncCacheItemDaoImpl; null until first requested.
   */
  private volatile SyncCacheItemDaoImpl journalDao;

  /**
   * Cached MarketingPopupViewBinding returned by getMarketingPopupViewBinding; null until first
   * requested.
   */
  private volatile MarketingPopupViewBinding syncCacheItemDao;

  /**
   * Cached TagDao2 returned by getTagDao2; null until first requested. Kept apart from the TagDao
   * field, so both getters can be used side by side.
   */
  private volatile TagDao2 tagDao;

  /**
   * Cached TagDao returned by getTagDao; null until first requested.
   */
  private volatile TagDao nodeDao;

  /**
   * Cached ThumbDaoImpl returned by getThumbDaoImpl; null until first requested.
   */
  private volatile ThumbDaoImpl itemVariantAttributeOptionDao;

  /**
   * Cached SearchWordDao returned by getSearchWordDao; null until first requested.
   */
  private volatile SearchWordDao thumbDao;

  /**
   * Cached SearchWordDaoImpl returned by getSearchWordDaoImpl; null until first requested.
   */
  private volatile SearchWordDaoImpl searchWordDaoImpl;

  /**
   * Cached PhotoDao returned by getPhotoDao; null until first requested.
   */
  private volatile PhotoDao photoDao;

  /**
   * Cached NodeTagDaoImpl returned by getNodeTagDaoImpl; null until first requested.
   */
  private volatile NodeTagDaoImpl itemGroupPhotoDao;

  /**
   * Cached LogEntryDao returned by getLogEntryDao; null until first requested.
   */
  private volatile LogEntryDao logEntryDao;

  /**
   * Cached VariantAttributeDao returned by getVariantAttributeDao; null until first requested.
   */
  private volatile VariantAttributeDao variantAttributeDao;

  /**
   * Cached VariantAttributeOptionDao returned by getVariantAttributeOptionDao; null until first
   * requested.
   */
  private volatile VariantAttributeOptionDao variantAttributeOptionDao;

  /**
   * Builds the tracker that records which tables were written so Room can notify observers and
   * refresh observable queries. The table names passed here must match the names used in CREATE
   * TABLE below; a table left out of this list would change without any observer being told.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no table is backed by a shadow table (such as an FTS content table), so every
    // name maps to itself.
    HashMap<String, String> implementedTables = new HashMap<>(0);
    // Empty map: the schema defines no views, so no view has to be expanded into the tables it
    // reads.
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, implementedTables, viewTables, "ACLConfig","Node","Tag","CustomAttribute","CustomAttributeValue","Photo","NodeTag","Thumb","SyncLogSession","SyncLogEntry","NodePhoto","Alert","Attachment","CAVAttachment","Journal","JournalEntry","CADropdownOption","SearchWord","SyncCacheItem","LogEntry","ItemGroup","VariantAttribute","VariantAttributeOption","ItemVariantAttributeOption","ItemGroupPhoto");
  }

  /**
   * Returns the SupportSQLiteOpenHelper Room uses for every connection. Its callback is a
   * RoomOpenHelper whose delegate owns creation, destructive drop, open-time setup and schema
   * validation; the helper itself comes from the factory in the configuration, so the SQLite
   * driver can be swapped without touching this class.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version; RoomOpenHelper compares it with the file's stored user version
    // to decide between create, migrate or plain open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs on a brand-new database file. Each statement uses IF NOT EXISTS, so running it again
      // over existing tables does nothing instead of failing. The column lists, nullability,
      // foreign keys and index names here must match onValidateSchema exactly, because
      // RoomOpenHelper validates right after creating the tables and a mismatch aborts the open
      // even on a fresh install.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // ACLConfig rows hang off a Node through nodeID; once foreign keys are on, deleting that
        // Node deletes its ACLConfig rows too. SQLite accepts the reference to Node before Node
        // exists because foreign key targets are checked when rows are written, not when tables
        // are created, so the statement order here is free.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ACLConfig` (`id` TEXT NOT NULL, `permissions` INTEGER NOT NULL, `nodeID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ACLConfig_id` ON `ACLConfig` (`id`)");
        // The nodeID index lets the cascade from Node find the matching ACLConfig rows without a
        // full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ACLConfig_nodeID` ON `ACLConfig` (`nodeID`)");
        // Node references itself through parentID with ON DELETE CASCADE, so deleting a node
        // removes its whole subtree: deleting A whose child is B and grandchild is C removes B,
        // and B's removal removes C. Deleting an ItemGroup likewise removes every Node whose
        // itemGroupID points at it, with their subtrees. level, isLeafItem, customSort, isChanged
        // and uomPrecision are NOT NULL, so an insert that leaves any of them null fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Node` (`id` TEXT NOT NULL, `version` INTEGER, `sID` TEXT, `cloudID` INTEGER, `consumerCloudID` INTEGER, `parentID` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `level` INTEGER NOT NULL, `isLeafItem` INTEGER NOT NULL, `name` TEXT, `quantityDouble` REAL, `minLevelDouble` REAL, `price` REAL, `totalValue` REAL, `notes` TEXT, `qrURL` TEXT, `qrURLCodeType` TEXT, `qrURLExtra` TEXT, `qrURLExtraCodeType` TEXT, `customSort` INTEGER NOT NULL, `isChanged` INTEGER NOT NULL, `tagsString` TEXT, `thumbRelativeFilePath` TEXT, `uomType` TEXT, `uomAbbreviation` TEXT, `uomPrecision` INTEGER NOT NULL, `itemGroupID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Node_id` ON `Node` (`id`)");
        // Indexes on parentID and itemGroupID serve both child lookups and the two cascades above.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Node_parentID` ON `Node` (`parentID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Node_itemGroupID` ON `Node` (`itemGroupID`)");
        // Tag has no foreign keys of its own, but deleting a tag cascades into NodeTag and
        // SearchWord rows that point at it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `version` INTEGER, `cloudID` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT, `isChanged` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tag_id` ON `Tag` (`id`)");
        // CustomAttribute has no outgoing foreign keys; deleting one cascades into its
        // CustomAttributeValue and CADropdownOption rows. applicableTo, position, reminder,
        // required, scannable and searchable must all be non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomAttribute` (`id` TEXT NOT NULL, `cloudID` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `entityClass` TEXT, `applicableTo` INTEGER NOT NULL, `kind` TEXT, `name` TEXT, `placeholder` TEXT, `position` INTEGER NOT NULL, `postfix` TEXT, `reminder` INTEGER NOT NULL, `reminderInterval` TEXT, `reminderType` TEXT, `required` INTEGER NOT NULL, `scannable` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `defaultValueID` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomAttribute_id` ON `CustomAttribute` (`id`)");
        // Each value belongs to a CustomAttribute and a Node and is deleted with either. The
        // dropdown link uses ON DELETE SET NULL instead: deleting an option keeps the value row
        // and clears dropdownOptionID. Deleting a value cascades further into Alert and
        // CAVAttachment rows that reference it. cloudID is NOT NULL here, unlike most other
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomAttributeValue` (`id` TEXT NOT NULL, `version` INTEGER, `cloudID` INTEGER NOT NULL, `customAttributeID` TEXT, `nodeID` TEXT, `dropdownOptionID` TEXT, `createdAt` INTEGER, `boolValue` INTEGER, `codeTypeValue` TEXT, `dateValue` INTEGER, `floatValue` REAL, `integerValue` INTEGER, `stringValue` TEXT, `isChanged` INTEGER NOT NULL, `isDefaultValue` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customAttributeID`) REFERENCES `CustomAttribute`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dropdownOptionID`) REFERENCES `CADropdownOption`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomAttributeValue_id` ON `CustomAttributeValue` (`id`)");
        // One index per foreign key column, so each of the three parent deletes can find affected
        // values by index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomAttributeValue_nodeID` ON `CustomAttributeValue` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomAttributeValue_customAttributeID` ON `CustomAttributeValue` (`customAttributeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomAttributeValue_dropdownOptionID` ON `CustomAttributeValue` (`dropdownOptionID`)");
        // Photo has no outgoing foreign keys; Thumb, NodePhoto and ItemGroupPhoto rows are removed
        // when their Photo is deleted. downloadAttempts is the only NOT NULL column besides id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`id` TEXT NOT NULL, `attachmentID` TEXT, `cloudID` INTEGER, `consumerCloudID` INTEGER, `createdAt` INTEGER, `cloudUrl` TEXT, `relativeFilePath` TEXT, `size` INTEGER, `storage` TEXT, `downloadAttempts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Photo_id` ON `Photo` (`id`)");
        // Join row between Node and Tag; it disappears when either side is deleted, so a tag link
        // cannot outlive its node or its tag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NodeTag` (`id` TEXT NOT NULL, `tagID` TEXT, `nodeID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagID`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodeTag_id` ON `NodeTag` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodeTag_nodeID` ON `NodeTag` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodeTag_tagID` ON `NodeTag` (`tagID`)");
        // A Thumb is tied to one Photo and deleted with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Thumb` (`id` TEXT NOT NULL, `photoID` TEXT, `relativeFilePath` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`photoID`) REFERENCES `Photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Thumb_id` ON `Thumb` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Thumb_photoID` ON `Thumb` (`photoID`)");
        // SyncLogSession is a parent table for SyncLogEntry and has no foreign keys itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncLogSession` (`id` TEXT NOT NULL, `uuid` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SyncLogSession_id` ON `SyncLogSession` (`id`)");
        // Entries belong to a session and are deleted with it; isSuccessful must be non-null while
        // the text columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncLogEntry` (`id` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `action` TEXT, `objectInstance` TEXT, `response` TEXT, `error` TEXT, `isSuccessful` INTEGER NOT NULL, `sessionID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`sessionID`) REFERENCES `SyncLogSession`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SyncLogEntry_id` ON `SyncLogEntry` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SyncLogEntry_sessionID` ON `SyncLogEntry` (`sessionID`)");
        // `order` is quoted because ORDER is an SQL keyword; unquoted it would be a syntax error.
        // Here it is nullable, unlike ItemGroupPhoto's `order`. The row links a Node to a Photo
        // and is removed with either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NodePhoto` (`id` TEXT NOT NULL, `order` INTEGER, `nodeID` TEXT, `photoID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`photoID`) REFERENCES `Photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodePhoto_id` ON `NodePhoto` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodePhoto_nodeID` ON `NodePhoto` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NodePhoto_photoID` ON `NodePhoto` (`photoID`)");
        // An Alert can point at a Node and at a CustomAttributeValue; deleting either deletes the
        // alert. A deleted Node therefore removes alerts both directly and through its deleted
        // attribute values. cloudID, selfAlert and isChanged are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Alert` (`id` TEXT NOT NULL, `version` INTEGER, `cloudID` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `type` TEXT, `thresholdValue` REAL, `thresholdInterval` TEXT, `thresholdMethod` TEXT, `triggerableType` TEXT, `selfAlert` INTEGER NOT NULL, `groups` TEXT, `users` TEXT, `isChanged` INTEGER NOT NULL, `cavID` TEXT, `nodeID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`cavID`) REFERENCES `CustomAttributeValue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Alert_id` ON `Alert` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Alert_nodeID` ON `Alert` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Alert_cavID` ON `Alert` (`cavID`)");
        // Attachment has no outgoing foreign keys; deleting one cascades into CAVAttachment rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`id` TEXT NOT NULL, `attachmentID` TEXT, `cloudID` INTEGER, `createdAt` INTEGER, `cloudURL` TEXT, `relativeFilePath` TEXT, `fileName` TEXT, `mimeType` TEXT, `size` INTEGER, `storage` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Attachment_id` ON `Attachment` (`id`)");
        // Join row between a CustomAttributeValue and an Attachment, removed with either side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CAVAttachment` (`id` TEXT NOT NULL, `cavID` TEXT, `attachmentID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cavID`) REFERENCES `CustomAttributeValue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`attachmentID`) REFERENCES `Attachment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CAVAttachment_id` ON `CAVAttachment` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CAVAttachment_cavID` ON `CAVAttachment` (`cavID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CAVAttachment_attachmentID` ON `CAVAttachment` (`attachmentID`)");
        // `index` is quoted because INDEX is an SQL keyword. In Journal it is a plain nullable
        // integer, not a key. rollbackOnFailure is the only NOT NULL column besides id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Journal` (`id` TEXT NOT NULL, `index` INTEGER, `createdAt` INTEGER, `sentToCloudAt` INTEGER, `attributeNames` TEXT, `type` TEXT, `rollbackOnFailure` INTEGER NOT NULL, `actionType` TEXT, `actionGroupID` TEXT, `reasonID` TEXT, `notes` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Journal_id` ON `Journal` (`id`)");
        // Entries belong to one Journal and are deleted with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JournalEntry` (`id` TEXT NOT NULL, `version` INTEGER, `createdAt` INTEGER, `type` TEXT, `resourceType` TEXT, `resourceID` TEXT, `norretecOldStateString` TEXT, `norretecNewStateString` TEXT, `journalID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`journalID`) REFERENCES `Journal`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_JournalEntry_id` ON `JournalEntry` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_JournalEntry_journalID` ON `JournalEntry` (`journalID`)");
        // Options belong to a CustomAttribute and are deleted with it; deleting an option only
        // clears dropdownOptionID in CustomAttributeValue because of the SET NULL rule there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CADropdownOption` (`id` TEXT NOT NULL, `customAttributeID` TEXT, `cloudID` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`customAttributeID`) REFERENCES `CustomAttribute`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CADropdownOption_id` ON `CADropdownOption` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CADropdownOption_customAttributeID` ON `CADropdownOption` (`customAttributeID`)");
        // SearchWord rows can point at a Node and a Tag; either delete removes the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchWord` (`id` TEXT NOT NULL, `word` TEXT, `nodeID` TEXT, `tagID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagID`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SearchWord_id` ON `SearchWord` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SearchWord_nodeID` ON `SearchWord` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SearchWord_tagID` ON `SearchWord` (`tagID`)");
        // Unlike the other tables, the key is an auto-incrementing integer. AUTOINCREMENT stops
        // SQLite from reusing a freed key: with rows 1, 2, 3, deleting 3 and inserting again
        // yields 4, not 3. The keyword also makes SQLite keep the sqlite_sequence table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SyncCacheItem` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityClass` TEXT, `relativeFilePath` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SyncCacheItem_index` ON `SyncCacheItem` (`index`)");
        // LogEntry stands alone with no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntry` (`id` TEXT NOT NULL, `createdAt` INTEGER, `message` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LogEntry_id` ON `LogEntry` (`id`)");
        // ItemGroup has no outgoing foreign keys; deleting one cascades into Node,
        // VariantAttribute, VariantAttributeOption and ItemGroupPhoto rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemGroup` (`id` TEXT NOT NULL, `cloudID` INTEGER, `sID` TEXT, `name` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `qrURL` TEXT, `qrURLCodeType` TEXT, `qrURLExtra` TEXT, `qrURLExtraCodeType` TEXT, `thumbRelativeFilePath` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroup_id` ON `ItemGroup` (`id`)");
        // Non-unique indexes on qrURL and qrURLExtra speed lookups by those values without
        // forbidding two groups from sharing one.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroup_qrURL` ON `ItemGroup` (`qrURL`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroup_qrURLExtra` ON `ItemGroup` (`qrURLExtra`)");
        // Each VariantAttribute belongs to an ItemGroup; `order` is NOT NULL here. Deleting one
        // cascades into its VariantAttributeOption rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VariantAttribute` (`id` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `itemGroupID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantAttribute_id` ON `VariantAttribute` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantAttribute_itemGroupID` ON `VariantAttribute` (`itemGroupID`)");
        // An option has two parents, the ItemGroup and the VariantAttribute, and is deleted when
        // either goes. Deleting it cascades into ItemVariantAttributeOption.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VariantAttributeOption` (`id` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `itemGroupID` TEXT, `variantAttributeID` TEXT, `variantAttributeOrder` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`variantAttributeID`) REFERENCES `VariantAttribute`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantAttributeOption_id` ON `VariantAttributeOption` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantAttributeOption_itemGroupID` ON `VariantAttributeOption` (`itemGroupID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantAttributeOption_variantAttributeID` ON `VariantAttributeOption` (`variantAttributeID`)");
        // Join row between a Node and a VariantAttributeOption, removed with either side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemVariantAttributeOption` (`id` TEXT NOT NULL, `nodeID` TEXT, `variantAttributeOptionID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`nodeID`) REFERENCES `Node`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`variantAttributeOptionID`) REFERENCES `VariantAttributeOption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemVariantAttributeOption_id` ON `ItemVariantAttributeOption` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemVariantAttributeOption_nodeID` ON `ItemVariantAttributeOption` (`nodeID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemVariantAttributeOption_variantAttributeOptionID` ON `ItemVariantAttributeOption` (`variantAttributeOptionID`)");
        // Links an ItemGroup to a Photo; unlike NodePhoto, `order` here must be non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemGroupPhoto` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `itemGroupID` TEXT, `photoID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`itemGroupID`) REFERENCES `ItemGroup`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`photoID`) REFERENCES `Photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroupPhoto_id` ON `ItemGroupPhoto` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroupPhoto_itemGroupID` ON `ItemGroupPhoto` (`itemGroupID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemGroupPhoto_photoID` ON `ItemGroupPhoto` (`photoID`)");
        // Room's bookkeeping table that stores the identity hash of the schema the file was built
        // with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed key 42, so re-running overwrites it
        // instead of failing. The stored hash is the same string given to RoomOpenHelper below; on
        // later opens Room compares the two to detect a file built with a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63e8b4e0262f59a6d48e40a22ecd4bc8')");
      }

      // Used for destructive migration: drops every table in the schema and then tells each
      // registered callback. IF EXISTS keeps it from failing on a file where some tables were
      // never created. room_master_table is not dropped here; it is rewritten when createAllTables
      // runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ACLConfig`");
        db.execSQL("DROP TABLE IF EXISTS `Node`");
        db.execSQL("DROP TABLE IF EXISTS `Tag`");
        db.execSQL("DROP TABLE IF EXISTS `CustomAttribute`");
        db.execSQL("DROP TABLE IF EXISTS `CustomAttributeValue`");
        db.execSQL("DROP TABLE IF EXISTS `Photo`");
        db.execSQL("DROP TABLE IF EXISTS `NodeTag`");
        db.execSQL("DROP TABLE IF EXISTS `Thumb`");
        db.execSQL("DROP TABLE IF EXISTS `SyncLogSession`");
        db.execSQL("DROP TABLE IF EXISTS `SyncLogEntry`");
        db.execSQL("DROP TABLE IF EXISTS `NodePhoto`");
        db.execSQL("DROP TABLE IF EXISTS `Alert`");
        db.execSQL("DROP TABLE IF EXISTS `Attachment`");
        db.execSQL("DROP TABLE IF EXISTS `CAVAttachment`");
        db.execSQL("DROP TABLE IF EXISTS `Journal`");
        db.execSQL("DROP TABLE IF EXISTS `JournalEntry`");
        db.execSQL("DROP TABLE IF EXISTS `CADropdownOption`");
        db.execSQL("DROP TABLE IF EXISTS `SearchWord`");
        db.execSQL("DROP TABLE IF EXISTS `SyncCacheItem`");
        db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
        db.execSQL("DROP TABLE IF EXISTS `ItemGroup`");
        db.execSQL("DROP TABLE IF EXISTS `VariantAttribute`");
        db.execSQL("DROP TABLE IF EXISTS `VariantAttributeOption`");
        db.execSQL("DROP TABLE IF EXISTS `ItemVariantAttributeOption`");
        db.execSQL("DROP TABLE IF EXISTS `ItemGroupPhoto`");
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        // Callbacks run only after all drops have finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file; this delegate only forwards to the registered
      // callbacks, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations run, removes the triggers Room uses to keep FTS tables in sync, so
      // migration statements can alter tables without those triggers interfering.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Rebuilds the expected shape of each table in memory and compares it with what the file
      // actually has; RoomOpenHelper calls it after creating the tables or after migrations. It
      // returns at the first mismatch, so tables later in the method are not checked once one
      // fails. A false result makes RoomOpenHelper throw, and the message shows both shapes.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // For each Column the arguments are name, SQL type, NOT NULL flag, position in the primary
        // key (1 for id, 0 for other columns) and default value, which is null because no column
        // declares a DEFAULT. The map capacity equals the column count, 3 here.
        final HashMap<String, TableInfo.Column> _columnsACLConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsACLConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsACLConfig.put("permissions", new TableInfo.Column("permissions", "INTEGER", true, 0, null, 1));
        _columnsACLConfig.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACLConfig = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns, so CASCADE then NO ACTION matches ON DELETE
        // CASCADE ON UPDATE NO ACTION in the CREATE statement.
        _foreignKeysACLConfig.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesACLConfig = new HashSet<TableInfo.Index>(2);
        // Index arguments are the index name, the unique flag (false for every index in this
        // schema) and its columns.
        _indicesACLConfig.add(new TableInfo.Index("index_ACLConfig_id", false, Arrays.asList("id")));
        _indicesACLConfig.add(new TableInfo.Index("index_ACLConfig_nodeID", false, Arrays.asList("nodeID")));
        final TableInfo _infoACLConfig = new TableInfo("ACLConfig", _columnsACLConfig, _foreignKeysACLConfig, _indicesACLConfig);
        // TableInfo.read queries the live file's table, foreign keys and indexes; a missing table
        // reads back with no columns and so fails the comparison below.
        final TableInfo _existingACLConfig = TableInfo.read(db, "ACLConfig");
        // The comparison covers the table name, columns, foreign keys and indexes, so a renamed
        // column, changed nullability or missing index in a migration all land here.
        if (!_infoACLConfig.equals(_existingACLConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ACLConfig(com.norretec.mythings.objects.entities.ACLConfig).\n"
                  + " Expected:\n" + _infoACLConfig + "\n"
                  + " Found:\n" + _existingACLConfig);
        }
        // Node expects 28 columns. A migration that added itemGroupID but forgot its index or its
        // foreign key to ItemGroup would fail here even though inserts might still work.
        final HashMap<String, TableInfo.Column> _columnsNode = new HashMap<String, TableInfo.Column>(28);
        _columnsNode.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNode.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsNode.put("sID", new TableInfo.Column("sID", "TEXT", false, 0, null, 1));
        _columnsNode.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsNode.put("consumerCloudID", new TableInfo.Column("consumerCloudID", "INTEGER", false, 0, null, 1));
        _columnsNode.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0, null, 1));
        _columnsNode.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsNode.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsNode.put("isLeafItem", new TableInfo.Column("isLeafItem", "INTEGER", true, 0, null, 1));
        _columnsNode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNode.put("quantityDouble", new TableInfo.Column("quantityDouble", "REAL", false, 0, null, 1));
        _columnsNode.put("minLevelDouble", new TableInfo.Column("minLevelDouble", "REAL", false, 0, null, 1));
        _columnsNode.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        _columnsNode.put("totalValue", new TableInfo.Column("totalValue", "REAL", false, 0, null, 1));
        _columnsNode.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsNode.put("qrURL", new TableInfo.Column("qrURL", "TEXT", false, 0, null, 1));
        _columnsNode.put("qrURLCodeType", new TableInfo.Column("qrURLCodeType", "TEXT", false, 0, null, 1));
        _columnsNode.put("qrURLExtra", new TableInfo.Column("qrURLExtra", "TEXT", false, 0, null, 1));
        _columnsNode.put("qrURLExtraCodeType", new TableInfo.Column("qrURLExtraCodeType", "TEXT", false, 0, null, 1));
        _columnsNode.put("customSort", new TableInfo.Column("customSort", "INTEGER", true, 0, null, 1));
        _columnsNode.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        _columnsNode.put("tagsString", new TableInfo.Column("tagsString", "TEXT", false, 0, null, 1));
        _columnsNode.put("thumbRelativeFilePath", new TableInfo.Column("thumbRelativeFilePath", "TEXT", false, 0, null, 1));
        _columnsNode.put("uomType", new TableInfo.Column("uomType", "TEXT", false, 0, null, 1));
        _columnsNode.put("uomAbbreviation", new TableInfo.Column("uomAbbreviation", "TEXT", false, 0, null, 1));
        _columnsNode.put("uomPrecision", new TableInfo.Column("uomPrecision", "INTEGER", true, 0, null, 1));
        _columnsNode.put("itemGroupID", new TableInfo.Column("itemGroupID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNode = new HashSet<TableInfo.ForeignKey>(2);
        // Self-reference from parentID back to Node's own id, matching the subtree cascade in
        // createAllTables.
        _foreignKeysNode.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("parentID"), Arrays.asList("id")));
        _foreignKeysNode.add(new TableInfo.ForeignKey("ItemGroup", "CASCADE", "NO ACTION", Arrays.asList("itemGroupID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNode = new HashSet<TableInfo.Index>(3);
        _indicesNode.add(new TableInfo.Index("index_Node_id", false, Arrays.asList("id")));
        _indicesNode.add(new TableInfo.Index("index_Node_parentID", false, Arrays.asList("parentID")));
        _indicesNode.add(new TableInfo.Index("index_Node_itemGroupID", false, Arrays.asList("itemGroupID")));
        final TableInfo _infoNode = new TableInfo("Node", _columnsNode, _foreignKeysNode, _indicesNode);
        final TableInfo _existingNode = TableInfo.read(db, "Node");
        if (!_infoNode.equals(_existingNode)) {
          return new RoomOpenHelper.ValidationResult(false, "Node(com.norretec.mythings.objects.entities.Node).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        // Tag: 7 columns, no foreign keys, and one index on id.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(7);
        _columnsTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTag.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsTag.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsTag.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsTag.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTag.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        // An empty set still has to match: a Tag table that had gained a foreign key would fail
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        _indicesTag.add(new TableInfo.Index("index_Tag_id", false, Arrays.asList("id")));
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.norretec.mythings.objects.entities.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // CustomAttribute: 18 columns with no foreign keys; six integer flags or counters are
        // marked NOT NULL to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCustomAttribute = new HashMap<String, TableInfo.Column>(18);
        _columnsCustomAttribute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCustomAttribute.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsCustomAttribute.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsCustomAttribute.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsCustomAttribute.put("entityClass", new TableInfo.Column("entityClass", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("applicableTo", new TableInfo.Column("applicableTo", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("postfix", new TableInfo.Column("postfix", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("reminder", new TableInfo.Column("reminder", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("reminderInterval", new TableInfo.Column("reminderInterval", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("reminderType", new TableInfo.Column("reminderType", "TEXT", false, 0, null, 1));
        _columnsCustomAttribute.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("scannable", new TableInfo.Column("scannable", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("searchable", new TableInfo.Column("searchable", "INTEGER", true, 0, null, 1));
        _columnsCustomAttribute.put("defaultValueID", new TableInfo.Column("defaultValueID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomAttribute = new HashSet<TableInfo.Index>(1);
        _indicesCustomAttribute.add(new TableInfo.Index("index_CustomAttribute_id", false, Arrays.asList("id")));
        final TableInfo _infoCustomAttribute = new TableInfo("CustomAttribute", _columnsCustomAttribute, _foreignKeysCustomAttribute, _indicesCustomAttribute);
        final TableInfo _existingCustomAttribute = TableInfo.read(db, "CustomAttribute");
        if (!_infoCustomAttribute.equals(_existingCustomAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomAttribute(com.norretec.mythings.objects.entities.CustomAttribute).\n"
                  + " Expected:\n" + _infoCustomAttribute + "\n"
                  + " Found:\n" + _existingCustomAttribute);
        }
        // CustomAttributeValue: 16 columns, three foreign keys and four indexes, one on id and one
        // per foreign key column.
        final HashMap<String, TableInfo.Column> _columnsCustomAttributeValue = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomAttributeValue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCustomAttributeValue.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsCustomAttributeValue.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", true, 0, null, 1));
        _columnsCustomAttributeValue.put("customAttributeID", new TableInfo.Column("customAttributeID", "TEXT", false, 0, null, 1));
        _columnsCustomAttributeValue.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        _columnsCustomAttributeValue.put("dropdownOptionID", new TableInfo.Column("dropdownOptionID", "TEXT", false, 0, null, 1));
        _columnsCustomAttributeValue.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsCustomAttributeValue.put("boolValue", new TableInfo.Column("boolValue", "INTEGER", false, 0, null, 1));
        _columnsCustomAttributeValue.put("codeTypeValue", new TableInfo.Column("codeTypeValue", "TEXT", false, 0, null, 1));
        _columnsCustomAttributeValue.put("dateValue", new TableInfo.Column("dateValue", "INTEGER", false, 0, null, 1));
        _columnsCustomAttributeValue.put("floatValue", new TableInfo.Column("floatValue", "REAL", false, 0, null, 1));
        _columnsCustomAttributeValue.put("integerValue", new TableInfo.Column("integerValue", "INTEGER", false, 0, null, 1));
        _columnsCustomAttributeValue.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, 1));
        _columnsCustomAttributeValue.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        _columnsCustomAttributeValue.put("isDefaultValue", new TableInfo.Column("isDefaultValue", "INTEGER", true, 0, null, 1));
        _columnsCustomAttributeValue.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomAttributeValue = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysCustomAttributeValue.add(new TableInfo.ForeignKey("CustomAttribute", "CASCADE", "NO ACTION", Arrays.asList("customAttributeID"), Arrays.asList("id")));
        _foreignKeysCustomAttributeValue.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        // SET NULL here must match ON DELETE SET NULL on dropdownOptionID; if either side switched
        // to CASCADE alone, validation would fail on the next create or migration.
        _foreignKeysCustomAttributeValue.add(new TableInfo.ForeignKey("CADropdownOption", "SET NULL", "NO ACTION", Arrays.asList("dropdownOptionID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCustomAttributeValue = new HashSet<TableInfo.Index>(4);
        _indicesCustomAttributeValue.add(new TableInfo.Index("index_CustomAttributeValue_id", false, Arrays.asList("id")));
        _indicesCustomAttributeValue.add(new TableInfo.Index("index_CustomAttributeValue_nodeID", false, Arrays.asList("nodeID")));
        _indicesCustomAttributeValue.add(new TableInfo.Index("index_CustomAttributeValue_customAttributeID", false, Arrays.asList("customAttributeID")));
        _indicesCustomAttributeValue.add(new TableInfo.Index("index_CustomAttributeValue_dropdownOptionID", false, Arrays.asList("dropdownOptionID")));
        final TableInfo _infoCustomAttributeValue = new TableInfo("CustomAttributeValue", _columnsCustomAttributeValue, _foreignKeysCustomAttributeValue, _indicesCustomAttributeValue);
        final TableInfo _existingCustomAttributeValue = TableInfo.read(db, "CustomAttributeValue");
        if (!_infoCustomAttributeValue.equals(_existingCustomAttributeValue)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomAttributeValue(com.norretec.mythings.objects.entities.CustomAttributeValue).\n"
                  + " Expected:\n" + _infoCustomAttributeValue + "\n"
                  + " Found:\n" + _existingCustomAttributeValue);
        }
        // Photo: 10 columns, no foreign keys; downloadAttempts is the one NOT NULL column besides
        // id.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(10);
        _columnsPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPhoto.put("attachmentID", new TableInfo.Column("attachmentID", "TEXT", false, 0, null, 1));
        _columnsPhoto.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("consumerCloudID", new TableInfo.Column("consumerCloudID", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", false, 0, null, 1));
        _columnsPhoto.put("relativeFilePath", new TableInfo.Column("relativeFilePath", "TEXT", false, 0, null, 1));
        _columnsPhoto.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsPhoto.put("storage", new TableInfo.Column("storage", "TEXT", false, 0, null, 1));
        _columnsPhoto.put("downloadAttempts", new TableInfo.Column("downloadAttempts", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(1);
        _indicesPhoto.add(new TableInfo.Index("index_Photo_id", false, Arrays.asList("id")));
        final TableInfo _infoPhoto = new TableInfo("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(db, "Photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "Photo(com.norretec.mythings.objects.entities.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // NodeTag: the join table's two foreign keys and indexes on both link columns plus id.
        final HashMap<String, TableInfo.Column> _columnsNodeTag = new HashMap<String, TableInfo.Column>(3);
        _columnsNodeTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNodeTag.put("tagID", new TableInfo.Column("tagID", "TEXT", false, 0, null, 1));
        _columnsNodeTag.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeTag = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNodeTag.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        _foreignKeysNodeTag.add(new TableInfo.ForeignKey("Tag", "CASCADE", "NO ACTION", Arrays.asList("tagID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNodeTag = new HashSet<TableInfo.Index>(3);
        _indicesNodeTag.add(new TableInfo.Index("index_NodeTag_id", false, Arrays.asList("id")));
        _indicesNodeTag.add(new TableInfo.Index("index_NodeTag_nodeID", false, Arrays.asList("nodeID")));
        _indicesNodeTag.add(new TableInfo.Index("index_NodeTag_tagID", false, Arrays.asList("tagID")));
        final TableInfo _infoNodeTag = new TableInfo("NodeTag", _columnsNodeTag, _foreignKeysNodeTag, _indicesNodeTag);
        final TableInfo _existingNodeTag = TableInfo.read(db, "NodeTag");
        if (!_infoNodeTag.equals(_existingNodeTag)) {
          return new RoomOpenHelper.ValidationResult(false, "NodeTag(com.norretec.mythings.objects.entities.NodeTag).\n"
                  + " Expected:\n" + _infoNodeTag + "\n"
                  + " Found:\n" + _existingNodeTag);
        }
        // Thumb: one foreign key to Photo and indexes on id and photoID.
        final HashMap<String, TableInfo.Column> _columnsThumb = new HashMap<String, TableInfo.Column>(3);
        _columnsThumb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsThumb.put("photoID", new TableInfo.Column("photoID", "TEXT", false, 0, null, 1));
        _columnsThumb.put("relativeFilePath", new TableInfo.Column("relativeFilePath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThumb = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysThumb.add(new TableInfo.ForeignKey("Photo", "CASCADE", "NO ACTION", Arrays.asList("photoID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesThumb = new HashSet<TableInfo.Index>(2);
        _indicesThumb.add(new TableInfo.Index("index_Thumb_id", false, Arrays.asList("id")));
        _indicesThumb.add(new TableInfo.Index("index_Thumb_photoID", false, Arrays.asList("photoID")));
        final TableInfo _infoThumb = new TableInfo("Thumb", _columnsThumb, _foreignKeysThumb, _indicesThumb);
        final TableInfo _existingThumb = TableInfo.read(db, "Thumb");
        if (!_infoThumb.equals(_existingThumb)) {
          return new RoomOpenHelper.ValidationResult(false, "Thumb(com.norretec.mythings.objects.entities.Thumb).\n"
                  + " Expected:\n" + _infoThumb + "\n"
                  + " Found:\n" + _existingThumb);
        }
        // SyncLogSession: 4 columns, no foreign keys, index on id.
        final HashMap<String, TableInfo.Column> _columnsSyncLogSession = new HashMap<String, TableInfo.Column>(4);
        _columnsSyncLogSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSyncLogSession.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
        _columnsSyncLogSession.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsSyncLogSession.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLogSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLogSession = new HashSet<TableInfo.Index>(1);
        _indicesSyncLogSession.add(new TableInfo.Index("index_SyncLogSession_id", false, Arrays.asList("id")));
        final TableInfo _infoSyncLogSession = new TableInfo("SyncLogSession", _columnsSyncLogSession, _foreignKeysSyncLogSession, _indicesSyncLogSession);
        final TableInfo _existingSyncLogSession = TableInfo.read(db, "SyncLogSession");
        if (!_infoSyncLogSession.equals(_existingSyncLogSession)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncLogSession(com.norretec.mythings.objects.entities.SyncLogSession).\n"
                  + " Expected:\n" + _infoSyncLogSession + "\n"
                  + " Found:\n" + _existingSyncLogSession);
        }
        // SyncLogEntry: 9 columns with a cascading link to SyncLogSession through sessionID.
        final HashMap<String, TableInfo.Column> _columnsSyncLogEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsSyncLogEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSyncLogEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsSyncLogEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsSyncLogEntry.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsSyncLogEntry.put("objectInstance", new TableInfo.Column("objectInstance", "TEXT", false, 0, null, 1));
        _columnsSyncLogEntry.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
        _columnsSyncLogEntry.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        _columnsSyncLogEntry.put("isSuccessful", new TableInfo.Column("isSuccessful", "INTEGER", true, 0, null, 1));
        _columnsSyncLogEntry.put("sessionID", new TableInfo.Column("sessionID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLogEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSyncLogEntry.add(new TableInfo.ForeignKey("SyncLogSession", "CASCADE", "NO ACTION", Arrays.asList("sessionID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSyncLogEntry = new HashSet<TableInfo.Index>(2);
        _indicesSyncLogEntry.add(new TableInfo.Index("index_SyncLogEntry_id", false, Arrays.asList("id")));
        _indicesSyncLogEntry.add(new TableInfo.Index("index_SyncLogEntry_sessionID", false, Arrays.asList("sessionID")));
        final TableInfo _infoSyncLogEntry = new TableInfo("SyncLogEntry", _columnsSyncLogEntry, _foreignKeysSyncLogEntry, _indicesSyncLogEntry);
        final TableInfo _existingSyncLogEntry = TableInfo.read(db, "SyncLogEntry");
        if (!_infoSyncLogEntry.equals(_existingSyncLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncLogEntry(com.norretec.mythings.objects.entities.SyncLogEntry).\n"
                  + " Expected:\n" + _infoSyncLogEntry + "\n"
                  + " Found:\n" + _existingSyncLogEntry);
        }
        // NodePhoto: `order` is expected nullable here (NOT NULL flag false), matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNodePhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsNodePhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNodePhoto.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        _columnsNodePhoto.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        _columnsNodePhoto.put("photoID", new TableInfo.Column("photoID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodePhoto = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNodePhoto.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        _foreignKeysNodePhoto.add(new TableInfo.ForeignKey("Photo", "CASCADE", "NO ACTION", Arrays.asList("photoID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNodePhoto = new HashSet<TableInfo.Index>(3);
        _indicesNodePhoto.add(new TableInfo.Index("index_NodePhoto_id", false, Arrays.asList("id")));
        _indicesNodePhoto.add(new TableInfo.Index("index_NodePhoto_nodeID", false, Arrays.asList("nodeID")));
        _indicesNodePhoto.add(new TableInfo.Index("index_NodePhoto_photoID", false, Arrays.asList("photoID")));
        final TableInfo _infoNodePhoto = new TableInfo("NodePhoto", _columnsNodePhoto, _foreignKeysNodePhoto, _indicesNodePhoto);
        final TableInfo _existingNodePhoto = TableInfo.read(db, "NodePhoto");
        if (!_infoNodePhoto.equals(_existingNodePhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "NodePhoto(com.norretec.mythings.objects.entities.NodePhoto).\n"
                  + " Expected:\n" + _infoNodePhoto + "\n"
                  + " Found:\n" + _existingNodePhoto);
        }
        // Alert: 16 columns; cloudID, selfAlert and isChanged must be NOT NULL, and both parents
        // cascade.
        final HashMap<String, TableInfo.Column> _columnsAlert = new HashMap<String, TableInfo.Column>(16);
        _columnsAlert.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAlert.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsAlert.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", true, 0, null, 1));
        _columnsAlert.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsAlert.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsAlert.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAlert.put("thresholdValue", new TableInfo.Column("thresholdValue", "REAL", false, 0, null, 1));
        _columnsAlert.put("thresholdInterval", new TableInfo.Column("thresholdInterval", "TEXT", false, 0, null, 1));
        _columnsAlert.put("thresholdMethod", new TableInfo.Column("thresholdMethod", "TEXT", false, 0, null, 1));
        _columnsAlert.put("triggerableType", new TableInfo.Column("triggerableType", "TEXT", false, 0, null, 1));
        _columnsAlert.put("selfAlert", new TableInfo.Column("selfAlert", "INTEGER", true, 0, null, 1));
        _columnsAlert.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, 1));
        _columnsAlert.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, 1));
        _columnsAlert.put("isChanged", new TableInfo.Column("isChanged", "INTEGER", true, 0, null, 1));
        _columnsAlert.put("cavID", new TableInfo.Column("cavID", "TEXT", false, 0, null, 1));
        _columnsAlert.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlert = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAlert.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        _foreignKeysAlert.add(new TableInfo.ForeignKey("CustomAttributeValue", "CASCADE", "NO ACTION", Arrays.asList("cavID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAlert = new HashSet<TableInfo.Index>(3);
        _indicesAlert.add(new TableInfo.Index("index_Alert_id", false, Arrays.asList("id")));
        _indicesAlert.add(new TableInfo.Index("index_Alert_nodeID", false, Arrays.asList("nodeID")));
        _indicesAlert.add(new TableInfo.Index("index_Alert_cavID", false, Arrays.asList("cavID")));
        final TableInfo _infoAlert = new TableInfo("Alert", _columnsAlert, _foreignKeysAlert, _indicesAlert);
        final TableInfo _existingAlert = TableInfo.read(db, "Alert");
        if (!_infoAlert.equals(_existingAlert)) {
          return new RoomOpenHelper.ValidationResult(false, "Alert(com.norretec.mythings.objects.entities.Alert).\n"
                  + " Expected:\n" + _infoAlert + "\n"
                  + " Found:\n" + _existingAlert);
        }
        // Attachment: 10 columns, no foreign keys, index on id.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(10);
        _columnsAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAttachment.put("attachmentID", new TableInfo.Column("attachmentID", "TEXT", false, 0, null, 1));
        _columnsAttachment.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsAttachment.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsAttachment.put("cloudURL", new TableInfo.Column("cloudURL", "TEXT", false, 0, null, 1));
        _columnsAttachment.put("relativeFilePath", new TableInfo.Column("relativeFilePath", "TEXT", false, 0, null, 1));
        _columnsAttachment.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columnsAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
        _columnsAttachment.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsAttachment.put("storage", new TableInfo.Column("storage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(1);
        _indicesAttachment.add(new TableInfo.Index("index_Attachment_id", false, Arrays.asList("id")));
        final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(db, "Attachment");
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "Attachment(com.norretec.mythings.objects.entities.Attachment).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // CAVAttachment: cascading links to CustomAttributeValue and Attachment, each indexed.
        final HashMap<String, TableInfo.Column> _columnsCAVAttachment = new HashMap<String, TableInfo.Column>(3);
        _columnsCAVAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCAVAttachment.put("cavID", new TableInfo.Column("cavID", "TEXT", false, 0, null, 1));
        _columnsCAVAttachment.put("attachmentID", new TableInfo.Column("attachmentID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCAVAttachment = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCAVAttachment.add(new TableInfo.ForeignKey("CustomAttributeValue", "CASCADE", "NO ACTION", Arrays.asList("cavID"), Arrays.asList("id")));
        _foreignKeysCAVAttachment.add(new TableInfo.ForeignKey("Attachment", "CASCADE", "NO ACTION", Arrays.asList("attachmentID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCAVAttachment = new HashSet<TableInfo.Index>(3);
        _indicesCAVAttachment.add(new TableInfo.Index("index_CAVAttachment_id", false, Arrays.asList("id")));
        _indicesCAVAttachment.add(new TableInfo.Index("index_CAVAttachment_cavID", false, Arrays.asList("cavID")));
        _indicesCAVAttachment.add(new TableInfo.Index("index_CAVAttachment_attachmentID", false, Arrays.asList("attachmentID")));
        final TableInfo _infoCAVAttachment = new TableInfo("CAVAttachment", _columnsCAVAttachment, _foreignKeysCAVAttachment, _indicesCAVAttachment);
        final TableInfo _existingCAVAttachment = TableInfo.read(db, "CAVAttachment");
        if (!_infoCAVAttachment.equals(_existingCAVAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "CAVAttachment(com.norretec.mythings.objects.entities.CAVAttachment).\n"
                  + " Expected:\n" + _infoCAVAttachment + "\n"
                  + " Found:\n" + _existingCAVAttachment);
        }
        // Journal: 11 columns; `index` is expected as a nullable INTEGER with primary key position
        // 0, since id is the key.
        final HashMap<String, TableInfo.Column> _columnsJournal = new HashMap<String, TableInfo.Column>(11);
        _columnsJournal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJournal.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, 1));
        _columnsJournal.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsJournal.put("sentToCloudAt", new TableInfo.Column("sentToCloudAt", "INTEGER", false, 0, null, 1));
        _columnsJournal.put("attributeNames", new TableInfo.Column("attributeNames", "TEXT", false, 0, null, 1));
        _columnsJournal.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsJournal.put("rollbackOnFailure", new TableInfo.Column("rollbackOnFailure", "INTEGER", true, 0, null, 1));
        _columnsJournal.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
        _columnsJournal.put("actionGroupID", new TableInfo.Column("actionGroupID", "TEXT", false, 0, null, 1));
        _columnsJournal.put("reasonID", new TableInfo.Column("reasonID", "TEXT", false, 0, null, 1));
        _columnsJournal.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJournal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJournal = new HashSet<TableInfo.Index>(1);
        _indicesJournal.add(new TableInfo.Index("index_Journal_id", false, Arrays.asList("id")));
        final TableInfo _infoJournal = new TableInfo("Journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final TableInfo _existingJournal = TableInfo.read(db, "Journal");
        if (!_infoJournal.equals(_existingJournal)) {
          return new RoomOpenHelper.ValidationResult(false, "Journal(com.norretec.mythings.objects.entities.Journal).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        // JournalEntry: 9 columns and a cascading link to Journal through journalID.
        final HashMap<String, TableInfo.Column> _columnsJournalEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsJournalEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJournalEntry.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        _columnsJournalEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsJournalEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsJournalEntry.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
        _columnsJournalEntry.put("resourceID", new TableInfo.Column("resourceID", "TEXT", false, 0, null, 1));
        _columnsJournalEntry.put("norretecOldStateString", new TableInfo.Column("norretecOldStateString", "TEXT", false, 0, null, 1));
        _columnsJournalEntry.put("norretecNewStateString", new TableInfo.Column("norretecNewStateString", "TEXT", false, 0, null, 1));
        _columnsJournalEntry.put("journalID", new TableInfo.Column("journalID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJournalEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJournalEntry.add(new TableInfo.ForeignKey("Journal", "CASCADE", "NO ACTION", Arrays.asList("journalID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJournalEntry = new HashSet<TableInfo.Index>(2);
        _indicesJournalEntry.add(new TableInfo.Index("index_JournalEntry_id", false, Arrays.asList("id")));
        _indicesJournalEntry.add(new TableInfo.Index("index_JournalEntry_journalID", false, Arrays.asList("journalID")));
        final TableInfo _infoJournalEntry = new TableInfo("JournalEntry", _columnsJournalEntry, _foreignKeysJournalEntry, _indicesJournalEntry);
        final TableInfo _existingJournalEntry = TableInfo.read(db, "JournalEntry");
        if (!_infoJournalEntry.equals(_existingJournalEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "JournalEntry(com.norretec.mythings.objects.entities.JournalEntry).\n"
                  + " Expected:\n" + _infoJournalEntry + "\n"
                  + " Found:\n" + _existingJournalEntry);
        }
        // CADropdownOption: 7 columns and a cascading link to CustomAttribute; position must be
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCADropdownOption = new HashMap<String, TableInfo.Column>(7);
        _columnsCADropdownOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCADropdownOption.put("customAttributeID", new TableInfo.Column("customAttributeID", "TEXT", false, 0, null, 1));
        _columnsCADropdownOption.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsCADropdownOption.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsCADropdownOption.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsCADropdownOption.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCADropdownOption.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCADropdownOption = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCADropdownOption.add(new TableInfo.ForeignKey("CustomAttribute", "CASCADE", "NO ACTION", Arrays.asList("customAttributeID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCADropdownOption = new HashSet<TableInfo.Index>(2);
        _indicesCADropdownOption.add(new TableInfo.Index("index_CADropdownOption_id", false, Arrays.asList("id")));
        _indicesCADropdownOption.add(new TableInfo.Index("index_CADropdownOption_customAttributeID", false, Arrays.asList("customAttributeID")));
        final TableInfo _infoCADropdownOption = new TableInfo("CADropdownOption", _columnsCADropdownOption, _foreignKeysCADropdownOption, _indicesCADropdownOption);
        final TableInfo _existingCADropdownOption = TableInfo.read(db, "CADropdownOption");
        if (!_infoCADropdownOption.equals(_existingCADropdownOption)) {
          return new RoomOpenHelper.ValidationResult(false, "CADropdownOption(com.norretec.mythings.objects.entities.CADropdownOption).\n"
                  + " Expected:\n" + _infoCADropdownOption + "\n"
                  + " Found:\n" + _existingCADropdownOption);
        }
        // SearchWord: links to Node and Tag, each cascading and indexed.
        final HashMap<String, TableInfo.Column> _columnsSearchWord = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchWord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchWord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsSearchWord.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        _columnsSearchWord.put("tagID", new TableInfo.Column("tagID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchWord = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSearchWord.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        _foreignKeysSearchWord.add(new TableInfo.ForeignKey("Tag", "CASCADE", "NO ACTION", Arrays.asList("tagID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSearchWord = new HashSet<TableInfo.Index>(3);
        _indicesSearchWord.add(new TableInfo.Index("index_SearchWord_id", false, Arrays.asList("id")));
        _indicesSearchWord.add(new TableInfo.Index("index_SearchWord_nodeID", false, Arrays.asList("nodeID")));
        _indicesSearchWord.add(new TableInfo.Index("index_SearchWord_tagID", false, Arrays.asList("tagID")));
        final TableInfo _infoSearchWord = new TableInfo("SearchWord", _columnsSearchWord, _foreignKeysSearchWord, _indicesSearchWord);
        final TableInfo _existingSearchWord = TableInfo.read(db, "SearchWord");
        if (!_infoSearchWord.equals(_existingSearchWord)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchWord(com.norretec.mythings.objects.entities.SearchWord).\n"
                  + " Expected:\n" + _infoSearchWord + "\n"
                  + " Found:\n" + _existingSearchWord);
        }
        // SyncCacheItem's key is `index`, expected as INTEGER NOT NULL at primary key position 1.
        // AUTOINCREMENT does not appear here because the comparison does not cover it.
        final HashMap<String, TableInfo.Column> _columnsSyncCacheItem = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncCacheItem.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
        _columnsSyncCacheItem.put("entityClass", new TableInfo.Column("entityClass", "TEXT", false, 0, null, 1));
        _columnsSyncCacheItem.put("relativeFilePath", new TableInfo.Column("relativeFilePath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncCacheItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncCacheItem = new HashSet<TableInfo.Index>(1);
        _indicesSyncCacheItem.add(new TableInfo.Index("index_SyncCacheItem_index", false, Arrays.asList("index")));
        final TableInfo _infoSyncCacheItem = new TableInfo("SyncCacheItem", _columnsSyncCacheItem, _foreignKeysSyncCacheItem, _indicesSyncCacheItem);
        final TableInfo _existingSyncCacheItem = TableInfo.read(db, "SyncCacheItem");
        if (!_infoSyncCacheItem.equals(_existingSyncCacheItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncCacheItem(com.norretec.mythings.objects.entities.SyncCacheItem).\n"
                  + " Expected:\n" + _infoSyncCacheItem + "\n"
                  + " Found:\n" + _existingSyncCacheItem);
        }
        // LogEntry: 3 columns, no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsLogEntry = new HashMap<String, TableInfo.Column>(3);
        _columnsLogEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLogEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsLogEntry.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogEntry = new HashSet<TableInfo.Index>(1);
        _indicesLogEntry.add(new TableInfo.Index("index_LogEntry_id", false, Arrays.asList("id")));
        final TableInfo _infoLogEntry = new TableInfo("LogEntry", _columnsLogEntry, _foreignKeysLogEntry, _indicesLogEntry);
        final TableInfo _existingLogEntry = TableInfo.read(db, "LogEntry");
        if (!_infoLogEntry.equals(_existingLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "LogEntry(com.norretec.mythings.objects.entities.LogEntry).\n"
                  + " Expected:\n" + _infoLogEntry + "\n"
                  + " Found:\n" + _existingLogEntry);
        }
        // ItemGroup: 11 columns and three non-unique indexes, on id, qrURL and qrURLExtra.
        final HashMap<String, TableInfo.Column> _columnsItemGroup = new HashMap<String, TableInfo.Column>(11);
        _columnsItemGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItemGroup.put("cloudID", new TableInfo.Column("cloudID", "INTEGER", false, 0, null, 1));
        _columnsItemGroup.put("sID", new TableInfo.Column("sID", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsItemGroup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsItemGroup.put("qrURL", new TableInfo.Column("qrURL", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("qrURLCodeType", new TableInfo.Column("qrURLCodeType", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("qrURLExtra", new TableInfo.Column("qrURLExtra", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("qrURLExtraCodeType", new TableInfo.Column("qrURLExtraCodeType", "TEXT", false, 0, null, 1));
        _columnsItemGroup.put("thumbRelativeFilePath", new TableInfo.Column("thumbRelativeFilePath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemGroup = new HashSet<TableInfo.Index>(3);
        _indicesItemGroup.add(new TableInfo.Index("index_ItemGroup_id", false, Arrays.asList("id")));
        _indicesItemGroup.add(new TableInfo.Index("index_ItemGroup_qrURL", false, Arrays.asList("qrURL")));
        _indicesItemGroup.add(new TableInfo.Index("index_ItemGroup_qrURLExtra", false, Arrays.asList("qrURLExtra")));
        final TableInfo _infoItemGroup = new TableInfo("ItemGroup", _columnsItemGroup, _foreignKeysItemGroup, _indicesItemGroup);
        final TableInfo _existingItemGroup = TableInfo.read(db, "ItemGroup");
        if (!_infoItemGroup.equals(_existingItemGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemGroup(com.norretec.mythings.objects.entities.ItemGroup).\n"
                  + " Expected:\n" + _infoItemGroup + "\n"
                  + " Found:\n" + _existingItemGroup);
        }
        // VariantAttribute: `order` is NOT NULL, and rows cascade from ItemGroup.
        final HashMap<String, TableInfo.Column> _columnsVariantAttribute = new HashMap<String, TableInfo.Column>(6);
        _columnsVariantAttribute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVariantAttribute.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsVariantAttribute.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsVariantAttribute.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsVariantAttribute.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsVariantAttribute.put("itemGroupID", new TableInfo.Column("itemGroupID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariantAttribute = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVariantAttribute.add(new TableInfo.ForeignKey("ItemGroup", "CASCADE", "NO ACTION", Arrays.asList("itemGroupID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVariantAttribute = new HashSet<TableInfo.Index>(2);
        _indicesVariantAttribute.add(new TableInfo.Index("index_VariantAttribute_id", false, Arrays.asList("id")));
        _indicesVariantAttribute.add(new TableInfo.Index("index_VariantAttribute_itemGroupID", false, Arrays.asList("itemGroupID")));
        final TableInfo _infoVariantAttribute = new TableInfo("VariantAttribute", _columnsVariantAttribute, _foreignKeysVariantAttribute, _indicesVariantAttribute);
        final TableInfo _existingVariantAttribute = TableInfo.read(db, "VariantAttribute");
        if (!_infoVariantAttribute.equals(_existingVariantAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "VariantAttribute(com.norretec.mythings.objects.entities.VariantAttribute).\n"
                  + " Expected:\n" + _infoVariantAttribute + "\n"
                  + " Found:\n" + _existingVariantAttribute);
        }
        // VariantAttributeOption: 8 columns with two cascading parents; order and
        // variantAttributeOrder are both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVariantAttributeOption = new HashMap<String, TableInfo.Column>(8);
        _columnsVariantAttributeOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVariantAttributeOption.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsVariantAttributeOption.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsVariantAttributeOption.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsVariantAttributeOption.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
        _columnsVariantAttributeOption.put("itemGroupID", new TableInfo.Column("itemGroupID", "TEXT", false, 0, null, 1));
        _columnsVariantAttributeOption.put("variantAttributeID", new TableInfo.Column("variantAttributeID", "TEXT", false, 0, null, 1));
        _columnsVariantAttributeOption.put("variantAttributeOrder", new TableInfo.Column("variantAttributeOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariantAttributeOption = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVariantAttributeOption.add(new TableInfo.ForeignKey("ItemGroup", "CASCADE", "NO ACTION", Arrays.asList("itemGroupID"), Arrays.asList("id")));
        _foreignKeysVariantAttributeOption.add(new TableInfo.ForeignKey("VariantAttribute", "CASCADE", "NO ACTION", Arrays.asList("variantAttributeID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVariantAttributeOption = new HashSet<TableInfo.Index>(3);
        _indicesVariantAttributeOption.add(new TableInfo.Index("index_VariantAttributeOption_id", false, Arrays.asList("id")));
        _indicesVariantAttributeOption.add(new TableInfo.Index("index_VariantAttributeOption_itemGroupID", false, Arrays.asList("itemGroupID")));
        _indicesVariantAttributeOption.add(new TableInfo.Index("index_VariantAttributeOption_variantAttributeID", false, Arrays.asList("variantAttributeID")));
        final TableInfo _infoVariantAttributeOption = new TableInfo("VariantAttributeOption", _columnsVariantAttributeOption, _foreignKeysVariantAttributeOption, _indicesVariantAttributeOption);
        final TableInfo _existingVariantAttributeOption = TableInfo.read(db, "VariantAttributeOption");
        if (!_infoVariantAttributeOption.equals(_existingVariantAttributeOption)) {
          return new RoomOpenHelper.ValidationResult(false, "VariantAttributeOption(com.norretec.mythings.objects.entities.VariantAttributeOption).\n"
                  + " Expected:\n" + _infoVariantAttributeOption + "\n"
                  + " Found:\n" + _existingVariantAttributeOption);
        }
        // ItemVariantAttributeOption: join table with cascading links to Node and
        // VariantAttributeOption.
        final HashMap<String, TableInfo.Column> _columnsItemVariantAttributeOption = new HashMap<String, TableInfo.Column>(3);
        _columnsItemVariantAttributeOption.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItemVariantAttributeOption.put("nodeID", new TableInfo.Column("nodeID", "TEXT", false, 0, null, 1));
        _columnsItemVariantAttributeOption.put("variantAttributeOptionID", new TableInfo.Column("variantAttributeOptionID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemVariantAttributeOption = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysItemVariantAttributeOption.add(new TableInfo.ForeignKey("Node", "CASCADE", "NO ACTION", Arrays.asList("nodeID"), Arrays.asList("id")));
        _foreignKeysItemVariantAttributeOption.add(new TableInfo.ForeignKey("VariantAttributeOption", "CASCADE", "NO ACTION", Arrays.asList("variantAttributeOptionID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemVariantAttributeOption = new HashSet<TableInfo.Index>(3);
        _indicesItemVariantAttributeOption.add(new TableInfo.Index("index_ItemVariantAttributeOption_id", false, Arrays.asList("id")));
        _indicesItemVariantAttributeOption.add(new TableInfo.Index("index_ItemVariantAttributeOption_nodeID", false, Arrays.asList("nodeID")));
        _indicesItemVariantAttributeOption.add(new TableInfo.Index("index_ItemVariantAttributeOption_variantAttributeOptionID", false, Arrays.asList("variantAttributeOptionID")));
        final TableInfo _infoItemVariantAttributeOption = new TableInfo("ItemVariantAttributeOption", _columnsItemVariantAttributeOption, _foreignKeysItemVariantAttributeOption, _indicesItemVariantAttributeOption);
        final TableInfo _existingItemVariantAttributeOption = TableInfo.read(db, "ItemVariantAttributeOption");
        if (!_infoItemVariantAttributeOption.equals(_existingItemVariantAttributeOption)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemVariantAttributeOption(com.norretec.mythings.objects.entities.ItemVariantAttributeOption).\n"
                  + " Expected:\n" + _infoItemVariantAttributeOption + "\n"
                  + " Found:\n" + _existingItemVariantAttributeOption);
        }
        // ItemGroupPhoto, the last table checked; `order` is NOT NULL here, unlike NodePhoto.
        final HashMap<String, TableInfo.Column> _columnsItemGroupPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsItemGroupPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItemGroupPhoto.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsItemGroupPhoto.put("itemGroupID", new TableInfo.Column("itemGroupID", "TEXT", false, 0, null, 1));
        _columnsItemGroupPhoto.put("photoID", new TableInfo.Column("photoID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemGroupPhoto = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysItemGroupPhoto.add(new TableInfo.ForeignKey("ItemGroup", "CASCADE", "NO ACTION", Arrays.asList("itemGroupID"), Arrays.asList("id")));
        _foreignKeysItemGroupPhoto.add(new TableInfo.ForeignKey("Photo", "CASCADE", "NO ACTION", Arrays.asList("photoID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemGroupPhoto = new HashSet<TableInfo.Index>(3);
        _indicesItemGroupPhoto.add(new TableInfo.Index("index_ItemGroupPhoto_id", false, Arrays.asList("id")));
        _indicesItemGroupPhoto.add(new TableInfo.Index("index_ItemGroupPhoto_itemGroupID", false, Arrays.asList("itemGroupID")));
        _indicesItemGroupPhoto.add(new TableInfo.Index("index_ItemGroupPhoto_photoID", false, Arrays.asList("photoID")));
        final TableInfo _infoItemGroupPhoto = new TableInfo("ItemGroupPhoto", _columnsItemGroupPhoto, _foreignKeysItemGroupPhoto, _indicesItemGroupPhoto);
        final TableInfo _existingItemGroupPhoto = TableInfo.read(db, "ItemGroupPhoto");
        if (!_infoItemGroupPhoto.equals(_existingItemGroupPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemGroupPhoto(com.norretec.mythings.objects.entities.ItemGroupPhoto).\n"
                  + " Expected:\n" + _infoItemGroupPhoto + "\n"
                  + " Found:\n" + _existingItemGroupPhoto);
        }
        // Reached only when every table above matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after migrations; the FTS triggers dropped in onPreMigrate are not
      // recreated because this schema has no FTS tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "63e8b4e0262f59a6d48e40a22ecd4bc8", "9fa1bd219a898227da32ec15a0a02ba5");
    // The first hash is the identity hash written by createAllTables; the second is a fallback
    // hash RoomOpenHelper also accepts when it checks room_master_table. The helper's
    // configuration takes the context and file name from Room's configuration and uses the
    // RoomOpenHelper above as its callback, which is how create, upgrade and open events reach the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory creates the helper; this method does not open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which type converter classes each DAO needs, keyed by the DAO type and filled from
   * each generated implementation's static list. Room uses this to check that converters
   * registered on the builder cover what the DAOs need. A DAO added to the getters below also
   * needs an entry here.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on each call; the caller receives a mutable HashMap.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemGroupDao.class, ItemGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchWordDaoImpl.class, SearchWordDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlertDao.class, AlertDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CadropdownOptionDao.class, CadropdownOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncCacheItemDaoImpl.class, SyncCacheItemDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemVariantAttributeOptionDao.class, ItemVariantAttributeOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemGroupPhotoDao.class, ItemGroupPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncCacheItemDao.class, SyncCacheItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao2.class, TagDao2_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogEntryDao.class, LogEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomAttributeDao.class, CustomAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NodeDao.class, NodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JournalDao.class, JournalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CavAttachmentDao.class, CavAttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomAttributeValueDao.class, CustomAttributeValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NodePhotoDao.class, NodePhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarketingPopupViewBinding.class, MarketingPopupViewBinding_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThumbDaoImpl.class, ThumbDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(NodeTagDaoImpl.class, NodeTagDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(VariantAttributeDao.class, VariantAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VariantAttributeOptionDao.class, VariantAttributeOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThumbDao.class, ThumbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchWordDao.class, SearchWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazy creation with double-checked locking: the unsynchronized read returns the cached DAO
   * cheaply after the first call. Only when it is null does the thread lock this database, check
   * again and build AttachmentDao_Impl over this database. The second check stops two threads that
   * both saw null from creating two instances, and the volatile field makes the finished object
   * visible to other threads. The getters below follow the same steps.
   */
  @Override
  public AttachmentDao getAttachmentDao() {
    if (aclConfigDao != null) {
      return aclConfigDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses, so first-time
      // creation of any DAO waits for the others.
      synchronized(this) {
        if(aclConfigDao == null) {
          aclConfigDao = new AttachmentDao_Impl(this);
        }
        return aclConfigDao;
      }
    }
  }

  /**
   * Returns one shared CustomAttributeDao, built from CustomAttributeDao_Impl on first use.
   */
  @Override
  public CustomAttributeDao getCustomAttributeDao() {
    if (customAttributeValueDao != null) {
      return customAttributeValueDao;
    } else {
      synchronized(this) {
        if(customAttributeValueDao == null) {
          customAttributeValueDao = new CustomAttributeDao_Impl(this);
        }
        return customAttributeValueDao;
      }
    }
  }

  /**
   * Returns one shared NodeDao built on first use; later calls skip the lock.
   */
  @Override
  public NodeDao getNodeDao() {
    if (alertDao != null) {
      return alertDao;
    } else {
      synchronized(this) {
        if(alertDao == null) {
          alertDao = new NodeDao_Impl(this);
        }
        return alertDao;
      }
    }
  }

  /**
   * Returns one shared LogEntryDao built on first use.
   */
  @Override
  public LogEntryDao getLogEntryDao() {
    if (logEntryDao != null) {
      return logEntryDao;
    } else {
      synchronized(this) {
        if(logEntryDao == null) {
          logEntryDao = new LogEntryDao_Impl(this);
        }
        return logEntryDao;
      }
    }
  }

  /**
   * Returns one shared JournalDao built on first use.
   */
  @Override
  public JournalDao getJournalDao() {
    if (itemGroupDao != null) {
      return itemGroupDao;
    } else {
      synchronized(this) {
        if(itemGroupDao == null) {
          itemGroupDao = new JournalDao_Impl(this);
        }
        return itemGroupDao;
      }
    }
  }

  /**
   * Returns one shared TagDao2 built from TagDao2_Impl on first use; it is a different object from
   * the one getTagDao returns.
   */
  @Override
  public TagDao2 getTagDao2() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new TagDao2_Impl(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * Returns one shared TagDao built from TagDao_Impl on first use.
   */
  @Override
  public TagDao getTagDao() {
    if (nodeDao != null) {
      return nodeDao;
    } else {
      synchronized(this) {
        if(nodeDao == null) {
          nodeDao = new TagDao_Impl(this);
        }
        return nodeDao;
      }
    }
  }

  /**
   * Returns one shared PhotoDao built on first use.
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
   * Returns one shared MarketingPopupViewBinding built from MarketingPopupViewBinding_Impl on
   * first use.
   */
  @Override
  public MarketingPopupViewBinding getMarketingPopupViewBinding() {
    if (syncCacheItemDao != null) {
      return syncCacheItemDao;
    } else {
      synchronized(this) {
        if(syncCacheItemDao == null) {
          syncCacheItemDao = new MarketingPopupViewBinding_Impl(this);
        }
        return syncCacheItemDao;
      }
    }
  }

  /**
   * Returns one shared SearchWordDao built from SearchWordDao_Impl; separate from the
   * SearchWordDaoImpl getter further down.
   */
  @Override
  public SearchWordDao getSearchWordDao() {
    if (thumbDao != null) {
      return thumbDao;
    } else {
      synchronized(this) {
        if(thumbDao == null) {
          thumbDao = new SearchWordDao_Impl(this);
        }
        return thumbDao;
      }
    }
  }

  /**
   * Returns one shared ThumbDao built from ThumbDao_Impl on first use.
   */
  @Override
  public ThumbDao getThumbDao() {
    if (nodePhotoDao != null) {
      return nodePhotoDao;
    } else {
      synchronized(this) {
        if(nodePhotoDao == null) {
          nodePhotoDao = new ThumbDao_Impl(this);
        }
        return nodePhotoDao;
      }
    }
  }

  /**
   * Returns one shared CavAttachmentDao built on first use.
   */
  @Override
  public CavAttachmentDao getCavAttachmentDao() {
    if (attachmentDao2 != null) {
      return attachmentDao2;
    } else {
      synchronized(this) {
        if(attachmentDao2 == null) {
          attachmentDao2 = new CavAttachmentDao_Impl(this);
        }
        return attachmentDao2;
      }
    }
  }

  /**
   * Returns one shared CustomAttributeValueDao built on first use.
   */
  @Override
  public CustomAttributeValueDao getCustomAttributeValueDao() {
    if (alertDao2 != null) {
      return alertDao2;
    } else {
      synchronized(this) {
        if(alertDao2 == null) {
          alertDao2 = new CustomAttributeValueDao_Impl(this);
        }
        return alertDao2;
      }
    }
  }

  /**
   * Returns one shared NodePhotoDao built on first use.
   */
  @Override
  public NodePhotoDao getNodePhotoDao() {
    if (nodePhotoDao2 != null) {
      return nodePhotoDao2;
    } else {
      synchronized(this) {
        if(nodePhotoDao2 == null) {
          nodePhotoDao2 = new NodePhotoDao_Impl(this);
        }
        return nodePhotoDao2;
      }
    }
  }

  /**
   * Returns one shared ItemGroupDao built on first use.
   */
  @Override
  public ItemGroupDao getItemGroupDao() {
    if (itemGroupDao2 != null) {
      return itemGroupDao2;
    } else {
      synchronized(this) {
        if(itemGroupDao2 == null) {
          itemGroupDao2 = new ItemGroupDao_Impl(this);
        }
        return itemGroupDao2;
      }
    }
  }

  /**
   * Returns one shared SyncCacheItemDao built from SyncCacheItemDao_Impl; getSyncCacheItemDaoImpl
   * hands out a different object.
   */
  @Override
  public SyncCacheItemDao getSyncCacheItemDao() {
    if (customAttributeDao != null) {
      return customAttributeDao;
    } else {
      synchronized(this) {
        if(customAttributeDao == null) {
          customAttributeDao = new SyncCacheItemDao_Impl(this);
        }
        return customAttributeDao;
      }
    }
  }

  /**
   * Returns one shared AlertDao built on first use.
   */
  @Override
  public AlertDao getAlertDao() {
    if (alertDao3 != null) {
      return alertDao3;
    } else {
      synchronized(this) {
        if(alertDao3 == null) {
          alertDao3 = new AlertDao_Impl(this);
        }
        return alertDao3;
      }
    }
  }

  /**
   * Returns one shared CadropdownOptionDao built on first use.
   */
  @Override
  public CadropdownOptionDao getCadropdownOptionDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      synchronized(this) {
        if(attachmentDao == null) {
          attachmentDao = new CadropdownOptionDao_Impl(this);
        }
        return attachmentDao;
      }
    }
  }

  /**
   * Returns one shared VariantAttributeDao built on first use.
   */
  @Override
  public VariantAttributeDao getVariantAttributeDao() {
    if (variantAttributeDao != null) {
      return variantAttributeDao;
    } else {
      synchronized(this) {
        if(variantAttributeDao == null) {
          variantAttributeDao = new VariantAttributeDao_Impl(this);
        }
        return variantAttributeDao;
      }
    }
  }

  /**
   * Returns one shared VariantAttributeOptionDao built on first use.
   */
  @Override
  public VariantAttributeOptionDao getVariantAttributeOptionDao() {
    if (variantAttributeOptionDao != null) {
      return variantAttributeOptionDao;
    } else {
      synchronized(this) {
        if(variantAttributeOptionDao == null) {
          variantAttributeOptionDao = new VariantAttributeOptionDao_Impl(this);
        }
        return variantAttributeOptionDao;
      }
    }
  }

  /**
   * Returns one shared ItemGroupPhotoDao built on first use.
   */
  @Override
  public ItemGroupPhotoDao getItemGroupPhotoDao() {
    if (searchWordDao != null) {
      return searchWordDao;
    } else {
      synchronized(this) {
        if(searchWordDao == null) {
          searchWordDao = new ItemGroupPhotoDao_Impl(this);
        }
        return searchWordDao;
      }
    }
  }

  /**
   * Returns one shared ItemVariantAttributeOptionDao built on first use.
   */
  @Override
  public ItemVariantAttributeOptionDao getItemVariantAttributeOptionDao() {
    if (syncLogDao != null) {
      return syncLogDao;
    } else {
      synchronized(this) {
        if(syncLogDao == null) {
          syncLogDao = new ItemVariantAttributeOptionDao_Impl(this);
        }
        return syncLogDao;
      }
    }
  }

  /**
   * Returns one shared SearchWordDaoImpl, built from SearchWordDaoImpl_Impl on first use.
   */
  @Override
  public SearchWordDaoImpl getSearchWordDaoImpl() {
    if (searchWordDaoImpl != null) {
      return searchWordDaoImpl;
    } else {
      synchronized(this) {
        if(searchWordDaoImpl == null) {
          searchWordDaoImpl = new SearchWordDaoImpl_Impl(this);
        }
        return searchWordDaoImpl;
      }
    }
  }

  /**
   * Returns one shared SyncCacheItemDaoImpl, built from SyncCacheItemDaoImpl_Impl on first use.
   */
  @Override
  public SyncCacheItemDaoImpl getSyncCacheItemDaoImpl() {
    if (journalDao != null) {
      return journalDao;
    } else {
      synchronized(this) {
        if(journalDao == null) {
          journalDao = new SyncCacheItemDaoImpl_Impl(this);
        }
        return journalDao;
      }
    }
  }

  /**
   * Returns one shared ThumbDaoImpl, built from ThumbDaoImpl_Impl on first use.
   */
  @Override
  public ThumbDaoImpl getThumbDaoImpl() {
    if (itemVariantAttributeOptionDao != null) {
      return itemVariantAttributeOptionDao;
    } else {
      synchronized(this) {
        if(itemVariantAttributeOptionDao == null) {
          itemVariantAttributeOptionDao = new ThumbDaoImpl_Impl(this);
        }
        return itemVariantAttributeOptionDao;
      }
    }
  }

  /**
   * Returns one shared NodeTagDaoImpl, built from NodeTagDaoImpl_Impl on first use; like the other
   * getters it locks only while the cached field is still null.
   */
  @Override
  public NodeTagDaoImpl getNodeTagDaoImpl() {
    if (itemGroupPhotoDao != null) {
      return itemGroupPhotoDao;
    } else {
      synchronized(this) {
        if(itemGroupPhotoDao == null) {
          itemGroupPhotoDao = new NodeTagDaoImpl_Impl(this);
        }
        return itemGroupPhotoDao;
      }
    }
  }
}

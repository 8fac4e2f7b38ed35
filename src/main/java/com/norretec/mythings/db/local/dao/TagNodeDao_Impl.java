/*
 * Reads and writes rows of TagNodeEntity, each linking one tagId to one nodeId, and joins them to
 * TagEntity and NodeEntity to return tag lists, comma-joined tag names and a TagModel for a node.
 * The constructor prepares one insert adapter and two reusable delete statements on the shared
 * RoomDatabase. Each write acquires its statement, runs inside a begin, set-successful, end
 * transaction, then releases it. Every read binds its nodeId or tagId into a pooled
 * RoomSQLiteQuery first. Synchronous reads query at once and release the query in finally. Maybe
 * and Flowable reads defer the query to a Callable that runs on subscription, and release it only
 * when that Callable is finalized.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.db.local.entity.TagNodeEntity;
import com.norretec.mythings.features.tags.model.TagModel;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the links between tags and nodes. Writes run in their own
 * transaction; Rx reads bind their arguments at call time and query on subscription.
 */
@SuppressWarnings("unchecked")
public class TagNodeDao_Impl implements TagNodeDao {
  /**
   * Every statement, query and transaction in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every createTagNode call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTagNodeEntity;

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the same statement out again once the
   * previous caller has released it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTags;

  /**
   * Used only by deleteTagForNode, which must bind both placeholders before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTagForNode;

  public TagNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagNodeEntity = new EntityInsertionAdapter<TagNodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid, while any other
        // id replaces the row holding it. With OR REPLACE, a row that breaks a unique constraint
        // is deleted before the new one goes in, so this never fails on a duplicate.
        return "INSERT OR REPLACE INTO `TagNodeEntity`(`id`,`tagId`,`nodeId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagNodeEntity value) {
        // Bind indexes follow the column list in createQuery: 1 is id, 2 is tagId and 3 is nodeId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTagId());
        // A null nodeId is stored as SQL NULL instead of being passed to bindString.
        if (value.getNodeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNodeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of one node, whatever tags it has.
        final String _query = "DELETE FROM TagNodeEntity WHERE nodeId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagForNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TagNodeEntity WHERE nodeId = ? AND tagId = ?";
        return _query;
      }
    };
  }

  @Override
  public void createTagNode(TagNodeEntity tagNodeEntity) {
    // Even a single insert runs in a transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagNodeEntity.insert(tagNodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTags(String nodeId) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTags.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null nodeId binds NULL. Since nodeId = NULL is never true in SQL, such a call deletes
      // nothing.
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      // The number of deleted rows is ignored; deleting zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTags.release(_stmt);
    }
  }

  @Override
  public void deleteTagForNode(String nodeId, long tagId) {
    // Removes only the one link that matches both nodeId and tagId; the node's other tags stay.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagForNode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      // Index 2 is tagId, the second placeholder in the DELETE.
      _argIndex = 2;
      _stmt.bindLong(_argIndex, tagId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagForNode.release(_stmt);
    }
  }

  @Override
  public Maybe<TagNodeEntity> getTagNode(String nodeId) {
    final String _sql = "SELECT * FROM TagNodeEntity WHERE nodeId = ? LIMIT 1";
    // The pooled query is bound now, at call time, so a later subscription uses the nodeId passed
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // No query runs until subscription. A null result from call() makes the Maybe complete empty,
    // so a node without links gives no item rather than an error.
    return Maybe.fromCallable(new Callable<TagNodeEntity>() {
      @Override
      public TagNodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if
          // the result lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTagId = _cursor.getColumnIndexOrThrow("tagId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final TagNodeEntity _result;
          // Only the first row is read. LIMIT 1 keeps at most one row, and when several links
          // match, SQLite decides which one comes back.
          if(_cursor.moveToFirst()) {
            _result = new TagNodeEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpTagId;
            _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            _result.setTagId(_tmpTagId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, not the statement, so subscribing again reruns the
          // same bound query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage collected, because
        // the Maybe may be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TagEntity>> getTagEntitiesByNodeId(String nodeId) {
    // The inner join keeps only tags that have a link to this node. A tag linked twice to the same
    // node appears twice in the list.
    final String _sql = "SELECT te.* FROM TagEntity te INNER JOIN TagNodeEntity tne on tne.tagId = te.id where tne.nodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // RxRoom runs call() on subscription and again whenever either listed table changes, so the
    // Flowable emits a fresh list after each tag or link write.
    return RxRoom.createFlowable(__db, new String[]{"TagEntity","TagNodeEntity"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          // getCount presizes the list to the number of matching rows.
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _item.setTagName(_tmpTagName);
            final Long _tmp;
            // A NULL date column stays a null Long rather than becoming 0 before DateConverter
            // turns it into a Date.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _item.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<TagNodeEntity>> getAllTagNodes(String nodeId) {
    // An empty list is still a value, so this Maybe emits [] for a node without links instead of
    // completing empty.
    final String _sql = "SELECT * FROM TagNodeEntity WHERE nodeId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    return Maybe.fromCallable(new Callable<List<TagNodeEntity>>() {
      @Override
      public List<TagNodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTagId = _cursor.getColumnIndexOrThrow("tagId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final List<TagNodeEntity> _result = new ArrayList<TagNodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagNodeEntity _item;
            _item = new TagNodeEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTagId;
            _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            _item.setTagId(_tmpTagId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Long>> getAllTagsAssociatedWithNode(String nodeId) {
    final String _sql = "SELECT tagId FROM TagNodeEntity WHERE nodeId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Like getAllTagNodes, this emits a possibly empty list and never completes empty.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column, tagId. A NULL there becomes a null element
            // rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getTagNameByNodeId(String nodeId) {
    // GROUP_CONCAT is an aggregate, so one row always comes back. With no matching links its value
    // is NULL and the method returns null. With tags red and blue it returns them joined by
    // commas, such as "red,blue", in no guaranteed order.
    final String _sql = "SELECT GROUP_CONCAT(te.tagName) as tag  FROM TagEntity te INNER JOIN TagNodeEntity tne on tne.tagId = te.id where tne.nodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Unlike the Rx reads, this one queries on the calling thread and blocks until the cursor has
    // been read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Synchronous reads return the pooled statement right after closing the cursor.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<String>> getNodeIdAssociatedWithTag(long tagId) {
    final String _sql = "SELECT nodeId FROM TagNodeEntity WHERE tagId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tagId is a primitive long, so there is no null branch.
    _statement.bindLong(_argIndex, tagId);
    // Only TagNodeEntity is watched, so a change to TagEntity alone does not re-emit.
    return RxRoom.createFlowable(__db, new String[]{"TagNodeEntity"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL nodeId is added as a null element.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TagModel getTagModelByNodeId(String nodeId) {
    // The LEFT JOINs keep a node that has no tags; its tags column is then NULL. GROUP_CONCAT
    // makes this an aggregate with no GROUP BY, so exactly one row comes back even when no node
    // has this id, and all its columns are then NULL.
    final String _sql = "SELECT ne.id as id,ne.isLeafItem as isLeafItem,ne.level as level, ne.parentId as parentId,ne.name as name, ne.thumbnailPath as thumbnailUri, GROUP_CONCAT(te.tagName) as tags from NodeEntity ne LEFT JOIN TagNodeEntity tn on tn.nodeId = ne.id LEFT JOIN TagEntity te on te.id = tn.tagId  WHERE ne.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("thumbnailUri");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final TagModel _result;
      // Because that lone row always exists, an unknown id still builds a TagModel, with null
      // strings and getInt giving 0 for isLeafItem and level.
      if(_cursor.moveToFirst()) {
        _result = new TagModel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIsLeafItem;
        _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
        _result.setIsLeafItem(_tmpIsLeafItem);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpThumbnailUri;
        _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
        _result.setThumbnailUri(_tmpThumbnailUri);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagNodeEntity> getAllTagsForNode(String nodeId) {
    // Same rows as getAllTagNodes, but read at once on the calling thread rather than on
    // subscription.
    final String _sql = "SELECT * FROM TagNodeEntity WHERE nodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTagId = _cursor.getColumnIndexOrThrow("tagId");
      final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
      // An unknown or null nodeId gives an empty list, never null.
      final List<TagNodeEntity> _result = new ArrayList<TagNodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagNodeEntity _item;
        _item = new TagNodeEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTagId;
        _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final String _tmpNodeId;
        _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        _item.setNodeId(_tmpNodeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Maps TagEntity objects to and from rows of the TagEntity table through one RoomDatabase. The
 * constructor builds four reusable writers for the same table: an insert, a delete by id, an
 * update by id and a delete by cloudId. The write methods return a row id or an affected-row
 * count. Reads either run at once on the calling thread (the two count and name lookups) or return
 * RxJava sources; each copies every column of a matching row into a fresh TagEntity and turns
 * stored timestamps back into Date through DateConverter. Every pooled query object is handed back
 * to Room once its cursor is closed or its callable is finalized.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for TagEntity rows. Writes run in their own transaction; Rx reads bind
 * their arguments at call time and query on subscription.
 */
@SuppressWarnings("unchecked")
public class TagDao_Impl implements TagDao {
  /**
   * Shared by every adapter, prepared statement and query below, so all of them read and write the
   * same database and take part in its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Binds a TagEntity into the INSERT OR REPLACE statement; createTag uses it and reads back the
   * new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTagEntity;

  /**
   * Deletes by primary key only, so a TagEntity passed to deleteTag needs just a correct id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTagEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTagEntity;

  /**
   * One compiled DELETE statement reused across calls; acquire and release must pair up around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL and the bind indexes 1 to 6 must stay in step; adding a column means
    // changing both.
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is sent without a
        // key, while a real id such as 7 is kept and, through OR REPLACE, overwrites any row
        // already holding that key.
        return "INSERT OR REPLACE INTO `TagEntity`(`id`,`cloudId`,`tagName`,`createdAt`,`updatedAt`,`isChanged`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCloudId());
        // A null tag name is bound as SQL NULL, since bindString cannot take null.
        if (value.getTagName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagName());
        }
        final Long _tmp;
        // Whatever DateConverter returns is stored as-is; a null result goes into column 4 as NULL
        // rather than as a number.
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // isChanged is stored as a plain integer; the read queries compare it to 1 to pick rows
        // changed locally.
        stmt.bindLong(6, value.getIsChanged());
      }
    };
    this.__deletionAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TagEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        // Only the id is bound; other fields of the entity have no effect on which row is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: as a new value in SET and as the key in WHERE. OR REPLACE means a
        // constraint clash during the update removes the clashing row instead of failing.
        return "UPDATE OR REPLACE `TagEntity` SET `id` = ?,`cloudId` = ?,`tagName` = ?,`createdAt` = ?,`updatedAt` = ?,`isChanged` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCloudId());
        if (value.getTagName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagName());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getIsChanged());
        // Binding the same id as both value and key keeps the row's id unchanged by an update.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose cloudId matches, not just one; passing 0 would hit all rows that
        // share cloudId 0.
        final String _query = "DELETE FROM TagEntity where cloudId=?";
        return _query;
      }
    };
  }

  @Override
  public long createTag(TagEntity tagEntity) {
    // The transaction is begun before the insert so that an exception skips
    // setTransactionSuccessful and the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, for example the new key picked when the entity's id
      // was 0.
      long _result = __insertionAdapterOfTagEntity.insertAndReturnId(tagEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing when setTransactionSuccessful was reached and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTag(TagEntity tagEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so 0 means no row had this entity's id.
      _total +=__deletionAdapterOfTagEntity.handle(tagEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTag(TagEntity tagEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The returned count is 0 when no row has the entity's id, which lets callers tell a missing
      // row from a successful update.
      _total +=__updateAdapterOfTagEntity.handle(tagEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTag(long cloudId) {
    // Taken before the transaction and given back in finally, so the shared statement is free for
    // the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bound fresh on every call because the shared statement keeps its previous arguments
      // between uses.
      _stmt.bindLong(_argIndex, cloudId);
      // Returns how many rows matched the cloudId, which can be more than one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed out again while still
      // bound inside this transaction.
      __preparedStmtOfDeleteTag.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TagEntity>> getAllTags() {
    // Sorted by tagName, so the emitted list is alphabetical by SQLite's default text ordering.
    final String _sql = "SELECT * FROM TagEntity ORDER BY tagName ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createFlowable runs the callable on subscription and again each time the TagEntity
    // table is reported changed, so every write above makes subscribers receive a fresh full list.
    return RxRoom.createFlowable(__db, new String[]{"TagEntity"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        // The same bound statement is queried on every emission; it is only released when this
        // callable is finalized.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query instead of per row; a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          // Sized from the row count so the list never grows while filling; an empty table gives
          // an empty list, not null.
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
            // The NULL check comes first because getLong on a NULL column returns 0, which would
            // turn a missing date into a real timestamp.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // A null timestamp is handed to DateConverter as null, so the entity gets whatever
            // Date the converter maps null to.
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
        // Returns the pooled query object to Room once the callable holding it is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<TagEntity> getTag(long cloudId) {
    final String _sql = "SELECT * from TagEntity where cloudId=?";
    // The argument is bound now, when getTag is called, so every subscription to the returned
    // Maybe queries the same cloudId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    // When the callable returns null, Maybe.fromCallable completes without a value, so a missing
    // cloudId gives an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<TagEntity>() {
      @Override
      public TagEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final TagEntity _result;
          // Only the first matching row is read; any further rows with the same cloudId are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _result.setTagName(_tmpTagName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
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
  public Maybe<List<TagEntity>> getTagEntities(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TagEntity WHERE id IN (");
    final int _inputSize = ids.length;
    // One placeholder is added per id, for example ids {3, 5, 9} give IN (?,?,?) and bind to
    // arguments 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders for the pooled query to hold every
    // binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return Maybe.fromCallable(new Callable<List<TagEntity>>() {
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
          // Rows come back in the order SQLite produces them, not the order of ids; an id listed
          // twice still yields its row once, and unknown ids yield nothing.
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
  public Maybe<TagEntity> getNewlyCreatedTags() {
    // Picks at most one row with cloudId 0, so callers see a single entity even when several such
    // rows exist; which one is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM TagEntity where cloudId = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // An empty result completes the Maybe without a value, which callers can use to stop a loop
    // over such rows.
    return Maybe.fromCallable(new Callable<TagEntity>() {
      @Override
      public TagEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final TagEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _result.setTagName(_tmpTagName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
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
  public Maybe<TagEntity> getUpdatedTag() {
    // Matches only rows flagged with isChanged equal to 1 that also have a non-zero cloudId, one
    // at a time; rows with cloudId 0 are left to getNewlyCreatedTags.
    final String _sql = "SELECT * from TagEntity where isChanged=1 AND cloudId!=0 Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<TagEntity>() {
      @Override
      public TagEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final TagEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _result.setTagName(_tmpTagName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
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
  public Maybe<List<String>> getTagNameById(List<Long> tagId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT tagName from TagEntity where id in (");
    final int _inputSize = tagId.size();
    // Same placeholder scheme as getTagEntities: one ? per list element, bound in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : tagId) {
      // A null element is bound as NULL; in SQL id IN (NULL) matches no row, so it adds nothing to
      // the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Maybe.fromCallable(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Only tagName is selected, so column 0 holds it; the list may contain null for rows
          // whose name is NULL.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Order of names follows the query result, not the order of tagId, so callers cannot
            // pair names with ids by position.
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
  public Maybe<TagEntity> getMostRecentUpdatedTag() {
    // SQLite sorts NULL lowest, so in DESC order rows with no updatedAt come last and are only
    // returned when no row has a timestamp.
    final String _sql = "SELECT * FROM TagEntity ORDER BY updatedAt DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<TagEntity>() {
      @Override
      public TagEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final TagEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _result.setTagName(_tmpTagName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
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
  public Single<TagEntity> getTagByName(String name) {
    // Matches names exactly; if several rows share the name, only the first row the cursor yields
    // is used.
    final String _sql = "SELECT * FROM TagEntity where tagName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and tagName = NULL is never true in SQL, so that call always ends in
    // the empty-result error.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new Callable<TagEntity>() {
      @Override
      public TagEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfTagName = _cursor.getColumnIndexOrThrow("tagName");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final TagEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TagEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpTagName;
            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            _result.setTagName(_tmpTagName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Date _tmpUpdatedAt;
            _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
          }
          // A Single must emit a value, so no matching row is reported as EmptyResultSetException
          // carrying the SQL text instead of completing empty.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Single<Integer> getTotalTagCount() {
    // COUNT(id) counts only rows whose id is not NULL, unlike COUNT(*) in getTagCount.
    final String _sql = "SELECT COUNT(id) from TagEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT always yields exactly one row, so the empty-table case arrives here as 0 and
            // the exception below is not reached for this query.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public int getTagCount() {
    final String _sql = "SELECT COUNT(*) FROM TagEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread at once, without Rx, so the caller decides which thread does the
    // work.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only taken if the cursor has no row; an empty table still returns one row with the value
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, right after the cursor, since no Rx callable holds onto
      // it.
      _statement.release();
    }
  }

  @Override
  public String getTagNameByTagId(long tagId) {
    final String _sql = "SELECT tagName from TagEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is the row key bound directly, so at most one row can match.
    _statement.bindLong(_argIndex, tagId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // null is returned both when no row has this id and when that row's tagName is NULL;
        // callers cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

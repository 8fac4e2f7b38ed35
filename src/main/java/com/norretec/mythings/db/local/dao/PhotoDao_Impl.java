/*
 * Stores and loads PhotoEntity objects as rows of the PhotoEntity table through a RoomDatabase.
 * Writes go through three entity adapters built once in the constructor (insert or replace, delete
 * by id, update or replace by id) or through cached shared statements for a partial update and a
 * delete by cloudId. Each write runs inside a database transaction, so a statement that throws is
 * rolled back. Most reads bind their arguments when the method is called, but the SQL runs only
 * when the returned Maybe, Single or Flowable is subscribed; each result row becomes a new
 * PhotoEntity, with the two timestamp columns converted by DateConverter. getPhotoCount is the one
 * read that queries at once on the caller's thread.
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

import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PhotoDao. Every member shares the one RoomDatabase passed to the constructor, and the
 * adapters and shared statements are created once and reused across calls.
 */
@SuppressWarnings("unchecked")
public class PhotoDao_Impl implements PhotoDao {
  /**
   * Database used for every query, statement compile and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by createPhoto and createOrUpdatePhoto.
   */
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  /**
   * Deletes one row per entity, matched only on id; the other fields of the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __deletionAdapterOfPhotoEntity;

  /**
   * Rewrites all ten columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoEntity> __updateAdapterOfPhotoEntity;

  /**
   * Cached statement for updatePhotoEntity. It must be taken with acquire and handed back with
   * release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoEntity;

  /**
   * Cached statement for deletePhoto(long), which deletes by cloudId rather than by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhoto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhotos;

  /**
   * Builds the adapters and shared statements only. No SQL is compiled or run here; each adapter
   * prepares its statement when it is first used.
   */
  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes below follow the column order in createQuery. Adding, removing or
    // reordering a column means changing both together.
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as SQL NULL, so an entity that has not been saved yet (id
        // 0) does not store the literal id 0. OR REPLACE means that a row clashing on a key or
        // unique constraint is deleted and replaced by this one, not rejected.
        return "INSERT OR REPLACE INTO `PhotoEntity`(`id`,`nodeId`,`localUrl`,`createdAt`,`upDatedAt`,`cloudId`,`cloudNodeId`,`cloudUrl`,`order`,`isChanged`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        // id, cloudId, cloudNodeId, order and isChanged are bound as plain numbers and are never
        // NULL. The string and date fields get an explicit bindNull when they are missing.
        stmt.bindLong(1, value.getId());
        if (value.getNodeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeId());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalUrl());
        }
        // The Date is turned into a Long timestamp first. A null result is stored as SQL NULL,
        // which the read paths turn back into a null Date.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpDatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // cloudId is stored as it is. A value of 0 is what getNewlyCreatedPhotos and
        // getUpdatedPhotos test for.
        stmt.bindLong(6, value.getCloudId());
        stmt.bindLong(7, value.getCloudNodeId());
        if (value.getCloudUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCloudUrl());
        }
        stmt.bindLong(9, value.getOrder());
        stmt.bindLong(10, value.getIsChanged());
      }
    };
    // Matching on id alone means an entity with the right id and stale other fields still deletes
    // the right row.
    this.__deletionAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhotoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The eleven parameters are the ten SET columns plus the WHERE id. That is why the entity's id
    // is bound twice, at 1 and 11.
    this.__updateAdapterOfPhotoEntity = new EntityDeletionOrUpdateAdapter<PhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values clash with another row's unique constraint,
        // that other row is deleted so this update can succeed.
        return "UPDATE OR REPLACE `PhotoEntity` SET `id` = ?,`nodeId` = ?,`localUrl` = ?,`createdAt` = ?,`upDatedAt` = ?,`cloudId` = ?,`cloudNodeId` = ?,`cloudUrl` = ?,`order` = ?,`isChanged` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getNodeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNodeId());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalUrl());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpDatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getCloudId());
        stmt.bindLong(7, value.getCloudNodeId());
        if (value.getCloudUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCloudUrl());
        }
        stmt.bindLong(9, value.getOrder());
        stmt.bindLong(10, value.getIsChanged());
        // WHERE id uses the same id as SET, so this update never moves a row to a different id.
        stmt.bindLong(11, value.getId());
      }
    };
    // Changes only four columns of one row, leaving nodeId, the URLs, createdAt and cloudId as
    // they are.
    this.__preparedStmtOfUpdatePhotoEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PhotoEntity set upDatedAt = ?, cloudNodeId = ?, `order` = ?, isChanged = ? WHERE id = ?";
        return _query;
      }
    };
    // Matches cloudId, so every row sharing that cloudId is removed, not just one.
    this.__preparedStmtOfDeletePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PhotoEntity WHERE cloudId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PhotoEntity WHERE nodeId = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity and does not report the row id; use createOrUpdatePhoto when
   * the id is needed.
   */
  @Override
  public void createPhoto(PhotoEntity photoEntity) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoEntity.insert(photoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id SQLite gives the inserted row. An entity with id 0 gets a database-chosen
   * id, and a replaced row keeps the id that was bound. Android reports -1 if the insert did not
   * happen.
   */
  @Override
  public long createOrUpdatePhoto(PhotoEntity photoEntity) {
    __db.beginTransaction();
    try {
      // The id is read inside the transaction and returned only after the commit is marked, so a
      // caller never gets an id for a write that was rolled back.
      long _result = __insertionAdapterOfPhotoEntity.insertAndReturnId(photoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all the given entities in one transaction, so either every delete commits or none
   * does. Passing no entities runs no deletes. The adapter's count of removed rows is dropped.
   */
  @Override
  public void deletePhoto(PhotoEntity... nodeEntity) {
    __db.beginTransaction();
    try {
      // Each entity runs the DELETE ... WHERE id = ? statement once; an id with no row is skipped
      // without error.
      __deletionAdapterOfPhotoEntity.handleMultiple(nodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces every column of the row with this entity's id. If no row has that id, nothing is
   * written and no row is inserted.
   */
  @Override
  public void updatePhoto(PhotoEntity photoEntity) {
    __db.beginTransaction();
    try {
      // handle returns how many rows changed (0 or 1 here), but the count is dropped, so the
      // caller cannot tell whether the row existed.
      __updateAdapterOfPhotoEntity.handle(photoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets upDatedAt, cloudNodeId, order and isChanged on the row with the given id and returns how
   * many rows changed. That is 1 on a match and 0 if no row has that id. upDatedAt arrives as a
   * raw long, so it must use the same timestamp form DateConverter writes.
   */
  @Override
  public int updatePhotoEntity(int id, long upDatedAt, long cloudNodeId, int order, int isChanged) {
    // The statement is taken before the transaction starts and released in the finally block after
    // it ends, so the cached statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoEntity.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, upDatedAt);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, cloudNodeId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, order);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, isChanged);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns SQLite's changed-row count for this one statement. That count
      // is the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next caller reuse the compiled statement instead
      // of compiling a new one.
      __preparedStmtOfUpdatePhotoEntity.release(_stmt);
    }
  }

  /**
   * Deletes every row whose cloudId matches. Passing 0 removes all rows still at cloudId 0, the
   * same rows getNewlyCreatedPhotos looks for.
   */
  @Override
  public void deletePhoto(long cloudId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoto.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The row count from the delete is dropped; callers get no signal whether anything matched.
      _stmt.bindLong(_argIndex, cloudId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhoto.release(_stmt);
    }
  }

  /**
   * Emits the list of photos for one nodeId, sorted by order from lowest to highest. Because the
   * callable always returns a list, the Maybe emits a value (possibly an empty list) and never
   * completes empty.
   */
  @Override
  public Maybe<List<PhotoEntity>> getAllPhotos(String nodeId) {
    final String _sql = "SELECT * FROM PhotoEntity WHERE nodeId = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a null nodeId makes the clause "nodeId = NULL", which SQL never treats as true, so a
    // null argument always yields an empty list.
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // The query runs on each subscription, not when this method returns. Each run reuses the
    // statement bound above, so later subscribers see the table as it is at their own subscription
    // time.
    return Maybe.fromCallable(new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        // The cursor is closed in the finally block below, even if reading a column throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws if the table lacks a column, which fails the query
          // instead of reading the wrong column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          // Presizing to the row count avoids regrowing the list while filling it.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoEntity _item;
            _item = new PhotoEntity();
            final int _tmpId;
            // An Android cursor returns 0 from getInt or getLong on a NULL cell and null from
            // getString. Numeric fields therefore read NULL as 0, while string fields keep null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _item.setLocalUrl(_tmpLocalUrl);
            // The NULL check comes first because getLong would turn NULL into 0, and 0 would
            // convert to a real Date instead of a null one.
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _item.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _item.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _item.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            _result.add(_item);
          }
          // Rows come out in the query's ORDER BY order. For example, rows with order 2, 0 and 1
          // are listed as 0, 1, 2.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned to Room only when this callable is garbage collected.
      // That is because it has to stay bound for every later subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and row mapping as getAllPhotos, but the result is a stream that stays open and
   * emits a fresh list whenever the table changes.
   */
  @Override
  public Flowable<List<PhotoEntity>> getAllPhotosByNodeId(String nodeId) {
    final String _sql = "SELECT * FROM PhotoEntity WHERE nodeId = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // RxRoom reruns the callable and emits a new list each time Room reports a write to the
    // PhotoEntity table. Writes through any method here, for example createPhoto or deletePhoto,
    // cause a new emission for every active subscriber.
    return RxRoom.createFlowable(__db, new String[]{"PhotoEntity"}, new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoEntity _item;
            _item = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _item.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _item.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _item.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _item.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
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

  /**
   * Looks up a photo by cloudId. The Maybe completes empty when no row matches. If several rows
   * share the cloudId, the first row the cursor returns is used, and the query does not say which
   * row that is.
   */
  @Override
  public Maybe<PhotoEntity> getPhoto(long cloudId) {
    final String _sql = "SELECT * FROM PhotoEntity WHERE cloudId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    // Returning null from the callable makes the Maybe complete without a value instead of
    // signalling an error.
    return Maybe.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          // moveToFirst is false for an empty result, which sends the code to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            // A null result here reaches the subscriber as an empty completion, not as a null
            // item.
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

  /**
   * Looks up a photo by its local id. Unlike the cloudId overload, a missing row is an error,
   * because a Single must emit exactly one value.
   */
  @Override
  public Single<PhotoEntity> getPhoto(int id) {
    final String _sql = "SELECT * FROM PhotoEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Single.fromCallable also defers the query until subscription. Anything thrown inside call
    // reaches the subscriber through onError.
    return Single.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
          } else {
            _result = null;
          }
          // A missing row is turned into EmptyResultSetException, whose message includes the SQL
          // text. The subscriber's onError then gets a specific error instead of a null item.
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

  /**
   * Returns at most one row whose cloudId is still 0. With no ORDER BY, which of several such rows
   * is picked is left to SQLite. The Maybe completes empty when every row has a non-zero cloudId.
   */
  @Override
  public Maybe<PhotoEntity> getNewlyCreatedPhotos() {
    // There are no bound parameters, so the statement is acquired with an argument count of 0.
    final String _sql = "SELECT * FROM PhotoEntity WHERE cloudId =0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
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

  /**
   * Runs the same query as getAllPhotos, keyed by parentId. It has the same behaviour: rows sorted
   * by order, an empty list rather than an empty Maybe, and no matches for a null argument.
   */
  @Override
  public Maybe<List<PhotoEntity>> getNodePhotos(String parentId) {
    final String _sql = "SELECT * FROM PhotoEntity WHERE nodeId = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    return Maybe.fromCallable(new Callable<List<PhotoEntity>>() {
      @Override
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoEntity _item;
            _item = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _item.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _item.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _item.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _item.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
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

  /**
   * Returns the single row with the given cloudNodeId that has the lowest order. For example, rows
   * with order 3 and 1 give the one with order 1. Empty completion means no row has that
   * cloudNodeId.
   */
  @Override
  public Maybe<PhotoEntity> getNodePhotos(long cloudNodeId) {
    // LIMIT 1 is applied after ORDER BY, so the lowest-order match is the one kept.
    final String _sql = "SELECT * FROM PhotoEntity WHERE cloudNodeId = ? ORDER BY `order` ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudNodeId);
    return Maybe.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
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

  /**
   * Returns at most one row that has isChanged equal to 1 and a non-zero cloudId. Rows still at
   * cloudId 0 are left out even when flagged. The Maybe completes empty when no row qualifies.
   */
  @Override
  public Maybe<PhotoEntity> getUpdatedPhotos() {
    // With no ORDER BY, which qualifying row comes first is left to SQLite.
    final String _sql = "SELECT * from PhotoEntity where isChanged=1 AND cloudId!=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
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

  /**
   * Counts all rows at once on the calling thread, with no Rx wrapper. Room may refuse such a
   * query on the main thread unless the database is configured to allow it.
   */
  @Override
  public int getPhotoCount() {
    final String _sql = "SELECT COUNT(*) FROM PhotoEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is released in the finally block together with the cursor, because this
    // method, unlike the Rx readers, has no later subscription that needs it.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) always yields one row, so this reads that value; an empty table gives 0. The 0
        // in the else branch covers only a cursor with no row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the latest upDatedAt timestamp, or completes empty when the table has no
   * rows.
   */
  @Override
  public Maybe<PhotoEntity> getMostRecentUpdatedPhoto() {
    // SQLite matches column names without regard to case, so updatedAt refers to the upDatedAt
    // column. In DESC order SQLite puts NULL values last, so a row without a timestamp is returned
    // only if no row has one.
    final String _sql = "SELECT * FROM PhotoEntity ORDER BY updatedAt DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpDatedAt = _cursor.getColumnIndexOrThrow("upDatedAt");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfCloudNodeId = _cursor.getColumnIndexOrThrow("cloudNodeId");
          final int _cursorIndexOfCloudUrl = _cursor.getColumnIndexOrThrow("cloudUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final PhotoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new PhotoEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result.setNodeId(_tmpNodeId);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            _result.setLocalUrl(_tmpLocalUrl);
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
            if (_cursor.isNull(_cursorIndexOfUpDatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpDatedAt);
            }
            final Date _tmpUpDatedAt;
            _tmpUpDatedAt = DateConverter.toDate(_tmp_1);
            _result.setUpDatedAt(_tmpUpDatedAt);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpCloudNodeId;
            _tmpCloudNodeId = _cursor.getLong(_cursorIndexOfCloudNodeId);
            _result.setCloudNodeId(_tmpCloudNodeId);
            final String _tmpCloudUrl;
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            _result.setCloudUrl(_tmpCloudUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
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

  /**
   * Deletes every row whose id is in the array and returns the number of rows removed. A null
   * array throws at ids.length before any SQL is built.
   */
  @Override
  public int deletePhotosWithIds(Integer[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PhotoEntity WHERE id IN (");
    final int _inputSize = ids.length;
    // Writes one comma-separated "?" per element. For example, ids {4, 7, null} build "DELETE FROM
    // PhotoEntity WHERE id IN (?,?,?) ".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The placeholder count depends on the array length, so the statement is compiled fresh on
    // each call instead of being cached.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL, and "id IN (..., NULL)" never matches that entry. So {4,
      // 7, null} removes at most two rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All values are bound before the transaction opens. Only the execution runs inside it, so a
    // failure rolls back the whole batch.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

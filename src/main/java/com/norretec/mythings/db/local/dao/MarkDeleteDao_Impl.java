/*
 * Implements MarkDeleteDao against a RoomDatabase for rows holding an int type and a long cloudId.
 * Each write runs in its own transaction through a prebuilt adapter or shared statement. The read
 * binds its type argument at call time and runs the query on each subscription to the returned
 * Single. Deletion matches rows by cloudId alone, and a cloudId of 0 is the value that
 * deleteRecordsWithoutCloudID removes and that the read skips.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.MarkDeleteEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class MarkDeleteDao_Impl implements MarkDeleteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMarkDeleteEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMarkDeleteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsWithoutCloudID;

  public MarkDeleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarkDeleteEntity = new EntityInsertionAdapter<MarkDeleteEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a key or unique column replaces the
        // existing one instead of failing.
        return "INSERT OR REPLACE INTO `MarkDeleteEntity`(`type`,`cloudId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarkDeleteEntity value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.getCloudId());
      }
    };
    this.__deletionAdapterOfMarkDeleteEntity = new EntityDeletionOrUpdateAdapter<MarkDeleteEntity>(__db) {
      @Override
      public String createQuery() {
        // The type is not bound, so a delete removes every row with that cloudId, whatever its
        // type.
        return "DELETE FROM `MarkDeleteEntity` WHERE `cloudId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarkDeleteEntity value) {
        stmt.bindLong(1, value.getCloudId());
      }
    };
    this.__preparedStmtOfDeleteRecordsWithoutCloudID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE from MarkDeleteEntity where cloudId == 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(MarkDeleteEntity... markDeleteEntity) {
    // All given entities are inserted in one transaction; if one insert throws, none of them are
    // kept.
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfMarkDeleteEntity.insert(markDeleteEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(MarkDeleteEntity markDeleteEntity) {
    this.__db.beginTransaction();
    try {
      __deletionAdapterOfMarkDeleteEntity.handle(markDeleteEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteRecordsWithoutCloudID() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsWithoutCloudID.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteRecordsWithoutCloudID.release(_stmt);
    }
  }

  @Override
  public Single<List<MarkDeleteEntity>> getEntityMarkedForDeletion(int type) {
    // For type 2, stored rows (2, 5) and (2, 0) yield only the first, because its cloudId is above
    // 0, and a row (3, 5) is excluded by its type.
    final String _sql = "SELECT * from MarkDeleteEntity where type= ? AND cloudId > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is bound when the method is called, so the Single later queries with this value.
    _statement.bindLong(_argIndex, type);
    return Single.fromCallable(new Callable<List<MarkDeleteEntity>>() {
      @Override
      public List<MarkDeleteEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          // The list is presized from the row count; each row becomes one entity, and no match
          // gives an empty list rather than an error.
          final List<MarkDeleteEntity> _result = new ArrayList<MarkDeleteEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in order.
          while(_cursor.moveToNext()) {
            final MarkDeleteEntity _item;
            _item = new MarkDeleteEntity();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            _result.add(_item);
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
        // The pooled query is released once this callable is no longer reachable, so every run can use it.
        _statement.release();
      }
    });
  }
}

/*
 * Stores and reads LendingInfoEntity rows through a RoomDatabase, matching rows by nodeId for
 * delete, update and lookup. The constructor builds one reusable statement holder per kind of
 * write. Each write method wraps its holder in a begin, mark-successful, end transaction, so an
 * exception rolls the change back. Date fields pass through DateConverter as nullable Long
 * timestamps in both directions. The two lookups share the same cursor-to-entity mapping: one
 * returns a single result as a Maybe, and the other returns a Flowable that repeats the query when
 * the table changes.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class LendingInfoDao_Impl implements LendingInfoDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so a row that conflicts on a key or unique column is
   * replaced instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLendingInfoEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLendingInfoEntity;

  /**
   * Holds the full-row UPDATE OR REPLACE statement keyed by nodeId, used by updateLendingInfo.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLendingInfoEntity;

  /**
   * Compiled DELETE by nodeId that is reused across calls; it must be acquired before use and
   * released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLendingInfo;

  public LendingInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLendingInfoEntity = new EntityInsertionAdapter<LendingInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LendingInfoEntity`(`borrowerName`,`expiryDate`,`remindId`,`nodeId`,`remindString`,`expiryRemindDate`,`lentDate`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LendingInfoEntity value) {
        // Bind indexes must follow the column list in createQuery: 1 is borrowerName, 2
        // expiryDate, and so on up to 8 for createdAt; a missing or shifted index writes a value
        // into the wrong column.
        if (value.getBorrowerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBorrowerName());
        }
        final Long _tmp;
        // The Date becomes a Long timestamp; when the converter gives null, for example for an
        // unset expiry date, the column is stored as SQL NULL rather than a number.
        _tmp = DateConverter.toTimestamp(value.getExpiryDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // remindId is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.getRemindId());
        if (value.getNodeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNodeId());
        }
        if (value.getRemindString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemindString());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getExpiryRemindDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getLentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfLendingInfoEntity = new EntityDeletionOrUpdateAdapter<LendingInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only nodeId is bound, so the entity's other fields play no part in which row is removed.
        return "DELETE FROM `LendingInfoEntity` WHERE `nodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LendingInfoEntity value) {
        if (value.getNodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNodeId());
        }
      }
    };
    this.__updateAdapterOfLendingInfoEntity = new EntityDeletionOrUpdateAdapter<LendingInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values clash with another row's key or unique column, that
        // other row is removed in favour of this one instead of the update failing.
        return "UPDATE OR REPLACE `LendingInfoEntity` SET `borrowerName` = ?,`expiryDate` = ?,`remindId` = ?,`nodeId` = ?,`remindString` = ?,`expiryRemindDate` = ?,`lentDate` = ?,`createdAt` = ? WHERE `nodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LendingInfoEntity value) {
        if (value.getBorrowerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBorrowerName());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getExpiryDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getRemindId());
        if (value.getNodeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNodeId());
        }
        if (value.getRemindString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemindString());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getExpiryRemindDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getLentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // Index 9 binds nodeId again for the WHERE clause, so index 4 rewrites the column to its
        // same value; an entity with nodeId n1 changes only the n1 row and never moves a row to a
        // new nodeId.
        if (value.getNodeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNodeId());
        }
      }
    };
    this.__preparedStmtOfDeleteLendingInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the deletion adapter, but bound from a bare nodeId string so callers need no
        // entity.
        String _query = "DELETE FROM LendingInfoEntity WHERE nodeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void createLendingInfo(LendingInfoEntity lendingInfoEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfLendingInfoEntity.insert(lendingInfoEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteLendingInfo(LendingInfoEntity... lendingInfoEntity) {
    this.__db.beginTransaction();
    try {
      // All given entities are deleted inside one transaction, so either every delete applies or
      // none does; an empty array deletes nothing.
      __deletionAdapterOfLendingInfoEntity.handleMultiple(lendingInfoEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateLendingInfo(LendingInfoEntity lendingInfoEntity) {
    this.__db.beginTransaction();
    try {
      // The update runs for this one entity, and the surrounding transaction behaves as in
      // createLendingInfo.
      __updateAdapterOfLendingInfoEntity.handle(lendingInfoEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteLendingInfo(String nodeId) {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction in finally, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLendingInfo.acquire();
    this.__db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null nodeId is bound as NULL; in SQL, nodeId = NULL is never true, so the delete then
      // removes no row.
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteLendingInfo.release(_stmt);
    }
  }

  @Override
  public Maybe<LendingInfoEntity> getLendingInfo(String nodeId) {
    final String _sql = "SELECT * FROM LendingInfoEntity WHERE nodeId = ? ";
    // The pooled query is sized for one argument and bound here, when the method is called, so a
    // later subscription runs with the nodeId given now.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Nothing runs until subscription, and each subscriber runs the query again; a null result
    // from the callable makes the Maybe complete with no value, which is how a missing nodeId
    // reaches the caller.
    return Maybe.fromCallable(new Callable<LendingInfoEntity>() {
      @Override
      public LendingInfoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfBorrowerName = _cursor.getColumnIndexOrThrow("borrowerName");
          final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
          final int _cursorIndexOfRemindId = _cursor.getColumnIndexOrThrow("remindId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfRemindString = _cursor.getColumnIndexOrThrow("remindString");
          final int _cursorIndexOfExpiryRemindDate = _cursor.getColumnIndexOrThrow("expiryRemindDate");
          final int _cursorIndexOfLentDate = _cursor.getColumnIndexOrThrow("lentDate");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final LendingInfoEntity _result;
          // Only the first row is read; with no matching row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            // nodeId goes into the constructor, and every other column is applied through setters.
            _result = new LendingInfoEntity(_tmpNodeId);
            final String _tmpBorrowerName;
            _tmpBorrowerName = _cursor.getString(_cursorIndexOfBorrowerName);
            _result.setBorrowerName(_tmpBorrowerName);
            final Long _tmp;
            // isNull is checked before getLong, so a NULL date stays null and is not read as a
            // number and turned into a real Date.
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            final Date _tmpExpiryDate;
            _tmpExpiryDate = DateConverter.toDate(_tmp);
            _result.setExpiryDate(_tmpExpiryDate);
            final int _tmpRemindId;
            // remindId has no null form, so a stored NULL is not told apart from a number here.
            _tmpRemindId = _cursor.getInt(_cursorIndexOfRemindId);
            _result.setRemindId(_tmpRemindId);
            final String _tmpRemindString;
            _tmpRemindString = _cursor.getString(_cursorIndexOfRemindString);
            _result.setRemindString(_tmpRemindString);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiryRemindDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiryRemindDate);
            }
            final Date _tmpExpiryRemindDate;
            _tmpExpiryRemindDate = DateConverter.toDate(_tmp_1);
            _result.setExpiryRemindDate(_tmpExpiryRemindDate);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLentDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLentDate);
            }
            final Date _tmpLentDate;
            _tmpLentDate = DateConverter.toDate(_tmp_2);
            _result.setLentDate(_tmpLentDate);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed once the callable has run; the pooled query when the callable is dropped.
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
  public Flowable<LendingInfoEntity> getLendingInfoById(String nodeId) {
    final String _sql = "SELECT * FROM LendingInfoEntity WHERE nodeId = ? ";
    // Binding happens at call time, as in getLendingInfo; the same bound query then serves every
    // re-run of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // RxRoom.createFlowable watches the LendingInfoEntity table and runs the callable again after
    // each change to it, so subscribers get fresh data without asking again.
    return RxRoom.createFlowable(__db, new String[]{"LendingInfoEntity"}, new Callable<LendingInfoEntity>() {
      @Override
      public LendingInfoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBorrowerName = _cursor.getColumnIndexOrThrow("borrowerName");
          final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
          final int _cursorIndexOfRemindId = _cursor.getColumnIndexOrThrow("remindId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfRemindString = _cursor.getColumnIndexOrThrow("remindString");
          final int _cursorIndexOfExpiryRemindDate = _cursor.getColumnIndexOrThrow("expiryRemindDate");
          final int _cursorIndexOfLentDate = _cursor.getColumnIndexOrThrow("lentDate");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final LendingInfoEntity _result;
          // The mapping below is the same as in getLendingInfo, so a change to the entity's
          // columns must be made in both places.
          if(_cursor.moveToFirst()) {
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result = new LendingInfoEntity(_tmpNodeId);
            final String _tmpBorrowerName;
            _tmpBorrowerName = _cursor.getString(_cursorIndexOfBorrowerName);
            _result.setBorrowerName(_tmpBorrowerName);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            final Date _tmpExpiryDate;
            _tmpExpiryDate = DateConverter.toDate(_tmp);
            _result.setExpiryDate(_tmpExpiryDate);
            final int _tmpRemindId;
            _tmpRemindId = _cursor.getInt(_cursorIndexOfRemindId);
            _result.setRemindId(_tmpRemindId);
            final String _tmpRemindString;
            _tmpRemindString = _cursor.getString(_cursorIndexOfRemindString);
            _result.setRemindString(_tmpRemindString);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpiryRemindDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiryRemindDate);
            }
            final Date _tmpExpiryRemindDate;
            _tmpExpiryRemindDate = DateConverter.toDate(_tmp_1);
            _result.setExpiryRemindDate(_tmpExpiryRemindDate);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLentDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLentDate);
            }
            final Date _tmpLentDate;
            _tmpLentDate = DateConverter.toDate(_tmp_2);
            _result.setLentDate(_tmpLentDate);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp_3);
            _result.setCreatedAt(_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the bound query stays alive for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

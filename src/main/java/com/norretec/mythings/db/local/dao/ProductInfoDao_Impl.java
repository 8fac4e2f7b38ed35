/*
 * Maps ProductInfoEntity objects to and from the ProductInfoEntity table, offering insert, update,
 * delete by nodeId and two lookups by nodeId. The constructor builds each statement adapter once
 * against the shared RoomDatabase. Each write method wraps a single adapter call in a transaction,
 * so a thrown error rolls the write back. Writers bind thirteen columns in a fixed order and turn
 * each Date into a nullable Long through DateConverter; the readers reverse that mapping from a
 * Cursor. getProductInfo reads once per subscription, while getProductInfoById re-reads whenever
 * the table changes, so the two release their query statements at different times.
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

import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * The adapters are held as raw types, so their generic insert and handle calls would raise
 * unchecked warnings without this suppression.
 */
@SuppressWarnings("unchecked")
public class ProductInfoDao_Impl implements ProductInfoDao {
  /**
   * Shared by every adapter, statement and query in this class; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;
  /**
   * Built once and reused by every createProductInfo call; its bind order must match the column
   * list in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductInfoEntity;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductInfoEntity;
  /**
   * Rewrites all thirteen columns of the row chosen by the entity's nodeId; used only by
   * updateProductInfo.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductInfoEntity;
  /**
   * Precompiled DELETE that deleteProductInfo borrows with acquire and must hand back with
   * release, even when the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductInfo;
  public ProductInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductInfoEntity = new EntityInsertionAdapter<ProductInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder N is filled by the bind call with index N below, so adding or reordering a
        // column means changing both the list and every index. OR REPLACE means inserting a row
        // that clashes on a unique key overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `ProductInfoEntity`(`productName`,`serialNumber`,`webUrl`,`remindId`,`nodeId`,`createdAt`,`purchaseDate`,`returnDate`,`expiryDate`,`returnRemindString`,`expiryRemindString`,`returnRemindDate`,`returnExpiryDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductInfoEntity value) {
        // A null string is written as SQL NULL rather than passed to bindString; the same pattern
        // repeats for every nullable text column.
        if (value.getProductName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNumber());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWebUrl());
        }
        // remindId is bound with no null check, so it is always stored as a number.
        stmt.bindLong(4, value.getRemindId());
        if (value.getNodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNodeId());
        }

        // DateConverter turns each Date into a Long; when it yields null the column is stored as
        // NULL, otherwise the number goes in as an INTEGER. For example, purchaseDate is the
        // seventh column, so it binds at index 7.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }

        final Long _tmp_1 = DateConverter.toTimestamp(value.getPurchaseDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }

        final Long _tmp_2 = DateConverter.toTimestamp(value.getReturnDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }

        final Long _tmp_3 = DateConverter.toTimestamp(value.getExpiryDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // The two remind strings sit between the date columns, at indices 10 and 11, matching
        // their place in the column list.
        if (value.getReturnRemindString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReturnRemindString());
        }
        if (value.getExpiryRemindString() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiryRemindString());
        }

        // The last two dates take indices 12 and 13, closing the thirteen placeholders of the
        // insert.
        final Long _tmp_4 = DateConverter.toTimestamp(value.getReturnRemindDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }

        final Long _tmp_5 = DateConverter.toTimestamp(value.getReturnExpiryDate());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfProductInfoEntity = new EntityDeletionOrUpdateAdapter<ProductInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductInfoEntity` WHERE `nodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductInfoEntity value) {
        if (value.getNodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNodeId());
        }
      }
    };
    this.__updateAdapterOfProductInfoEntity = new EntityDeletionOrUpdateAdapter<ProductInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the first thirteen set the columns in the insert's order, and the
        // fourteenth selects the row. OR REPLACE lets a new value that clashes with another row's
        // unique key replace that row instead of aborting the update.
        return "UPDATE OR REPLACE `ProductInfoEntity` SET `productName` = ?,`serialNumber` = ?,`webUrl` = ?,`remindId` = ?,`nodeId` = ?,`createdAt` = ?,`purchaseDate` = ?,`returnDate` = ?,`expiryDate` = ?,`returnRemindString` = ?,`expiryRemindString` = ?,`returnRemindDate` = ?,`returnExpiryDate` = ? WHERE `nodeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductInfoEntity value) {
        if (value.getProductName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductName());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNumber());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWebUrl());
        }
        // Indices 1 to 13 here mirror the insert adapter exactly, so a column change must be made
        // in both places.
        stmt.bindLong(4, value.getRemindId());
        if (value.getNodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNodeId());
        }

        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }

        final Long _tmp_1 = DateConverter.toTimestamp(value.getPurchaseDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }

        final Long _tmp_2 = DateConverter.toTimestamp(value.getReturnDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }

        final Long _tmp_3 = DateConverter.toTimestamp(value.getExpiryDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getReturnRemindString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReturnRemindString());
        }
        if (value.getExpiryRemindString() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiryRemindString());
        }

        final Long _tmp_4 = DateConverter.toTimestamp(value.getReturnRemindDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }

        final Long _tmp_5 = DateConverter.toTimestamp(value.getReturnExpiryDate());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        // Binds the same nodeId as index 5, so the row is found by the entity's current nodeId and
        // its nodeId column is rewritten to the same value.
        if (value.getNodeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNodeId());
        }
      }
    };
    // Single-parameter delete used by deleteProductInfo; its SQL is kept here so the compiled
    // statement can be shared between calls.
    this.__preparedStmtOfDeleteProductInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProductInfoEntity WHERE nodeId = ? ";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction. If insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back, so nothing is written.
   */
  @Override
  public void createProductInfo(ProductInfoEntity photoEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductInfoEntity.insert(photoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored row whose nodeId equals the entity's nodeId. If no row has that nodeId,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateProductInfo(ProductInfoEntity photoEntity) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here, so callers
      // cannot tell a match from a miss.
      __updateAdapterOfProductInfoEntity.handle(photoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row or rows whose nodeId equals the argument, inside a transaction, using the
   * shared prepared statement.
   */
  @Override
  public void deleteProductInfo(String nodeId) {
    // Acquired before the transaction and released in the finally block, so the shared statement
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null nodeId binds SQL NULL, and nodeId = NULL is never true in SQL, so a null argument
      // deletes nothing.
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays bound until the transaction has
      // fully finished.
      __preparedStmtOfDeleteProductInfo.release(_stmt);
    }
  }

  /**
   * Returns a Maybe that runs the query only when subscribed. It emits the entity when a row
   * matches and completes empty when none does.
   */
  @Override
  public Maybe<ProductInfoEntity> getProductInfo(String nodeId) {
    final String _sql = "SELECT * FROM ProductInfoEntity WHERE nodeId = ? ";
    // Takes a query object with one argument slot; it is released in the callable's finally block
    // once the single read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null nodeId matches no row, so the Maybe completes without a value.
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Maybe.fromCallable defers the database read to subscription time; a null return from call
    // becomes an empty completion rather than an error.
    return Maybe.fromCallable(new Callable<ProductInfoEntity>() {
      @Override
      public ProductInfoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column throws before any row is read.
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
          final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
          final int _cursorIndexOfWebUrl = _cursor.getColumnIndexOrThrow("webUrl");
          final int _cursorIndexOfRemindId = _cursor.getColumnIndexOrThrow("remindId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
          final int _cursorIndexOfReturnDate = _cursor.getColumnIndexOrThrow("returnDate");
          final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
          final int _cursorIndexOfReturnRemindString = _cursor.getColumnIndexOrThrow("returnRemindString");
          final int _cursorIndexOfExpiryRemindString = _cursor.getColumnIndexOrThrow("expiryRemindString");
          final int _cursorIndexOfReturnRemindDate = _cursor.getColumnIndexOrThrow("returnRemindDate");
          final int _cursorIndexOfReturnExpiryDate = _cursor.getColumnIndexOrThrow("returnExpiryDate");
          final ProductInfoEntity _result;
          // Only the first row is mapped; any further rows with the same nodeId are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            // nodeId goes in through the constructor; every other field is filled afterwards by
            // its setter.
            _result = new ProductInfoEntity(_tmpNodeId);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            _result.setProductName(_tmpProductName);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            _result.setSerialNumber(_tmpSerialNumber);
            final String _tmpWebUrl;
            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            _result.setWebUrl(_tmpWebUrl);
            final int _tmpRemindId;
            // Read with getInt, matching the int type of the local it fills.
            _tmpRemindId = _cursor.getInt(_cursorIndexOfRemindId);
            _result.setRemindId(_tmpRemindId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            // Checked with isNull first, because getLong cannot signal NULL; a NULL column passes
            // null to DateConverter.toDate instead of a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpPurchaseDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPurchaseDate);
            }
            _tmpPurchaseDate = DateConverter.toDate(_tmp_1);
            _result.setPurchaseDate(_tmpPurchaseDate);
            final Date _tmpReturnDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReturnDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReturnDate);
            }
            _tmpReturnDate = DateConverter.toDate(_tmp_2);
            _result.setReturnDate(_tmpReturnDate);
            final Date _tmpExpiryDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            _tmpExpiryDate = DateConverter.toDate(_tmp_3);
            _result.setExpiryDate(_tmpExpiryDate);
            final String _tmpReturnRemindString;
            // getString gives null for a NULL column, so text fields need no separate isNull
            // check.
            _tmpReturnRemindString = _cursor.getString(_cursorIndexOfReturnRemindString);
            _result.setReturnRemindString(_tmpReturnRemindString);
            final String _tmpExpiryRemindString;
            _tmpExpiryRemindString = _cursor.getString(_cursorIndexOfExpiryRemindString);
            _result.setExpiryRemindString(_tmpExpiryRemindString);
            final Date _tmpReturnRemindDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReturnRemindDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReturnRemindDate);
            }
            _tmpReturnRemindDate = DateConverter.toDate(_tmp_4);
            _result.setReturnRemindDate(_tmpReturnRemindDate);
            final Date _tmpReturnExpiryDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReturnExpiryDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfReturnExpiryDate);
            }
            _tmpReturnExpiryDate = DateConverter.toDate(_tmp_5);
            _result.setReturnExpiryDate(_tmpReturnExpiryDate);
          } else {
            // No row gives a null result, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled query are both released after this one read, since a Maybe
          // calls the callable at most once per subscription.
          _statement.release();
        }
      }
    });
  }

  /**
   * Returns a Flowable that reads the row matching nodeId and reads it again each time the
   * ProductInfoEntity table is written.
   */
  @Override
  public Flowable<ProductInfoEntity> getProductInfoById(String nodeId) {
    final String _sql = "SELECT * FROM ProductInfoEntity WHERE nodeId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // The table list tells RxRoom which table changes should trigger a new run of the callable
    // below.
    return RxRoom.createFlowable(__db, new String[]{"ProductInfoEntity"}, new Callable<ProductInfoEntity>() {
      @Override
      public ProductInfoEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
          final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
          final int _cursorIndexOfWebUrl = _cursor.getColumnIndexOrThrow("webUrl");
          final int _cursorIndexOfRemindId = _cursor.getColumnIndexOrThrow("remindId");
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
          final int _cursorIndexOfReturnDate = _cursor.getColumnIndexOrThrow("returnDate");
          final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
          final int _cursorIndexOfReturnRemindString = _cursor.getColumnIndexOrThrow("returnRemindString");
          final int _cursorIndexOfExpiryRemindString = _cursor.getColumnIndexOrThrow("expiryRemindString");
          final int _cursorIndexOfReturnRemindDate = _cursor.getColumnIndexOrThrow("returnRemindDate");
          final int _cursorIndexOfReturnExpiryDate = _cursor.getColumnIndexOrThrow("returnExpiryDate");
          final ProductInfoEntity _result;
          // Row mapping here matches getProductInfo field by field; a change to one mapping must
          // be made in both.
          if(_cursor.moveToFirst()) {
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _result = new ProductInfoEntity(_tmpNodeId);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            _result.setProductName(_tmpProductName);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            _result.setSerialNumber(_tmpSerialNumber);
            final String _tmpWebUrl;
            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            _result.setWebUrl(_tmpWebUrl);
            final int _tmpRemindId;
            _tmpRemindId = _cursor.getInt(_cursorIndexOfRemindId);
            _result.setRemindId(_tmpRemindId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpPurchaseDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPurchaseDate);
            }
            _tmpPurchaseDate = DateConverter.toDate(_tmp_1);
            _result.setPurchaseDate(_tmpPurchaseDate);
            final Date _tmpReturnDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReturnDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReturnDate);
            }
            _tmpReturnDate = DateConverter.toDate(_tmp_2);
            _result.setReturnDate(_tmpReturnDate);
            final Date _tmpExpiryDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            _tmpExpiryDate = DateConverter.toDate(_tmp_3);
            _result.setExpiryDate(_tmpExpiryDate);
            final String _tmpReturnRemindString;
            _tmpReturnRemindString = _cursor.getString(_cursorIndexOfReturnRemindString);
            _result.setReturnRemindString(_tmpReturnRemindString);
            final String _tmpExpiryRemindString;
            _tmpExpiryRemindString = _cursor.getString(_cursorIndexOfExpiryRemindString);
            _result.setExpiryRemindString(_tmpExpiryRemindString);
            final Date _tmpReturnRemindDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReturnRemindDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfReturnRemindDate);
            }
            _tmpReturnRemindDate = DateConverter.toDate(_tmp_4);
            _result.setReturnRemindDate(_tmpReturnRemindDate);
            final Date _tmpReturnExpiryDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfReturnExpiryDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfReturnExpiryDate);
            }
            _tmpReturnExpiryDate = DateConverter.toDate(_tmp_5);
            _result.setReturnExpiryDate(_tmpReturnExpiryDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes its own cursor but keeps _statement, because every later re-query
          // reuses that same bound statement.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is garbage-collected, because it must
      // stay valid for every re-run triggered by table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

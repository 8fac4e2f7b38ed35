/*
 * Implements CheckListDao. The constructor builds an insertion adapter and an update adapter, each
 * holding its SQL and binding code. The write methods run those adapters inside a transaction. The
 * query method wraps a cursor read in a Flowable that reruns the read whenever the CheckListEntity
 * table is invalidated.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.CheckListEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CheckListDao_Impl implements CheckListDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfCheckListEntity;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCheckListEntity;

  public CheckListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckListEntity = new EntityInsertionAdapter<CheckListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an itemId of 0 bind as NULL, which lets SQLite assign the key when itemId
        // is an integer primary key. Any other id is written as given, and REPLACE overwrites the
        // row that already has it.
        return "INSERT OR REPLACE INTO `CheckListEntity`(`itemId`,`title`,`state`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckListEntity value) {
        // Binding positions follow the column order of the INSERT. Title is the only field checked
        // for null, and it binds as SQL NULL.
        stmt.bindLong(1, value.getItemId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getState());
      }
    };
    this.__updateAdapterOfCheckListEntity = new EntityDeletionOrUpdateAdapter<CheckListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails this statement on a constraint conflict. The row is matched by itemId.
        return "UPDATE OR ABORT `CheckListEntity` SET `itemId` = ?,`title` = ?,`state` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckListEntity value) {
        stmt.bindLong(1, value.getItemId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getState());
        // The fourth parameter is the WHERE key, so the row is found by the entity's own itemId.
        stmt.bindLong(4, value.getItemId());
      }
    };
  }

  @Override
  public void createCheckListItems(CheckListEntity... checkBoxEntity) {
    // All entities are inserted in one transaction. If any insert throws, endTransaction runs
    // without setTransactionSuccessful and every insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckListEntity.insert(checkBoxEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(CheckListEntity checkListEntity) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when a row with that itemId exists, 0 when
      // none does.
      _total += __updateAdapterOfCheckListEntity.handle(checkListEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CheckListEntity>> getAllCheckListEntities() {
    final String _sql = "SELECT * FROM CheckListEntity";
    // The statement takes no arguments and is kept for every rerun of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the "CheckListEntity" table means call() runs again after each write to it.
    return RxRoom.createFlowable(__db, new String[]{"CheckListEntity"}, new Callable<List<CheckListEntity>>() {
      @Override
      public List<CheckListEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails if the result lacks a column, rather than reading from a
          // wrong index.
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          // The list is sized up front to the cursor's row count.
          final List<CheckListEntity> _result = new ArrayList<CheckListEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckListEntity _item;
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item = new CheckListEntity(_tmpItemId,_tmpTitle,_tmpState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is collected, because every
        // rerun needs it.
        _statement.release();
      }
    });
  }
}

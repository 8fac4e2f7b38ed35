/*
 * Empties four local tables, NodeEntity, MarkDeleteEntity, TagEntity and UserEntity, with one
 * unconditional DELETE each. The constructor prepares one shared statement per table against the
 * same RoomDatabase. Each public method borrows its statement, runs it inside a transaction and
 * hands it back. The methods share nothing but the database and their own statements, and no call
 * order between them is needed. Each method commits on its own, so calling several in a row is not
 * atomic: if a later one fails, the tables emptied earlier stay empty.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Room DAO that empties whole tables; each delete runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class DeleteDao_Impl implements DeleteDao {
  /**
   * Database that every statement here is compiled against and every transaction runs on; it is
   * supplied by the caller and never replaced.
   */
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInNodeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInMarkDeleteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public DeleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A SharedSQLiteStatement compiles its SQL only when first acquired and then reuses that
    // compiled copy, so the constructor itself does no database work.
    this.__preparedStmtOfDeleteAllInNodeEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NodeEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInMarkDeleteEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MarkDeleteEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTagEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TagEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserEntity";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllInNodeEntity() {
    // The statement is taken before the transaction opens and is released in the finally block
    // only after endTransaction, so it goes back to its shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInNodeEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This line is reached only if the delete did not throw. Without the successful mark,
      // endTransaction rolls the delete back and no rows are removed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInNodeEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAllInMarkDeleteEntity() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInMarkDeleteEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInMarkDeleteEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAllTagEntity() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTagEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTagEntity.release(_stmt);
    }
  }

  @Override
  public void deleteUser() {
    // There is no WHERE clause, so every UserEntity row is removed however many there are; an
    // already empty table is not an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }
}

/*
 * Stores and loads the single user record in a Room database. createUser writes one UserEntity
 * through an INSERT OR REPLACE statement inside a transaction and returns the row id. getUser
 * returns an RxJava Single that, once subscribed, reads the first row of the UserEntity table and
 * copies each column onto a new UserEntity. Both methods use the RoomDatabase passed to the
 * constructor. The bind order in the insertion adapter must match the column list of the INSERT
 * text, while the reader finds its columns by name.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.UserEntity;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * Database handle shared by the insert path and the query callable.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused on every createUser call; it holds both the INSERT
   * text and the per-entity bind logic.
   */
  private final EntityInsertionAdapter insertionAdapter;

  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an id that already exists replaces that row instead of
        // failing. The twelve placeholders are filled by bind in the order the columns are listed
        // here.
        return "INSERT OR REPLACE INTO `UserEntity`(`id`,`contactEmail`,`autoRenew`,`currencyCode`,`expiryDate`,`graceEndDate`,`keyVersion`,`nodeLimit`,`platformType`,`subscriptionActive`,`subscriptionType`,`trialPeriod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Placeholder indices are 1-based. The id is a primitive long, so it is always bound and
        // never NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable string column goes through the same check: a null getter result is bound
        // as SQL NULL instead of being passed to bindString.
        if (value.getContactEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactEmail());
        }
        if (value.getAutoRenew() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAutoRenew());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencyCode());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiryDate());
        }
        if (value.getGraceEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGraceEndDate());
        }
        if (value.getKeyVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeyVersion());
        }
        // nodeLimit is a boxed Integer, so null becomes SQL NULL and any other value is widened to
        // long.
        if (value.getNodeLimit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNodeLimit());
        }
        if (value.getPlatformType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlatformType());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; getUser reads any
        // non-zero value back as true.
        _tmp = value.isSubscriptionActive() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getSubscriptionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubscriptionType());
        }
        // trialPeriod uses the same 1/0 encoding as subscriptionActive.
        stmt.bindLong(12, value.isTrialPeriod() ? 1 : 0);
      }
    };
  }

  @Override
  public long createUser(UserEntity userEntity) {
    long result;
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, and an exception skips that call and rolls back.
    db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row that was written.
      result = insertionAdapter.insertAndReturnId(userEntity);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<UserEntity> getUser() {
    final String _sql = "SELECT * FROM UserEntity";
    // The query takes no arguments, hence 0. The statement is acquired when getUser is called, not
    // per subscription, and is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until the Single is subscribed, and each subscription runs the
    // query again on the subscriber's thread or scheduler.
    return Single.fromCallable(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        Cursor _cursor = db.query(_statement);
        try {
          // Columns are looked up by name; if any one is missing, getColumnIndexOrThrow throws and
          // the Single emits that error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfContactEmail = _cursor.getColumnIndexOrThrow("contactEmail");
          final int _cursorIndexOfAutoRenew = _cursor.getColumnIndexOrThrow("autoRenew");
          final int _cursorIndexOfCurrencyCode = _cursor.getColumnIndexOrThrow("currencyCode");
          final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
          final int _cursorIndexOfGraceEndDate = _cursor.getColumnIndexOrThrow("graceEndDate");
          final int _cursorIndexOfKeyVersion = _cursor.getColumnIndexOrThrow("keyVersion");
          final int _cursorIndexOfNodeLimit = _cursor.getColumnIndexOrThrow("nodeLimit");
          final int _cursorIndexOfPlatformType = _cursor.getColumnIndexOrThrow("platformType");
          final int _cursorIndexOfSubscriptionActive = _cursor.getColumnIndexOrThrow("subscriptionActive");
          final int _cursorIndexOfSubscriptionType = _cursor.getColumnIndexOrThrow("subscriptionType");
          final int _cursorIndexOfTrialPeriod = _cursor.getColumnIndexOrThrow("trialPeriod");
          final UserEntity _result;
          // Only the first row is mapped and any others are ignored; the query has no ORDER BY, so
          // with two rows SQLite decides which one comes first.
          if (_cursor.moveToFirst()) {
            _result = new UserEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpContactEmail;
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            _result.setContactEmail(_tmpContactEmail);
            final String _tmpAutoRenew;
            _tmpAutoRenew = _cursor.getString(_cursorIndexOfAutoRenew);
            _result.setAutoRenew(_tmpAutoRenew);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            _result.setCurrencyCode(_tmpCurrencyCode);
            final String _tmpExpiryDate;
            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            _result.setExpiryDate(_tmpExpiryDate);
            final String _tmpGraceEndDate;
            _tmpGraceEndDate = _cursor.getString(_cursorIndexOfGraceEndDate);
            _result.setGraceEndDate(_tmpGraceEndDate);
            final String _tmpKeyVersion;
            _tmpKeyVersion = _cursor.getString(_cursorIndexOfKeyVersion);
            _result.setKeyVersion(_tmpKeyVersion);
            final Integer _tmpNodeLimit;
            // The explicit isNull check keeps a NULL nodeLimit as null, which getInt alone cannot
            // express.
            if (_cursor.isNull(_cursorIndexOfNodeLimit)) {
              _tmpNodeLimit = null;
            } else {
              _tmpNodeLimit = _cursor.getInt(_cursorIndexOfNodeLimit);
            }
            _result.setNodeLimit(_tmpNodeLimit);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            _result.setPlatformType(_tmpPlatformType);
            final boolean _tmpSubscriptionActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubscriptionActive);
            // Any non-zero stored value counts as true: 1 gives true and 0 gives false.
            _tmpSubscriptionActive = _tmp != 0;
            _result.setSubscriptionActive(_tmpSubscriptionActive);
            final String _tmpSubscriptionType;
            _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
            _result.setSubscriptionType(_tmpSubscriptionType);
            final boolean _tmpTrialPeriod;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrialPeriod);
            _tmpTrialPeriod = _tmp_1 != 0;
            _result.setTrialPeriod(_tmpTrialPeriod);
          } else {
            _result = null;
          }
          // An empty table leaves _result null, and it is turned into EmptyResultSetException
          // because an RxJava Single cannot emit null.
          if(_result == null) {
             throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the statement back to its pool once the callable is garbage collected, so when
        // that happens depends on the collector.
        _statement.release();
      }
    });
  }
}

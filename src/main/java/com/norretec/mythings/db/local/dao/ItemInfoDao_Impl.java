/*
 * Reads dashboard rows for products and lent items from the Room database as Rx Flowable streams
 * of ItemInfoModel. Each query method binds the leaf flag into a pooled statement, then hands
 * RxRoom a Callable that runs the SQL, maps every cursor row onto a new ItemInfoModel and closes
 * the cursor. RxRoom runs that Callable again whenever one of the listed tables changes, so
 * subscribers get a whole new list each time. The return and warranty queries differ only in which
 * ProductInfoEntity date becomes primaryDate, and the lending query also fills secondaryDate.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.norretec.mythings.features.dashboard.model.ItemInfoModel;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query and every re-run of a query goes through the single database handle passed to the
 * constructor.
 */
public class ItemInfoDao_Impl implements ItemInfoDao {
  private final RoomDatabase db;

  public ItemInfoDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public Flowable<List<ItemInfoModel>> getProductReturnInfo(int isLeafItem) {
    // The column aliases must match the names read back with getColumnIndexOrThrow below, and
    // renaming one makes call() throw. Because the WHERE clause tests ne.isLeafItem, a product row
    // with no matching NodeEntity gets NULL there and is dropped despite the LEFT JOIN.
    final String _sql = "SELECT pe.nodeId as nodeId,pe.returnDate as primaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from ProductInfoEntity pe LEFT JOIN NodeEntity ne on ne.id = pe.nodeId WHERE ne.isLeafItem = ? ";
    // Takes a statement with one bind slot from Room's pool. It is bound once here, reused on
    // every re-run of the Callable, and given back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 fills the single ? placeholder, and the int flag is bound as a long; for example, 1
    // asks for leaf items.
    _statement.bindLong(_argIndex, isLeafItem);
    // Both tables named here are watched, so a write to either product info or nodes runs call()
    // again and emits a new list.
    return RxRoom.createFlowable(db, new String[]{"ProductInfoEntity","NodeEntity"}, new Callable<List<ItemInfoModel>>() {
      @Override
      public List<ItemInfoModel> call() throws Exception {
        // The cursor is closed in the finally block, so an exception while mapping rows does not
        // leave it open.
        final Cursor _cursor = db.query(_statement);
        try {
          // Each index is looked up once before the loop rather than once per row.
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfPrimaryDate = _cursor.getColumnIndexOrThrow("primaryDate");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("thumbnailUri");
          final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
          // The list is sized to the row count, so a query with no matches emits an empty list,
          // not null.
          final List<ItemInfoModel> _result = new ArrayList<ItemInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemInfoModel _item;
            _item = new ItemInfoModel();
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final Date _tmpPrimaryDate;
            final Long _tmp;
            // A NULL date is turned into a null Long instead of being read with getLong, so a
            // missing return date reaches DateConverter as null rather than as a number such as 0.
            if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPrimaryDate);
            }
            _tmpPrimaryDate = DateConverter.toDate(_tmp);
            _item.setPrimaryDate(_tmpPrimaryDate);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpThumbnailUri;
            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            _item.setThumbnailUri(_tmpThumbnailUri);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is garbage collected,
      // because the Flowable may run the query again for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ItemInfoModel>> getProductWarrantyInfo(int isLeafItem) {
    // This uses the same query shape as getProductReturnInfo, but primaryDate comes from
    // expiryDate, so each item carries its warranty end instead of its return date.
    final String _sql = "SELECT pe.nodeId as nodeId,pe.expiryDate as primaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from ProductInfoEntity pe LEFT JOIN NodeEntity ne on ne.id = pe.nodeId WHERE ne.isLeafItem = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // The watched tables are the same as for the return query, so an edit to either one refreshes
    // both streams.
    return RxRoom.createFlowable(db, new String[]{"ProductInfoEntity","NodeEntity"}, new Callable<List<ItemInfoModel>>() {
      @Override
      public List<ItemInfoModel> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfPrimaryDate = _cursor.getColumnIndexOrThrow("primaryDate");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("thumbnailUri");
          final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
          final List<ItemInfoModel> _result = new ArrayList<ItemInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemInfoModel _item;
            _item = new ItemInfoModel();
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final Date _tmpPrimaryDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPrimaryDate);
            }
            _tmpPrimaryDate = DateConverter.toDate(_tmp);
            _item.setPrimaryDate(_tmpPrimaryDate);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpThumbnailUri;
            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            _item.setThumbnailUri(_tmpThumbnailUri);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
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
  public Flowable<List<ItemInfoModel>> getLentItemInfo(int isLeafItem) {
    // The lending query adds secondaryDate from expiryRemindDate, which is why the mapping loop
    // below has an extra index and a second Date conversion.
    final String _sql = "SELECT le.nodeId as nodeId,le.lentDate as primaryDate,le.expiryRemindDate as secondaryDate, ne.level as level,ne.name as name, ne.parentId as parentId,ne.thumbnailPath as thumbnailUri,ne.isLeafItem as isLeafItem from LendingInfoEntity le LEFT JOIN NodeEntity ne on ne.id = le.nodeId WHERE ne.isLeafItem = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // LendingInfoEntity is watched in place of ProductInfoEntity, so product edits do not run this
    // query again, but lending edits do.
    return RxRoom.createFlowable(db, new String[]{"LendingInfoEntity","NodeEntity"}, new Callable<List<ItemInfoModel>>() {
      @Override
      public List<ItemInfoModel> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
          final int _cursorIndexOfPrimaryDate = _cursor.getColumnIndexOrThrow("primaryDate");
          // This alias exists only in the lending SQL, and looking it up in the product queries
          // would throw.
          final int _cursorIndexOfSecondaryDate = _cursor.getColumnIndexOrThrow("secondaryDate");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("thumbnailUri");
          final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
          final List<ItemInfoModel> _result = new ArrayList<ItemInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemInfoModel _item;
            _item = new ItemInfoModel();
            final String _tmpNodeId;
            _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final Date _tmpPrimaryDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPrimaryDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPrimaryDate);
            }
            _tmpPrimaryDate = DateConverter.toDate(_tmp);
            _item.setPrimaryDate(_tmpPrimaryDate);
            final Date _tmpSecondaryDate;
            final Long _tmp_1;
            // The reminder date gets the same NULL handling as primaryDate, in its own temporary
            // variable, so either date can be missing without affecting the other.
            if (_cursor.isNull(_cursorIndexOfSecondaryDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSecondaryDate);
            }
            _tmpSecondaryDate = DateConverter.toDate(_tmp_1);
            _item.setSecondaryDate(_tmpSecondaryDate);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpThumbnailUri;
            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
            _item.setThumbnailUri(_tmpThumbnailUri);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here, as in the two product queries, once this Callable can no
        // longer run.
        _statement.release();
      }
    });
  }
}

/*
 * Runs three read-only SQLite queries through the Room database passed to the constructor, and
 * copies each result row into model objects by column alias. The search and parent lookups run on
 * the calling thread: they bind arguments, query, map the rows, then close the cursor and release
 * the pooled statement in a finally block. The label-URL lookup binds its argument at once but
 * runs the query inside an RxJava Single, so the database is read each time a subscriber runs it.
 * That statement is released only when the callable is finalized.
 */
package com.norretec.mythings.db.local.dao;

import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class SearchDao_Impl implements SearchDao {
  /**
   * Database every query runs against; set once in the constructor and never reassigned.
   */
  private final RoomDatabase __db;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns one SearchNodeModel per node whose name, notes, product name, serial number, borrower
   * name or joined tag list matches a LIKE pattern. The caller supplies complete patterns and no
   * wildcards are added here. searchStr fills six placeholders, searchStrSpacePrefix fills six,
   * and searchStrNewLinePrefix fills one. A null argument binds SQL NULL, and LIKE NULL is never
   * true, so that pattern matches no row.
   */
  @Override
  public List<SearchNodeModel> getAllNodes(String searchStr, String searchStrSpacePrefix,
      String searchStrNewLinePrefix) {
    // Filtering sits in HAVING, after GROUP BY node.id, so that the aggregate alias tag can be
    // tested. The LEFT JOINs repeat a node once per tag link, and grouping folds those rows back
    // into one. GROUP_CONCAT joins the tag names with ", ".
    final String _sql = "SELECT node.id as nodeId ,node.name as name,node.notes as notes, node.thumbnailPath as thumbnailPath,node.isLeafItem as isLeafItem, node.level as level, node.parentId as parentId, node.cloudId as cloudId, prodInfo.productName as productName, prodInfo.serialNumber as serialNumber, lending.borrowerName as borrowerName, GROUP_CONCAT(te.tagName,\", \") as tag FROM NodeEntity node LEFT JOIN NodeEntity pn on pn.id = node.parentId LEFT JOIN ProductInfoEntity prodInfo on prodInfo.nodeId = node.id LEFT JOIN LendingInfoEntity lending on lending.nodeId = node.id LEFT JOIN TagNodeEntity tn on tn.nodeId = node.id LEFT JOIN TagEntity te on te.id = tn.tagId GROUP BY node.id HAVING node.name LIKE ? OR node.name LIKE ? OR node.notes LIKE ? OR node.notes LIKE ? OR node.notes LIKE ? OR productName LIKE ? OR productName LIKE ? OR serialNumber LIKE ? OR serialNumber LIKE ? OR borrowerName LIKE ? OR borrowerName LIKE ? OR tag LIKE ? OR tag LIKE ?";
    // Pooled statement sized for 13 arguments, which must equal the number of ? marks; it is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    // Positions are 1-based and follow the HAVING order: name 1-2, notes 3-5, productName 6-7,
    // serialNumber 8-9, borrowerName 10-11, tag 12-13. Reordering those terms means reordering
    // these binds.
    int _argIndex = 1;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 2;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    _argIndex = 3;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 4;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    _argIndex = 5;
    // Position 5 is the third notes term, the only one that takes the newline-prefixed pattern.
    if (searchStrNewLinePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrNewLinePrefix);
    }
    _argIndex = 6;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 7;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    _argIndex = 8;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 9;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    _argIndex = 10;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 11;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    _argIndex = 12;
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 13;
    if (searchStrSpacePrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStrSpacePrefix);
    }
    // Runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by alias. getColumnIndexOrThrow throws IllegalArgumentException
      // if an alias in the SQL is renamed.
      final int _cursorIndexOfNodeId = _cursor.getColumnIndexOrThrow("nodeId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfThumbnailPath = _cursor.getColumnIndexOrThrow("thumbnailPath");
      final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfBorrowerName = _cursor.getColumnIndexOrThrow("borrowerName");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      // Capacity is presized to the row count, so adding rows does not resize the list.
      final List<SearchNodeModel> _result = new ArrayList<SearchNodeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchNodeModel _item;
        _item = new SearchNodeModel();
        final String _tmpNodeId;
        _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        _item.setNodeId(_tmpNodeId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpThumbnailPath;
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _item.setThumbnailPath(_tmpThumbnailPath);
        final int _tmpIsLeafItem;
        _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
        _item.setIsLeafItem(_tmpIsLeafItem);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpProductName;
        // productName, serialNumber and borrowerName come from LEFT JOINs and are null for a node
        // with no matching row.
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final String _tmpBorrowerName;
        _tmpBorrowerName = _cursor.getString(_cursorIndexOfBorrowerName);
        _item.setBorrowerName(_tmpBorrowerName);
        final String _tmpTag;
        // Null for a node with no tags, because GROUP_CONCAT over only NULL values yields NULL.
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      // Empty list when nothing matches; the method does not return null.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the NodeEntity row whose id equals the argument and returns its id, parentId, name and
   * level, or null when no row has that id.
   */
  @Override
  public NodeInfo getParentInfo(String id) {
    final String _sql = "SELECT parentNode.id as id,parentNode.parentId as parentId, parentNode.name as name,parentNode.level as level from NodeEntity parentNode WHERE parentNode.id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final NodeInfo _result;
      // Only the first row is read. When there is no row the method returns null instead of
      // throwing, unlike the label-URL lookup below.
      if(_cursor.moveToFirst()) {
        _result = new NodeInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds labelUrl on the caller's thread and returns a Single that runs the query on whichever
   * thread subscribes. Each subscription reruns the same bound statement.
   */
  @Override
  public Single<NodeEntity> getNodeEntityByLabelUrl(String labelUrl) {
    final String _sql = "SELECT * FROM NodeEntity WHERE labelUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUrl);
    }
    return Single.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        // The cursor is closed on every run, but the statement is kept for later subscriptions and
        // released only in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          // SELECT * is mapped by name, so every column listed here must exist in NodeEntity, or
          // the call throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfTotalValue = _cursor.getColumnIndexOrThrow("totalValue");
          final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("itemCount");
          final int _cursorIndexOfFolderCount = _cursor.getColumnIndexOrThrow("folderCount");
          final int _cursorIndexOfThumbnailPath = _cursor.getColumnIndexOrThrow("thumbnailPath");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfParentCloudId = _cursor.getColumnIndexOrThrow("parentCloudId");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final int _cursorIndexOfCustomSort = _cursor.getColumnIndexOrThrow("customSort");
          final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfParentName = _cursor.getColumnIndexOrThrow("parentName");
          final NodeEntity _result;
          // When several nodes share the label URL, only the first row returned is mapped.
          if(_cursor.moveToFirst()) {
            _result = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _result.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _result.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _result.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _result.setTags(_tmpTags);
            final Long _tmp;
            // The null check keeps a missing timestamp as a null Long instead of 0 before it is
            // handed to DateConverter.toDate.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _result.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _result.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _result.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _result.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _result.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _result.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _result.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _result.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _result.setParentName(_tmpParentName);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an unknown label URL reaches subscribers through onError
          // as EmptyResultSetException, with the SQL text in the message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when this callable is garbage-collected, so when it
      // is released depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

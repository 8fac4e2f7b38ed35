/*
 * Reads and writes NodeEntity rows. Each row points at another row's id through parentId, and rows
 * with a NULL parentId are the ones the root queries select. Single-row writes go through three
 * entity adapters and four shared statements built once in the constructor, and every write runs
 * in its own transaction on the shared RoomDatabase. Reads come in three shapes: Single and Maybe
 * wrappers that run the query on each subscription, Flowables from RxRoom that run it again
 * whenever NodeEntity changes, and plain methods that query on the caller's thread. Every reader
 * that builds a NodeEntity maps the same 22 columns by name and passes the two timestamp columns
 * through DateConverter.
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

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.model.NodeCountModel;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for NodeEntity rows. Writes run in their own transaction; Rx reads bind
 * their arguments at call time and query on subscription.
 */
@SuppressWarnings("unchecked")
public class NodeDao_Impl implements NodeDao {
  /**
   * The one database handle behind every adapter, shared statement, pooled query and transaction
   * in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole NodeEntity with INSERT OR REPLACE. An entity whose key clashes with a stored
   * row replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNodeEntity;

  /**
   * Deletes the single row matched by the entity's id; every other field of the entity passed in
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNodeEntity;

  /**
   * Rewrites all 22 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNodeEntity;

  /**
   * DELETE by id, used by deleteNode(String) so callers need only an id and no entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNode;

  /**
   * Used by updateCustomSortById; it writes only customSort and updatedAt and leaves every other
   * column, isChanged included, as it is.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomSortById;

  /**
   * Used by deleteNode(long); it matches rows by cloudId rather than by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNode_1;

  /**
   * Used by updateNodeTagsById; it writes the tags column alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNodeTagsById;

  /**
   * Builds every adapter and shared statement in advance. None of them compiles its SQL until
   * first used, so the constructor only records the database.
   */
  public NodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNodeEntity = new EntityInsertionAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders must stay in step: 22 columns, 22 question marks,
        // and bind() below fills positions 1 to 22 in this same order. Adding a column means
        // changing all three together.
        return "INSERT OR REPLACE INTO `NodeEntity`(`id`,`isLeafItem`,`level`,`name`,`parentId`,`price`,`quantity`,`tags`,`createdAt`,`updatedAt`,`notes`,`totalValue`,`itemCount`,`folderCount`,`thumbnailPath`,`cloudId`,`parentCloudId`,`isChanged`,`customSort`,`labelUrl`,`uuid`,`parentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
        // Reference-typed fields bind NULL when they are null, because bindString does not accept
        // null; primitive fields such as level are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // isLeafItem is stored as an int, not a boolean; the queries below compare it with the
        // literal values 0 and 1.
        stmt.bindLong(2, value.getIsLeafItem());
        stmt.bindLong(3, value.getLevel());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        // Price goes in through bindDouble, and every reader below takes it back with getFloat
        // into the entity's float setter.
        stmt.bindDouble(6, value.getPrice());
        stmt.bindLong(7, value.getQuantity());
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        final Long _tmp;
        // Dates are stored as the Long from DateConverter.toTimestamp. A null result is bound as
        // SQL NULL rather than 0, so the readers' isNull check can hand a missing date back as
        // null.
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
        stmt.bindDouble(12, value.getTotalValue());
        stmt.bindLong(13, value.getItemCount());
        stmt.bindLong(14, value.getFolderCount());
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbnailPath());
        }
        // cloudId and parentCloudId are primitives and are always bound as numbers.
        // getNewlyCreatedNodes and getUpdatedNodes select rows by whether cloudId is 0.
        stmt.bindLong(16, value.getCloudId());
        stmt.bindLong(17, value.getParentCloudId());
        // isChanged is stored as a number; getUpdatedNodes selects rows where it equals 1.
        stmt.bindLong(18, value.getIsChanged());
        stmt.bindLong(19, value.getCustomSort());
        if (value.getLabelUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLabelUrl());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUuid());
        }
        // parentName is written exactly as the entity holds it; no statement in this class derives
        // it from the parent row.
        if (value.getParentName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParentName());
        }
      }
    };
    this.__deletionAdapterOfNodeEntity = new EntityDeletionOrUpdateAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound. A null id binds NULL, and `id = NULL` is never true in SQL, so
        // deleting such an entity removes nothing.
        return "DELETE FROM `NodeEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNodeEntity = new EntityDeletionOrUpdateAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE covers constraint clashes during the update: if the new values collide with
        // another row's unique key, that other row is deleted to make room.
        return "UPDATE OR REPLACE `NodeEntity` SET `id` = ?,`isLeafItem` = ?,`level` = ?,`name` = ?,`parentId` = ?,`price` = ?,`quantity` = ?,`tags` = ?,`createdAt` = ?,`updatedAt` = ?,`notes` = ?,`totalValue` = ?,`itemCount` = ?,`folderCount` = ?,`thumbnailPath` = ?,`cloudId` = ?,`parentCloudId` = ?,`isChanged` = ?,`customSort` = ?,`labelUrl` = ?,`uuid` = ?,`parentName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIsLeafItem());
        stmt.bindLong(3, value.getLevel());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        stmt.bindDouble(6, value.getPrice());
        stmt.bindLong(7, value.getQuantity());
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotes());
        }
        stmt.bindDouble(12, value.getTotalValue());
        stmt.bindLong(13, value.getItemCount());
        stmt.bindLong(14, value.getFolderCount());
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbnailPath());
        }
        stmt.bindLong(16, value.getCloudId());
        stmt.bindLong(17, value.getParentCloudId());
        stmt.bindLong(18, value.getIsChanged());
        stmt.bindLong(19, value.getCustomSort());
        if (value.getLabelUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLabelUrl());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUuid());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParentName());
        }
        // Position 23 feeds the WHERE clause, so the row is found by the entity's current id and
        // id is rewritten to the same value. A null id matches no row and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the deletion adapter, but it takes a bare id.
        final String _query = "DELETE FROM NodeEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomSortById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three placeholders are customSort, updatedAt and id, in that order.
        final String _query = "UPDATE NodeEntity SET customSort = ?,updatedAt = ? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNode_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row with the given cloudId, so more than one row goes if several share it.
        final String _query = "DELETE FROM NodeEntity where cloudId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNodeTagsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only tags changes; updatedAt and isChanged keep their old values.
        final String _query = "UPDATE NodeEntity SET tags = ? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void createNode(NodeEntity nodeEntity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back. Called while another transaction is already open, this one nests inside it and
    // is committed only when the outer one is.
    __db.beginTransaction();
    try {
      // insert() acquires and releases the adapter's shared statement itself, which is why no
      // acquire or release appears in this method.
      __insertionAdapterOfNodeEntity.insert(nodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNode(NodeEntity nodeEntity) {
    __db.beginTransaction();
    try {
      // handle() returns how many rows were removed, but the method is void and drops that count,
      // so a missing id looks the same to the caller as a deleted one.
      __deletionAdapterOfNodeEntity.handle(nodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNode(NodeEntity nodeEntity) {
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table updates nothing and raises no error; the
      // affected-row count is dropped here too.
      __updateAdapterOfNodeEntity.handle(nodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNode(String nodeId) {
    // The statement is acquired outside the transaction and released in the finally block after
    // the transaction ends, so the shared statement is freed even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode.acquire();
    __db.beginTransaction();
    try {
      // SQLite numbers its placeholders from 1, not 0.
      int _argIndex = 1;
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      // The number of deleted rows is not returned; an id that is not stored simply removes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNode.release(_stmt);
    }
  }

  /**
   * Binds customSort, updatedAt and then nodeId, the order of the placeholders.
   */
  @Override
  public void updateCustomSortById(String nodeId, long updatedAt, int customSort) {
    // Same acquire, transaction and release pattern as the other shared-statement writes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomSortById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // customSort is widened from int to long for binding; the readers take it back with getInt,
      // so only int-sized values round-trip.
      _stmt.bindLong(_argIndex, customSort);
      _argIndex = 2;
      // updatedAt is bound as the raw long given, with no DateConverter step. The readers turn
      // this column back through DateConverter.toDate, so the caller must pass the same long form
      // that toTimestamp produces.
      _stmt.bindLong(_argIndex, updatedAt);
      _argIndex = 3;
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomSortById.release(_stmt);
    }
  }

  @Override
  public int deleteNode(long cloudId) {
    // Unlike the id-based deletes, this one returns the number of rows removed: 0 when no row has
    // the cloudId, 2 when two rows share it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, cloudId);
      // The count is taken before the commit. If committing throws, the finally block still ends
      // the transaction and releases the statement, and no value is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNode_1.release(_stmt);
    }
  }

  @Override
  public int updateNodeTagsById(String tags, String nodeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNodeTagsById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (tags == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tags);
      }
      _argIndex = 2;
      if (nodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, nodeId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNodeTagsById.release(_stmt);
    }
  }

  /**
   * One placeholder per id, so the statement is compiled for each call.
   */
  @Override
  public void deleteNodes(String[] nodeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For three ids the SQL becomes DELETE FROM NodeEntity WHERE id IN (?,?,?); appendPlaceholders
    // writes one question mark per id, separated by commas.
    _stringBuilder.append("DELETE FROM NodeEntity WHERE id IN (");
    // nodeIds must not be null, since its length sets the number of placeholders.
    final int _inputSize = nodeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction opens; only the execute runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at 1 and follows array order. A null element binds NULL and matches no row
    // while the other ids still delete, and an id listed twice just adds a placeholder that
    // matches the same row.
    for (String _item : nodeIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped, so ids that are not stored are skipped without notice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one row by id and fails with EmptyResultSetException when nothing matches; it does
   * not fall back to null.
   */
  @Override
  public Single<NodeEntity> getNode(String nodeId) {
    final String _sql = "SELECT * FROM NodeEntity WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a query object sized for one argument from Room's shared pool.
    // It goes back in finalize below, not after the query, because the same object is reused by
    // every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, when the method is called, and every later subscription runs with
    // this same binding.
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Single.fromCallable defers the query until subscription, so the subscriber's scheduler
    // decides the thread; subscribing twice runs the query twice.
    return Single.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        // The cursor is closed in the finally block however the mapping ends, but the query object
        // stays bound for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before any row is read. A missing column
          // makes getColumnIndexOrThrow throw, and the subscriber gets that exception as an error.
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
          // Only the first row is read; any further rows in the cursor are ignored.
          if(_cursor.moveToFirst()) {
            _result = new NodeEntity();
            final String _tmpId;
            // getString gives null for a NULL column, so nullable text fields keep their null
            // through the mapping.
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
            // Read with getFloat to match the float setter, although the binders wrote it with
            // bindDouble.
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _result.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _result.setTags(_tmpTags);
            final Long _tmp;
            // getLong has no null, so this check is what lets a missing createdAt reach
            // DateConverter.toDate as null instead of as a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // toDate is the reverse of the toTimestamp call in the binders, turning the stored
            // long back into a Date.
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
            // With no row, _result stays null, and the check below turns that into an error.
            _result = null;
          }
          if(_result == null) {
            // The message holds the SQL text with its placeholder, not the bound id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object only when this Callable is garbage-collected, so it
        // stays usable for as many subscriptions as the Single receives.
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as getNode(String) but matched by cloudId and returned as a Maybe: with no
   * matching row the callable returns null, and Maybe.fromCallable then completes empty instead of
   * signalling an error.
   */
  @Override
  public Maybe<NodeEntity> getNode(long cloudId) {
    final String _sql = "SELECT * from NodeEntity where cloudId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cloudId is bound as a number, never NULL; passing 0 selects the same kind of row that
    // getNewlyCreatedNodes picks.
    _statement.bindLong(_argIndex, cloudId);
    return Maybe.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // The query has no ORDER BY, so when several rows share the cloudId, which one comes
          // first is up to SQLite.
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
            // NULL createdAt stays null through this check, as in every reader here.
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
            // cloudId is a primitive long on the entity, so no null check is needed before reading
            // it.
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
          // Returning null here is the Maybe's empty case, not a failure.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is returned to the pool only when the Callable is collected, since each
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<NodeEntity> getNewlyCreatedNodes() {
    // Takes one row whose cloudId is 0, the one with the smallest level. With rows at level 2, 1
    // and 3 that all have cloudId 0, the level-1 row comes back; between rows of equal level,
    // SQLite picks.
    final String _sql = "SELECT * FROM NodeEntity WHERE cloudId = 0 ORDER BY level  ASC LIMIT 1";
    // No arguments, so nothing is bound; the query object is still pooled and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe: when no row has cloudId 0, the cursor is empty, the callable returns null and the
    // Maybe completes without a value.
    return Maybe.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // LIMIT 1 means the cursor holds at most one row, so moveToFirst is the only check
          // needed.
          if(_cursor.moveToFirst()) {
            _result = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _result.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            // level is the column the query sorted on; the value read here is the smallest level
            // among rows with cloudId 0.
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
            // Null means no row had cloudId 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only once the Callable is collected, as in the other deferred readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as getNode(long) but as a Single, so no match becomes an EmptyResultSetException
   * error instead of an empty completion. Callers choose between the two by how they want a
   * missing row reported.
   */
  @Override
  public Single<NodeEntity> getNodeEntityByCloudId(long cloudId) {
    // Matches on cloudId alone; if several rows share it, only the first the cursor yields is
    // mapped.
    final String _sql = "SELECT * FROM NodeEntity WHERE cloudId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cloudId);
    // Deferred until subscription; each subscriber runs the query again with the cloudId bound
    // above.
    return Single.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // All 22 columns are located before reading, in the same way as the other full-row
          // readers.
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
          // moveToFirst fails only when no row has this cloudId, which ends in the error below.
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
            // Read back as a long, so large cloud ids keep their full width.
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
          if(_result == null) {
            // Turns the empty result into an error that reaches the subscriber's onError.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite the method name, the filter is on the labelUrl column, which is what the parameter
   * carries; the uuid column is only read back into the entity.
   */
  @Override
  public Single<NodeEntity> getNodeEntityByuuid(String labelUrl) {
    final String _sql = "SELECT * FROM NodeEntity WHERE labelUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null labelUrl binds NULL, and `labelUrl = NULL` is never true, so the Single then fails
    // with EmptyResultSetException.
    if (labelUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelUrl);
    }
    // Single: exactly one entity on success, an error when no row has this labelUrl.
    return Single.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // If several rows share the labelUrl, only the first the cursor yields is returned.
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
            // labelUrl is read back as stored; it equals the value that was searched for.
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
          // No matching labelUrl ends here as an EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Picks one row with isChanged 1 and a non-zero cloudId. A row whose cloudId is 0 is never
   * returned here, whatever its isChanged, while getNewlyCreatedNodes takes exactly those rows.
   */
  @Override
  public Maybe<NodeEntity> getUpdatedNodes() {
    // There is no ORDER BY, so which of several matching rows comes back is up to SQLite; LIMIT 1
    // caps the cursor at one row.
    final String _sql = "SELECT * from NodeEntity where isChanged=1 AND cloudId!=0 LIMIT 1";
    // No arguments are bound; both conditions are fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe: no row meeting both conditions completes it empty.
    return Maybe.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // At most one row, because of LIMIT 1.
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
            // This value is 1 for any row the query returned.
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
            // Null here gives the Maybe's empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to the pool when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Children of one parent with the given isLeafItem, in rising customSort order; rows with equal
   * customSort come out in no set order.
   */
  @Override
  public Flowable<List<NodeEntity>> getNodesAscByCustomSort(String parentId, int isLeafItem) {
    // `parentId = ?` never matches a NULL argument, so a null parentId gives an empty list on
    // every emission; the root queries below use `parentId is NULL` for top-level rows.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ? ORDER BY  customSort ASC";
    // Pooled query object holding two arguments, parentId and isLeafItem.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    // isLeafItem is bound at position 2 as a number, compared with the stored int.
    _statement.bindLong(_argIndex, isLeafItem);
    // RxRoom.createFlowable emits once on subscription and again each time a write touches the
    // NodeEntity table, each time running this callable with the same bound arguments, so every
    // emission is a new list.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        // Each run opens a fresh cursor over the current table contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up on every run, before the rows are read.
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
          // Sized from the cursor's row count; no matching rows gives an empty list, never null.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once, in the query's
          // order.
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            // A new entity per row; no entity is shared between emissions.
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final Long _tmp;
            // A NULL createdAt stays null, as in the single-row readers.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            // customSort is read back as an int; it is the value this list is ordered by.
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            // Items are appended in cursor order, which is the ORDER BY order.
            _result.add(_item);
          }
          // The list goes to the subscriber; a later table change yields a new list rather than
          // changing this one.
          return _result;
        } finally {
          // Closing here frees the cursor for this run only; the query object stays bound for the
          // next run.
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, after the Flowable and everything holding it
      // are gone, because every table change runs the same query object again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getNodesAscByCustomSort but ordered by name, for one parent and one isLeafItem value.
   */
  @Override
  public Flowable<List<NodeEntity>> getNodesAscByName(String parentId, int isLeafItem) {
    // SQLite compares text by default with binary collation, which is case-sensitive: 'Zebra'
    // sorts before 'apple' because capital letters come first. A NULL name sorts ahead of all
    // text.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parentId matches no row here; root rows are served by getRootNodesAscByName.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Watches NodeEntity, so renaming any row, not only a child of this parent, runs the query
    // again.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        // A new cursor per emission over the current rows.
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // Empty result gives an empty list.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          // Rows arrive already sorted by name.
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            // name is the sort key; the list order follows these values.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            // Appended in name order.
            _result.add(_item);
          }
          // Each emission returns a new list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is held until the Callable is collected, because each emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Children of one parent with the given isLeafItem, earliest createdAt first.
   */
  @Override
  public Flowable<List<NodeEntity>> getNodesAscByDate(String parentId, int isLeafItem) {
    // Ordered by the stored createdAt long. Rows with a NULL createdAt come first, because SQLite
    // ranks NULL below every number: values 300, NULL and 100 come out as NULL, 100, 300.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits again after any write to NodeEntity, with the same parentId and isLeafItem.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty result gives an empty list.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final Long _tmp;
            // A NULL here belongs to the rows listed first.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // The Date built here comes from the same long the list is ordered by.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            // Appended in createdAt order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Newest first among the children of one parent with the given isLeafItem.
   */
  @Override
  public Flowable<List<NodeEntity>> getNodesDescByDate(String parentId, int isLeafItem) {
    // DESC reverses the NULL placement too, so NULL createdAt rows now come last: values 100, NULL
    // and 300 come out as 300, 100, NULL.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Runs the query again whenever NodeEntity changes.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // Sized to the row count; no match gives an empty list.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final Long _tmp;
            // Rows with a NULL createdAt sit at the end of this list and keep a null date.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // DateConverter.toDate rebuilds the Date from the stored long.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            // Appended in newest-first order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Children of one parent with the given isLeafItem, in reverse name order.
   */
  @Override
  public Flowable<List<NodeEntity>> getNodesDescByName(String parentId, int isLeafItem) {
    // Reverse binary order puts lower-case names before capitals, 'apple' before 'Zebra', and NULL
    // names at the end.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ? ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits on subscription and after each NodeEntity write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when the parent has no such children or parentId is null.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            // The sort key for this list.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            // Appended in descending name order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unordered, one-shot form of the parent queries: it queries on the calling thread and returns
   * the list at once, with no Rx wrapper and no later updates.
   */
  @Override
  public List<NodeEntity> getNodesListByParent(String parentId, int isLeafItem) {
    // With no ORDER BY, the list order is whatever SQLite yields and may differ between calls.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? and isLeafItem = ?";
    // Two arguments: parentId, then isLeafItem.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Runs at once, so the calling thread waits until every row is mapped.
    final Cursor _cursor = __db.query(_statement);
    // The finally block below closes the cursor and releases the query even if mapping throws.
    try {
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
      // No matching rows gives an empty list, never null; a null parentId always gives that.
      final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
      // Each row becomes its own NodeEntity.
      while(_cursor.moveToNext()) {
        final NodeEntity _item;
        _item = new NodeEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIsLeafItem;
        _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
        _item.setIsLeafItem(_tmpIsLeafItem);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpQuantity;
        _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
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
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final float _tmpTotalValue;
        _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        _item.setItemCount(_tmpItemCount);
        final int _tmpFolderCount;
        _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
        _item.setFolderCount(_tmpFolderCount);
        final String _tmpThumbnailPath;
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _item.setThumbnailPath(_tmpThumbnailPath);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final long _tmpParentCloudId;
        _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
        _item.setParentCloudId(_tmpParentCloudId);
        final int _tmpIsChanged;
        _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
        _item.setIsChanged(_tmpIsChanged);
        final int _tmpCustomSort;
        _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
        _item.setCustomSort(_tmpCustomSort);
        final String _tmpLabelUrl;
        _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
        _item.setLabelUrl(_tmpLabelUrl);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpParentName;
        _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
        _item.setParentName(_tmpParentName);
        // Appended in cursor order.
        _result.add(_item);
      }
      // The list is complete when returned; later table changes do not reach it.
      return _result;
    } finally {
      // The cursor is closed before the query object is released.
      _cursor.close();
      // Released straight away, unlike the deferred readers, because nothing runs this query
      // again.
      _statement.release();
    }
  }

  /**
   * Top-level rows with the given isLeafItem, in rising customSort order.
   */
  @Override
  public Flowable<List<NodeEntity>> getRootNodesAscByCustomSort(int isLeafItem) {
    // `parentId is NULL` selects rows with no parent; `parentId = NULL` would match nothing. Only
    // isLeafItem is a placeholder.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY  customSort ASC";
    // A one-argument query object, for isLeafItem.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isLeafItem is the only bound value; the NULL test is fixed in the SQL.
    _statement.bindLong(_argIndex, isLeafItem);
    // Watches NodeEntity, so moving a row to or from the top level shows up in the next emission.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when no top-level row has this isLeafItem.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            // Always null for rows from this query, because of the `parentId is NULL` filter.
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            // The sort key; equal values come out in no set order.
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Top-level rows with the given isLeafItem, by name in binary, case-sensitive order, capitals
   * before lower case.
   */
  @Override
  public Flowable<List<NodeEntity>> getRootNodesAscByName(int isLeafItem) {
    // NULL names come first in this ascending order.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits again on every NodeEntity write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when nothing matches.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            // The name values decide this list's order.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is held until the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Top-level rows with the given isLeafItem, earliest createdAt first.
   */
  @Override
  public Flowable<List<NodeEntity>> getRootNodesAscByDate(int isLeafItem) {
    // NULL createdAt rows lead the list, since SQLite sorts NULL lowest in ascending order.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits on subscription and after each table write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when nothing matches.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final Long _tmp;
            // A NULL createdAt here stays null in the entity.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Top-level rows with the given isLeafItem, newest createdAt first.
   */
  @Override
  public Flowable<List<NodeEntity>> getRootNodesDescByDate(int isLeafItem) {
    // NULL createdAt rows come last in this descending order.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // Runs the query again after any NodeEntity write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // Sized to the row count; may be empty.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // Rebuilt from the stored long that the list is sorted by.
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to the pool when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Top-level rows with the given isLeafItem, in reverse binary name order: lower case before
   * capitals, NULL names last.
   */
  @Override
  public Flowable<List<NodeEntity>> getRootNodesDescByName(int isLeafItem) {
    // The only bound value is isLeafItem.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits afresh on every NodeEntity write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when nothing matches.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * NULL sums read as 0 into the int fields.
   */
  @Override
  public NodeCountModel getChildCountSum(String parentId, int isLeafItem) {
    // childCount counts the matching rows and adds their folderCount values: three rows with
    // folderCount 1, 0 and 2 give 3 + 3 = 6. itemCountSum adds their quantity, so a -1 lowers it:
    // quantities 4, 2 and -1 give 5.
    final String _sql = "SELECT (COUNT(id)+SUM(folderCount)) as childCount,SUM(quantity) as itemCountSum FROM NodeEntity WHERE parentId = ? AND isLeafItem = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parentId binds NULL and matches nothing; getChildCountSumOfRoot handles the NULL
    // parent.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    // Runs on the caller's thread and returns at once.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The aliases in the SQL, childCount and itemCountSum, are the names looked up here;
      // renaming one side alone makes this throw.
      final int _cursorIndexOfChildCount = _cursor.getColumnIndexOrThrow("childCount");
      final int _cursorIndexOfItemCountSum = _cursor.getColumnIndexOrThrow("itemCountSum");
      final NodeCountModel _result;
      // An aggregate with no GROUP BY yields exactly one row, so this branch is taken even when no
      // row matched.
      if(_cursor.moveToFirst()) {
        _result = new NodeCountModel();
        final int _tmpChildCount;
        // With no matching rows COUNT gives 0 but SUM gives NULL, and 0 plus NULL is NULL, so
        // childCount reads as 0 as well.
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        _result.setChildCount(_tmpChildCount);
        final int _tmpItemCountSum;
        // A negative total is possible here, since quantity values such as -1 are added as they
        // are.
        _tmpItemCountSum = _cursor.getInt(_cursorIndexOfItemCountSum);
        _result.setItemCountSum(_tmpItemCountSum);
      } else {
        // Reached only if the cursor had no row at all.
        _result = null;
      }
      // The model goes straight to the caller; later changes do not update it.
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since nothing runs this query again.
      _statement.release();
    }
  }

  /**
   * Same totals as getChildCountSum but with `parentId is ?`, which matches NULL when null is
   * bound, so passing null totals the top-level rows.
   */
  @Override
  public NodeCountModel getChildCountSumOfRoot(String parentId, int isLeafItem) {
    // For a non-null argument `is` behaves like `=`, so a real parentId gives the same result as
    // getChildCountSum.
    final String _sql = "SELECT (COUNT(id)+SUM(folderCount)) as childCount,SUM(quantity) as itemCountSum FROM NodeEntity WHERE parentId is ? AND isLeafItem = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding null here is the intended way to reach the top level.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChildCount = _cursor.getColumnIndexOrThrow("childCount");
      final int _cursorIndexOfItemCountSum = _cursor.getColumnIndexOrThrow("itemCountSum");
      final NodeCountModel _result;
      // One row always comes back from this aggregate.
      if(_cursor.moveToFirst()) {
        _result = new NodeCountModel();
        final int _tmpChildCount;
        // With no matching rows the NULL sum reads as 0.
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        _result.setChildCount(_tmpChildCount);
        final int _tmpItemCountSum;
        _tmpItemCountSum = _cursor.getInt(_cursorIndexOfItemCountSum);
        _result.setItemCountSum(_tmpItemCountSum);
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
   * Counts every row whose isLeafItem equals the argument, across all parents.
   */
  @Override
  public int getAllEntriesCount(int isLeafFilter) {
    // COUNT(id) skips rows whose id is NULL.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity where isLeafItem=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter value is the only argument.
    _statement.bindLong(_argIndex, isLeafFilter);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count is taken by position 0, since the column has no alias.
        _result = _cursor.getInt(0);
      } else {
        // Not reached in practice, because COUNT always returns one row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after use.
      _statement.release();
    }
  }

  /**
   * Counts all rows, whatever their isLeafItem, as a Single that queries on subscription.
   */
  @Override
  public Single<Integer> getAllEntriesCount() {
    // No filter, so an empty table gives 0.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred until subscription; each subscriber gets a fresh count.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT never gives NULL and always gives one row, so the null paths below are not
            // taken for this query.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // An EmptyResultSetException would need a missing or NULL count, which this SQL does not
          // produce.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the direct children of one parent that have the given isLeafItem.
   */
  @Override
  public int getChildCount(String parentId, int isLeafItem) {
    // `parentId = ?` matches nothing for null; getChildCountOfRoot counts top-level rows.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity WHERE parentId = ? AND isLeafItem = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parentId therefore returns 0.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT always gives one row, so this branch supplies the result.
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
   * Same count as getChildCount, but `parentId is ?` also matches NULL, so passing null counts
   * top-level rows with the given isLeafItem.
   */
  @Override
  public int getChildCountOfRoot(String parentId, int isLeafItem) {
    // For a non-null parentId this equals getChildCount's result.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity WHERE parentId is ? AND isLeafItem = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding null here selects the top level.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Counts every row with isLeafItem 0 across all parents.
   */
  @Override
  public int getTotalFoldersCount() {
    // COUNT(*) counts rows even where id is NULL, unlike the COUNT(id) queries above; the value 0
    // is fixed in the SQL.
    final String _sql = "SELECT COUNT(*) FROM NodeEntity WHERE isLeafItem = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Always one row, so this supplies the count; 0 for an empty table.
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
   * Counts all rows synchronously; getAllEntriesCount() gives the same kind of total through a
   * Single and COUNT(id).
   */
  @Override
  public int getTotalNodeCount() {
    // COUNT(*) includes every row, NULL ids included.
    final String _sql = "SELECT COUNT(*) FROM NodeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Returns the row with the largest updatedAt, or completes empty when the table is empty.
   */
  @Override
  public Maybe<NodeEntity> getMostRecentUpdatedNode() {
    // In DESC order NULL updatedAt rows sort last, so such a row comes back only when every row
    // has a NULL updatedAt; with equal values SQLite picks one.
    final String _sql = "SELECT * FROM NodeEntity ORDER BY updatedAt DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe: the empty table is the only case that yields no value.
    return Maybe.fromCallable(new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // LIMIT 1 leaves at most one row.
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
              // The value read here is the largest stored updatedAt.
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
          // Null here is the Maybe's empty completion.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every direct child of one parent, of any isLeafItem, in no set order.
   */
  @Override
  public List<NodeEntity> getAllNodesByParentId(String parentId) {
    // No isLeafItem filter, unlike getNodesListByParent.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId gives an empty list, not the top-level rows.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Runs at once on the caller's thread.
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // An empty list when the parent has no children.
      final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NodeEntity _item;
        _item = new NodeEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIsLeafItem;
        _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
        _item.setIsLeafItem(_tmpIsLeafItem);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpQuantity;
        _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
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
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final float _tmpTotalValue;
        _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        _item.setItemCount(_tmpItemCount);
        final int _tmpFolderCount;
        _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
        _item.setFolderCount(_tmpFolderCount);
        final String _tmpThumbnailPath;
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _item.setThumbnailPath(_tmpThumbnailPath);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final long _tmpParentCloudId;
        _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
        _item.setParentCloudId(_tmpParentCloudId);
        final int _tmpIsChanged;
        _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
        _item.setIsChanged(_tmpIsChanged);
        final int _tmpCustomSort;
        _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
        _item.setCustomSort(_tmpCustomSort);
        final String _tmpLabelUrl;
        _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
        _item.setLabelUrl(_tmpLabelUrl);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpParentName;
        _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
        _item.setParentName(_tmpParentName);
        // Appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately after the cursor closes.
      _statement.release();
    }
  }

  /**
   * A NULL sum reads as 0.
   */
  @Override
  public int getTotalItemsCount() {
    // Adds quantity over rows with isLeafItem 1 and a quantity above 0: quantities 3, -1, 0 and 4
    // give 7.
    final String _sql = "SELECT SUM(quantity) FROM NodeEntity WHERE quantity>0 AND isLeafItem = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The sum is read by position, as an int.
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
   * Adds the stored itemCount of each child with isLeafItem 0 under one parent; the values are
   * taken as stored, not recounted from their own children.
   */
  @Override
  public int getItemCountOfFolders(String parentId) {
    // A null parentId matches nothing here; getItemCountOfFoldersRoot covers the top level.
    final String _sql = "SELECT SUM(itemCount) FROM NodeEntity WHERE parentId = ? AND isLeafItem = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // With no matching child the SUM is NULL, which reads as 0.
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
   * Same sum with `parentId is ?`, so passing null adds itemCount over top-level rows with
   * isLeafItem 0.
   */
  @Override
  public int getItemCountOfFoldersRoot(String parentId) {
    // For a non-null parentId this equals getItemCountOfFolders.
    final String _sql = "SELECT SUM(itemCount) FROM NodeEntity WHERE parentId is ? AND isLeafItem = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null selects the top level.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Adds quantity over one parent's children with isLeafItem 1 and a quantity of 0 or more.
   */
  @Override
  public int getSumQuantityOfItems(String parentId) {
    // `quantity >= 0` keeps zeros but drops negative values such as -1: quantities 2, 0, -1 and 5
    // give 7. getTotalItemsCount uses `> 0`, which gives the same sum, since zeros add nothing.
    final String _sql = "SELECT SUM(quantity) FROM NodeEntity WHERE parentId = ? AND quantity >=0 AND isLeafItem = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // No matching rows gives a NULL sum, read as 0.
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
   * Same sum with `parentId is ?`, so passing null covers the top-level rows.
   */
  @Override
  public int getSumQuantityOfItemsForRoot(String parentId) {
    // A non-null parentId behaves as in getSumQuantityOfItems.
    final String _sql = "SELECT SUM(quantity) FROM NodeEntity WHERE parentId is ? AND quantity >=0 AND isLeafItem = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Sums quantity times price over rows with isLeafItem 1 where both are positive.
   */
  @Override
  public double getValueForAllItems() {
    // Quantity 2 at price 1.5 adds 3.0, while quantity 3 at price 0 and quantity -1 at any price
    // add nothing.
    final String _sql = "SELECT SUM(quantity * price) as value FROM NodeEntity WHERE quantity>0 AND price > 0 AND isLeafItem = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        // Read with getDouble, so fractional prices keep their fraction.
        _result = _cursor.getDouble(0);
      } else {
        // Not reached in practice, since the aggregate always returns one row; a NULL sum reads as
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getRootNodesAscByName: top-level rows with the given isLeafItem, by name
   * in binary order.
   */
  @Override
  public Flowable<List<NodeEntity>> getAllRootNodes(int isLeafItem) {
    // NULL names first, capitals before lower case.
    final String _sql = "SELECT * FROM NodeEntity WHERE parentId is NULL and isLeafItem = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLeafItem);
    // Emits again on every NodeEntity write.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // An empty list when nothing matches.
          final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NodeEntity _item;
            _item = new NodeEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIsLeafItem;
            _tmpIsLeafItem = _cursor.getInt(_cursorIndexOfIsLeafItem);
            _item.setIsLeafItem(_tmpIsLeafItem);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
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
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final float _tmpTotalValue;
            _tmpTotalValue = _cursor.getFloat(_cursorIndexOfTotalValue);
            _item.setTotalValue(_tmpTotalValue);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final int _tmpFolderCount;
            _tmpFolderCount = _cursor.getInt(_cursorIndexOfFolderCount);
            _item.setFolderCount(_tmpFolderCount);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            _item.setThumbnailPath(_tmpThumbnailPath);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _item.setCloudId(_tmpCloudId);
            final long _tmpParentCloudId;
            _tmpParentCloudId = _cursor.getLong(_cursorIndexOfParentCloudId);
            _item.setParentCloudId(_tmpParentCloudId);
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _item.setIsChanged(_tmpIsChanged);
            final int _tmpCustomSort;
            _tmpCustomSort = _cursor.getInt(_cursorIndexOfCustomSort);
            _item.setCustomSort(_tmpCustomSort);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _item.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _item.setParentName(_tmpParentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts one parent's children with the given isLeafItem whose quantity is exactly -1;
   * getSumQuantityOfItems leaves these same rows out of its sum.
   */
  @Override
  public int getDefaultQuantityCount(String parentId, int isLeafItem) {
    // `parentId = ?` means a null parentId gives 0; the Root variant covers the top level.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity WHERE parentId = ? AND isLeafItem = ? AND quantity=-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound as NULL when null, which matches no row.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Same count with `parentId is ?`, so passing null counts top-level rows whose quantity is -1.
   */
  @Override
  public int getDefaultQuantityCountRoot(String parentId, int isLeafItem) {
    // For a non-null parentId the result equals getDefaultQuantityCount's.
    final String _sql = "SELECT COUNT(id) FROM NodeEntity WHERE parentId is ? AND isLeafItem = ? AND quantity=-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLeafItem);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
   * Adds the stored totalValue over every direct child of one parent, whatever its isLeafItem.
   */
  @Override
  public float geTotalValue(String parentId) {
    // There is no `is ?` variant of this sum, so binding null gives NULL and reads as 0.
    final String _sql = "SELECT SUM(totalValue) FROM NodeEntity WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId matches no row here.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      if(_cursor.moveToFirst()) {
        // getFloat narrows the SQL sum to a float; no children gives a NULL sum, read as 0.
        _result = _cursor.getFloat(0);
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
   * ne.* has a parentName column too; the cursor maps the name to the last such column, the
   * joined parent's name.
   */
  @Override
  public Flowable<NodeEntityModel> getNodeWithParentNameById(String nodeId) {
    // The LEFT JOIN keeps the node even when no row has its parentId as id, as for a top-level
    // node; parentName is then NULL.
    final String _sql = "SELECT ne.*,parentNode.name as parentName FROM NodeEntity ne LEFT JOIN NodeEntity parentNode on parentNode.id = ne.parentId WHERE ne.id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nodeId);
    }
    // Emits again whenever NodeEntity changes, so renaming the parent row also produces a new
    // model.
    return RxRoom.createFlowable(__db, new String[]{"NodeEntity"}, new Callable<NodeEntityModel>() {
      @Override
      public NodeEntityModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Only the columns NodeEntityModel has setters for are looked up; updatedAt,
          // parentCloudId and customSort are in the cursor but not read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsLeafItem = _cursor.getColumnIndexOrThrow("isLeafItem");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          // createdAt is the only date mapped into the model.
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfTotalValue = _cursor.getColumnIndexOrThrow("totalValue");
          final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("itemCount");
          final int _cursorIndexOfFolderCount = _cursor.getColumnIndexOrThrow("folderCount");
          final int _cursorIndexOfThumbnailPath = _cursor.getColumnIndexOrThrow("thumbnailPath");
          final int _cursorIndexOfIsChanged = _cursor.getColumnIndexOrThrow("isChanged");
          final int _cursorIndexOfCloudId = _cursor.getColumnIndexOrThrow("cloudId");
          final int _cursorIndexOfParentName = _cursor.getColumnIndexOrThrow("parentName");
          final int _cursorIndexOfLabelUrl = _cursor.getColumnIndexOrThrow("labelUrl");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          // Built from the first row only.
          final NodeEntityModel _result;
          // At most one row comes back, since the filter is on ne.id and the join matches a parent
          // by its id.
          if(_cursor.moveToFirst()) {
            _result = new NodeEntityModel();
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
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = DateConverter.toDate(_tmp);
            _result.setCreatedAt(_tmpCreatedAt);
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
            final int _tmpIsChanged;
            _tmpIsChanged = _cursor.getInt(_cursorIndexOfIsChanged);
            _result.setIsChanged(_tmpIsChanged);
            final long _tmpCloudId;
            _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
            _result.setCloudId(_tmpCloudId);
            final String _tmpParentName;
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            _result.setParentName(_tmpParentName);
            final String _tmpLabelUrl;
            _tmpLabelUrl = _cursor.getString(_cursorIndexOfLabelUrl);
            _result.setLabelUrl(_tmpLabelUrl);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
          } else {
            // No node with this id makes the callable return null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when the Callable is collected, because each emission
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

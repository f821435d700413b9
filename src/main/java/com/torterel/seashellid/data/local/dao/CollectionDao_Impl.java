/*
 * Implements CollectionDao over the collections table with Room. Insert, delete and update are
 * suspend calls that each run in their own transaction through an adapter. getAll and
 * getCollectionById return flows that Room re-queries whenever the table changes. bindCollection
 * and readCollection are the one place where Collection fields map to columns, and dates are
 * stored as Long values through DateConverters.
 */
package com.torterel.seashellid.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torterel.seashellid.data.remote.model.Collection;
import com.torterel.seashellid.utils.converters.DateConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

  private final EntityDeletionOrUpdateAdapter<Collection> __deletionAdapterOfCollection;

  private final EntityDeletionOrUpdateAdapter<Collection> __updateAdapterOfCollection;

  public CollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that clashes with an existing one replaces it instead of failing the
    // insert.
    this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `collections` (`id`,`createAt`,`name`,`lastViewed`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Collection entity) {
        bindCollection(statement, entity);
      }
    };
    // Delete matches on id alone, and the other fields are ignored. A null id binds NULL, and `id
    // = NULL` matches no row in SQL.
    this.__deletionAdapterOfCollection = new EntityDeletionOrUpdateAdapter<Collection>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `collections` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Collection entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCollection = new EntityDeletionOrUpdateAdapter<Collection>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites id with the same value that position 5 uses to find the row. Since
        // both values come from one entity, an update never moves a row to a new id.
        return "UPDATE OR REPLACE `collections` SET `id` = ?,`createAt` = ?,`name` = ?,`lastViewed` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Collection entity) {
        bindCollection(statement, entity);
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  // Positions 1 to 4 follow the column order shared by the INSERT list and the UPDATE SET list. A
  // null field binds SQL NULL.
  private static void bindCollection(SupportSQLiteStatement statement, Collection entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    // fromDate turns the Date into a Long. A null result is stored as NULL.
    final Long _tmp = DateConverters.INSTANCE.fromDate(entity.getCreateAt());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp);
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    final Long _tmp_1 = DateConverters.INSTANCE.fromDate(entity.getLastViewed());
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmp_1);
    }
  }

  @Override
  public Object insertCollection(final Collection collection, final Continuation<? super Unit> $completion) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // then rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCollection.insert(collection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCollection(final Collection collection, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so deleting a collection that is not stored does
          // nothing and raises no error.
          __deletionAdapterOfCollection.handle(collection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCollection(final Collection collection, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An update whose id matches no row changes nothing.
          __updateAdapterOfCollection.handle(collection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reruns on every write to collections; the query object is released when the callable is
  // collected, as in SeashellDao_Impl.getActiveSeashell.
  @Override
  public Flow<List<Collection>> getAll() {
    final String _sql = "SELECT * FROM collections";
    // The query takes no arguments, so it is acquired with 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which writes re-run the query. Passing false means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"collections"}, new Callable<List<Collection>>() {
      @Override
      public List<Collection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, never null.
          final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readCollection(_cursor));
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
  public Flow<Collection> getCollectionById(final String collectionId) {
    final String _sql = "SELECT * FROM collections WHERE id = ? LIMIT 1";
    // The id is bound once when the flow is created, so every re-run looks up the same collection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the flow emits null.
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"collections"}, new Callable<Collection>() {
      @Override
      public Collection call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Collection _result;
          // With no row, the flow emits null. After deleteCollection removes this id, collectors
          // get null.
          if (_cursor.moveToFirst()) {
            _result = readCollection(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up by name on every row. If SELECT * ever lacks a column,
  // getColumnIndexOrThrow throws.
  private static Collection readCollection(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final Date _tmpCreateAt;
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfCreateAt)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
    }
    // A NULL column is handed to toDate as null.
    _tmpCreateAt = DateConverters.INSTANCE.toDate(_tmp);
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final Date _tmpLastViewed;
    final Long _tmp_1;
    if (_cursor.isNull(_cursorIndexOfLastViewed)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getLong(_cursorIndexOfLastViewed);
    }
    _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_1);
    // The constructor takes arguments in the order id, createAt, name, lastViewed.
    return new Collection(_tmpId, _tmpCreateAt, _tmpName, _tmpLastViewed);
  }

  // Room needs no converter instance for this DAO, because DateConverters is reached through its
  // INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

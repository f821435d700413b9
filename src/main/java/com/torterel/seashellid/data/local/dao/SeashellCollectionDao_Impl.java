/*
 * Maintains the link table `collections_seashells_ref`, which pairs a collection id with a
 * seashell id. Callers can add one or many links, remove one, list the links of a collection or
 * all of them, and ask whether a seashell is in any collection. The insert and delete adapters
 * share bindRef, so both statements get the collection id at placeholder 1 and the seashell id at
 * 2. Each write runs in its own transaction. Both list queries pass their statement to queryRefs,
 * which maps rows to CollectionSeashellRef and releases the statement.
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

import com.torterel.seashellid.data.remote.model.CollectionSeashellRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeashellCollectionDao_Impl implements SeashellCollectionDao {
  // Database shared with the other DAOs; every adapter and query here runs against it.
  private final RoomDatabase __db;

  // Reused for single and list inserts, so the INSERT is compiled once.
  private final EntityInsertionAdapter<CollectionSeashellRef> __insertionAdapterOfCollectionSeashellRef;

  // Deletes by the full (collection_id, seashell_id) pair.
  private final EntityDeletionOrUpdateAdapter<CollectionSeashellRef> __deletionAdapterOfCollectionSeashellRef;

  public SeashellCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionSeashellRef = new EntityInsertionAdapter<CollectionSeashellRef>(__db) {
      @Override
      protected String createQuery() {
        // Both columns together form the primary key, so inserting a pair that already exists
        // replaces it with an identical row. A repeated insert therefore neither fails nor
        // duplicates.
        return "INSERT OR REPLACE INTO `collections_seashells_ref` (`collection_id`,`seashell_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CollectionSeashellRef entity) {
        bindRef(statement, entity);
      }
    };
    this.__deletionAdapterOfCollectionSeashellRef = new EntityDeletionOrUpdateAdapter<CollectionSeashellRef>(__db) {
      @Override
      protected String createQuery() {
        // Only the exact pair is removed. A pair that is not present matches no row and nothing
        // changes, and no error is raised.
        return "DELETE FROM `collections_seashells_ref` WHERE `collection_id` = ? AND `seashell_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CollectionSeashellRef entity) {
        bindRef(statement, entity);
      }
    };
  }

  // Placeholder 1 is the collection id and 2 the seashell id in both the INSERT and the DELETE,
  // which is why one helper serves both. A null id is bound as NULL: the insert then breaks the
  // NOT NULL constraint, and the delete's `= ?` matches nothing.
  private static void bindRef(SupportSQLiteStatement statement, CollectionSeashellRef entity) {
    if (entity.getCollectionId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getCollectionId());
    }
    if (entity.getSeashellId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getSeashellId());
    }
  }

  @Override
  public Object insert(final CollectionSeashellRef ref, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Commits only when setTransactionSuccessful runs; an exception from insert leaves the
        // transaction unmarked, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCollectionSeashellRef.insert(ref);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<CollectionSeashellRef> refs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All refs are written inside one transaction, so a failure on any element rolls back
          // every earlier one in the list. An empty list writes nothing and still commits.
          __insertionAdapterOfCollectionSeashellRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CollectionSeashellRef ref, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the pair into the DELETE and runs it; the count of deleted rows it
          // returns is not passed back to the caller.
          __deletionAdapterOfCollectionSeashellRef.handle(ref);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSeashellsByCollectionId(final String collectionId,
      final Continuation<? super List<CollectionSeashellRef>> $completion) {
    // A null collection id is bound as NULL; `= NULL` is never true, so the result is an empty
    // list.
    final String _sql = "SELECT * FROM collections_seashells_ref WHERE collection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionId);
    }
    // queryRefs takes over this statement and releases it when the read ends.
    return queryRefs(_statement, $completion);
  }

  @Override
  public Object getAllRefs(final Continuation<? super List<CollectionSeashellRef>> $completion) {
    final String _sql = "SELECT * FROM collections_seashells_ref";
    // No placeholders, so the pooled statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryRefs(_statement, $completion);
  }

  // Shared read path for both list queries: it runs the statement outside a transaction, builds
  // the list and always closes the cursor and releases the statement in finally.
  private Object queryRefs(final RoomSQLiteQuery _statement,
      final Continuation<? super List<CollectionSeashellRef>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CollectionSeashellRef>>() {
      @Override
      public List<CollectionSeashellRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so this mapping also works for any SELECT * over the
          // link table.
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashell_id");
          // Sized to the row count; no rows gives an empty list, never null.
          final List<CollectionSeashellRef> _result = new ArrayList<CollectionSeashellRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCollectionId;
            // The schema declares both columns NOT NULL, but each cell is still checked so a NULL
            // read would map to a null field instead of throwing.
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final String _tmpSeashellId;
            if (_cursor.isNull(_cursorIndexOfSeashellId)) {
              _tmpSeashellId = null;
            } else {
              _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
            }
            _result.add(new CollectionSeashellRef(_tmpCollectionId, _tmpSeashellId));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object isSeashellsInAnyCollection(final String seashellId,
      final Continuation<? super Boolean> $completion) {
    // EXISTS always yields exactly one row holding 1 or 0. LIMIT 1 lets the inner scan stop at the
    // first link found for this seashell.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM collections_seashells_ref WHERE seashell_id = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seashellId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seashellId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The value 1 becomes true and 0 becomes false. If no row is returned at all, the method
          // answers false.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed; AppDatabase_Impl registers this empty list for
  // SeashellCollectionDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

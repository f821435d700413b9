/*
 * Maps RSeashell objects to rows of the seashell table and back, on top of a Room database. Each
 * write binds the entity's fifteen columns, or only its id, in a fixed order: the image list goes
 * through ListConverter and the two dates through DateConverters. Each write runs in a transaction
 * that commits only when the statement finishes without throwing. Each read binds its arguments to
 * a pooled RoomSQLiteQuery, finds result columns by name and rebuilds RSeashell objects field by
 * field. Most methods take a Continuation and hand their work to CoroutinesRoom.execute, while
 * updateSeashell and getSeashellById block the calling thread and getActiveSeashell returns a
 * LiveData that re-runs its query.
 */
package com.torterel.seashellid.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torterel.seashellid.data.local.entities.RSeashell;
import com.torterel.seashellid.utils.converters.DateConverters;
import com.torterel.seashellid.utils.converters.ListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every adapter, shared statement and query below is built on the single database passed to the
 * constructor, so all methods share its connection pool and its transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeashellDao_Impl implements SeashellDao {
  // The database all SQL runs against; transactions are begun and ended on it directly, and the
  // LiveData query registers with its invalidation tracker.
  private final RoomDatabase __db;

  // Binds one entity to the fifteen-placeholder INSERT defined in its createQuery; only
  // insertSeashell uses it.
  private final EntityInsertionAdapter<RSeashell> __insertionAdapterOfRSeashell;

  // Binds only the entity's seashellId, so two entities with the same id delete the same row
  // whatever their other fields hold.
  private final EntityDeletionOrUpdateAdapter<RSeashell> __deletionAdapterOfRSeashell;

  // Binds all fifteen columns plus a sixteenth WHERE argument; only updateSeashell uses it.
  private final EntityDeletionOrUpdateAdapter<RSeashell> __updateAdapterOfRSeashell;

  // One reusable DELETE-by-id statement; each acquire in deleteSeashellById is paired with a
  // release in a finally block so the statement is handed back even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeashellById;

  // One converter instance serves every bind and every read in this class, so lists are written
  // and read back through the same object; dates instead go through DateConverters.INSTANCE.
  private final ListConverter __listConverter = new ListConverter();

  // Builds the three entity adapters and the shared statement from the same database; the SQL each
  // one runs comes from its createQuery method.
  public SeashellDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for the seashell table, whose placeholders are filled by the bind method
    // below.
    this.__insertionAdapterOfRSeashell = new EntityInsertionAdapter<RSeashell>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row that would break a uniqueness constraint, such as a duplicate key,
        // is skipped without an exception and the stored row stays as it was. The column list
        // fixes placeholder numbers 1 to 15, which bind must follow exactly.
        return "INSERT OR IGNORE INTO `seashell` (`seashellId`,`inlineImages`,`productName`,`createdAt`,`lastViewed`,`deleted`,`classX`,`family`,`genus`,`kingdom`,`order`,`phylum`,`species`,`subclass`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders in the column order of the INSERT; swapping two positions here would
      // store values under the wrong columns without any error.
      @Override
      protected void bind(SupportSQLiteStatement statement, RSeashell entity) {
        // A null id is bound as SQL NULL rather than skipped, so every later placeholder keeps its
        // position.
        if (entity.getSeashellId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSeashellId());
        }
        // The image list is stored as a single text value produced by the converter; if the
        // converter returns null, NULL is stored at position 2.
        final String _tmp = __listConverter.fromStringList(entity.getInlineImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        // Dates are stored as Long values from DateConverters; a null date, or a null conversion
        // result, becomes NULL at positions 4 and 5.
        final Long _tmp_1 = DateConverters.INSTANCE.fromDate(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.fromDate(entity.getLastViewed());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // The boolean has no null case and is stored as an integer: true is bound as 1 and false
        // as 0, which is the value the deleted = 0 filter in getActiveSeashell looks for.
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        // The taxonomy and image-path strings fill positions 7 to 15 in the same order as the
        // column list, each becoming NULL when its getter returns null.
        if (entity.getClassX() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getClassX());
        }
        if (entity.getFamily() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFamily());
        }
        if (entity.getGenus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGenus());
        }
        if (entity.getKingdom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getKingdom());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrder());
        }
        if (entity.getPhylum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhylum());
        }
        if (entity.getSpecies() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSpecies());
        }
        if (entity.getSubclass() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSubclass());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImagePath());
        }
      }
    };
    // Deletion adapter that finds the row only by the entity's id.
    this.__deletionAdapterOfRSeashell = new EntityDeletionOrUpdateAdapter<RSeashell>(__db) {
      @Override
      protected String createQuery() {
        // Only seashellId is compared, so stale values in the other fields of the passed entity do
        // not stop the delete.
        return "DELETE FROM `seashell` WHERE `seashellId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RSeashell entity) {
        // SQL equality with NULL is never true, so an entity with a null id matches no row and the
        // delete removes nothing.
        if (entity.getSeashellId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSeashellId());
        }
      }
    };
    // Update adapter that rewrites every column of the row found by id.
    this.__updateAdapterOfRSeashell = new EntityDeletionOrUpdateAdapter<RSeashell>(__db) {
      @Override
      protected String createQuery() {
        // SET rewrites all fifteen columns, so any field left null or stale on the entity
        // overwrites the stored value. OR ABORT makes a constraint violation stop the statement
        // and throw, which the caller's transaction then rolls back.
        return "UPDATE OR ABORT `seashell` SET `seashellId` = ?,`inlineImages` = ?,`productName` = ?,`createdAt` = ?,`lastViewed` = ?,`deleted` = ?,`classX` = ?,`family` = ?,`genus` = ?,`kingdom` = ?,`order` = ?,`phylum` = ?,`species` = ?,`subclass` = ?,`imagePath` = ? WHERE `seashellId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RSeashell entity) {
        // Positions 1 to 15 follow the same order and conversions as the insertion bind, so
        // updated and inserted rows store values in the same form.
        if (entity.getSeashellId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSeashellId());
        }
        // The same converter instance as the insertion bind is used, so the list text written here
        // reads back the same way as text written by an insert.
        final String _tmp = __listConverter.fromStringList(entity.getInlineImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getProductName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductName());
        }
        final Long _tmp_1 = DateConverters.INSTANCE.fromDate(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = DateConverters.INSTANCE.fromDate(entity.getLastViewed());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // Same 1/0 encoding as the insert, so an update that clears the flag makes the row visible
        // to getActiveSeashell again.
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        if (entity.getClassX() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getClassX());
        }
        if (entity.getFamily() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFamily());
        }
        if (entity.getGenus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGenus());
        }
        if (entity.getKingdom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getKingdom());
        }
        if (entity.getOrder() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrder());
        }
        if (entity.getPhylum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhylum());
        }
        if (entity.getSpecies() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSpecies());
        }
        if (entity.getSubclass() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSubclass());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImagePath());
        }
        // The sixteenth placeholder is the WHERE argument and is read from the same getter as
        // position 1. For an entity with id "a", the statement becomes SET seashellId = 'a', ...
        // WHERE seashellId = 'a', so the id is written back unchanged. If no row has that id, no
        // row changes and no error is raised.
        if (entity.getSeashellId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSeashellId());
        }
      }
    };
    // Shared statement whose compiled form can be reused across calls instead of being rebuilt
    // each time deleteSeashellById runs.
    this.__preparedStmtOfDeleteSeashellById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so Seashell here names the same
        // table as `seashell` in the adapters.
        final String _query = "DELETE FROM Seashell WHERE seashellId = ?";
        return _query;
      }
    };
  }

  // Suspend-style insert: the Continuation receives completion, and the returned Object follows
  // Kotlin's suspend calling convention. The true argument asks CoroutinesRoom to run the callable
  // as a transactional write.
  @Override
  public Object insertSeashell(final RSeashell seashell, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If insert throws, the transaction is rolled back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          // Because of OR IGNORE, inserting an entity whose row already exists returns normally
          // and leaves that row unchanged.
          __insertionAdapterOfRSeashell.insert(seashell);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend-style delete of the row whose id matches the given entity, run as a transactional
  // write.
  @Override
  public Object deleteSeashell(final RSeashell seashell, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the bound DELETE; the affected-row count is not passed back, so the caller
          // cannot tell whether a row existed.
          __deletionAdapterOfRSeashell.handle(seashell);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update on the calling thread, unlike the suspend-style writes around it.
  @Override
  public void updateSeashell(final RSeashell seashell) {
    // Room's check raises an error if this blocking call is made inside a suspending transaction,
    // where it would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT built above; a constraint failure throws before
      // setTransactionSuccessful, so the finally block rolls the change back.
      __updateAdapterOfRSeashell.handle(seashell);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend-style delete by id that uses the shared statement instead of an entity adapter, so the
  // caller needs no RSeashell object.
  @Override
  public Object deleteSeashellById(final String seashellId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared holder and bound before the transaction starts;
        // the outer finally returns it in every case that reaches the try.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeashellById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and seashellId = NULL matches nothing, so the call completes
        // without deleting a row.
        if (seashellId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, seashellId);
        }
        // The two finally blocks run inner first: the transaction is ended, committing or rolling
        // back, before the statement is released for the next caller.
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count returned by executeUpdateDelete is discarded; both zero and
            // one rows end in Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSeashellById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking lookup that returns the first row whose id matches, or null when none does.
  @Override
  public RSeashell getSeashellById(final String seashellId) {
    final String _sql = "SELECT * FROM Seashell WHERE seashellId = ?";
    // Takes a pooled query with room for one argument; the finally block at the end releases it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seashellId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seashellId);
    }
    // Checked before querying for the same reason as in updateSeashell: a blocking read must not
    // run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false turns off copying the cursor into memory, and the null argument supplies no
    // cancellation signal, so the query runs to completion on this thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; if a named column
      // is missing, CursorUtil throws instead of returning -1.
      final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashellId");
      final int _cursorIndexOfInlineImages = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineImages");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
      final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
      final int _cursorIndexOfGenus = CursorUtil.getColumnIndexOrThrow(_cursor, "genus");
      final int _cursorIndexOfKingdom = CursorUtil.getColumnIndexOrThrow(_cursor, "kingdom");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPhylum = CursorUtil.getColumnIndexOrThrow(_cursor, "phylum");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final RSeashell _result;
      // Only the first row is read; if more rows matched, the rest are ignored, and an empty
      // result gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpSeashellId;
        if (_cursor.isNull(_cursorIndexOfSeashellId)) {
          _tmpSeashellId = null;
        } else {
          _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
        }
        final List<String> _tmpInlineImages;
        final String _tmp;
        // A NULL column reaches toStringList as null, so the converter alone decides whether the
        // entity gets null or an empty list.
        if (_cursor.isNull(_cursorIndexOfInlineImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInlineImages);
        }
        _tmpInlineImages = __listConverter.toStringList(_tmp);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final Date _tmpCreatedAt;
        final Long _tmp_1;
        // Each date column is read as a Long only when not NULL; toDate then turns the value, or
        // null, back into a Date.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverters.INSTANCE.toDate(_tmp_1);
        final Date _tmpLastViewed;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastViewed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastViewed);
        }
        _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_2);
        final boolean _tmpDeleted;
        final int _tmp_3;
        // The flag is read with getInt, and any nonzero value counts as deleted. For example, a
        // stored 1 gives true, 0 gives false, and a stored 2 would also give true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        final String _tmpClass;
        if (_cursor.isNull(_cursorIndexOfClass)) {
          _tmpClass = null;
        } else {
          _tmpClass = _cursor.getString(_cursorIndexOfClass);
        }
        final String _tmpFamily;
        if (_cursor.isNull(_cursorIndexOfFamily)) {
          _tmpFamily = null;
        } else {
          _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
        }
        final String _tmpGenus;
        if (_cursor.isNull(_cursorIndexOfGenus)) {
          _tmpGenus = null;
        } else {
          _tmpGenus = _cursor.getString(_cursorIndexOfGenus);
        }
        final String _tmpKingdom;
        if (_cursor.isNull(_cursorIndexOfKingdom)) {
          _tmpKingdom = null;
        } else {
          _tmpKingdom = _cursor.getString(_cursorIndexOfKingdom);
        }
        final String _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        }
        final String _tmpPhylum;
        if (_cursor.isNull(_cursorIndexOfPhylum)) {
          _tmpPhylum = null;
        } else {
          _tmpPhylum = _cursor.getString(_cursorIndexOfPhylum);
        }
        final String _tmpSpecies;
        if (_cursor.isNull(_cursorIndexOfSpecies)) {
          _tmpSpecies = null;
        } else {
          _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
        }
        final String _tmpSubclass;
        if (_cursor.isNull(_cursorIndexOfSubclass)) {
          _tmpSubclass = null;
        } else {
          _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        // Arguments follow the order of the RSeashell constructor's parameters, not the cursor's
        // column order; changing the entity's constructor requires the same change here and in the
        // three list readers below.
        _result = new RSeashell(_tmpSeashellId,_tmpInlineImages,_tmpProductName,_tmpCreatedAt,_tmpLastViewed,_tmpDeleted,_tmpClass,_tmpFamily,_tmpGenus,_tmpKingdom,_tmpOrder,_tmpPhylum,_tmpSpecies,_tmpSubclass,_tmpImagePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen whether the read
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend-style read of every row, including rows whose deleted flag is set; getActiveSeashell
  // is the filtered variant.
  @Override
  public Object getAllSeashells(final Continuation<? super List<RSeashell>> $completion) {
    final String _sql = "SELECT * FROM Seashell";
    // Acquired with zero arguments on the calling thread; the callable releases it once its query
    // has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine can
    // interrupt a query still in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RSeashell>>() {
      @Override
      public List<RSeashell> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashellId");
          final int _cursorIndexOfInlineImages = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineImages");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfGenus = CursorUtil.getColumnIndexOrThrow(_cursor, "genus");
          final int _cursorIndexOfKingdom = CursorUtil.getColumnIndexOrThrow(_cursor, "kingdom");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPhylum = CursorUtil.getColumnIndexOrThrow(_cursor, "phylum");
          final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // Presized to the cursor's row count so the list does not grow while rows are added.
          final List<RSeashell> _result = new ArrayList<RSeashell>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row; an empty
          // table yields an empty list, never null.
          while (_cursor.moveToNext()) {
            final RSeashell _item;
            final String _tmpSeashellId;
            if (_cursor.isNull(_cursorIndexOfSeashellId)) {
              _tmpSeashellId = null;
            } else {
              _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
            }
            final List<String> _tmpInlineImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInlineImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInlineImages);
            }
            _tmpInlineImages = __listConverter.toStringList(_tmp);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverters.INSTANCE.toDate(_tmp_1);
            final Date _tmpLastViewed;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastViewed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastViewed);
            }
            _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_2);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpClass;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmpClass = null;
            } else {
              _tmpClass = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFamily;
            if (_cursor.isNull(_cursorIndexOfFamily)) {
              _tmpFamily = null;
            } else {
              _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
            }
            final String _tmpGenus;
            if (_cursor.isNull(_cursorIndexOfGenus)) {
              _tmpGenus = null;
            } else {
              _tmpGenus = _cursor.getString(_cursorIndexOfGenus);
            }
            final String _tmpKingdom;
            if (_cursor.isNull(_cursorIndexOfKingdom)) {
              _tmpKingdom = null;
            } else {
              _tmpKingdom = _cursor.getString(_cursorIndexOfKingdom);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            final String _tmpPhylum;
            if (_cursor.isNull(_cursorIndexOfPhylum)) {
              _tmpPhylum = null;
            } else {
              _tmpPhylum = _cursor.getString(_cursorIndexOfPhylum);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSubclass;
            if (_cursor.isNull(_cursorIndexOfSubclass)) {
              _tmpSubclass = null;
            } else {
              _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item = new RSeashell(_tmpSeashellId,_tmpInlineImages,_tmpProductName,_tmpCreatedAt,_tmpLastViewed,_tmpDeleted,_tmpClass,_tmpFamily,_tmpGenus,_tmpKingdom,_tmpOrder,_tmpPhylum,_tmpSpecies,_tmpSubclass,_tmpImagePath);
            // Rows are appended in cursor order, which is unspecified here because the query has
            // no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a LiveData of all rows whose deleted flag is 0; observers receive a new list each time
  // the table changes.
  @Override
  public LiveData<List<RSeashell>> getActiveSeashell() {
    // Only rows stored with exactly 0 match; every row saved with the flag true is bound as 1 and
    // so is excluded.
    final String _sql = "SELECT * FROM Seashell WHERE deleted = 0";
    // This query is acquired once and kept for the LiveData's lifetime, because every re-run of
    // the callable binds nothing new and reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker runs the callable again whenever the Seashell table is marked
    // changed, for example after insertSeashell or deleteSeashellById commits. false means each
    // run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Seashell"}, false, new Callable<List<RSeashell>>() {
      @Override
      public List<RSeashell> call() throws Exception {
        // Unlike the one-shot reads, this finally block closes only the cursor and leaves the
        // statement open, since the next re-run needs it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashellId");
          final int _cursorIndexOfInlineImages = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineImages");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfGenus = CursorUtil.getColumnIndexOrThrow(_cursor, "genus");
          final int _cursorIndexOfKingdom = CursorUtil.getColumnIndexOrThrow(_cursor, "kingdom");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPhylum = CursorUtil.getColumnIndexOrThrow(_cursor, "phylum");
          final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // A fresh list is built on every run, so a list an observer received earlier is never
          // changed afterwards.
          final List<RSeashell> _result = new ArrayList<RSeashell>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RSeashell _item;
            final String _tmpSeashellId;
            if (_cursor.isNull(_cursorIndexOfSeashellId)) {
              _tmpSeashellId = null;
            } else {
              _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
            }
            final List<String> _tmpInlineImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInlineImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInlineImages);
            }
            _tmpInlineImages = __listConverter.toStringList(_tmp);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverters.INSTANCE.toDate(_tmp_1);
            final Date _tmpLastViewed;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastViewed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastViewed);
            }
            _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_2);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpClass;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmpClass = null;
            } else {
              _tmpClass = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFamily;
            if (_cursor.isNull(_cursorIndexOfFamily)) {
              _tmpFamily = null;
            } else {
              _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
            }
            final String _tmpGenus;
            if (_cursor.isNull(_cursorIndexOfGenus)) {
              _tmpGenus = null;
            } else {
              _tmpGenus = _cursor.getString(_cursorIndexOfGenus);
            }
            final String _tmpKingdom;
            if (_cursor.isNull(_cursorIndexOfKingdom)) {
              _tmpKingdom = null;
            } else {
              _tmpKingdom = _cursor.getString(_cursorIndexOfKingdom);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            final String _tmpPhylum;
            if (_cursor.isNull(_cursorIndexOfPhylum)) {
              _tmpPhylum = null;
            } else {
              _tmpPhylum = _cursor.getString(_cursorIndexOfPhylum);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSubclass;
            if (_cursor.isNull(_cursorIndexOfSubclass)) {
              _tmpSubclass = null;
            } else {
              _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item = new RSeashell(_tmpSeashellId,_tmpInlineImages,_tmpProductName,_tmpCreatedAt,_tmpLastViewed,_tmpDeleted,_tmpClass,_tmpFamily,_tmpGenus,_tmpKingdom,_tmpOrder,_tmpPhylum,_tmpSpecies,_tmpSubclass,_tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when the callable object is garbage collected, so how
      // long it stays held depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend-style read of the rows whose ids appear in the given list; the SQL text is built per
  // call because the number of placeholders depends on the list size.
  @Override
  public Object getSeashellsByIds(final List<String> seashellIds,
      final Continuation<? super List<RSeashell>> $completion) {
    // A null list fails at size() before any SQL is built.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Seashell WHERE seashellId IN (");
    final int _inputSize = seashellIds.size();
    // Appends one comma-separated placeholder per element: three ids give "?,?,?", so the
    // statement becomes SELECT * FROM Seashell WHERE seashellId IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, so the argument count equals the number of ids; an empty
    // list gives IN (), which SQLite accepts and which matches no row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to placeholders 1 to n. A null element binds NULL, which no IN
    // comparison matches, so it adds no row.
    for (String _item : seashellIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happened on the calling thread; the callable only runs the query and maps the
    // cursor.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RSeashell>>() {
      @Override
      public List<RSeashell> call() throws Exception {
        // Each matching row appears once even if its id is listed twice, and result order follows
        // the query rather than the order of the input list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashellId");
          final int _cursorIndexOfInlineImages = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineImages");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfGenus = CursorUtil.getColumnIndexOrThrow(_cursor, "genus");
          final int _cursorIndexOfKingdom = CursorUtil.getColumnIndexOrThrow(_cursor, "kingdom");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPhylum = CursorUtil.getColumnIndexOrThrow(_cursor, "phylum");
          final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // The list is sized from the result count, which can be smaller than the number of ids
          // requested when some ids have no row.
          final List<RSeashell> _result = new ArrayList<RSeashell>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RSeashell _item_1;
            final String _tmpSeashellId;
            if (_cursor.isNull(_cursorIndexOfSeashellId)) {
              _tmpSeashellId = null;
            } else {
              _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
            }
            final List<String> _tmpInlineImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInlineImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInlineImages);
            }
            _tmpInlineImages = __listConverter.toStringList(_tmp);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = DateConverters.INSTANCE.toDate(_tmp_1);
            final Date _tmpLastViewed;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastViewed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastViewed);
            }
            _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_2);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpClass;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmpClass = null;
            } else {
              _tmpClass = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFamily;
            if (_cursor.isNull(_cursorIndexOfFamily)) {
              _tmpFamily = null;
            } else {
              _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
            }
            final String _tmpGenus;
            if (_cursor.isNull(_cursorIndexOfGenus)) {
              _tmpGenus = null;
            } else {
              _tmpGenus = _cursor.getString(_cursorIndexOfGenus);
            }
            final String _tmpKingdom;
            if (_cursor.isNull(_cursorIndexOfKingdom)) {
              _tmpKingdom = null;
            } else {
              _tmpKingdom = _cursor.getString(_cursorIndexOfKingdom);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            final String _tmpPhylum;
            if (_cursor.isNull(_cursorIndexOfPhylum)) {
              _tmpPhylum = null;
            } else {
              _tmpPhylum = _cursor.getString(_cursorIndexOfPhylum);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSubclass;
            if (_cursor.isNull(_cursorIndexOfSubclass)) {
              _tmpSubclass = null;
            } else {
              _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item_1 = new RSeashell(_tmpSeashellId,_tmpInlineImages,_tmpProductName,_tmpCreatedAt,_tmpLastViewed,_tmpDeleted,_tmpClass,_tmpFamily,_tmpGenus,_tmpKingdom,_tmpOrder,_tmpPhylum,_tmpSpecies,_tmpSubclass,_tmpImagePath);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here after one use, since a new query is built for every call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend-style search that returns at most numbers rows whose id contains keyword, newest
  // createdAt first.
  @Override
  public Object getRecentSeashells(final String keyword, final int numbers,
      final Continuation<? super List<RSeashell>> $completion) {
    // The keyword is wrapped as '%' || ? || '%', so "ab" becomes '%ab%' and matches an id such as
    // "xaby". An empty keyword matches every non-null id, and a null keyword makes the pattern
    // NULL, so no rows match. SQLite's LIKE ignores ASCII case by default, and % or _ inside the
    // keyword act as wildcards. Rows flagged deleted are not excluded.
    final String _sql = "\n    SELECT * FROM Seashell \n    WHERE seashellId LIKE '%' || ? || '%' \n    ORDER BY createdAt DESC \n    LIMIT ?\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The second placeholder feeds LIMIT: numbers = 5 returns at most five rows, and SQLite treats
    // a negative limit as no limit at all.
    _argIndex = 2;
    _statement.bindLong(_argIndex, numbers);
    // Lets cancellation of the calling coroutine interrupt the search while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RSeashell>>() {
      @Override
      public List<RSeashell> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeashellId = CursorUtil.getColumnIndexOrThrow(_cursor, "seashellId");
          final int _cursorIndexOfInlineImages = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineImages");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
          final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
          final int _cursorIndexOfGenus = CursorUtil.getColumnIndexOrThrow(_cursor, "genus");
          final int _cursorIndexOfKingdom = CursorUtil.getColumnIndexOrThrow(_cursor, "kingdom");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPhylum = CursorUtil.getColumnIndexOrThrow(_cursor, "phylum");
          final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // Rows arrive already sorted by createdAt descending, so appending them in cursor order
          // keeps the newest first.
          final List<RSeashell> _result = new ArrayList<RSeashell>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RSeashell _item;
            final String _tmpSeashellId;
            if (_cursor.isNull(_cursorIndexOfSeashellId)) {
              _tmpSeashellId = null;
            } else {
              _tmpSeashellId = _cursor.getString(_cursorIndexOfSeashellId);
            }
            final List<String> _tmpInlineImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInlineImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInlineImages);
            }
            _tmpInlineImages = __listConverter.toStringList(_tmp);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt drives the ORDER BY, and rows with NULL createdAt sort after all dated
            // rows in SQLite's descending order.
            _tmpCreatedAt = DateConverters.INSTANCE.toDate(_tmp_1);
            final Date _tmpLastViewed;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastViewed)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastViewed);
            }
            _tmpLastViewed = DateConverters.INSTANCE.toDate(_tmp_2);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpClass;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmpClass = null;
            } else {
              _tmpClass = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFamily;
            if (_cursor.isNull(_cursorIndexOfFamily)) {
              _tmpFamily = null;
            } else {
              _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
            }
            final String _tmpGenus;
            if (_cursor.isNull(_cursorIndexOfGenus)) {
              _tmpGenus = null;
            } else {
              _tmpGenus = _cursor.getString(_cursorIndexOfGenus);
            }
            final String _tmpKingdom;
            if (_cursor.isNull(_cursorIndexOfKingdom)) {
              _tmpKingdom = null;
            } else {
              _tmpKingdom = _cursor.getString(_cursorIndexOfKingdom);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            final String _tmpPhylum;
            if (_cursor.isNull(_cursorIndexOfPhylum)) {
              _tmpPhylum = null;
            } else {
              _tmpPhylum = _cursor.getString(_cursorIndexOfPhylum);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSubclass;
            if (_cursor.isNull(_cursorIndexOfSubclass)) {
              _tmpSubclass = null;
            } else {
              _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item = new RSeashell(_tmpSeashellId,_tmpInlineImages,_tmpProductName,_tmpCreatedAt,_tmpLastViewed,_tmpDeleted,_tmpClass,_tmpFamily,_tmpGenus,_tmpKingdom,_tmpOrder,_tmpPhylum,_tmpSpecies,_tmpSubclass,_tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after its single run; calling getRecentSeashells again acquires
          // a new one.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that the database supplies no converter instances to this class; it creates its own
  // ListConverter and reaches DateConverters through its INSTANCE field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads product rows linked to a seashell id, in the `immersive_products` table. A
 * write goes through one insertion adapter, built in the constructor, inside its own transaction.
 * A read binds the seashell id into a pooled query, walks the cursor and rebuilds each row as an
 * RImmersiveProduct. Both public methods are suspend functions: CoroutinesRoom runs the Callable
 * off the caller's thread and resumes the given Continuation with the result.
 */
package com.torterel.seashellid.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torterel.seashellid.data.local.entities.RImmersiveProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImmersiveProductDao_Impl implements ImmersiveProductDao {
  // Database shared with the other DAOs; every transaction, statement and query in this class goes
  // through it.
  private final RoomDatabase __db;

  // Created once per DAO and reused by every insert, so the compiled INSERT statement is prepared
  // once and then rebound for each entity.
  private final EntityInsertionAdapter<RImmersiveProduct> __insertionAdapterOfRImmersiveProduct;

  public ImmersiveProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRImmersiveProduct = new EntityInsertionAdapter<RImmersiveProduct>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen placeholders follow this column order, and bind below must fill indexes 1
        // to 13 in the same order. OR REPLACE makes an insert whose id already exists overwrite
        // that row instead of failing, so saving a product twice updates it.
        return "INSERT OR REPLACE INTO `immersive_products` (`id`,`idSeashell`,`category`,`extractedPrice`,`immersiveProductPageToken`,`price`,`rating`,`reviews`,`serpapiLink`,`source`,`sourceLogo`,`thumbnail`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RImmersiveProduct entity) {
        // Statement indexes are 1-based; index 1 is `id`, the primary key.
        bindString(statement, 1, entity.getId());
        bindString(statement, 2, entity.getIdSeashell());
        bindString(statement, 3, entity.getCategory());
        // Primitive fields cannot be null, so they are bound directly with no null check.
        statement.bindDouble(4, entity.getExtractedPrice());
        bindString(statement, 5, entity.getImmersiveProductPageToken());
        bindString(statement, 6, entity.getPrice());
        statement.bindDouble(7, entity.getRating());
        // The review count is bound as a long, and SQLite stores it in the INTEGER column.
        statement.bindLong(8, entity.getReviews());
        bindString(statement, 9, entity.getSerpapiLink());
        bindString(statement, 10, entity.getSource());
        bindString(statement, 11, entity.getSourceLogo());
        bindString(statement, 12, entity.getThumbnail());
        bindString(statement, 13, entity.getTitle());
      }
    };
  }

  // A Java null becomes SQL NULL. Every column of this table is declared NOT NULL, so a null field
  // would be rejected by that constraint when the insert runs.
  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertImmersiveProduct(final RImmersiveProduct immersiveProduct,
      final Continuation<? super Unit> $completion) {
    // The flag true marks this as a write that runs inside a transaction; the Callable's return
    // value resumes the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Commit happens only if setTransactionSuccessful runs before endTransaction. An exception
        // from insert skips that call, so the finally block rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRImmersiveProduct.insert(immersiveProduct);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllImmersiveProductsById(final String seashellId,
      final Continuation<? super List<RImmersiveProduct>> $completion) {
    // Plain equality on idSeashell. A null argument is bound as NULL, and `= NULL` is never true,
    // so that case returns an empty list.
    final String _sql = "SELECT * FROM immersive_products WHERE idSeashell = ?";
    // The statement comes from Room's pool with one argument slot and must be released once the
    // read ends, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seashellId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seashellId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read that runs outside a transaction; the signal lets it be cancelled along with
    // the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RImmersiveProduct>>() {
      @Override
      public List<RImmersiveProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // instead of returning a misread row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdSeashell = CursorUtil.getColumnIndexOrThrow(_cursor, "idSeashell");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfExtractedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "extractedPrice");
          final int _cursorIndexOfImmersiveProductPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "immersiveProductPageToken");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
          final int _cursorIndexOfSerpapiLink = CursorUtil.getColumnIndexOrThrow(_cursor, "serpapiLink");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSourceLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLogo");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Sized to the row count; no matches gives an empty list, never null.
          final List<RImmersiveProduct> _result = new ArrayList<RImmersiveProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments are passed by position and must follow the constructor's parameter order.
            // Text columns go through getString so SQL NULL becomes a Java null.
            final RImmersiveProduct _item = new RImmersiveProduct(
                getString(_cursor, _cursorIndexOfId),
                getString(_cursor, _cursorIndexOfIdSeashell),
                getString(_cursor, _cursorIndexOfCategory),
                _cursor.getDouble(_cursorIndexOfExtractedPrice),
                getString(_cursor, _cursorIndexOfImmersiveProductPageToken),
                getString(_cursor, _cursorIndexOfPrice),
                _cursor.getDouble(_cursorIndexOfRating),
                _cursor.getInt(_cursorIndexOfReviews),
                getString(_cursor, _cursorIndexOfSerpapiLink),
                getString(_cursor, _cursorIndexOfSource),
                getString(_cursor, _cursorIndexOfSourceLogo),
                getString(_cursor, _cursorIndexOfThumbnail),
                getString(_cursor, _cursorIndexOfTitle));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled statement
          // even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Checks isNull first so a NULL text cell yields null rather than whatever Cursor.getString
  // returns for it.
  private static String getString(Cursor _cursor, int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  // This DAO needs no type converters; AppDatabase_Impl collects this empty list in
  // getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

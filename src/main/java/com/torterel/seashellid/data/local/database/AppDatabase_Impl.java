/*
 * Room database for four tables: `seashell`, `immersive_products`, `collections_seashells_ref` and
 * `collections`. createOpenHelper hands SQLite a RoomOpenHelper delegate with several jobs: create
 * the tables on a new file, drop them on a destructive migration, check each table's shape on
 * open, and give the opened database to the invalidation tracker. The invalidation tracker watches
 * the same four tables, so observers of them are told about writes. Each DAO accessor creates its
 * DAO once, under a lock on this object, and every later caller gets that same instance. The
 * schema is version 1 and declares no auto-migrations.
 */
package com.torterel.seashellid.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torterel.seashellid.data.local.dao.CollectionDao;
import com.torterel.seashellid.data.local.dao.CollectionDao_Impl;
import com.torterel.seashellid.data.local.dao.ImmersiveProductDao;
import com.torterel.seashellid.data.local.dao.ImmersiveProductDao_Impl;
import com.torterel.seashellid.data.local.dao.SeashellCollectionDao;
import com.torterel.seashellid.data.local.dao.SeashellCollectionDao_Impl;
import com.torterel.seashellid.data.local.dao.SeashellDao;
import com.torterel.seashellid.data.local.dao.SeashellDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so a DAO published by one thread is fully visible to another thread taking the
  // unlocked fast path in the accessor.
  private volatile SeashellDao _seashellDao;

  private volatile ImmersiveProductDao _immersiveProductDao;

  private volatile SeashellCollectionDao _seashellCollectionDao;

  private volatile CollectionDao _collectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. A file stored at another version must be handled by the migrations or
    // fallback options held in config before the tables can be used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Timestamps and the deleted flag are stored as INTEGER and every other field as TEXT, all
        // NOT NULL. `order` is quoted because it is an SQL keyword, and any hand-written query
        // using it needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `seashell` (`seashellId` TEXT NOT NULL, `inlineImages` TEXT NOT NULL, `productName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastViewed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `classX` TEXT NOT NULL, `family` TEXT NOT NULL, `genus` TEXT NOT NULL, `kingdom` TEXT NOT NULL, `order` TEXT NOT NULL, `phylum` TEXT NOT NULL, `species` TEXT NOT NULL, `subclass` TEXT NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`seashellId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `immersive_products` (`id` TEXT NOT NULL, `idSeashell` TEXT NOT NULL, `category` TEXT NOT NULL, `extractedPrice` REAL NOT NULL, `immersiveProductPageToken` TEXT NOT NULL, `price` TEXT NOT NULL, `rating` REAL NOT NULL, `reviews` INTEGER NOT NULL, `serpapiLink` TEXT NOT NULL, `source` TEXT NOT NULL, `sourceLogo` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key makes each (collection, seashell) pair unique, which is what
        // lets the DAO's INSERT OR REPLACE absorb duplicates. No foreign keys are declared, so a
        // link can name ids that exist in neither `seashell` nor `collections`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collections_seashells_ref` (`collection_id` TEXT NOT NULL, `seashell_id` TEXT NOT NULL, PRIMARY KEY(`collection_id`, `seashell_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastViewed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps the schema identity in this table. On open it compares the stored hash with
        // the one passed to RoomOpenHelper below, and a mismatch makes Room refuse the file as
        // changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored value must equal both hash strings given to RoomOpenHelper; changing one
        // without the others makes every open fail the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de653adaf02865921817f07cc337e257')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Run for a destructive migration: all four tables are dropped, after which Room recreates
        // them through createAllTables and the stored data is lost.
        db.execSQL("DROP TABLE IF EXISTS `seashell`");
        db.execSQL("DROP TABLE IF EXISTS `immersive_products`");
        db.execSQL("DROP TABLE IF EXISTS `collections_seashells_ref`");
        db.execSQL("DROP TABLE IF EXISTS `collections`");
        // Copied to a local before the null check; mCallbacks is null when the builder registered
        // no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables; it just forwards to any
      // registered callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker installs
        // its bookkeeping on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration so they do not fire on
        // half-migrated tables; none of the four tables here is full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Each table read back from the file must match the entity's columns, types, NOT NULL and
      // primary key positions, or Room refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each expected Column gives name, SQL type, NOT NULL, primary-key position and default
        // value. Position 1 marks seashellId as the whole key, 0 means the column is not in it,
        // and null means no default. The capacity 15 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsSeashell = new HashMap<String, TableInfo.Column>(15);
        _columnsSeashell.put("seashellId", new TableInfo.Column("seashellId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("inlineImages", new TableInfo.Column("inlineImages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("lastViewed", new TableInfo.Column("lastViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("classX", new TableInfo.Column("classX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("family", new TableInfo.Column("family", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("genus", new TableInfo.Column("genus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("kingdom", new TableInfo.Column("kingdom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("phylum", new TableInfo.Column("phylum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("species", new TableInfo.Column("species", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("subclass", new TableInfo.Column("subclass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeashell.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeashell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeashell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeashell = new TableInfo("seashell", _columnsSeashell, _foreignKeysSeashell, _indicesSeashell);
        // Reads the table's actual columns, foreign keys and indexes from the opened file and
        // compares them with the expected TableInfo.
        final TableInfo _existingSeashell = TableInfo.read(db, "seashell");
        if (!_infoSeashell.equals(_existingSeashell)) {
          // The message names the table, the entity class, and both the expected and the found
          // shapes; Room puts it in the exception raised when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "seashell(com.torterel.seashellid.data.local.entities.RSeashell).\n"
                  + " Expected:\n" + _infoSeashell + "\n"
                  + " Found:\n" + _existingSeashell);
        }
        // Same check for the products table: 13 columns, `id` the only key column, prices and
        // rating REAL, reviews INTEGER.
        final HashMap<String, TableInfo.Column> _columnsImmersiveProducts = new HashMap<String, TableInfo.Column>(13);
        _columnsImmersiveProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("idSeashell", new TableInfo.Column("idSeashell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("extractedPrice", new TableInfo.Column("extractedPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("immersiveProductPageToken", new TableInfo.Column("immersiveProductPageToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("reviews", new TableInfo.Column("reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("serpapiLink", new TableInfo.Column("serpapiLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("sourceLogo", new TableInfo.Column("sourceLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImmersiveProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImmersiveProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImmersiveProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImmersiveProducts = new TableInfo("immersive_products", _columnsImmersiveProducts, _foreignKeysImmersiveProducts, _indicesImmersiveProducts);
        final TableInfo _existingImmersiveProducts = TableInfo.read(db, "immersive_products");
        if (!_infoImmersiveProducts.equals(_existingImmersiveProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "immersive_products(com.torterel.seashellid.data.local.entities.RImmersiveProduct).\n"
                  + " Expected:\n" + _infoImmersiveProducts + "\n"
                  + " Found:\n" + _existingImmersiveProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsCollectionsSeashellsRef = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 give the order of the composite key. Reversing the key order in
        // createAllTables without matching it here would make every open fail validation.
        _columnsCollectionsSeashellsRef.put("collection_id", new TableInfo.Column("collection_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionsSeashellsRef.put("seashell_id", new TableInfo.Column("seashell_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionsSeashellsRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionsSeashellsRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionsSeashellsRef = new TableInfo("collections_seashells_ref", _columnsCollectionsSeashellsRef, _foreignKeysCollectionsSeashellsRef, _indicesCollectionsSeashellsRef);
        final TableInfo _existingCollectionsSeashellsRef = TableInfo.read(db, "collections_seashells_ref");
        if (!_infoCollectionsSeashellsRef.equals(_existingCollectionsSeashellsRef)) {
          return new RoomOpenHelper.ValidationResult(false, "collections_seashells_ref(com.torterel.seashellid.data.remote.model.CollectionSeashellRef).\n"
                  + " Expected:\n" + _infoCollectionsSeashellsRef + "\n"
                  + " Found:\n" + _existingCollectionsSeashellsRef);
        }
        // The collections table uses `createAt`, not `createdAt` as the seashell table does, and a
        // query must use each table's own spelling.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(4);
        _columnsCollections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("lastViewed", new TableInfo.Column("lastViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.torterel.seashellid.data.remote.model.Collection).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // Reached only when all four tables match, in this order; the first mismatch returns early
        // and the later tables are not checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de653adaf02865921817f07cc337e257", "de653adaf02865921817f07cc337e257");
    // The file name comes from config; with a null name the SQLite helper opens an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so both maps are empty. The four table names
    // listed are the ones whose writes trigger observer notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "seashell", "immersive_products", "collections_seashells_ref", "collections");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting everything and vacuuming can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `seashell`");
      _db.execSQL("DELETE FROM `immersive_products`");
      _db.execSQL("DELETE FROM `collections_seashells_ref`");
      _db.execSQL("DELETE FROM `collections`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, since
      // VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs. Every DAO shown here reports an
    // empty list, so Room has no converters to check for them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SeashellDao.class, SeashellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImmersiveProductDao.class, ImmersiveProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeashellCollectionDao.class, SeashellCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: schema version 1 has no auto-migration specs to supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so Room gets an empty list and relies on config for any version
    // change.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SeashellDao SeashellDao() {
    // Fast path with no lock once the DAO exists; the volatile read guarantees a fully built
    // object.
    if (_seashellDao != null) {
      return _seashellDao;
    } else {
      // Locks on the database instance and checks again, so two threads racing past the first
      // check still create only one DAO.
      synchronized(this) {
        if(_seashellDao == null) {
          _seashellDao = new SeashellDao_Impl(this);
        }
        return _seashellDao;
      }
    }
  }

  @Override
  public ImmersiveProductDao ImmersiveProductDao() {
    // Same check, lock and re-check as SeashellDao(), keeping one ImmersiveProductDao_Impl per
    // database.
    if (_immersiveProductDao != null) {
      return _immersiveProductDao;
    } else {
      synchronized(this) {
        if(_immersiveProductDao == null) {
          _immersiveProductDao = new ImmersiveProductDao_Impl(this);
        }
        return _immersiveProductDao;
      }
    }
  }

  @Override
  public SeashellCollectionDao SeashellCollectionDao() {
    // Same pattern; the single SeashellCollectionDao_Impl shares this database with the other
    // DAOs.
    if (_seashellCollectionDao != null) {
      return _seashellCollectionDao;
    } else {
      synchronized(this) {
        if(_seashellCollectionDao == null) {
          _seashellCollectionDao = new SeashellCollectionDao_Impl(this);
        }
        return _seashellCollectionDao;
      }
    }
  }

  @Override
  public CollectionDao CollectionDao() {
    // Same pattern for CollectionDao; all four accessors take the same lock, so creating one DAO
    // briefly blocks the first-time creation of the others.
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }
}

package com.torterel.seashellid.di.migrationscript

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing rows get 0, since SQLite will not add a NOT NULL column that has no default value.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add a new column `deleted` to the `rstamp` table
        database.execSQL("ALTER TABLE rstamp ADD COLUMN deleted INTEGER NOT NULL DEFAULT 0")
    }
}

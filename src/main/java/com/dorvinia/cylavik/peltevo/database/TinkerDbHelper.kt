/*
 * Opens tinker_patch.db at schema version 1 and defines its single patch table, with INTEGER
 * columns for the flags and the retry count. TinkerDatabase uses the lazily built shared instance.
 */
package com.dorvinia.cylavik.peltevo.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.dorvinia.cylavik.peltevo.AppLikeManager
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable

class TinkerDbHelper(page: Context = AppLikeManager.application)
    : ManagedSQLiteOpenHelper(page , DB_NAME , null , DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.createTable(TINKER_PATCH_TABLE , true ,
                "_id" to INTEGER + PRIMARY_KEY ,
                "buildCode" to TEXT ,
                "patchVer" to TEXT ,
                "patchUrl" to TEXT ,
                "patchSign" to TEXT ,
                "requestResult" to INTEGER ,
                "downloadResult" to INTEGER ,
                "patchResult" to INTEGER ,
                "failRetry" to INTEGER)
    }

    /**
     * An upgrade drops the table and rebuilds it, so every stored patch record is lost. Raising
     * DB_VERSION triggers this.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.dropTable("tinker_patch_table", true)
        onCreate(db)
    }

    companion object {
        private const val DB_NAME = "tinker_patch.db"
        private const val DB_VERSION = 1

        const val TINKER_PATCH_TABLE = "tinker_patch_table"

        /**
         * lazy builds the helper once, on first access, with the default application context.
         */
        val instance: TinkerDbHelper by lazy {
            TinkerDbHelper()
        }
    }
}

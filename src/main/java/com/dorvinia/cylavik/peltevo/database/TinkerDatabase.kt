/*
 * Keeps patch records in one SQLite table and implements TinkerDbSource over an Anko managed
 * helper. Each method runs inside helper.use, which opens the database and hands back the block's
 * result. A record starts with fixed flags, has single columns changed later, is read by build
 * code and is deleted by a raw where clause.
 */
package com.dorvinia.cylavik.peltevo.database

import com.brimetra.weatherapp.extensions.bybuildCode
import com.brimetra.weatherapp.extensions.parseOpt
import com.dorvinia.cylavik.peltevo.database.domain.TinkerDbMapper
import com.dorvinia.cylavik.peltevo.database.domain.TinkerPatchEntity
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.update

class TinkerDatabase(private val helper: TinkerDbHelper = TinkerDbHelper.instance,
                     private val mapper: TinkerDbMapper = TinkerDbMapper())
    : TinkerDbSource {

    /**
     * Returns the new row id, or -1 if the insert fails. The flags start as requested but not
     * downloaded or patched, with zero retries, and the booleans are stored as 1 or 0.
     */
    override fun insertNewPatchRecord(patchVer: String, patchUrl: String, patchSign: String, buildCode: String): Long {
        return helper.use {
            insert(TinkerDbHelper.TINKER_PATCH_TABLE,
                    "patchVer" to patchVer,
                    "patchUrl" to patchUrl,
                    "patchSign" to patchSign,
                    "buildCode" to buildCode,
                    "requestResult" to true,
                    "downloadResult" to false,
                    "patchResult" to false,
                    "failRetry" to 0)
        }
    }

    override fun deleteCurrentPatchRecord(where: String): Int {
        return helper.use {
            delete(TinkerDbHelper.TINKER_PATCH_TABLE, where)
        }
    }

    /**
     * The where clause goes to whereSimple with no arguments, so it must be a complete clause. The
     * result is the number of rows changed.
     */
    override fun updatePatchRecordStatus(columnName: String, value: Any?, where: String): Int {
        return helper.use {
            update(TinkerDbHelper.TINKER_PATCH_TABLE, columnName to value)
                    .whereSimple(where)
                    .exec()
        }
    }

    /**
     * A missing row gives null. A found row's column map is copied before the entity and the
     * mapper see it.
     */
    override fun requestCurrentPatchRecord(buildCode: String): TinkerPatchEntity? {
        return helper.use {
            val entity = select(TinkerDbHelper.TINKER_PATCH_TABLE)
                    .bybuildCode(buildCode)
                    .parseOpt {
                        TinkerPatchEntity(HashMap(it))
                    }
            entity?.let { mapper.convertTinkerPatchRecordToDomain(it) }
        }
    }

    companion object {

        @Volatile
        private var instance: TinkerDatabase? = null

        /**
         * The second null check inside synchronized stops two racing threads from each building an
         * instance.
         */
        fun get(): TinkerDatabase {
            return instance ?: synchronized(this@Companion) {
                instance ?: TinkerDatabase().also {
                    instance = it
                }
            }
        }
    }
}

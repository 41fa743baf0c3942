/*
 * Declares the patch-record operations that TinkerDatabase implements against SQLite, where the
 * Int results are affected-row counts.
 */
package com.dorvinia.cylavik.peltevo.database

import com.dorvinia.cylavik.peltevo.database.domain.TinkerPatchEntity

interface TinkerDbSource {
    fun insertNewPatchRecord(patchVer: String, patchUrl: String, patchSign: String, buildCode: String): Long

    fun deleteCurrentPatchRecord(where: String): Int

    fun updatePatchRecordStatus(columnName: String, value: Any?, where: String): Int

    fun requestCurrentPatchRecord(buildCode: String): TinkerPatchEntity?
}

/*
 * Copies a patch record field by field into a new TinkerPatchEntity that has its own HashMap.
 */
package com.dorvinia.cylavik.peltevo.database.domain

class TinkerDbMapper {
    fun convertTinkerPatchRecordToDomain(record: TinkerPatchEntity): TinkerPatchEntity =
        with(record) {
            TinkerPatchEntity(_id, buildCode, patchVer, patchUrl, patchSign, requestResult, downloadResult,
                patchResult,failRetry)
        }
}

package com.zentezo.bizarch.conch.manager

import com.google.gson.Gson
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.helper.ConchStorageHelper
import com.zentezo.bizarch.conch.util.logE

/**
 * The local metadata of each song's cached resources (accompaniment, lyrics, pitch lines, each
 * per scope and segment), kept as one JSON file a song in ConchStorageHelper's place. The
 * validation code it holds tells when the song changed and its cache is stale.
 */
class ConchMetaDataManager {
    private val TAG = "ConchMetaDataManager"

    private val gson = Gson()

    /** A cached resource of one scope and segment; slotType tells resources of other formats apart. */
    interface ScopedResource {
        val resourceScope: Int
        val segmentID: String?
        val slotType: Any?
    }

    data class AudioResourceInfo(
        val downloadURL: String,
        val encryptedFilePath: String,
        val decryptedFilePath: String?,
        val encryptionMode: Int,
        override val resourceScope: Int,
        override val segmentID: String?
    ) : ScopedResource {
        override val slotType: Any?
            get() = null
    }

    data class LyricResourceInfo(
        val type: ConchLyricType,
        val downloadURL: String,
        val filePath: String,
        override val resourceScope: Int,
        override val segmentID: String?
    ) : ScopedResource {
        override val slotType: Any?
            get() = type
    }

    data class PitchResourceInfo(
        val type: ConchPitchType,
        val downloadURL: String,
        val filePath: String,
        override val resourceScope: Int,
        override val segmentID: String?
    ) : ScopedResource {
        override val slotType: Any?
            get() = type
    }

    data class SongResourceMetadata(
        val songID: String,
        val songName: String,
        val validationCode: String,
        val accomp: List<AudioResourceInfo>?,
        val lyrics: List<LyricResourceInfo>?,
        val pitches: List<PitchResourceInfo>?,
        val version: String
    )

    /** The song's metadata, or null when none is kept or it cannot be read. */
    @Synchronized
    fun getMetadata(songID: String): SongResourceMetadata? {
        return try {
            val file = ConchStorageHelper.getMetadataFile(songID)
            if (!file.isFile) {
                null
            } else {
                gson.fromJson(file.readText(), SongResourceMetadata::class.java)
            }
        } catch (e: Exception) {
            logE(TAG, "getMetadata failed | songID=$songID", e)
            null
        }
    }

    /** Writes the song's metadata over what was kept; a failure throws to the caller. */
    @Synchronized
    fun saveMetadata(metadata: SongResourceMetadata) {
        ConchStorageHelper.getMetadataFile(metadata.songID).writeText(gson.toJson(metadata))
    }

    @Synchronized
    fun deleteMetadata(songID: String) {
        val file = ConchStorageHelper.getMetadataFile(songID)
        if (file.exists()) {
            file.delete()
        }
    }

    companion object {
        /** The accompaniment kept for the scope and segment. */
        fun findResource(
            resources: List<AudioResourceInfo>?,
            resourceScope: ConchResourceScope,
            segmentID: String?
        ): AudioResourceInfo? = resources?.firstOrNull {
            it.resourceScope == ConchResourceScope.toValue(resourceScope) && it.segmentID == segmentID
        }

        /** The pitch line of the format kept for the scope and segment. */
        fun findResource(
            pitchResources: List<PitchResourceInfo>?,
            resourceScope: ConchResourceScope,
            segmentID: String?,
            resourceType: ConchPitchType
        ): PitchResourceInfo? = pitchResources?.firstOrNull {
            it.resourceScope == ConchResourceScope.toValue(resourceScope) && it.segmentID == segmentID &&
                it.type == resourceType
        }

        /** The list with the resource put in place of the one of its scope, segment and format. */
        fun <T : ScopedResource> upsertResource(resources: List<T>?, resource: T): List<T> {
            val kept = resources.orEmpty().filterNot {
                it.resourceScope == resource.resourceScope && it.segmentID == resource.segmentID &&
                    it.slotType == resource.slotType
            }
            return kept + resource
        }
    }
}

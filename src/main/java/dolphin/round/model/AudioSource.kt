/*
 * Represents audio either as raw bytes in memory or as a file path.
 */
package dolphin.round.model

sealed class AudioSource {
    data class AudioData(val data: ByteArray) : AudioSource()

    data class FilePath(val path: String) : AudioSource()
}

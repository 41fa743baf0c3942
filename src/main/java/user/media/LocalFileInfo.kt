/*
 * Read-only pair of a local file path and its duration value.
 */
package user.media

class LocalFileInfo(
        val localPath: String,
        val duration: Long
)

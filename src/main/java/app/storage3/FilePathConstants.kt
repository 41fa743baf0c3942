package app.storage3

import app.common.StorageConstants

/**
 * The app's own folder under a cache dir: FilePathHelper appends it to the external (or internal)
 * cache dir, the same "/root/app" folder StorageConstants builds the external paths on.
 */
object FilePathConstants {
    @JvmField
    val CACHE_DIR_SUFFIX: String = StorageConstants.rootAppPath
}

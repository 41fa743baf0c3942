package app.storage3

import app.common.StorageConstants

/**
 * The app's own folder on the external storage (no trailing slash), that callers append their
 * sub folders to (e.g. "/gameinstall/").
 */
object StoragePaths {
    @JvmField
    val basePath: String = StorageConstants.externalRootPath + StorageConstants.rootAppPath
}

package com.zentezo.component.basetool.io

import com.zentezo.walrus.common.utils.ZipUtils2
import java.io.File
import java.io.IOException

/**
 * Zip helpers.
 */
object ZipUtils {

    /**
     * Unpacks every entry of zipFile under folderPath through ZipUtils2.unzip (entries' folders
     * kept, existing files overwritten, an entry leaving folderPath refused with an IOException).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun upZipFile(zipFile: File, folderPath: String) {
        ZipUtils2.unzip(zipFile.path, folderPath)
    }
}

/*
 * Resolves MIME types for URLs or file extensions. getFileExtensionFromUrl strips the fragment,
 * query and path to leave the lowercased extension. The two lookup methods ask the platform
 * MimeTypeMap first and fall back to a small built-in table that defaults to
 * application/octet-stream.
 */
package com.zentezo.component.cashier.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

internal object MimeTypeMapUtils {
    /**
     * Get the file extension from the url.
     * @param paramUrl
     * @return String
     */
    @JvmStatic
    fun getFileExtensionFromUrl(paramUrl: String): String {
        var url = paramUrl.lowercase(Locale.ROOT)
        if (!TextUtils.isEmpty(url)) {
            //Remove fragment url.
            val fragment = url.lastIndexOf('#')
            // The fragment is cut before the query so that a '?' inside the fragment cannot leave
            // text like js#x as the extension; a '#' at index 0 is kept.
            if (fragment > 0) {
                url = url.substring(0, fragment)
            }

            //Remove queryString
            val queryString = url.lastIndexOf('?')
            if (queryString > 0) {
                url = url.substring(0, queryString)
            }
            //Get file extension.
            val filenamePos = url.lastIndexOf('/')
            val filename =
                if (0 <= filenamePos) url.substring(filenamePos + 1) else url

            if (filename.isNotEmpty()) {
                val dotPos = filename.lastIndexOf('.')
                // Only the part after the last dot is returned, so a.tar.gz gives gz; a name
                // without a dot falls through to an empty string.
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1)
                }
            }
        }

        // An empty url or a missing extension yields an empty string, which the built-in table
        // maps to application/octet-stream.
        return ""
    }

    /**
     * Get the MimeType from the extension name
     * @param extension String
     * @return String
     */
    fun getMimeTypeFromExtension(extension: String): String {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (mimeType.isNullOrBlank()) {
            getBuildInMimeType(extension)
        } else {
            mimeType
        }
    }

    fun getMimeTypeFromUrl(url: String): String {
        val extension = getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (mimeType.isNullOrBlank()) {
            getBuildInMimeType(extension)
        } else {
            mimeType
        }
    }


    /**
     * Get Built-in support MimetType
     * @param extension
     * @return if [extension] is not supported, return application/octet-stream
     */
    private fun getBuildInMimeType(extension: String): String {
        /**
         *「octet-stream」无法确定采用何种格式，「application/octet-stream」被定为二进制文件的缺省值
         */
        val mimeType = when (extension) {
            "html" -> "text/html"
            "js", "mjs" -> "application/javascript"
            "css" -> "text/css"
            "svg" -> "image/svg+xml"

            "jpg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "application/octet-stream"
        }
        logD("getBuildInMimeType $extension return $mimeType")
        return mimeType
    }
}

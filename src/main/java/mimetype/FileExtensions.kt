package mimetype

import android.webkit.MimeTypeMap

/**
 * A url's file extension and MIME type as the platform's MimeTypeMap knows them. A url without an
 * extension gives "" and a null type.
 */
object FileExtensions {

    @JvmStatic
    fun getExtension(url: String): String = MimeTypeMap.getFileExtensionFromUrl(url) ?: ""

    @JvmStatic
    fun extensionOf(url: String): String = getExtension(url)

    @JvmStatic
    fun getMimeType(url: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(url))
}

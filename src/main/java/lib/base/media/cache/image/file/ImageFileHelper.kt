package lib.base.media.cache.image.file

import image.cache.Base64ImageSaver

/**
 * Image files of the cache: a Base64 image is written to a new cache file, whose path is returned.
 */
object ImageFileHelper {
    @JvmStatic
    fun getFilePath(base64Image: String?): String? = Base64ImageSaver.saveBase64Image(base64Image)
}

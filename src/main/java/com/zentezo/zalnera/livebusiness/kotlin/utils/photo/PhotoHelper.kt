package com.zentezo.zalnera.livebusiness.kotlin.utils.photo

object PhotoHelper {

    /**
     * URL to show for a live's image. The tree shows live images by the URL the live carries
     * (e.g. the home cards load live.image as is), so that URL is returned; null gives "".
     */
    @JvmStatic
    fun getPhotoUrl(image: String?): String {
        return image ?: ""
    }
}

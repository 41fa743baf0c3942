package com.dorvinia.cylavik.share.base.providers

/**
 * Gives the data a platform shares, as a map keyed "title", "text", "url" and "imageUrl".
 */
interface ShareViewAndDataProvider {
    fun getShareData(platformId: Int): HashMap<String, String>?
}

package com.zentezo.component.fdogsdk.utils

import java.security.MessageDigest

/**
 * Signs a request body: MD5 (hex) of its entries sorted by key as key=value joined by '&',
 * followed by the app id.
 */
object SignUtils {

    fun getSign(appId: String?, params: Map<String, String>): String {
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + (appId ?: "")
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

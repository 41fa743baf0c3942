/*
 * Picks a transformer for a request from its URI scheme, treating file URIs under /android_asset
 * as assets.
 */
package com.zentezo.walrus.transform

import android.net.Uri
import com.zentezo.walrus.ext.isNotNull
import com.zentezo.walrus.ext.isNull
import com.zentezo.walrus.utils.exception.WalrusIllegalStateException
import java.util.Locale

/**
 * 资源加载工厂
 */
object TransformFactory {

    const val EMPTY = ""

    const val HTTP_SCHEME = "http"

    const val HTTPS_SCHEME = "https"

    const val FILE_SCHEME = "file"

    const val ASSETS_SCHEME = "assets"


    fun createTransformer(scheme: String?, source: String?): Transform? {
        // A null scheme throws instead of returning null.
        if (scheme.isNull()) {
            throw WalrusIllegalStateException("Failed to get transformer because of scheme is null !!")
        }

        // Matching ignores case under the default locale, so "HTTPS" selects HttpTransformer.
        val transformer = when (scheme?.lowercase(Locale.getDefault())) {
            HTTP_SCHEME -> {
                HttpTransformer()
            }

            HTTPS_SCHEME -> {
                HttpTransformer()
            }

            ASSETS_SCHEME -> {
                AssertTransformer()
            }

            FILE_SCHEME -> {
                createLocalTransformer(source)
            }

            else -> {
                // Any other scheme, such as content, yields no transformer, so callers must handle
                // null.
                null
            }
        }

        return transformer
    }


    private fun createLocalTransformer(source: String?): Transform {
        if (!source.isNullOrEmpty()) {
            val runCatching = kotlin.runCatching {
                Uri.parse(source)
            }

            if (runCatching.isSuccess) {
                val uri = runCatching.getOrNull()
                if (uri.isNotNull()) {
                    if (uri!!.path!!.startsWith("/android_asset")) {
                        return AssertTransformer()
                    }
                }
            }

            if (runCatching.isFailure) {
                return FileTransformer()
            }
        }

        return FileTransformer()
    }

}

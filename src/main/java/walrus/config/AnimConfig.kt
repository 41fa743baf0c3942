/*
 * Holds animation cache settings: a size limit in bytes, a timeout in milliseconds, and a cache
 * directory path that is worked out on first access and then reused.
 */
package walrus.config

import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.ext.isNotNull
import com.zentezo.walrus.ext.isNull
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

class AnimConfig {

    /**
     * Equals 104857600 bytes (100 MiB).
     */
    val maxCacheSize = 100 * 1024 * 1024L//最大缓存大小
    private var cacheDirPath : String ?= null
    val cacheDir: String
        get() {
            val context = WalrusContext.context
            // Uses externalCacheDir, else the first non-null entry of externalCacheDirs, else the
            // internal cacheDir, then appends walrus_effect and stores the path.
            if (cacheDirPath.isNullOrEmpty()) {
                var file = context.externalCacheDir
                if (file.isNull()) {
                    for (f in context.externalCacheDirs) {
                        if (f.isNotNull() ) {
                            file = f
                            break
                        }
                    }
                }
                if (file.isNull()) {
                    file = context.cacheDir
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, tag, "use cacheDir")
                }
                val animDir = "$file/walrus_effect"
                cacheDirPath = animDir
            }
            return cacheDirPath!!
        }
    val timeoutMs = 30 * 1000//30s
    private val tag = "WalrusAnimConfig"

}

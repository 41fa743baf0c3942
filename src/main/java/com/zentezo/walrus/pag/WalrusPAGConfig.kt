/*
 * Gives a lazily created path for an audio cache directory under the app's cache directory.
 */
package com.zentezo.walrus.pag

import java.io.File
import com.dorvinia.cylavik.sdk.platformtools.ApplicationContext

class WalrusPAGConfig {

    companion object {

        // Created on first access under the app cache directory
        private val audioCacheDirDelegate: Lazy<String> = lazy {
            (ApplicationContext.getContext().cacheDir.toString() + "/walrus/audio").also {
                val file = File(it)
                // The path is returned whatever mkdirs reports. Kotlin's default synchronized lazy
                // runs this check only once, even across threads.
                if (!file.exists() || !file.isDirectory) {
                    file.mkdirs()
                }
            }
        }
        val audioCacheDir: String
            get() = audioCacheDirDelegate.value
    }
}

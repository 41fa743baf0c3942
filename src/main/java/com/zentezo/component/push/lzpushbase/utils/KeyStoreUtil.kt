/*
 * Looks up a single value from a properties file bundled in the app assets.
 */
package com.zentezo.component.push.lzpushbase.utils

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logE
import android.content.Context

import java.io.IOException
import java.util.Properties

object KeyStoreUtil {
    /**
     * Reads the asset again on every call, and a null context, an unreadable asset or an absent
     * key all return an empty string.
     */
    fun getMetaValue(context: Context?, metaKey: String?): String = run {
        val properties = Properties()
        try {
            context?.assets?.open("quick_in_config.properties")?.let {
                properties.load(it)
                it.close()
            }
        } catch (e: IOException) {
            logE(e)
        }
        properties.getProperty(metaKey) ?: ""
    }
}

/*
 * Builds a PushExtraBean from the extras of a push intent, returning null when the intent or its
 * extras are missing or when parsing fails.
 */
package com.zentezo.component.push.lzpushbase.utils

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logE
import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logW
import android.content.Intent

import com.zentezo.component.push.lzpushbase.bean.PushExtraBean

import java.net.URLDecoder

object PushExtranParseUtils {
    private const val TAG = "PushExtranParseUtils"
    fun parseCommonExtra(intent: Intent?) = run {
        return@run try {
            if (null == intent) {
                logE(TAG, "parseCommonExtra:error intent == null")
                return@run null
            }
            logW("intent=$intent")
            logW("intent.getExtras()=${intent.extras}")
            val extras = intent.extras ?: return@run null
            val pushExtraBean = PushExtraBean()
            // Each field is set only when its extra is present and non-blank; otherwise the bean
            // keeps its own defaults. The action is URL-decoded as UTF-8, so "a%20b" becomes "a
            // b". A malformed escape throws, is caught below, and turns the whole result into
            // null.
            extras.getString("action")?.takeIf { it.isNotBlank() }?.let {
                pushExtraBean.actionString = URLDecoder.decode(it, Charsets.UTF_8.name())
            }
            extras.getString("groupId")?.takeIf { it.isNotBlank() }?.let {
                pushExtraBean.groupId = it
            }
            extras.getString("channel")?.takeIf { it.isNotBlank() }?.let {
                // A non-numeric value such as "abc" is only logged and leaves channel unset, while
                // the other fields still parse.
                try {
                    pushExtraBean.channel = it.toInt()
                } catch (e: java.lang.Exception) {
                    logE(e)
                }
            }
            extras.getString("messageType")?.takeIf { it.isNotBlank() }?.let {
                try {
                    pushExtraBean.messageType = it.toInt()
                } catch (e: java.lang.Exception) {
                    logE(e)
                }
            }

            return@run pushExtraBean
        } catch (e: Exception) {
            logE(e)
            return@run null
        }
    }
}

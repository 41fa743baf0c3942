/*
 * Builds the header map sent with each lthrift request from an IHeader supplied by the caller.
 * buildHeaders first checks appId and deviceId, then fills the fixed built-in keys, then merges
 * the caller's extras through copyHeaders. copyHeaders has to run last so every built-in key is
 * already in the map when it checks for clashes. The trace id is computed once per process and
 * shared by all later calls.
 */
package com.zentezo.itnet.lthrift.service

import android.os.Build
import android.text.TextUtils
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.itnet.base.newTransactionId
import com.zentezo.component.itnet.base.versionCodeFromManifest
import java.util.TimeZone

object HeaderBuilder {
    /**
     * Captured once when the object is first initialised, so every trace id derived from it uses
     * the same start moment.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Filled by the first getTraceId call and never cleared, so later headers reuse it even if
     * channel, deviceId or sessionKey change.
     */
    private var traceId: String? = null

    /**
     * 构建请求头
     */
    @JvmStatic
    fun buildHeaders(header: IHeader?): Map<String, Any> {

        val appId: String
        val deviceId: String
        val sessionKey: String
        val channel: String

        // A missing header, or an empty appId or deviceId, fails fast with PARAM_ERROR_EXCEPTION
        // before any map is built. A null sessionKey or channel is sent as an empty string
        // instead.
        if (null == header) {
            throw ITException(
                ITException.PARAM_ERROR_EXCEPTION,
                "header is null, you should implement the IHeader interface!"
            )
        } else {
            appId = header.appId
            deviceId = header.deviceId
            sessionKey = header.sessionKey ?: ""
            channel = header.channel ?: ""
            if (appId.isEmpty()) {
                throw ITException(ITException.PARAM_ERROR_EXCEPTION, "header appId is empty!")
            }
            if (TextUtils.isEmpty(deviceId)) {
                throw ITException(ITException.PARAM_ERROR_EXCEPTION, "header deviceId is empty!")
            }
        }

        val baseHeader = HashMap<String, Any>()

        baseHeader["appID"] = appId

        baseHeader["clientVersion"] = versionCodeFromManifest.toString()

        baseHeader["deviceType"] = "Android " + Build.VERSION.SDK_INT

        baseHeader["timezone"] = getTimezoneName()

        baseHeader["uniqueId"] = generateUniqueId()

        baseHeader["traceID"] = getTraceId(channel, deviceId, sessionKey)

        baseHeader["lthrift-ver"] = "1.0"

        baseHeader["channel"] = channel

        baseHeader["deviceID"] = deviceId

        baseHeader["uid"] = header.uid.toString()

        baseHeader["stage"] = header.stage.toString()

        baseHeader["sessionKey"] = sessionKey

        baseHeader["lang"] = header.lang ?: ""

        baseHeader["x-flow-source"] = "ITNet-IDL-HTTP"
        // Extras are merged only after every built-in key is set. With the order swapped, an extra
        // could take a built-in name unnoticed, because the clash check only sees keys already
        // present.
        copyHeaders(header.extra, baseHeader)
        return baseHeader
    }


    /**
     * 将自定义请求头合并进基础请求头，不允许覆盖内置的 key（x-flow-source 除外）
     */
    private fun copyHeaders(headers: Map<String, String>?, baseHeader: MutableMap<String, Any>) {
        if (headers == null) {
            return
        }
        val baseKeys = baseHeader.keys
        // A key with an underscore throws, and so does a key naming a built-in other than
        // x-flow-source; a key with a null value is skipped. For example, {x-flow-source: A}
        // replaces the built-in value with A, while {lang: B} throws.
        for (key in headers.keys) {
            if (key.contains("_")) {
                throw ITException(
                    ITException.PARAM_ERROR_EXCEPTION,
                    "The header key can not contains '_'."
                )
            }
            if (baseKeys.contains(key) && key != "x-flow-source") {
                throw ITException(ITException.PARAM_ERROR_EXCEPTION, "$key is internal keywords")
            }
            if (null != headers[key]) {
                baseHeader[key] = headers[key]!!
            }
        }
    }

    private fun getTimezoneName(): String {
        val timeZone = TimeZone.getDefault()
        timeZone.id = ""
        return timeZone.getDisplayName(false, TimeZone.SHORT)
    }

    private fun generateUniqueId(): String {
        return newTransactionId()
    }

    private fun getTraceId(channel: String, deviceId: String, sessionKey: String): String {
        if (null != traceId) {
            return traceId!!
        }
        // The MD5 of channel, deviceId, sessionKey and startTime joined in that order; apply
        // stores it in traceId before it is returned.
        return Md5Util.getMD5String("$channel$deviceId$sessionKey$startTime").apply {
            traceId = this
        }
    }
}

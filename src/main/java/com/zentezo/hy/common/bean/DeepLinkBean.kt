/*
 * Turns attribution callback maps into a DeepLinkBean that holds a link, a URL-decoded action, a
 * login requirement, an activity type and a first-launch flag. Both public parsers walk the map
 * entries, assign the recognised keys through the property setters, and then call parseFromLink,
 * which reads the same keys from the link's query string. Because that step runs last, a query
 * parameter present in the link overrides the value taken from the map.
 */
package com.zentezo.hy.common.bean

import android.net.Uri
import com.zentezo.hy.basic.utils.ObjectUtils
import com.dorvinia.cylavik.lzlogan.Logz
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * AppsFlyer
 */
class DeepLinkBean {
    companion object {
        private const val TAG = "AppsFlyerTask"
        private const val KEY_LINK = "link"
        private const val KEY_IS_FIRST_LAUNCH = "is_first_launch"
        private const val KEY_ACTION = "pp_action"
        private const val KEY_NEED_LOGIN = "pp_need_login"
        private const val KEY_ACTIVITY_TYPE = "pp_activity_type"

        /**
         * Precedence example: conversion data with pp_need_login set to "1" and a link whose query
         * has pp_need_login=0 ends with needLogin false, because this method runs after the map
         * loop.
         */
        private fun parseFromLink(deepLinkBean: DeepLinkBean) {
            if (ObjectUtils.isEmpty2(deepLinkBean.link)) {
                return
            }
            try {// 解析link值，提取query参数
                val uri = Uri.parse(deepLinkBean.link)
                uri.getQueryParameter(KEY_ACTION)?.let {
                    // getQueryParameter has decoded it already, and the setter decodes once.
                    deepLinkBean.action = URLEncoder.encode(it, "UTF-8")
                }
                uri.getQueryParameter(KEY_NEED_LOGIN)?.let {
                    deepLinkBean.setIsNeedLogin(it)
                }
                // ppActivityType has no guarding setter, so even an empty query value replaces the
                // value from the map.
                uri.getQueryParameter(KEY_ACTIVITY_TYPE)?.let {
                    deepLinkBean.ppActivityType = it
                }
            } catch (e: Exception) {
                // An exception stops the remaining query reads, so later fields keep their map
                // values; for example, a malformed pp_action means needLogin and ppActivityType
                // from the link are never applied.
                Logz.tag(TAG).d("$TAG parseFromLink exception：$e")
            }
        }

        fun parseFromConversionData(data: MutableMap<String, Any>?): DeepLinkBean {
            val deepLinkBean = DeepLinkBean()
            data?.let {
                for (entry in it.entries) {
                    Logz.tag(TAG).d("$TAG onConversionDataSuccess：${entry.key} = ${entry.value}")
                    // A false or non-Boolean value leaves isFirstLaunch at its default of false,
                    // and nothing here ever sets it back to false.
                    if (KEY_IS_FIRST_LAUNCH == entry.key && entry.value is Boolean) {
                        if (entry.value as Boolean) {
                            deepLinkBean.isFirstLaunch = true
                        }
                    }
                    // Each key check also requires a String value, so an entry sent as a number or
                    // another type is skipped without a log of the mismatch.
                    if (KEY_LINK == entry.key && entry.value is String) {
                        deepLinkBean.link = entry.value as String
                    }
                    if (KEY_ACTION == entry.key && entry.value is String) {
                        try {
                            deepLinkBean.action = entry.value as String
                        } catch (e: IllegalArgumentException) {
                            Logz.tag(TAG).d("$TAG set action exception：$e")
                        }
                    }
                    if (KEY_NEED_LOGIN == entry.key && entry.value is String) {
                        deepLinkBean.setIsNeedLogin(entry.value as String)
                    }
                    if (KEY_ACTIVITY_TYPE == entry.key && entry.value is String) {
                        deepLinkBean.ppActivityType = entry.value as String
                    }
                }
            }
            parseFromLink(deepLinkBean)
            return deepLinkBean
        }

        /**
         * Works like parseFromConversionData, but every value is already a String, so there are no
         * type checks and is_first_launch is never read, which leaves isFirstLaunch false.
         */
        fun parseFromAppOpenAttribution(data: MutableMap<String, String>?): DeepLinkBean {
            val deepLinkBean = DeepLinkBean()
            data?.let {
                for (entry in it.entries) {
                    Logz.tag(TAG).d("$TAG onAppOpenAttribution：${entry.key} = ${entry.value}")
                    if (KEY_LINK == entry.key) {
                        deepLinkBean.link = entry.value
                    }
                    if (KEY_ACTION == entry.key) {
                        try {
                            deepLinkBean.action = entry.value
                        } catch (e: IllegalArgumentException) {
                            Logz.tag(TAG).d("$TAG set action exception：$e")
                        }
                    }
                    if (KEY_NEED_LOGIN == entry.key) {
                        deepLinkBean.setIsNeedLogin(entry.value)
                    }
                    if (KEY_ACTIVITY_TYPE == entry.key) {
                        deepLinkBean.ppActivityType = entry.value
                    }
                }
            }
            parseFromLink(deepLinkBean)
            return deepLinkBean
        }
    }

    var isFirstLaunch = false
    var action = ""
        set(value) {
            if (!ObjectUtils.isEmpty2(value)) {
                // Empty values are ignored, so a blank action never clears an earlier one. A
                // malformed percent escape throws IllegalArgumentException, which
                // parseFromConversionData, parseFromAppOpenAttribution and parseFromLink catch.
                field = URLDecoder.decode(value, "UTF-8")
                Logz.tag(TAG).d("$TAG set action：${action}")
            }
        }
    var link = ""
        set(value) {
            if (ObjectUtils.isNotEmpty(value)) {
                // An empty value is skipped, so a later empty link cannot overwrite an earlier
                // one.
                field = value
            }
        }
    /**
     * Defaults to true, so login is required when pp_need_login appears neither in the map nor in
     * the link.
     */
    var needLogin = true //是否需要登录才能进入
    var ppActivityType: String = "" //投放类型
    fun setIsNeedLogin(flag: String) {
        // Only the exact string "0" turns login off: "0" gives false, while "1", "false" or "" all
        // give true.
        needLogin = "0" != flag
    }
}

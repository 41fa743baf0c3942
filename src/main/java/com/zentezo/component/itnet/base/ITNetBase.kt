/*
 * Gives itnet its app context, a manifest version code read once, fresh transaction ids, its
 * key-value store and a main-process check.
 */
package com.zentezo.component.itnet.base

import android.content.Context
import android.os.Build
import app.common.AppContextHolder
import com.tencent.mmkv.MMKV
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.mmkv.MmkvSharedPreferences
import java.util.UUID

/**
 * itnet组件使用的应用 Context
 */
val appContext: Context
    get() = AppContextHolder.getAppContext()

/**
 * 清单中的 versionCode，读取失败时为 0
 */
val versionCodeFromManifest: Long by lazy {
    // runCatching turns any failure while reading the package info into the 0 default, and lazy
    // keeps the first result for later reads.
    runCatching {
        val context = appContext
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            // Before Android P only the int versionCode exists, so it is widened to Long here.
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }.getOrDefault(0L)
}

/**
 * 每次调用生成新的事务 id（32位十六进制）
 */
fun newTransactionId(): String = UUID.randomUUID().toString().replace("-", "")

/**
 * itnet组件的键值存储（与 NetSource 同一份）
 */
val itNetMMKV: MMKV by lazy { MmkvSharedPreferences.getSharedPreferences(appContext) }

fun isMainProcess(context: Context): Boolean = ProcessUtil.isInMainProcess(context)

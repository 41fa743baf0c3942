/*
 * Opens the OPPO-family app store's review page for the running app when the device's brand or
 * manufacturer matches one of the keywords. isActive reports whether the device matches.
 * handleActivity builds an oaps deep link carrying the app's package name, picks the first of two
 * store packages whose installed version code is at least 84000, and passes the link to
 * launchMarket. If neither store qualifies, nothing is launched and nothing is logged.
 */
package com.zentezo.hy.common.appMarketScore.provider

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

/**
 * @ClassName：CommonAppMarketScoreOppoChannelProvider
 * @PackageName：com.zentezo.hy.common.appMarketScore.provider
 * @Description：OPPO 渠道提供者，
 * 跳转方案: oaps://mk/developer/comment?pkg=包名
 * 依次尝试 com.heytap.market 与 com.oppo.market，版本号需不低于 84000
 */
class CommonAppMarketScoreOppoChannelProvider : ActivityAction() {
    companion object {
        /**
         * These are matched as substrings of the lowercased brand and manufacturer, so a brand of
         * "OnePlus" becomes "oneplus" and matches.
         */
        private val brandKeywords = listOf("oppo", "oneplus", "realme")
    }

    private val tag = "CommonAppMarketScoreOppoChannelProvider"

    override fun getLabel() = tag

    /** 设备 ROM 是否为 OPPO/OnePlus/Realme */
    override fun isActive(): Boolean {
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        return brandKeywords.any { brand.contains(it) || manufacturer.contains(it) }
    }

    /** 执行跳转逻辑 */
    override fun handleActivity(activity: Activity?) {
        val act = activity ?: return
        val deepLink = Uri.parse("oaps://mk/developer/comment?pkg=${act.packageName}")
        // A missing or unreadable store yields -1, which fails this check. The heytap store is
        // therefore preferred, and the older package is tried only when heytap is absent or below
        // the threshold.
        if (act.getPackageVersionCode("com.heytap.market") >= 84000L) {
            act.launchMarket(deepLink, "com.heytap.market")
        } else if (act.getPackageVersionCode("com.oppo.market") >= 84000L) {
            act.launchMarket(deepLink, "com.oppo.market")
        }
    }

    /** 获取指定应用的版本号（longVersionCode 或 versionCode），包不存在返回 -1 */
    private fun Activity.getPackageVersionCode(packageName: String) = runCatching {
        // On API 28 (P) and above the version code comes from longVersionCode, and below that from
        // the int versionCode. A null result and any thrown exception both become -1.
        PrivacyMethodProcessor.getPackageInfo(packageManager, packageName, 128)
            ?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() }
            ?: -1L
    }.getOrElse { -1L }

    /** 启动方案：通过 Intent 跳转应用商店指定包名 */
    private fun Activity.launchMarket(uri: Uri?, packageName: String): Boolean {
        // Returns false instead of throwing when the launch fails; handleActivity ignores the
        // result.
        return runCatching {
            startActivityForResult(Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_DEFAULT)
                setPackage(packageName)
                data = uri
            }, 100)
            true
        }.getOrDefault(false)
    }
}

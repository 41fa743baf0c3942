/*
 * Sends the user to the vivo app store's details page for the running app, with a
 * th_name=need_comment parameter, on devices whose lowercased brand or manufacturer contains
 * "vivo" or "iqoo". isActive does the matching, and handleActivity builds the intent pinned to the
 * store package and starts it. Any Throwable from the launch, such as one from a missing store, is
 * caught and logged as an error rather than propagated.
 */
package com.zentezo.hy.common.appMarketScore.provider

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zentezo.hy.common.appMarketScore.util.CommonAppMarketScoreLogUtil

/**
 * @ClassName：CommonAppMarketScoreVivoChannelProvider
 * @PackageName：com.zentezo.hy.common.appMarketScore.provider
 * @Description：Vivo 渠道提供者，跳转方案: market://details?id=包名&th_name=need_comment
 */
class CommonAppMarketScoreVivoChannelProvider : ActivityAction() {
    companion object {
        private val brandKeywords = listOf("vivo", "iqoo")
    }

    private val tag = "CommonAppMarketScoreVivoChannelProvider"

    override fun getLabel() = tag

    /** 设备 ROM 是否为 Vivo/iQOO */
    override fun isActive(): Boolean {
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        return brandKeywords.any { brand.contains(it) || manufacturer.contains(it) }
    }

    /** 跳转 vivo 应用商店评论页，失败时记录日志 */
    override fun handleActivity(activity: Activity?) {
        val act = activity ?: return
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${act.packageName}&th_name=need_comment")
            ).apply {
                // Pinning the package makes startActivity throw when this store is not installed,
                // instead of letting another market app handle the intent.
                setPackage("com.bbk.appstore")
            }
            act.startActivity(intent)
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider().info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "")
        } catch (e: Throwable) {
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "", e.message)
        }
    }
}

/*
 * Opens the Huawei app store on this app's page when the device brand or manufacturer contains
 * "huawei". handleActivity walks an ordered list of launch strategies and stops at the first one
 * that returns true. Each strategy builds its own intent, starts it inside runCatching, logs the
 * outcome, and returns false on any exception. Only when all of them fail is a single summary
 * error logged.
 */
package com.zentezo.hy.common.appMarketScore.provider

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.appMarketScore.util.CommonAppMarketScoreLogUtil
import java.util.Locale

/**
 *<pre>
 *  desc   : 华为渠道逻辑处理 Provider
 *  <pre/>
 */
class CommonAppMarketScoreHuaweiChannelProvider : ActivityAction() {
    companion object {
        private val huaweiKeywords = listOf("huawei")
    }

    private val logTag = "HuaweiMarketProvider"

    // 汇聚所有需要返回 Boolean 的跳转策略
    private val launchStrategies: List<(Activity) -> Boolean> = listOf(
        ::launchWithAppDetail,
        ::launchWithAppMarketScheme,
        ::launchWithMarketScheme,
        // 兜底策略，使用通用的 market:// 协议跳转到应用详情
        ::launchWithGenericMarket
    )

    override fun getLabel(): String {
        return logTag
    }

    // 判断是否华为手机
    override fun isActive(): Boolean {
        MethodTracer.i(41335)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The values are lowercased before the substring test, so "HUAWEI" and "Huawei" both
        // match.
        val result = huaweiKeywords.any { brand.contains(it) || manufacturer.contains(it) }
        MethodTracer.o(41335)
        return result
    }

    /**
     * 开始评分跳转
     */
    override fun handleActivity(activity: Activity?) {
        MethodTracer.i(41336)
        activity?.let { act ->
            // 按照策略顺序尝试跳转
            val isLaunchSuccess = launchStrategies.any { strategy -> strategy(act) }
            if (isLaunchSuccess.not()) {
                // This is logged once, after every strategy has already logged its own failure.
                CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                    .error(logTag, "launch", "所有跳转方式均失败")
            }
        }
        MethodTracer.o(41336)
    }

    /**
     * 尝试使用应用详情 action 跳转
     */
    private fun launchWithAppDetail(activity: Activity): Boolean {
        MethodTracer.i(41337)
        val result = runCatching {
            // This uses the store's custom action and passes the package as an extra rather than
            // in a URI. If nothing handles this action, startActivity throws
            // ActivityNotFoundException and the next strategy runs.
            val intent = Intent("com.huawei.appmarket.intent.action.AppDetail").apply {
                setPackage("com.huawei.appmarket") // 指定华为应用商店包名
                putExtra("APP_PACKAGENAME", activity.packageName)
                // NEW_TASK is set in every strategy, which lets the store start in a separate
                // task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "AppDetail Intent")
            // This line is reached only if startActivity returned without throwing.
            // getOrDefault(false) turns any caught exception into a failed attempt.
            true
        }.onFailure { e ->
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "AppDetail Intent", e.message)
        }.getOrDefault(false)
        MethodTracer.o(41337)
        return result

    }

    /**
     * 尝试使用 appmarket:// 协议跳转
     */
    private fun launchWithAppMarketScheme(activity: Activity): Boolean {
        MethodTracer.i(41338)
        val result = runCatching {
            // This works like the AppDetail attempt but goes through the store's appmarket scheme,
            // with a details URI for this package.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("appmarket://details?id=${activity.packageName}")
            ).apply {
                setPackage("com.huawei.appmarket")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "appmarket:// scheme")
            true
        }.onFailure { e ->
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "appmarket:// scheme", e.message)
        }.getOrDefault(false)
        MethodTracer.o(41338)
        return result

    }

    /**
     * 尝试使用 market:// 协议跳转 (带 setPackage)
     */
    private fun launchWithMarketScheme(activity: Activity): Boolean {
        MethodTracer.i(41339)
        val result = runCatching {
            // It uses the standard market scheme, still restricted to the Huawei store package.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${activity.packageName}")
            ).apply {
                setPackage("com.huawei.appmarket")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "market:// scheme")
            true
        }.onFailure { e ->
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "market:// scheme", e.message)
        }.getOrDefault(false)
        MethodTracer.o(41339)
        return result
    }

    /**
     * 兜底策略：使用通用的 market:// 协议跳转到应用详情
     */
    private fun launchWithGenericMarket(activity: Activity): Boolean {
        MethodTracer.i(41340)
        val result = runCatching {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${activity.packageName}")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "通用 market 协议")
            true
        }.onFailure { e ->
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "通用 market 协议", e.message)
        }.getOrDefault(false)
        MethodTracer.o(41340)
        return result
    }
}

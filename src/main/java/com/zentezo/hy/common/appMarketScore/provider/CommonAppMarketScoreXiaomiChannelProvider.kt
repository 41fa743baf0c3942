/*
 * Opens the Xiaomi app store for the running app on devices whose lowercased brand or manufacturer
 * contains xiaomi, redmi or poco. handleActivity walks an ordered list of launch strategies and
 * stops at the first one that returns true. Each strategy builds a view intent pinned to the
 * com.xiaomi.market package and starts it, then logs success; on any failure it catches the error,
 * logs it and returns false. The first two strategies target the comments page under two different
 * schemes, and the last falls back to the details page. A summary error is logged only when all
 * three fail.
 */
package com.zentezo.hy.common.appMarketScore.provider

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zentezo.hy.common.appMarketScore.util.CommonAppMarketScoreLogUtil
import kotlin.reflect.KFunction1

/**
 * @ClassName：CommonAppMarketScoreXiaomiChannelProvider
 * @PackageName：com.zentezo.hy.common.appMarketScore.provider
 * @Description：小米渠道提供者，依次尝试:
 * market://comments?id=包名
 * mimarket://comments?id=包名
 * market://details?id=包名
 */
class CommonAppMarketScoreXiaomiChannelProvider : ActivityAction() {
    companion object {
        private val brandKeywords = listOf("xiaomi", "redmi", "poco")
    }

    private val tag = "XiaomiMarketProvider"

    /**
     * The list order is the try order. Each reference is bound to this instance, so a new strategy
     * only needs a private (Activity) -> Boolean method appended here.
     */
    private val launchStrategies: List<KFunction1<Activity, Boolean>> = listOf(
        ::launchWithMarketComments, // 方案 1：market:// comments（直接到评论）
        ::launchWithMiMarketComments, // 方案 2：mimarket:// comments
        ::launchWithMarketDetails // 方案 3：market:// details（降级）
    )

    override fun getLabel() = tag

    /** 设备 ROM 是否为小米（兼容 Redmi / POCO 子品牌） */
    override fun isActive(): Boolean {
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        return brandKeywords.any { brand.contains(it) || manufacturer.contains(it) }
    }

    /** 按优先级依次尝试跳转，全部失败时记录日志 */
    override fun handleActivity(activity: Activity?) {
        val act = activity ?: return
        val launched = launchStrategies.firstOrNull { it(act) }
        if (launched == null) {
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .error(getLabel(), "launch", "所有跳转方式均失败")
        }
    }

    /**
     * 方案 1：market comments 页（直接跳转评论入口）
     *
     * Scheme: market://comments?id=包名
     * Category: CATEGORY_BROWSABLE
     */
    private fun launchWithMarketComments(activity: Activity): Boolean = runCatching {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://comments?id=${activity.packageName}")
        ).apply {
            setPackage("com.xiaomi.market")
            addCategory(Intent.CATEGORY_BROWSABLE)
            // This flag starts the store activity as a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider().info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "market://comments（评论页）")
        true
    }.getOrElse {
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
            .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "market://comments（评论页）", it.message)
        false
    }

    /**
     * 方案 2：mimarket comments 页
     *
     * Scheme: mimarket://comments?id=包名
     * Category: CATEGORY_BROWSABLE
     */
    private fun launchWithMiMarketComments(activity: Activity): Boolean = runCatching {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("mimarket://comments?id=${activity.packageName}")
        ).apply {
            setPackage("com.xiaomi.market")
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider().info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "mimarket://comments（评论页）")
        true
    }.getOrElse {
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
            .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "mimarket://comments（评论页）", it.message)
        // Returning false moves on to the details-page fallback.
        false
    }

    /**
     * 方案 3：market details（降级兜底，先回详情页）
     *
     * Scheme: market://details?id=包名
     */
    private fun launchWithMarketDetails(activity: Activity): Boolean = runCatching {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${activity.packageName}")
        ).apply {
            // Unlike the two comments strategies, this one adds no BROWSABLE category.
            setPackage("com.xiaomi.market")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider().info(getLabel(), "tryLaunch", "跳转成功：使用 %s", "market://details（详情页，降级方案）")
        true
    }.getOrElse {
        CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
            .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", "market://details（详情页，降级方案）", it.message)
        false
    }

}

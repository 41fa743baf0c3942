/*
 * Opens the Honor app store on this app's own page when the device brand or manufacturer looks
 * like Honor. isActive does the device check. handleActivity reads the store's installed version
 * code through getHonorVersionCode and picks either the comment page or the details page, then
 * starts an intent pinned to the store package. Failures in both the version lookup and the launch
 * are logged instead of thrown, and a null activity does nothing.
 */
package com.zentezo.hy.common.appMarketScore.provider

import app.ui.action.ActivityAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.appMarketScore.util.CommonAppMarketScoreLogUtil
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.Locale

/**
 *<pre>
 *  desc   : 荣耀渠道逻辑处理 Provider
 *  <pre/>
 */
class CommonAppMarketScoreHonorChannelProvider : ActivityAction() {
    companion object {
        /**
         * 荣耀品牌关键字，用于匹配 Brand 与 Manufacturer
         */
        private val honorKeywords = listOf("honor", "hihonor")
    }

    private val logTag = "CommonAppMarketScoreHonorChannelProvider"

    override fun getLabel(): String {
        return logTag
    }

    // 判断是否荣耀手机
    override fun isActive(): Boolean {
        MethodTracer.i(41324)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // This is a substring test on lowercased values, so any brand or manufacturer that
        // contains "honor", including "hihonor", counts as a match.
        val result = honorKeywords.any { brand.contains(it) || manufacturer.contains(it) }
        MethodTracer.o(41324)
        return result
    }

    /**
     * 开始评分跳转
     */
    override fun handleActivity(activity: Activity?) {
        MethodTracer.i(41325)
        activity?.let { act ->
            val packageName = act.packageName
            // A missing store, a failed lookup or a device below Android P yields 0, which falls
            // under the threshold and selects the details URI. Version codes at or above 160036301
            // get the comment URI instead.
            val marketUri = if (getHonorVersionCode(act) >= 160036301L) {
                // 跳到评价页
                "market://comment?id=$packageName"
            } else {
                // 应用详情页
                "market://details?id=$packageName"
            }

            // 使用runCatching进行异常处理
            runCatching {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(marketUri)
                    // Pinning the package means no other market app can take the intent. If the
                    // Honor store is absent, startActivity throws and onFailure logs the URI and
                    // the message.
                    setPackage("com.hihonor.appmarket")
                }.let { intent ->
                    act.startActivity(intent)
                    CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                        .info(getLabel(), "tryLaunch", "跳转成功：使用 %s", marketUri)
                }
            }.onFailure { e ->
                CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                    .error(getLabel(), "tryLaunch", "跳转失败（%s）：%s", marketUri, e.message)
            }
        }
        MethodTracer.o(41325)
    }

    /**
     * 获取荣耀商店版本，获取不到时返回 0
     */
    fun getHonorVersionCode(context: Context): Long {
        MethodTracer.i(41326)
        var versionCode = 0L
        runCatching {
            // longVersionCode is only read from Android P upward, so on older devices versionCode
            // stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = PrivacyMethodProcessor.getPackageInfo(
                    context.packageManager,
                    "com.hihonor.appmarket",
                    0
                ).longVersionCode
            }
        }.onFailure {
            CommonAppMarketScoreLogUtil.getMarketScoreLogProvider()
                .warn(getLabel(), "getVersionCode", "获取版本号失败")
        }
        MethodTracer.o(41326)
        return versionCode
    }
}

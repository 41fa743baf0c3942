/*
 * Holds the cashier's process-wide state as a single instance: the pay and purchase page URLs with
 * their local-or-cloud origin, the fixed payAppId query parameters, listeners, UI options and the
 * pre-download throttle. loadConfigFromEnvFile fills in the local server URL and payAppId from the
 * env file, then registers a cloud-config callback that may replace the URLs, clear the JS cache
 * and enable pre-download. getUrlWithParams and getAppendPayAppIdUrl build the final page URLs
 * from that state by merging payAppIdParam with per-call config parameters. preDownload runs only
 * after cloud config has enabled it, at most once per interval, and context must be set before it
 * first runs because the lazy download manager reads it.
 */
package com.zentezo.component.cashier.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.cashier.PaymentProxyProvider
import com.zentezo.component.cashier.config.BaseCommonConfig
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.config.PayConfig
import com.zentezo.component.cashier.config.PurchaseConfig
import com.zentezo.component.cashier.delegate.bean.CashierCloudConfig
import com.zentezo.component.cashier.delegate.resource.CashierPreDownloadManager
import com.zentezo.component.cashier.interfaces.AppNotFoundAction
import com.zentezo.component.cashier.interfaces.PayResultListener
import com.zentezo.component.cashier.interfaces.PurchaseResultListener
import com.zentezo.component.cashier.utils.CashierURLUtils
import com.zentezo.component.cashier.utils.LoadJsFileUtils
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.cashier.utils.logW
import com.zentezo.component.cloudconfig.CloudConfig
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

internal class CashierManagerDelegate private constructor() {

    companion object {
        const val URL_TYPE_LOCAL = 0 // 本地地址
        const val URL_TYPE_CLOUD = 1 // 云配地址

        private const val DEFAULT_URL = "http://checkout.example/rechargeV2/index.html"

        const val SN_MANAGE_PATH = "/static/unified-deposit/snmanage.html"
        const val BANK_CARDS_PATH = "/static/unified-deposit/bankcards.html"

        // 默认下载间隔5s
        private const val DEFAULT_PRE_DOWNLOAD_INTERVAL = 5000L

        /**
         * The singleton keeps a Context in a static field, which the lint suppression allows.
         */
        @SuppressLint("StaticFieldLeak")
        val instance = CashierManagerDelegate()
    }

    // 设备标识
    internal var deviceId: String = ""

    internal var uiConfig: CashierUiConfig? = null

    // key1:0-本地，1-云配, value1:值
    internal var payUrl = Pair(URL_TYPE_LOCAL, DEFAULT_URL)
        set(value) {
            field = value
            // Assigning payUrl recomputes both derived path fields. The initializers below compute
            // them once from DEFAULT_URL, because a property initializer does not go through this
            // setter.
            updateUrlWithoutFileName(value.second)
        }

    // key1:0-内置配置，1-云配, value1:值
    internal var purchaseUrl = Pair(URL_TYPE_LOCAL, "")

    // 支付后台接口的固定参数
    internal var payAppIdParam: MutableMap<String, String> = HashMap()

    // 去掉文件名的地址
    internal var urlWithoutFileName: String = CashierURLUtils.getUrlWithoutFileName(payUrl.second)
    // 去掉文件名的路径，即地址中除了host的部分
    internal var rootPathWithoutFileName: String =
        CashierURLUtils.getUrlPathWithoutFileName(payUrl.second)

    // 充值流程支付监听
    internal var payListeners: CopyOnWriteArrayList<PayResultListener> = CopyOnWriteArrayList()

    // 购买流程支付监听
    internal var purchaseListeners: CopyOnWriteArrayList<PurchaseResultListener> =
        CopyOnWriteArrayList()

    internal lateinit var context: Context

    internal var enableNativeResourceLoading: Boolean = false

    internal var appNotFoundAction: AppNotFoundAction? =
        DefaultAppNotFoundAction()

    // 资源请求下载的间隔控制
    private var lastRequestPreDownloadTimeStamp: Long = 0

    /**
     * 请求资源下载的间隔
     * */
    private var requestPreDownloadInterval = DEFAULT_PRE_DOWNLOAD_INTERVAL

    /**
     * Created on the first preDownload that passes its checks; reading the lateinit context here
     * throws if context has not been assigned yet.
     */
    private val downloadManagerDelegate: CashierPreDownloadManager by lazy {
        CashierPreDownloadManager(
            context,
            this
        )
    }

    private fun getPayUrl(url: String?, config: PayConfig?): String {
        val appendUrl = config?.urlParams
        val tempPayUrl = payUrl
        val tempUrl = if (tempPayUrl.first == URL_TYPE_CLOUD && tempPayUrl.second.isNotBlank()) {
            tempPayUrl.second
        } else {
            url ?: tempPayUrl.second
        }
        val tempParam = HashMap<String, String>()
        tempParam.putAll(payAppIdParam)
        if (appendUrl != null) {
            tempParam.putAll(appendUrl)
        }
        return CashierURLUtils.appendQuery(tempUrl, tempParam)
    }

    /**
     * Uses the same precedence as getPayUrl, except that with no cloud URL and a null url the base
     * is the empty string, not purchaseUrl's local value.
     */
    private fun getPurchaseUrl(url: String?, config: PurchaseConfig?): String {
        val appendUrl = config?.urlParams
        // 版本内的webapp url
        val tempPayUrl = purchaseUrl
        val tempUrl = if (tempPayUrl.first == URL_TYPE_CLOUD && tempPayUrl.second.isNotBlank()) {
            tempPayUrl.second
        } else {
            url ?: ""
        }
        val tempParam = HashMap<String, String>()
        tempParam.putAll(payAppIdParam)
        if (appendUrl != null) {
            tempParam.putAll(appendUrl)
        }
        return CashierURLUtils.appendQuery(tempUrl, tempParam)
    }

    /**
     * 更新PayUrl的格式
     * 原：http://127.0.0.1/rechargeV2/index.html
     * 处理后：http://127.0.0.1/rechargeV2/
     */
    private fun updateUrlWithoutFileName(strUrl: String) {
        urlWithoutFileName = CashierURLUtils.getUrlWithoutFileName(strUrl)
        rootPathWithoutFileName = CashierURLUtils.getUrlPathWithoutFileName(strUrl)
    }

    /**
     * With a url, that url gets the merged parameters. Without one, the pay URL is built and its
     * path is replaced by defaultPath, e.g. SN_MANAGE_PATH, keeping the scheme, host and appended
     * query. A blank pay URL or any exception yields an empty string.
     */
    fun getAppendPayAppIdUrl(
        url: String?,
        config: PayConfig?,
        defaultPath: String
    ): String {
        if (url != null) {
            val tempParam = HashMap<String, String>()
            tempParam.putAll(payAppIdParam)
            config?.urlParams?.let {
                tempParam.putAll(it)
            }
            val finalUrl = CashierURLUtils.appendQuery(url, tempParam)
            logD("原始URL：$url, 追加payAppId后URL：$finalUrl")
            return finalUrl
        } else {
            return try {
                val targetPayUrl = getPayUrl(null, config)
                if (targetPayUrl.isNotBlank()) {
                    Uri.parse(targetPayUrl).buildUpon()
                        .path(defaultPath).build().toString()
                } else ""
            } catch (e: Exception) {
                logE("getAppendPayAppIdUrl error: ${e.message}")
                ""
            }
        }
    }

    internal fun getUrlWithParams(
        isPurchaseDialog:Boolean,
        paramUrl: String?,
        config: BaseCommonConfig?
    ): String {
        // The safe casts turn a config of the wrong type into null, so only payAppIdParam is
        // appended.
        return if (!isPurchaseDialog) {
            getPayUrl(paramUrl, config as? PayConfig)
        } else {
            getPurchaseUrl(paramUrl, config as? PurchaseConfig)
        }
    }

    /**
     * 从env文件加载配置模块：支付地址，支付id等
     */
    internal fun loadConfigFromEnvFile(context: Context, onLoadCompleteListener: () -> Unit) {
        val cashierConfig = Environments.readComponentConfigSync(context, "cashier")
        // When the env file cannot be read, the listener is still called and payAppIdParam and the
        // URLs keep their current values.
        if (cashierConfig == null) {
            logE("读取env文件失败")
            onLoadCompleteListener()
            return
        }

        // 获取指定环境变量
        val serverMap = cashierConfig.getServerConfigOnEnv(Environments.getEnv(context))
        // A missing url entry becomes an empty string, which then becomes the local payUrl if the
        // cloud gives no URL.
        val serverUrl = serverMap?.get("url") as? String ?: ""

        val payAppId = cashierConfig.getExtra("payAppId") as? String ?: ""
        // Stored as an empty string when the env extra is missing.
        payAppIdParam["payAppId"] = payAppId

        // 获取云配内容
        CloudConfig.register("cashier") { value ->
            logD(value ?: "")

            // An empty or unparseable cloud value gives a null config. The code below then falls
            // back to the local URL and leaves purchaseUrl and the pre-download flag unchanged.
            val cashierCloudConfig = if (!value.isNullOrEmpty()) {
                try {
                    gson.fromJson<CashierCloudConfig>(
                        value,
                        object : TypeToken<CashierCloudConfig>() {}.type
                    )
                } catch (e: Exception) {
                    logW("failed to parse json: $value")
                    null
                }
            } else null
            val isPayEnable =
                cashierCloudConfig != null && !cashierCloudConfig.url.isNullOrBlank()

            logD("云配内容：${cashierCloudConfig}")
            // 默认使用云配的地址，云配地址不存在时，使用本地
            if (isPayEnable) {
                cashierCloudConfig?.url?.let {
                    if (it.isNotEmpty()) {
                        logI("支付设置云配URL $it")
                        payUrl = Pair(URL_TYPE_CLOUD, it)
                    }
                }
            } else {
                logI("支付使用本地URL $serverUrl")
                payUrl = Pair(URL_TYPE_LOCAL, serverUrl)
            }

            cashierCloudConfig?.let {
                it.purchaseUrl?.let { p ->
                    if (p.isNotEmpty()) {
                        logI("购买设置云配URL $p")
                        // purchaseUrl is only replaced by a non-empty cloud value; it is never
                        // reset to a local value here.
                        purchaseUrl = Pair(URL_TYPE_CLOUD, p)
                    }
                }
            }

            var needReloadJs = false
            // 有js内容且不为空，清除内部的js缓存
            cashierCloudConfig?.let {
                if (!it.jsContent.isNullOrBlank()) {
                    needReloadJs = true
                }
            }
            if (needReloadJs) {
                // Any non-blank jsContent empties the simplified JS cache.
                LoadJsFileUtils.mSimplifyJsCache?.clear()
            }

            // 处理关闭h5预存
            cashierCloudConfig?.disableOffline?.let { disableOffline ->
                logD("cloud config [disableOffline] is $disableOffline")
                // Pre-download is triggered only on the switch from disabled to enabled. Starting
                // from true, a cloud value of false makes shouldPreDownload true and runs
                // preDownload once; later false values do not trigger it again here.
                val shouldPreDownload = disablePreDownload && !disableOffline

                disablePreDownload = disableOffline

                if (shouldPreDownload) {
                    preDownload()
                }
            }
        }
        // 支付代理初始化
        PaymentProxyProvider.loadProxy(cashierConfig)
        // Called right after the callback is registered and the proxy is loaded, without waiting
        // for the cloud callback to run.
        onLoadCompleteListener()
    }

    /**
     * Starts as true, so preDownload does nothing until cloud config supplies disableOffline as
     * false.
     */
    private var disablePreDownload = true

    fun preDownload() {
        if (disablePreDownload) {
            logD("preDownload disabled")
            return
        }
        val preDownloadTime = SystemClock.elapsedRealtime()
        // Throttles by elapsed realtime. With the 5000 ms interval, calls at 10000 and 12000 ms
        // run only the first, and a call at 15000 ms runs again. The last timestamp starts at 0,
        // so the first call runs once the device has been up for 5 s.
        if (abs(preDownloadTime - lastRequestPreDownloadTimeStamp) >= requestPreDownloadInterval) {
            lastRequestPreDownloadTimeStamp = preDownloadTime
            downloadManagerDelegate.preDownloadResource()
        }
    }
}

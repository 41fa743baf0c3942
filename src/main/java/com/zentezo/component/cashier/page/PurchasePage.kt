/*
 * Shows a web-based cashier page inside a bottom-sheet dialog and implements CashierView, so the
 * JS bridge can drive loading indicators, toasts, confirm dialogs, card height and closing.
 * Construction builds the dialog, applies the host's UI customization and loads the URL by GET or
 * POST. It also registers activity lifecycle callbacks that forward foreground and background
 * state to the WebView. Back presses from the system or the title-bar button step through WebView
 * history first and only then fall back to the dialog's default handling. Every dismissal tears
 * down the WebView, notifies purchase listeners, reports the page exit and unregisters the
 * callbacks; callers construct the page and then call showPurchaseDialog.
 */
package com.zentezo.component.cashier.page

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.config.PurchaseConfig
import com.zentezo.component.cashier.config.ui.CustomCashierDialog
import com.zentezo.component.cashier.config.ui.DefaultHeightConfig
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.event.CashierWebViewLoadedType
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.interfaces.DefaultCashierDialog
import com.zentezo.component.cashier.jsbridge.CashierRadiusWebView
import com.zentezo.component.cashier.jsbridge.CashierWebView
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.CashierJsbDispatcher
import com.zentezo.component.cashier.page.view.ExposedOnBackPressedDialog
import com.zentezo.component.cashier.utils.logD
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

@SuppressLint("InflateParams")
class PurchasePage(
    private val activity: Activity,
    // WebView 加载的 URL 地址
    private val url: String,
    // 收银台配置（高度、来源、POST 数据），可为空
    private val purchaseConfig: PurchaseConfig?
) : CashierView {

    override fun getActivity(): Activity = activity

    companion object {
        private const val TAG = "PurchasePage"
    }

    /**
     * Application context, used only for resources such as screen metrics and strings; the
     * activity itself is still needed for inflation and the dialogs.
     */
    private val context: Context = activity.applicationContext

    // 收银台 Dialog 展示的内容，通过 R.layout.cashier_content_purchase_dialog 布局来填充
    private val contentView by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(this.activity)
            .inflate(R.layout.cashier_content_purchase_dialog, null)
    }

    // 收银台 Dialog 高度配置
    private val defaultHeightConfig: DefaultHeightConfig =
        purchaseConfig?.defaultDialogHeight ?: DefaultHeightConfig.buildDefault()

    /**
     * A fresh random id for each page instance, shared by the start report, the exit report and
     * pageId, so these events can be matched to one page.
     */
    private val pageTraceId: String = UUID.randomUUID().toString()
    /**
     * Falls back to "MONEY_BAG" when there is no config or the config gives no source.
     */
    private val source: String = purchaseConfig?.source ?: "MONEY_BAG"

    private lateinit var defaultCashierDialog: DefaultCashierDialog
    private var bottomDialog: ExposedOnBackPressedDialog? = null

    /**
     * The callbacks are registered on the hosting activity, so resume and pause mark the WebView's
     * app state as active (true) or inactive (false).
     */
    private val onActivityLifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                contentView.findViewById<CashierRadiusWebView>(R.id.webview)
                    .triggerAppStateEvent(true)
            }

            override fun onActivityPaused(activity: Activity) {
                contentView.findViewById<CashierRadiusWebView>(R.id.webview)
                    .triggerAppStateEvent(false)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }
    }

    init {
        // The order matters: the content view must be set before restoreDefaultHeight so that the
        // height change acts on the view the dialog shows.
        bottomDialog = ExposedOnBackPressedDialog(activity, R.style.CashierBottomDialog)
        bottomDialog?.setContentView(contentView)
        restoreDefaultHeight()
        bottomDialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.CashierBottomDialog_Animation)
        }
        // Zero decor padding together with the match-parent width lets the content span the full
        // screen width at the bottom edge.
        bottomDialog?.window?.decorView?.run {
            setPadding(0, 0, 0, 0)
        }
        val layoutParams = bottomDialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.let { bottomDialog?.window?.attributes = it }
        // A transparent window background leaves only the content layout's own background visible.
        bottomDialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // System back is routed through the same WebView-history logic as the title-bar back
        // button and is tagged "system".
        bottomDialog?.setOnBackPressedAction {
            triggerOnBackPressedEvent("system")
        }
        bottomDialog?.setOnDismissListener {
            // This listener runs for every dismissal, including the one from closePage. The
            // WebView is cleared and destroyed, and listeners and the exit report fire each time.
            contentView.findViewById<CashierRadiusWebView>(R.id.webview).clear()
            contentView.findViewById<CashierRadiusWebView>(R.id.webview).destroy()
            callbackDialogDismissEvent()
            CashierEventReporter.reportCashierPageExit(
                pageTraceId,
                source
            )
            // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q), so both
            // registration and unregistration are gated on that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.unregisterActivityLifecycleCallbacks(onActivityLifecycleCallbacks)
            }
        }
        // UI customization runs before initWebView, so custom blocks see the views before any page
        // loads.
        initContentView(contentView)

        val webView: CashierRadiusWebView = contentView
            .findViewById<CashierRadiusWebView>(R.id.webview)
        val dispatcher: CashierFuncDelegate? = CashierManager.cashierFuncDelegate
        val uiConfig = CashierManagerDelegate.instance.uiConfig
        initWebView(activity, webView, dispatcher, uiConfig?.customCashierDialog)
        // bottomDialog is null here when initWebView found no dispatcher and called closePage; in
        // that case the callbacks are never registered.
        if (bottomDialog != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(onActivityLifecycleCallbacks)
        }
    }

    /**
     * Notifies every listener registered with the manager delegate, in list order, once per
     * dismissal.
     */
    private fun callbackDialogDismissEvent() {
        CashierManagerDelegate.instance.purchaseListeners
            .forEach { it.onPurchaseDialogDismiss() }
    }

    private fun initContentView(contentView: View) {
        // 返回按钮设置
        contentView.findViewById<ImageView>(R.id.iv_back_button)
            .setOnClickListener {
                triggerOnBackPressedEvent("navigation")
            }
        CashierManagerDelegate.instance.uiConfig?.run {
            initCustomUiConfig(contentView, this)
        }
    }

    /**
     * Each host-supplied block is optional and gets its target view plus true; blocks left null
     * are skipped. The root-dialog hook receives the bottom dialog itself.
     */
    private fun initCustomUiConfig(contentView: View, uiConfig: CashierUiConfig) {
        uiConfig.customBackImageViewBlock?.invoke(
            contentView.findViewById<ImageView>(R.id.iv_back_button),
            true
        )
        uiConfig.customTitleTextViewBlock?.invoke(
            contentView.findViewById<TextView>(R.id.tv_error_title),
            true
        )
        uiConfig.customBackgroundLayoutBlock?.invoke(
            contentView.findViewById<ConstraintLayout>(R.id.cl_root_view),
            true
        )
        uiConfig.customTitleBarLayoutBlock?.invoke(
            contentView.findViewById<ConstraintLayout>(R.id.cl_title_bar),
            true
        )
        uiConfig.customRootDialogInterface?.run {
            bottomDialog?.let {
                onInitDialog(it)
            }
        }
    }

    private fun initWebView(
        activity: Activity, webView: CashierWebView,
        dispatcher: CashierFuncDelegate?,
        customCashierDialog: CustomCashierDialog?
    ) {
        // The page title follows the web page unless the host's block returns false; with no
        // config or no block, it defaults to true.
        val titleFollowingWebView =
            CashierManagerDelegate.instance.uiConfig?.titleFollowingWebView?.invoke(true)
                ?: true
        // Without a bridge dispatcher the page cannot serve JS calls, so it closes at once and
        // returns before any dialog helper is created or any URL is loaded.
        if (dispatcher == null) {
            closePage()
            return
        }
        defaultCashierDialog = DefaultCashierDialog(webView, activity, customCashierDialog)
        val postData = purchaseConfig?.postData
        logD(TAG, "url $url, [postData is null] == ${postData == null}")
        // POST is used only when the config carries postData; otherwise this is a plain GET load
        // of the same URL.
        if (postData == null) {
            webView.loadUrl(url)
        } else {
            webView.postUrl(url, postData)
        }
        CashierEventReporter.reportCashierPageStart(
            pageTraceId,
            source,
            webView.url,
            "dialog"
        )
        // These flags are captured by the client below, so only the first page start shows the
        // loading indicator and only the first finish hides it and reports timing. Later
        // navigations such as redirects or in-page links report nothing.
        var isFirstOnPageStart = true
        var isFirstOnPageFinished = true
        // 用于统计 WebView 首次加载耗时
        val webViewLoadBeginTime: Long = System.currentTimeMillis()
        // Bridge calls from the page are dispatched with this page as the CashierView, so JS can
        // invoke the overrides below.
        webView.jsBridgeMethodListener = (
            CashierJsbDispatcher(
                webView.context,
                this,
                url,
                dispatcher,
                webView
            )
        )
        // 标题跟随 WebView 时，同步网页标题
        if (titleFollowingWebView) {
            webView.onReceiveTitle = {
                if (webView.url == "about:blank") {
                    contentView.findViewById<TextView>(R.id.tv_cashier_title).text =
                        webView.context.getString(R.string.cashier_default_title)
                } else if (!it.isNullOrBlank()) {
                    contentView.findViewById<TextView>(R.id.tv_cashier_title).text = it
                }
            }
        }
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isFirstOnPageStart) {
                    isFirstOnPageStart = false
                    this@PurchasePage.showProgressBar()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isFirstOnPageFinished) {
                    this@PurchasePage.hideProgressBar()
                    isFirstOnPageFinished = false
                    // Elapsed time since load began: with a begin time of 1000 ms and a finish at
                    // 1850 ms, 850 is reported.
                    CashierEventReporter.reportCashierWebViewLoaded(
                        (System.currentTimeMillis() - webViewLoadBeginTime).toInt(),
                        CashierWebViewLoadedType.TYPE_PURCHASE
                    )
                }
            }
        })
        // INVISIBLE keeps the WebView's space in the layout while the error message, title and
        // icon are shown over it.
        webView.onError = {
            showErrorPage(webView)
        }
    }

    private fun restoreDefaultHeight() {
        // The guard also prevents a loop: setLayoutHeight calls back here for negative percents,
        // so a non-positive default is simply ignored.
        if (defaultHeightConfig.percent > 0) {
            setLayoutHeight(
                percent = defaultHeightConfig.percent,
                percentOfScreenWidth = defaultHeightConfig.percentOfScreenWidth
            )
        }
    }

    private fun showErrorPage(webView: CashierWebView) {
        webView.visibility = View.INVISIBLE
        contentView.findViewById<TextView>(R.id.tv_error_msg).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.tv_error_title).visibility = View.VISIBLE
        contentView.findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
    }

    /**
     * 关闭该界面
     */
    override fun closePage() {
        // The WebView is torn down before dismiss. The dismiss listener then clears and destroys
        // it again and sends the exit report.
        contentView.findViewById<CashierRadiusWebView>(R.id.webview).clear()
        contentView.findViewById<CashierRadiusWebView>(R.id.webview).destroy()
        bottomDialog?.dismiss()
        // After this, showPurchaseDialog and the back fallback become no-ops, because both go
        // through the nullable reference.
        bottomDialog = null
    }

    /**
     * 关闭确认框 Dialog 弹窗
     */
    override fun dismissConfirmDialog() {
        PrivacyMethodProcessor.dismissConfirmDialog(defaultCashierDialog)
    }

    /**
     * 关闭全局的 loading 弹窗
     */
    override fun dismissLoading() {
        PrivacyMethodProcessor.dismissLoading(defaultCashierDialog)
    }

    /**
     * 获取 Cashier 界面 Id
     *
     * @return 返回 Cashier 界面 Id
     */
    override val pageId: String get() {
        return pageTraceId
    }

    /**
     * 获取来源
     *
     * @return 返回 当前的入口
     */
    override val pageSource: String get() {
        return source
    }

    /**
     * 隐藏全局的圆形进度条
     */
    override fun hideProgressBar() {
        // Progress and loading share one indicator, so hiding the progress bar dismisses the
        // global loading dialog.
        dismissLoading()
    }

    /**
     * 当本次业务需求卡片高度于默认高度不同时，需要调用本接口动态调整卡片的高度。
     * @param percent           传入高度占比，如：100 表示 100% 屏高，60 表示 60%屏高；小于 0 时恢复默认高度。
     * @param percentOfScreenWidth  是否按照宽度屏幕的百分比 处理
     * @return 高度值 percent 大于 100 且不按照宽度比例处理时返回 false，否则返回 true
     */
    override fun setLayoutHeight(percent: Int, percentOfScreenWidth: Boolean): Boolean {
        // A negative percent restores the configured default. A percent above 100 is accepted only
        // when it is measured against screen width, since a value like 150% of the height could
        // never fit.
        return if (percent < 0) {
            restoreDefaultHeight()
            true
        } else if (percent > 100 && !percentOfScreenWidth) {
            // 按照百分比，进行特殊区分 ！
            return false
        } else {
            val layoutParams = contentView.layoutParams
            val resources: Resources = context.resources
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels
            layoutParams.width = width
            // The result is capped at the screen height. On a 1080x2000 screen, 60 gives 1200 px;
            // 150 of the width gives 1620 px; 250 of the width gives 2700 px, which is capped to
            // 2000. The width is always set to the full screen width.
            layoutParams.height = min(
                height,
                ((if (percentOfScreenWidth) width else height) * (percent / 100.0)).toInt()
            )
            contentView.layoutParams = layoutParams
            true
        }
    }

    /**
     * 显示常见类型的二次确认 Dialog 弹窗
     *
     * @param text                       标题文本
     * @param desc                         内容文本
     * @param positiveBtnText           确定按钮文本
     * @param negativeBtnText         否定按钮文本
     * @param cancelOnClickOutside    是否允许点击外部区域 使弹窗消失
     * @return 返回本次弹窗的 标识
     */
    override fun showConfirmDialog(
        text: String,
        desc: String,
        positiveBtnText: String,
        negativeBtnText: String,
        cancelOnClickOutside: Boolean
    ): String {
        return defaultCashierDialog.showConfirmDialog(
            text,
            desc,
            positiveBtnText,
            negativeBtnText,
            cancelOnClickOutside
        )
    }

    /**
     * 显示全局的 Loading 弹窗
     *
     * @param text 显示文本
     */
    override fun showLoading(text: String) {
        defaultCashierDialog.showLoading(text)
    }

    /**
     * 显示全局的圆形进度条
     */
    override fun showProgressBar() {
        // The progress bar reuses the loading dialog with the localized default loading text.
        val loadingText = context.getString(R.string.cashier_loading_default_text)
        showLoading(loadingText)
    }

    /**
     * 显示充值收银台弹窗
     */
    fun showPurchaseDialog() {
        bottomDialog?.show()
    }

    /**
     * 显示一个 Toast 提示语
     *
     * @param text 传入显示文案
     * @param isLongDuration 是否长时展示
     */
    override fun toast(text: String, isLongDuration: Boolean) {
        defaultCashierDialog.toast(text, isLongDuration)
    }

    /**
     * 当弹出的 Dialog 处于能够 被 Back 键盘捕获的状态，并且被按下时，触发的事件
     *
     * @param source 事件来源：如 navigation、system
     */
    override fun triggerOnBackPressedEvent(source: String?) {
        // Back walks WebView history only when there is history and the current page is not
        // about:blank; otherwise the dialog's default back handling takes over.
        if (contentView.findViewById<CashierRadiusWebView>(R.id.webview).canGoBack()
            && contentView.findViewById<CashierRadiusWebView>(R.id.webview).url != "about:blank"
        ) {
            contentView.findViewById<CashierRadiusWebView>(R.id.webview).goBack()
            // Sends the source tag ("navigation" or "system") to the page after stepping back, so
            // the web side knows what triggered the navigation.
            contentView.findViewById<CashierRadiusWebView>(R.id.webview)
                .triggerGoBackEvent(source)
        } else {
            bottomDialog?.onDefaultBackPressed()
        }
    }
}

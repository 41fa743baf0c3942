/*
 * Hosts a full-screen cashier web page inside an Activity and implements the CashierView contract
 * that the JS bridge dispatcher calls back into. The host calls inflateFullscreenView first, which
 * inflates the layout, creates the dialog helper and, only when CashierManager.cashierFuncDelegate
 * is set, loads the URL and wires the bridge and page callbacks. onPause, onResume and onDestroy
 * then forward lifecycle state to the web view. Loading progress is shown through the dialog
 * helper's loading UI, and back presses walk web history before the activity is closed.
 */
package com.zentezo.component.cashier.page

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.zentezo.component.cashier.CashierManager
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.config.CashierUiConfig
import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.interfaces.DefaultCashierDialog
import com.zentezo.component.cashier.jsbridge.CashierWebView
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.CashierJsbDispatcher
import com.zentezo.component.cashier.utils.logD
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import java.util.UUID

/**
 * uiConfig is read from the delegate once, when this object is built. initWebView reads
 * titleFollowingWebView from the delegate again at load time.
 */
class CashierViewActivityCase(
    private val activity: Activity,
    private val url: String,
    private val postData: ByteArray?,
    private val defaultTitle: String,
    private val uiConfig: CashierUiConfig? = CashierManagerDelegate.instance.uiConfig,
    private val listener: EventListener,
) : CashierView {

  override fun getActivity(): Activity = activity

  // 视图id
  private val pageTraceId: String = UUID.randomUUID().toString()
  override val pageId: String
    get() {
      return pageTraceId
    }

  // 页面来源
  var source: String = "MONEY_BAG"

  override val pageSource: String
    get() {
      return source
    }

  private var view: View? = null

  private var webView: CashierWebView? = null

  /**
   * Assigned only in inflateFullscreenView; any dialog, loading or toast call before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var defaultCashierDialog: DefaultCashierDialog

  /**
   * Each configured block gets its view from the inflated layout plus false; null blocks are
   * skipped, and nothing runs if no layout was inflated.
   */
  private fun initCustomUiConfig(uiConfig: CashierUiConfig) {
    view?.let {
      uiConfig.customBackImageViewBlock?.invoke(
          it.findViewById(R.id.iv_back_button),
          false
      )

      uiConfig.customTitleTextViewBlock?.invoke(
          it.findViewById(R.id.tv_cashier_title),
          false
      )

      uiConfig.customBackgroundLayoutBlock?.invoke(
          it.findViewById(R.id.cl_root_view),
          false
      )

      uiConfig.customTitleBarLayoutBlock?.invoke(
          it.findViewById(R.id.cl_title_bar),
          false
      )
    }
  }

  private fun initWebView(
      webView: CashierWebView,
      url: String,
      postData: ByteArray?,
      cashierFuncDelegate: CashierFuncDelegate
  ) {
    // True unless the config block explicitly returns false; a missing config or block counts as
    // true.
    val titleFollowingWebView = CashierManagerDelegate.instance.uiConfig?.titleFollowingWebView?.invoke(false) != false
    // These flags let only the first onPageStarted show progress and only the first onPageFinished
    // hide it and report a duration. For example, if page A redirects to B, progress shows once at
    // A and is hidden at the first finish.
    var pageStart = true
    var pageFinish = true
    val startTime = System.currentTimeMillis()
    logD("loadUrl $url , [postData is null] == ${postData == null}")
    // A non-null postData switches the load from GET to POST.
    if (postData == null) {
      webView.loadUrl(url)
    } else {
      webView.postUrl(url, postData)
    }
    listener.onPageStart(traceId = pageTraceId, source = source, url)

    webView.jsBridgeMethodListener = (
        CashierJsbDispatcher(
            context = webView.context,
            cashierView = this,
            entranceUrl = url,
            delegate = cashierFuncDelegate,
            jsBridgeTrigger = webView
        )
    )
    val tvTitle = view?.findViewById<TextView>(R.id.tv_cashier_title)
    if (titleFollowingWebView && tvTitle != null) {
      // On about:blank the title resets to defaultTitle; null or blank page titles are ignored, so
      // the previous text stays.
      webView.onReceiveTitle = {
        if (webView.url == "about:blank") {
          tvTitle.text = defaultTitle
        } else if (!it.isNullOrBlank()) {
          tvTitle.text = it
        }
      }
    }

    webView.webViewClient = object : WebViewClient() {
      override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
        super.onPageStarted(view, pageUrl, favicon)
        if (pageStart) {
          pageStart = false
          showProgressBar()
        }
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (pageFinish) {
          hideProgressBar()
          pageFinish = false
          // The duration counts from startTime, which is taken before the load request.
          listener.onPageFinished(System.currentTimeMillis() - startTime)
        }
      }
    }

    webView.onError = {
      showErrorPage(webView)
    }
    webView.setTraceInfo(pageTraceId = pageId, source = source)
  }

  /**
   * Only hides the web view and shows the error icon and message; it does not reload.
   */
  private fun showErrorPage(webView: CashierWebView) {
    webView.visibility = View.GONE
    val viewItem = this.view
    if (viewItem != null) {
      viewItem.findViewById<View>(R.id.iv_error).visibility = View.VISIBLE
      viewItem.findViewById<View>(R.id.tv_error_msg).visibility = View.VISIBLE
    }
  }

  interface EventListener {
    /**
     * 视图创建成功
     */
    fun onCashierViewCreated(cashierView: CashierView) = Unit

    /**
     * 开始加载网页
     */
    fun onPageStart(traceId: String, source: String, url: String?) = Unit

    /**
     * 网页加载完成
     */
    fun onPageFinished(duration: Long) = Unit
  }

  override fun closePage() {
    CashierManagerDelegate.instance.payListeners.forEach {
      it.onPageClosed()
    }
    activity.finish()
  }

  override fun dismissConfirmDialog() {
    PrivacyMethodProcessor.dismissConfirmDialog(defaultCashierDialog)
  }

  override fun dismissLoading() {
    PrivacyMethodProcessor.dismissLoading(defaultCashierDialog)
  }

  /**
   * Progress is mapped onto the dialog helper's loading state.
   */
  override fun hideProgressBar() {
    dismissLoading()
  }

  /**
   * Always returns false, and the layout is left unchanged.
   */
  override fun setLayoutHeight(percent: Int, percentOfScreenWidth: Boolean): Boolean {
    return false
  }

  override fun showConfirmDialog(
      text: String,
      desc: String,
      positiveBtnText: String,
      negativeBtnText: String,
      cancelOnClickOutside: Boolean
  ): String {
    return defaultCashierDialog.showConfirmDialog(text, desc, positiveBtnText, negativeBtnText, cancelOnClickOutside)
  }

  override fun showLoading(text: String) {
    defaultCashierDialog.showLoading(text)
  }

  override fun showProgressBar() {
    // The default loading text comes from string resources.
    showLoading(activity.getString(R.string.cashier_loading_default_text))
  }

  override fun toast(text: String, isLongDuration: Boolean) {
    defaultCashierDialog.toast(text, isLongDuration)
  }

  override fun triggerOnBackPressedEvent(source: String?) {
    val webNow = webView
    // Goes back only when there is history and the page is not about:blank; otherwise it closes
    // the page, which notifies every pay listener before finishing the activity.
    if (webNow != null && webNow.canGoBack() && webNow.url != "about:blank") {
      webNow.goBack()
      webNow.triggerGoBackEvent(source)
    } else {
      closePage()
    }
  }

  fun inflateFullscreenView(inflater: LayoutInflater, root: ViewGroup?): View {
    val view = inflater.inflate(R.layout.cashier_fullscreen_cashier, root)
    this.view = view
    val webView = view.findViewById<CashierWebView>(R.id.webview)
    this.webView = webView
    // The dialog helper is given the web view as its anchor view.
    defaultCashierDialog = DefaultCashierDialog(view.findViewById(R.id.webview), activity, uiConfig?.customCashierDialog)
    listener.onCashierViewCreated(this)

    // Without a delegate, nothing is loaded and no page client, bridge or error handler is
    // installed.
    CashierManager.cashierFuncDelegate?.let {
      initWebView(webView, url, postData, it)
    }

    uiConfig?.let(::initCustomUiConfig)

    view.findViewById<View>(R.id.iv_back_button).setOnClickListener {
      triggerOnBackPressedEvent("navigation")
    }
    return view
  }

  fun onPause() {
    webView?.triggerAppStateEvent(isForeground = false)
  }

  fun onResume() {
    webView?.triggerAppStateEvent(isForeground = true)
  }

  fun onDestroy() {
    // Does nothing if the layout was never inflated.
    webView?.apply {
      clear()
      destroy()
    }
  }
}

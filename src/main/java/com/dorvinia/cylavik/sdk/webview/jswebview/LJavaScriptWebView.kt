/*
 * Extends the app's WebView with a JavaScript bridge. initView runs the setupDefaults hook and
 * then initJsBridge, which builds the bridge, enables JavaScript and installs the bridge's chrome
 * and page clients. Any client set later is passed through the bridge first, so the bridge stays
 * in the chain. Event triggers and native callbacks are handed on to the bridge, while raw script
 * goes straight to evaluateJavascript. The bridge is a lateinit field, so every bridge-backed call
 * needs initJsBridge to have run.
 */
package com.dorvinia.cylavik.sdk.webview.jswebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.ValueCallback

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.webview.LWebView
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient
import com.dorvinia.cylavik.sdk.webview.WebViewClientListener
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.LZJsBridgeInterface
import com.dorvinia.cylavik.sdk.webview.jswebview.jsbridge.LoadJavaScript

import app.webview.JsBridgeFactory
import app.webview.JsBridgeHandler

open class LJavaScriptWebView : LWebView, LoadJavaScript {

  private lateinit var jsBridge: LZJsBridgeInterface

  /**
   * Set by the bridge once it has put its script into the page; the bridge clears it when it
   * hands the page its pending events and calls loadJavascriptCallBack.
   */
  var isLoadJavascript: Boolean = false

  /**
   * A null listener still leaves the bridge with a DefaultJsBridgeHandler, while this property
   * itself reads back null.
   */
  var jsBridgeMessageListener: JsBridgeHandler? = null
    set(value) {
      MethodTracer.i(92395)
      if (value != null) {
        jsBridge.jsBridgeMessageListener = value
      } else {
        jsBridge.jsBridgeMessageListener = DefaultJsBridgeHandler()
      }
      field = value
      MethodTracer.o(92395)
    }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Empty hook that initView calls before the bridge is created, so overrides must not touch
   * bridge-backed members here.
   */
  open fun setupDefaults() {
  }

  /**
   * The bridge is torn down before the WebView itself is destroyed.
   */
  override fun destroy() {
    MethodTracer.i(92407)
    jsBridge.onDestroy()
    super.destroy()
    MethodTracer.o(92407)
  }

  fun initJsBridge() {
    MethodTracer.i(92397)
    //初始化jsbridge实现
    jsBridge = JsBridgeFactory.createJsBridge(this)
    setJavaScriptEnabled(true)
    // Drops any JavaScript interface registered under that name, so page script cannot reach it
    // through this WebView.
    removeJavascriptInterface("searchBoxJavaBridge_");
    jsBridge.initJsSettings()
    // Passing null lets the bridge install its own clients with no outer client to wrap.
    setWebChromeClient(jsBridge.getWebChromeClient(null))
    setWebViewClient(jsBridge.getWebViewClient(null))
    MethodTracer.o(92397)
  }

  open fun sendNativeCallback(ret: JsCallbackDetail) {
    MethodTracer.i(92406)
    jsBridge.nativeCallback(ret)
    MethodTracer.o(92406)
  }

  open fun dispatchJsEvent(retJson: JsTriggerDetail) {
    MethodTracer.i(92403)
    // No result callback is passed, so the page's reply to this event is not returned.
    jsBridge.triggerJsEvent(retJson, null)
    MethodTracer.o(92403)
  }

  override fun initView(context: Context) {
    MethodTracer.i(92396)
    super.initView(context)
    setupDefaults()
    initJsBridge()
    MethodTracer.o(92396)
  }

  override fun loadJavaScriptString(javascript: String) {
    MethodTracer.i(92400)
    evaluateJavascript(javascript, null)
    MethodTracer.o(92400)
  }

  /**
   * Left empty; subclasses override it to react when the bridge reports that its script has
   * loaded.
   */
  override fun loadJavascriptCallBack() {
  }

  override fun onDetachedFromWindow() {
    MethodTracer.i(92408)
    super.onDetachedFromWindow()
    jsBridge.onDetachedFromWindow()
    MethodTracer.o(92408)
  }

  override fun setWebChromeClient(webChromeClient: LWebChromeClient?) {
    MethodTracer.i(92399)
    super.setWebChromeClient(jsBridge.getWebChromeClient(webChromeClient))
    MethodTracer.o(92399)
  }

  override fun setWebViewClient(webViewClient: WebViewClientListener?) {
    MethodTracer.i(92398)
    super.setWebViewClient(jsBridge.getWebViewClient(webViewClient))
    MethodTracer.o(92398)
  }

  override fun triggerJsEvent(eventName: String, jsonParam: String?, callback: ValueCallback<String>?) {
    MethodTracer.i(92404)
    jsBridge.triggerJsEvent(eventName, jsonParam, callback)
    MethodTracer.o(92404)
  }

  override fun loadJavaScriptString(javascript: String, callback: ValueCallback<String>?) {
    MethodTracer.i(92401)
    evaluateJavascript(javascript, callback)
    MethodTracer.o(92401)
  }

  override fun triggerJsEvent(eventName: String, jsonParam: String?) {
    MethodTracer.i(92405)
    jsBridge.triggerJsEvent(eventName, jsonParam, null)
    MethodTracer.o(92405)
  }

  class DefaultJsBridgeHandler: JsBridgeHandler() {

  }
}

/*
 * Plays an effect by loading a local file as an H5 page in the inherited web view and reports the
 * outcome through an IAnimListener. play starts a 15-second dismiss timer, builds the page URL
 * with a fixed query flag and encoded dynamic_ parameters, then loads and shows it. A page close
 * reports success, stop reports cancel, and the timer firing reports an error. Each of these ends
 * through showState, which clears the page, hides the view and cancels the timer.
 */
package com.zentezo.walrus.web.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.common.utils.WalrusLog
import com.zentezo.walrus.web.jsbridge.OnInnerAnimWebViewListenter
import com.zentezo.walrus.web.log.WalrusWebLog
import com.tencent.smtt.sdk.ValueCallback

/**
 * 以 H5 页面播放动效的视图
 *
 * 播放地址会追加 `?new_h5_effect=true`，播放超过 15 秒仍未结束时按超时处理。
 */
class WalrusWebAnimView : AnimView, OnInnerAnimWebViewListenter, IAnimView {

    var showing = false // 是否是 walrus 的播放情况
    private val timeoutMs = 15_000
    var mListener: IAnimListener? = null
    private val logTag = WalrusLog.webAnimTag()

    /**
     * Runs only if cancelDismiss was not called within timeoutMs of scheduleDismiss; it hides and
     * clears the page before reporting the timeout error.
     */
    class DismissRunnable(private val owner: WalrusWebAnimView) : Runnable {
        override fun run() {
            owner.showState = false
            WalrusWebLog.error(owner.logTag, "mDismissRunnable == finish effect")
            owner.mListener?.onError("WebAnimView anim time out.")
        }
    }

    private val dismissRunnable: Runnable = DismissRunnable(this)

    constructor(context: Context?) : super(context) {}

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Assigning false hides the view and empties document.body via script. Any assignment, true or
     * false, also cancels the pending timeout.
     */
    private var showState: Boolean
        get() = showing
        set(value) {
            showing = value
            if (!value) {
                visibility = View.GONE
                loadJavaScriptString("document.body.innerHTML='';console.log('[live cgp] clear innerHTML done');",
                    object : ValueCallback<String?> {
                        override fun onReceiveValue(value: String?) {
                            // 当脚本执行完成，会执行这个回调
                            WalrusLog.info(logTag, "ValueCallback:document.body.innerHTML='';console.log('[live cgp] clear innerHTML done,value=$value")
                        }
                    })
            }
            cancelDismiss()
        }


    override fun getView(): View {
        return this
    }

    override fun isRunning(): Boolean {
        return showing
    }

    override fun loadJavascriptCallBack() {
        super.loadJavascriptCallBack()
        WalrusWebLog.debug(logTag, "LiveAnimWebView loadJavascriptCallBack")
        if (isPendingLoad) {
            isPendingLoad = false
        }
        // The bridge event trigger runs once per needTriggerEvents request; mIsInjectJs becomes
        // true 500 ms after the script is sent.
        if (needTriggerEvents) {
            needTriggerEvents = false
            loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()")
            postDelayed({
                mIsInjectJs = true
                WalrusWebLog.info(
                    logTag,
                    "loadJavascriptCallBack ："+url
                )
            }, 500)
        }
    }

    /**
     * Every touch is intercepted here and then left unconsumed by onTouchEvent, so the page's
     * content never receives touch input.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelDismiss()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun setAnimViewListener(listener: IAnimListener) {
        mListener = listener
    }

    override fun resizeAnimView(destWidth: Int, destHeight: Int) {
    }

    override fun replay(speed: Float?) {
        WalrusLog.info(logTag, "replay has no support.")
    }

    override fun stop() {
        showState = false
        mListener?.onCancel()
    }

    // 是否正在等待页面加载完成
    private var isPendingLoad: Boolean = false

    override fun getWalrusView(): IWalrusView? {
        return null
    }

    override fun bindWalrusView(walrusView: IWalrusView) {

    }

    override fun closeWebViewCall() {
        WalrusLog.info(logTag, "walrusCloseWebViewCall")
        // Success is reported only while an effect is showing, so a close that arrives after a
        // timeout or stop is ignored.
        if (showing) {
            showState = false
            mListener?.onSuccess()
        }
    }

    override fun play(entity: WalrusChildAnimParams) {
        scheduleDismiss()
        var path: String? = null
        entity.effectFile?.let {
            path = it.toURI()?.toString()
        }
        // A missing effect file, or one whose URI string is empty, counts as a failure. stop
        // reports onCancel and cancels the timer scheduled above, then onError follows.
        if (path.isNullOrEmpty()) {
            stop()
            mListener?.onError("url is empty")
        } else {
            path = "${path}?new_h5_effect=true"
            mIsInjectJs = false
            isPendingLoad = true
            mListener?.onStart()
            if(entity.dynamicEntity != null){
                entity.dynamicEntity?.getKeys()?.forEach { key ->
                    if (!key.isNullOrEmpty()){
                        path = "$path&dynamic_${key}=${Uri.encode("${entity.dynamicEntity?.getValue(key)}")}"
                    }
                }
            }
            WalrusLog.info(logTag, "load Url=${path}")

            loadUrl(path)
            visibility = View.VISIBLE
            // Sets the field directly rather than through showState, so the timeout scheduled at
            // the start stays pending.
            showing = true
        }
    }

    fun scheduleDismiss() {
        cancelDismiss()
        postDelayed(dismissRunnable, timeoutMs.toLong())
    }

    fun cancelDismiss() {
        removeCallbacks(dismissRunnable)
    }

}

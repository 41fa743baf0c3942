/*
 * Plays an H5 effect by loading a page into this web view. play shows the view; a close call from
 * the page, stop, an empty URL or the timeout hides it, and hiding also destroys the web view.
 * Outcomes reach mListener as onStart, onSuccess, onCancel or onError. A main-thread handler holds
 * the dismiss timeout and the delayed JS-injection flag. Touch reaches the page only while showing
 * and when allowed by the play params, and visibility tracking only feeds the timeout message.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.web.jsbridge.OnWalrusInnerAnimWebViewListener
import com.zentezo.walrus.web.log.WalrusWebLog
import com.zentezo.walrus.web.widgets.AnimView
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import animconfig.AnimDefaults

/**
 * Walrus animation view that plays an H5 effect in a web view and hides
 * itself again when the effect does not finish within the dismiss interval.
 */
class WalrusInnerWebAnimView : AnimView, OnWalrusInnerAnimWebViewListener, IAnimView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Log tag. */
    private val logTag: String = WalrusLogger.webAnimViewTag

    /** Delay in ms before the effect is treated as timed out (from [AnimDefaults]). */
    private val dismissInterval: Int get() = AnimDefaults.dismissInterval()

    /** Listener that receives start/success/cancel/error events. */
    var mListener: IAnimListener? = null

    /** True when the view is currently showing an animation. */
    private var showState: Boolean = false

    /** TraceId used for log correlation and listener callbacks. */
    private var traceId: String = ""

    /** 0: not played, 1: played. Reset per [play]. */
    private var animationStatus: Int = 0

    /** True if the web view allows touch events. Default: disabled. */
    private var allowTouchEvent: Boolean = false

    /** Invoked with this view when it removes itself from its parent. */
    var onViewRemoveItSelf: ((WalrusInnerWebAnimView) -> Unit)? = null

    /** Fires [mListener]'s onError on timeout and hides the view. */
    private val dismissRunnable: Runnable = Runnable {
        // The message reports whether the user could see the view and whether the page signalled a
        // start, which tells an unseen or never-started effect apart from a stalled one.
        val isVisible = isUserVisible
        WalrusWebLog.e(logTag, "mDismissRunnable == finish effect")
        mListener?.onError(
            traceId,
            "WebAnimView anim time out，userVisible:$isVisible" +
                ",animationStatus=$animationStatus (0:no play,1:played)"
        )
        setShowState(false)
    }

    /** Marks JS injection as done after the bridge events were triggered. */
    private val changeIsInjectJsRunnable: () -> Unit = {
        mIsInjectJs = true
        WalrusWebLog.i(logTag, "changeIsInjectJsRunnable run")
    }

    /**
     * Bound to the main looper, so the timeout and the injection runnable run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /** Whether the user is currently looking at the view. True by default. */
    private var isUserVisible: Boolean = true

    /** Set on [play], cleared by the next [loadJavascriptCallBack]. */
    private var pendingJsLoad: Boolean = false

    /**
     * These bridge hooks do nothing: there is no bound Walrus view, the duration is reported as 0,
     * and resizing is ignored.
     */
    override fun bindWalrusView(walrusView: IWalrusView) {}

    override val walrusView: IWalrusView? get() = null

    override fun getEffectDuration(): Long = 0L

    override fun resizeAnimView(width: Int, height: Int) {}

    /** Replay is not supported. */
    override fun replay(speed: Float?) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId replay has no support.")
    }

    /**
     * True from a play with a non-empty URL until the view is hidden.
     */
    override fun isRunning(): Boolean = showState

    /**
     * Cancel is reported before hiding, because hiding ends in destroyWebView, which sets
     * mListener to null.
     */
    override fun stop() {
        mListener?.onCancel(traceId)
        setShowState(false)
    }

    override fun setAnimViewListener(listener: IAnimListener) {
        mListener = listener
    }

    /**
     * Loads the effect page for [entity] and shows the view.
     */
    override fun play(entity: WalrusChildAnimParams) {
        // The timeout starts before any check; on the empty-URL path, stop cancels it again
        // through setShowState(false).
        startDismissTimer()
        resetAnimationStatus()
        allowTouchEvent = false
        // mIsInjectJs stays false until the bridge events have been triggered for this load.
        mIsInjectJs = false
        pendingJsLoad = true
        traceId = entity.traceId
        // Touch defaults to disabled when webParams is absent.
        allowTouchEvent = entity.webParams?.isAllowTouchEvent ?: false

        var pageUrl: String
        // With isLoadOriginUrl the given URL is used as is. Otherwise the effect file URI gets
        // new_h5_effect=true, plus one dynamic_ parameter for each non-empty key.
        if (entity.webParams?.isLoadOriginUrl == true) {
            pageUrl = entity.webParams?.url?.toString() ?: ""
        } else {
            pageUrl = entity.effectFile?.toURI()?.toString()?.let { "$it?new_h5_effect=true" } ?: ""
            if (entity.dynamicEntity != null && pageUrl.isNotEmpty()) {
                for (key in entity.dynamicEntity?.dynamicKeys() ?: emptySet<String>()) {
                    if (key.isEmpty()) {
                        continue
                    }
                    // For example, key name with value Bob A appends &dynamic_name=Bob%20A. A null
                    // value goes through the template and is encoded as the text null.
                    pageUrl += "&dynamic_$key=${Uri.encode("${entity.dynamicEntity?.dynamicValue(key)}")}"
                }
            }
        }

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId load Url=$pageUrl")
        if (pageUrl.isNullOrEmpty()) {
            // The listener is captured first because stop() ends in destroyWebView, which clears
            // mListener. stop() has already sent onCancel before this onError.
            val listener = mListener
            stop()
            listener?.onError(traceId, "url is empty")
        } else {
            // onStart is reported before the load begins, and the view becomes visible right after
            // loadUrl is issued.
            mListener?.onStart(traceId)
            loadUrl(pageUrl)
            setShowState(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window drops the pending timeout, so it cannot fire onError for a detached
        // view.
        cancelDismissTimer()
    }

    fun cancelDismissTimer() {
        handler.removeCallbacks(dismissRunnable)
    }

    fun startDismissTimer() {
        // Removing the old timeout first keeps at most one pending, so each play restarts the full
        // interval.
        cancelDismissTimer()
        handler.postDelayed(dismissRunnable, dismissInterval.toLong())
    }

    fun isShowing(): Boolean {
        return showState
    }

    private fun setShowState(showState: Boolean) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId setShowState=" + showState)
        this.showState = showState
        // Hiding does more than setting GONE: it cancels the timeout, blanks the page body, then
        // destroys the web view, which drops the listener and detaches the view from its parent.
        if (showState) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            cancelDismissTimer()
            loadJavaScriptString("document.body.innerHTML='';console.log('[live cgp] clear innerHTML done');") { value ->
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId ValueCallback:document.body.innerHTML='';console.log('[live cgp] clear innerHTML done,value=" + value)
            }
            destroyWebView()
        }
    }

    override fun closeWebViewCall() {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId closeWebViewCall")
        // Only a showing view reports onSuccess, so a close after the timeout, after stop, or a
        // repeated close does nothing.
        if (isShowing()) {
            mListener?.onSuccess(traceId)
            setShowState(false)
        }
    }

    override fun loadJavascriptCallBack() {
        super.loadJavascriptCallBack()
        WalrusWebLog.d(logTag, "LiveAnimWebView loadJavascriptCallBack isLoadJavascript=$isLoadJavascript")
        if (pendingJsLoad) {
            pendingJsLoad = false
        }
        // isLoadJavascript is consumed once: the bridge's event trigger runs, and mIsInjectJs is
        // set to true 500 ms later.
        if (isLoadJavascript) {
            isLoadJavascript = false
            loadJavaScriptString("javascript:LizhiJSBridge._triggerEvents()")
            handler.postDelayed(changeIsInjectJsRunnable, 500L)
        }
    }

    override fun animationStartCall() {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId animationStartCall")
        // Read only by the timeout message, to show that the page did report a start.
        animationStatus = 1
    }

    fun resetAnimationStatus() {
        animationStatus = 0
    }

    override fun getView(): View = this

    // --------------------------------------------------------------------
    //  Input handling
    // --------------------------------------------------------------------
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // isUserVisible is read only by the timeout message.
        isUserVisible = isVisible
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId isUserVisible = $isUserVisible")
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // onVisibilityAggregated exists only from API 24, so older versions use window focus as
        // the visibility signal.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId onWindowFocusChanged:low version check: hasWindowFocus=$hasWindowFocus")
            isUserVisible = hasWindowFocus
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, logTag, "$traceId isUserVisible = $isUserVisible")
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false when touch is not allowed lets the event fall through to the views
        // beneath.
        if (showState && allowTouchEvent) {
            return super.onTouchEvent(event)
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning true here keeps touches away from child views unless the view is showing and
        // touch is allowed.
        if (showState && allowTouchEvent) {
            return super.onInterceptTouchEvent(event)
        }
        return true
    }

    /**
     * Detaches and destroys the web view; failures are ignored.
     */
    fun destroyWebView() {
        try {
            // The removal callback runs while the view is still attached. Then the listener and
            // every pending handler callback, including the timeout and the injection runnable,
            // are dropped.
            onViewRemoveItSelf?.invoke(this)
            mListener = null
            handler.removeCallbacksAndMessages(null)
            setJavaScriptEnabled(false)
            stopLoading()
            onPause()
            loadUrl("about:blank")
            releaseResources()
            // Visibility is set to GONE again here because destroyWebView can also be called
            // directly, without going through setShowState.
            visibility = View.GONE
            val viewParent = parent
            if (viewParent != null) {
                (viewParent as ViewGroup).removeView(this)
            }
            destroy()
        } catch (e: Exception) {
        }
    }

    /**
     * Frees memory and clears animation, cache and history.
     */
    fun releaseResources() {
        freeMemory()                 // 释放资源
        clearAnimation()
        clearCache(false)
        clearHistory()
    }
}

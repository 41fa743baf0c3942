/*
 * Extends the live animation web view so that every constructor allows file and content access,
 * and passes dispatchCloseWebView calls to an optional close delegate.
 */
package com.zentezo.hy.basic.temp.live.gift.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView

class InnerLiveAnimWebView : LiveAnimWebView {
    /**
     * While this is null, dispatchCloseWebView does nothing.
     */
    var delegater: WebViewCloseDelegater? = null

    constructor(context: Context?) : super(context) {
        // These settings are applied after the superclass constructor returns, in each of the
        // three constructors.
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
    }

    /**
     * Open no-op implementation, so a subclass overrides closeWebViewCall only when it needs to.
     */
    open class WebViewCloseDelegater : OnInnerLiveAnimWebViewListener {
        override fun closeWebViewCall() {}
    }

    interface OnInnerLiveAnimWebViewListener {
        fun closeWebViewCall()
    }

    fun dispatchCloseWebView() {
        delegater?.closeWebViewCall()
    }
}

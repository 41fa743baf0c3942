package com.zentezo.component.cashier.jsbridge

import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail

/**
 * Receives the JS bridge calls of a cashier WebView: the page url, the method name and its JSON
 * parameters, with the callback that sends the result back to the page (null for a failure
 * without detail). onDestroy is called when the WebView goes away.
 */
interface JsBridgeMethodListener {

    fun onReceivedJsbMessage(
        url: String,
        method: String,
        params: String,
        callback: (JsbCallbackDetail?) -> Unit,
    )

    fun onDestroy()
}

/*
 * Runs startActivityForResult on behalf of a caller and hands an OK result back to the callback
 * registered under its request code. Request codes come from a counter above 2000, so each launch
 * gets its own key in the callbacks map.
 */
package com.zentezo.hy.basic.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment

/**
 * 无界面Fragment，代理startActivityForResult并把结果回调给调用方
 */
class CallbackDelegatFragment : TekiFragment() {

    /**
     * Pre-incremented before each launch, so the first request code is 2001.
     */
    private var requestCounter = 2000

    private val callbacks = HashMap<Int, ActivityLaucher.Callback>()

    fun startActivityForCallback(intent: Intent, callback: ActivityLaucher.Callback) {
        startActivityForResult(intent, ++requestCounter)
        callbacks[requestCounter] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach a callback; any other result code leaves its entry in the
        // map until onDestroy clears it.
        if (resultCode == Activity.RESULT_OK && callbacks.containsKey(requestCode)) {
            callbacks.remove(requestCode)?.onResult(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so pending callbacks are not lost with
        // the activity.
        retainInstance = true
    }

    override fun onDestroy() {
        super.onDestroy()
        callbacks.clear()
    }
}

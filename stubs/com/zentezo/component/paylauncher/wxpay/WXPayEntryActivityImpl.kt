// Stand-in for the pay launcher's WeChat pay result screen (WeChat's payment SDK calls it back),
// which no registry serves. Without the SDK no result arrives, so it reports nothing and closes.
package com.zentezo.component.paylauncher.wxpay

import android.app.Activity
import android.os.Bundle

open class WXPayEntryActivityImpl : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

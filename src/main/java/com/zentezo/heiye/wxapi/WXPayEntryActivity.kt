/*
 * Adds only a TAG constant; all payment-result handling is inherited from WXPayEntryActivityImpl.
 */
package com.zentezo.heiye.wxapi

import com.zentezo.component.paylauncher.wxpay.WXPayEntryActivityImpl

class WXPayEntryActivity : WXPayEntryActivityImpl() {

    companion object {
        const val TAG = "WXPayEntryActivity"
    }

}

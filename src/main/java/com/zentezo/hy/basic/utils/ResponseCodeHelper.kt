package com.zentezo.hy.basic.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * The success test of a scene's end and the handling of the rcode its response carries.
 */
object ResponseCodeHelper {

    /**
     * The scene got through when the error type is none (0) or server (4) and the code is below 246.
     */
    @JvmStatic
    fun isResponseSuccess(errType: Int, errCode: Int): Boolean {
        return (errType == 0 || errType == 4) && errCode < 246
    }

    /**
     * A non-zero rcode is logged; the callers handle their own codes.
     */
    @JvmStatic
    fun handleRcode(rcode: Int) {
        if (rcode != 0) {
            Logz.tag("ResponseCodeHelper").w("rcode=%d", rcode)
        }
    }
}

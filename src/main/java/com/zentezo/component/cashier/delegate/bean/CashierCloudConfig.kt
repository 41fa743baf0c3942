/*
 * Gson-mapped holder for cashier cloud settings, with each field bound to the JSON key of the same
 * name. Keep stops shrinking from renaming these fields, which reflection needs.
 */
package com.zentezo.component.cashier.delegate.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@Keep
class CashierCloudConfig {
    @SerializedName("purchaseUrl")
    var purchaseUrl: String? = ""

    @SerializedName("url")
    var url: String? = ""

    /** H5-js */
    @SerializedName("jsContent")
    var jsContent: String? = ""

    /** 是否禁用离线包，使用线上加载路径 */
    @SerializedName("disableOffline")
    var disableOffline: Boolean? = null

    /**
     * Prints all four fields, showing null for any value that is absent.
     */
    override fun toString(): String {
        MethodTracer.i(91648)
        val string = "CashierCloudConfig(purchaseUrl=${purchaseUrl}, url=$url, jsContent=$jsContent, disableOffline=$disableOffline)"
        MethodTracer.o(91648)
        return string
    }
}

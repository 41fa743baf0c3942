/*
 * Lets the web page use a parcel item during a live session. It builds a LiveParcelProduct from
 * the nested parcelProduct object, reads the receiver id and passes both, with a small JSON extra,
 * to the live module service. Parsing is lenient field by field, but a missing parcelProduct
 * aborts the whole call.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

class UseLiveParcelItemFunction : JSFunction() {

    override fun invoke(activity: BaseActivity?, webview: LWebView?, data: JSONObject?) {
        if (data != null) {
            try {
                // getJSONObject throws when parcelProduct is missing or not an object, and the
                // outer catch then skips posting.
                val parcelProductJson = data.getJSONObject("parcelProduct")
                val parcelProduct = parseParcelProduct(parcelProductJson)
                val strReceiverId = data.optString("receiverId")
                var receiverId: Long = 0
                // A bad receiverId only falls back to 0, so the event is still posted.
                try {
                    receiverId = strReceiverId.toLong()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val json = JSONObject()
                // For example, count 3 gives {"multiple":3,"type":1}.
                json.put("multiple", parcelProduct?.count ?: 0)
                json.put("type", 1)
                ModuleServiceUtil.LiveService.liveModuleService.postLiveUserParcelItemEvent(
                    receiverId,
                    parcelProduct,
                    json.toString()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Always returns a product for non-null input, with itemId 0 when the id string is not numeric
     * and the page's itemValue stored as value.
     */
    private fun parseParcelProduct(parcelProductJson: JSONObject?): LiveParcelProduct? {
        var liveParcelProduct: LiveParcelProduct? = null
        if (parcelProductJson != null) {
            liveParcelProduct = LiveParcelProduct()
            val strItemId = parcelProductJson.optString("itemId")
            var itemId: Long = 0
            try {
                itemId = strItemId.toLong()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            liveParcelProduct.itemId = itemId
            liveParcelProduct.name = parcelProductJson.optString("name")
            liveParcelProduct.count = parcelProductJson.optInt("count")
            liveParcelProduct.value = parcelProductJson.optInt("itemValue")
            liveParcelProduct.tag = parcelProductJson.optString("tag")
        }
        return liveParcelProduct
    }
}

/*
 * Decodes a URL-encoded action JSON string, parses it into an Action, optionally appends extra
 * query parameters to its url, then hands it to the host module to run against the given context.
 * Any exception from decoding, parsing or dispatch is logged and swallowed, so callers get no
 * failure signal.
 */
package com.zentezo.hy.common.utils

import android.content.Context
import android.net.Uri
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.lzlogan.Logz
import java.net.URLDecoder
import org.json.JSONObject

object ActionUtils {

    /**
     * 执行Action
     *
     * @param context Context
     * @param actionJson String，会先做 URL 解码
     * @param paramsMap Map<String, String> 追加到 action url 上的参数
     */
    fun executeAction(context: Context, actionJson: String, paramsMap: Map<String, String>? = null) {
        MethodTracer.i(43897)
        try {
            val decodedJson = URLDecoder.decode(actionJson, "utf-8")
            val jsonObject = JSONObject(decodedJson)
            var action = Action.parseJson(jsonObject, "")
            if (!paramsMap.isNullOrEmpty()) {
                val builder = Uri.parse(action.url).buildUpon()
                val keys = paramsMap.keys
                for (key in keys) {
                    builder.appendQueryParameter(key, paramsMap[key])
                }
                action.url = builder.build().toString().trim()
                Logz.tag("ActionUtils").d("url = ${builder.build()}")
            }
            ModuleServiceUtil.HostService.module.action(action, context)
        } catch (e: Exception) {
            Logz.tag("ActionUtils").e(e)
        }
        MethodTracer.o(43897)
    }
}

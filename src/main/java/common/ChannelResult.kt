package common

import app.text.JsonUtils2
import com.zentezo.heiye.hyflutter.util.ChannelCode

/**
 * The answer to a Flutter-to-native call: a code, a message, and the data as JSON text under
 * "data".
 */
class ChannelResult(
    private val data: Any?,
    private val code: Int = ChannelCode.SUCCESS,
    private val msg: String = ""
) {
    fun buildParams(): Map<String, Any?> = hashMapOf(
        "code" to code,
        "msg" to msg,
        "data" to data?.let { JsonUtils2.toJson(it) }
    )
}

/*
 * Copies a protobuf live function item into a new LiveFunctionItem bean through one shared
 * converter instance.
 */
package live.operation

import com.zentezo.hy.live.service.roomPendant.bean.LiveFunctionItem
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class FunctionItemConverter {

    companion object {
        val instance = FunctionItemConverter()
    }

    fun toFunctionItem(item: LZModelsPtlbuf.liveFunctionItem): LiveFunctionItem {
        val result = LiveFunctionItem()
        // Each field is copied only when its has-check passes, so an unset protobuf field leaves
        // the bean's own default value in place.
        if (item.hasAction()) {
            result.action = item.action
        }
        if (item.hasDefaultEnable()) {
            result.defaultEnable = item.defaultEnable
        }
        if (item.hasIconUrl()) {
            result.iconUrl = item.iconUrl
        }

        if (item.hasTitle()) {
            result.title = item.title
        }

        if (item.hasType()) {
            result.type = item.type
        }
        return result
    }
}

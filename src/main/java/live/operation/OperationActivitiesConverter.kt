/*
 * Builds a LiveOperationActivitys bean from a protobuf operation-activities response. It copies
 * widget URL and rcode only when set, then converts every function item through the shared
 * FunctionItemConverter.
 */
package live.operation

import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys
import com.dorvinia.cylavik.protocol.LZLivePtlbuf

class OperationActivitiesConverter {

    companion object {
        val instance = OperationActivitiesConverter()
    }

    fun toOperationActivities(response: LZLivePtlbuf.ResponseLiveOperationActivities): LiveOperationActivitys {
        val result = LiveOperationActivitys()
        if (response.hasWidgetUrl()) {
            result.widgetUrl = response.widgetUrl
        }
        if (response.hasRcode()) {
            result.rcode = response.rcode
        }

        // With no function items the method returns early, leaving functionItems as the bean
        // created it.
        if (response.functionItemsList.isNullOrEmpty()) {
            return result
        }
        response.functionItemsList.forEach {
            result.functionItems.add(FunctionItemConverter.instance.toFunctionItem(it))
        }
        return result
    }
}

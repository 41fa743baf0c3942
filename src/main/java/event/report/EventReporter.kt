package event.report

import android.content.Context
import com.zentezo.beeper.config.manager.BeeConfigInnerManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 事件上报器
 */
open class EventReporter {

    /**
     * 事件上报
     *
     * @param eventId 事件 ID
     * @param params 事件参数
     */
    fun report(eventId: String, params: Map<String, Any>) {
        MethodTracer.i(94975)
        // Plain reports always pass true as the cache flag.
        dispatch(eventId, params, true)
        MethodTracer.o(94975)
    }

    /**
     * 事件分发，交给配置中的上报函数处理
     *
     * @param eventId 事件 ID
     * @param params 事件参数
     * @param cache 传给上报函数的标志
     */
    fun dispatch(eventId: String, params: Map<String, Any>, cache: Boolean) {
        MethodTracer.i(94976)
        // With no report function configured, the event is dropped.
        BeeConfigInnerManager.get().getConfigInnerService().obtainConfig().rdsHandler?.invoke(eventId, params, cache)
        MethodTracer.o(94976)
    }

    companion object {
        private val shared = EventReporter()

        /**
         * 事件上报（无参数）; the context is the caller's and is not read.
         */
        @JvmStatic
        fun onEvent(context: Context?, eventId: String) {
            shared.report(eventId, emptyMap())
        }
    }
}

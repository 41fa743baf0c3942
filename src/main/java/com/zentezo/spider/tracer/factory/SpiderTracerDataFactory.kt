/*
 * Builds one SpiderTracerBean through chained with-calls, each of which sets a field and returns
 * the same factory. send then passes that bean to SpiderTracerManager.dispatchTrace. Each factory
 * owns a single bean, so a second send dispatches the same instance again, along with any changes
 * made in between.
 */
package com.zentezo.spider.tracer.factory

import com.zentezo.spider.tracer.bean.SpiderTracerBean
import com.zentezo.spider.tracer.manager.SpiderTracerManager
import report.log.ReportType

class SpiderTracerDataFactory {
    companion object {
        @JvmStatic
        fun create(): SpiderTracerDataFactory {
            return SpiderTracerDataFactory()
        }
    }

    private val bean: SpiderTracerBean = SpiderTracerBean.Creator().newInstance()

    fun withAssistId(assistId: String?): SpiderTracerDataFactory {
        bean.assistId = assistId
        return this
    }

    fun withHeading(heading: String?): SpiderTracerDataFactory {
        bean.heading = heading
        return this
    }

    fun withLevel(level: ReportType): SpiderTracerDataFactory {
        bean.level = level
        return this
    }

    fun withMessageMap(messageMap: Map<String, Any?>?): SpiderTracerDataFactory {
        // Plain message maps are tagged with traceType -1.
        return withTraceTypeMessageMap(-1, messageMap)
    }

    fun withTraceTypeMessageMap(
        traceType: Int,
        messageMap: Map<String, Any?>?
    ): SpiderTracerDataFactory {
        // A null map leaves any earlier messageMap in place. Otherwise a copy gets a traceType
        // entry that replaces any existing one, so {"a":1} with type 3 becomes
        // {"a":1,"traceType":3}, and the caller's map is left unchanged.
        messageMap?.apply {
            bean.messageMap = toMutableMap().apply { put("traceType", traceType) }
        }
        return this
    }

    fun withOperation(operation: String?): SpiderTracerDataFactory {
        bean.operation = operation
        return this
    }

    fun withState(state: String?): SpiderTracerDataFactory {
        bean.state = state
        return this
    }

    fun withSubheading(subheading: String?): SpiderTracerDataFactory {
        bean.subheading = subheading
        return this
    }

    fun withTraceId(traceId: String?): SpiderTracerDataFactory {
        bean.traceId = traceId
        return this
    }

    fun send() {
        SpiderTracerManager.get().dispatchTrace(bean)
    }
}

/*
 * Receives trace records; the priority defaults to 0.
 */
package com.zentezo.spider.tracer.contract

import com.zentezo.spider.tracer.bean.SpiderTracerBean

interface SpiderTracerIContract {
    fun onTrace(bean: SpiderTracerBean)
    fun getTracePriority(): Int = 0
}

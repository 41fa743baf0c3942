/*
 * Holds the fields of one trace record, with level defaulting to ReportType.LogType, and only the
 * nested Creator can construct it.
 */
package com.zentezo.spider.tracer.bean

import report.log.ReportType

class SpiderTracerBean private constructor() {

    class Creator {
        fun newInstance(): SpiderTracerBean {
            return SpiderTracerBean()
        }
    }

    var traceId: String? = null
    var operation: String? = null
    var state: String? = null
    var heading: String? = null
    var subheading: String? = null
    var assistId: String? = null
    var message: String? = null

    var messageMap: Map<String, Any?>? = null

    var level: ReportType = ReportType.LogType
}

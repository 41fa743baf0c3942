/*
 * Base for tracers, which sends one trace per traceWith call, with heading, subheading and
 * operation taken from subclass values.
 */
package tracer

import com.zentezo.spider.tracer.factory.SpiderTracerDataFactory

abstract class TracerBase {

    abstract fun getCategory(): String
    abstract fun getTraceKey(): String
    abstract fun getStatus(): String


    /**
     * The block runs after the three fixed fields are set, so it can add to them or override them
     * before send.
     */
    fun traceWith(block: SpiderTracerDataFactory.() -> Unit) {
        SpiderTracerDataFactory.create()
            .withHeading(getCategory())
            .withSubheading(getStatus())
            .withOperation(getTraceKey())
            .apply(block)
            .send()
    }
}

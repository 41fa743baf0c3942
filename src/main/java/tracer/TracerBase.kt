package tracer

import com.zentezo.spider.tracer.factory.SpiderTracerDataFactory

abstract class TracerBase {

    abstract val category: String
    abstract val traceKey: String
    abstract val status: String


    /**
     * The heading, subheading and operation are set before block runs, so block can override them
     * before sending.
     */
    fun traceWith(block: SpiderTracerDataFactory.() -> Unit) {
        SpiderTracerDataFactory.create()
            .withHeading(category)
            .withSubheading(status)
            .withOperation(traceKey)
            .apply(block)
            .send()
    }
}

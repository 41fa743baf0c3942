package com.zentezo.component.tekiapm.crash

/**
 * Reports one exception the way ReportErrorMsgRunnable reports an error, its message being the
 * exception's own.
 */
internal class ReportExceptionRunnable(
    private val page: String?,
    private val time: Long,
    private val reporter: TekiExceptionReporter,
    private val foreground: Boolean,
    private val libName: String,
    private val moduleName: String?,
    private val threadName: String,
    private val customInfo: Map<String, String>?,
    private val exception: Throwable
) : Runnable {
    override fun run() {
        ReportErrorMsgRunnable(
            page, time, reporter, foreground, libName, moduleName, threadName,
            exception.toString(), customInfo, exception
        ).run()
    }
}

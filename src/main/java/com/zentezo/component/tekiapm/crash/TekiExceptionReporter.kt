package com.zentezo.component.tekiapm.crash

import android.content.Context
import com.zentezo.component.basetool.common.ExceptionReporter
import com.zentezo.component.tekiapm.utils.tekiApmHandler

/**
 * 异常上报
 *
 */
class TekiExceptionReporter(val context: Context?) :
    ExceptionReporter.Reporter {

    companion object {
        const val TAG = "ExceptionReporter"
    }

    /**
     * 上报错误信息
     *
     * @param time 触发崩溃的时间
     * @param page 触发崩溃时的page
     * @param foreground 触发崩溃时是否在前台
     * @param libName 错误的来源、手动catch异常时候来源传0
     * @param moduleName 卡顿所在模块
     * @param threadName 主线程等
     * @param errMsg 错误模块的msg
     * @param exception Throwable
     * @param customInfo 日志补充信息
     */
    override fun reportErrorMsg(
        time: Long,
        page: String?,
        foreground: Boolean,
        libName: String,
        moduleName: String?,
        threadName: String,
        errMsg: String,
        exception: Throwable?,
        customInfo: Map<String, String>?
    ) {
        // Reporting is queued on tekiApmHandler, so this returns at once and the runnable runs
        // later on that handler's thread. Arguments follow the runnable's order, with page before
        // time, not this method's order.
        tekiApmHandler.post(
            ReportErrorMsgRunnable(
                page,
                time,
                this,
                foreground,
                libName,
                moduleName,
                threadName,
                errMsg,
                customInfo,
                exception
            )
        )
    }

    /**
     * 上报异常
     *
     * @param time 触发crash的时间
     * @param page 触发crash时的page
     * @param foreground 触发crash时是否在前台
     * @param libName 错误的来源、手动catch异常时候来源传0
     * @param moduleName 卡顿所在模块
     * @param threadName 主线程等
     * @param exception Throwable
     * @param customInfo 日志补充信息
     */
    override fun reportException(
        time: Long,
        page: String?,
        foreground: Boolean,
        libName: String,
        moduleName: String?,
        threadName: String,
        exception: Throwable,
        customInfo: Map<String, String>?
    ) {
        // Queued the same way as reportErrorMsg. Here the exception is never null and there is no
        // errMsg.
        tekiApmHandler.post(
            ReportExceptionRunnable(
                page,
                time,
                this,
                foreground,
                libName,
                moduleName,
                threadName,
                customInfo,
                exception
            )
        )
    }
}

/*
 * Wires the spider components into the app after BOOT_START. The core component gets a contract
 * that reports result codes, and the tracer manager is given a logger. execute calls both setup
 * methods, core first.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.core.contract.SpiderCoreIAppContract
import com.zentezo.spider.tracer.manager.SpiderTracerManager
import com.dorvinia.cylavik.boot.core.BootTask
import app.report2.AppInfoReporter
import tracer.SpiderTracerLogger

class BootSpiderComponentTask : BootTask("BOOT_START") {

    companion object {}

    override suspend fun execute() {
        initSpiderCore()
        initSpiderTracer()
    }

    fun initSpiderCore() {
        // Each call installs a new SpiderResultCallback through setContract.
        SpiderCoreComponent.get().setContract(SpiderResultCallback())
    }

    class SpiderResultCallback : SpiderCoreIAppContract{
        /**
         * Only the code is passed to the reporter, and msg is not used.
         */
        override fun onResult(code: Int, msg: String) {
            AppInfoReporter.reportAppInfo(code)
        }
    }

    fun initSpiderTracer() {
        SpiderTracerManager.get().addContract(SpiderTracerLogger())
    }


    override fun isImmediate(): Boolean = false

    override fun getTaskName(): String = "BootSpiderComponentTask"
}

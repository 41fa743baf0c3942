/*
 * A process-wide singleton, reached through get(), that lazily supplies the Application, a
 * main-looper Handler and a data store. The Application is resolved on the first getApplication()
 * call. It tries two reflective lookups in turn and then falls back to the content provider's
 * saved context. Each branch that is reached posts a delayed result code to whatever contract is
 * set. Main-thread work runs inline when the caller is already on the main thread; otherwise it is
 * posted through the shared handler.
 */
package com.zentezo.spider.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.zentezo.spider.core.contract.SpiderCoreIAppContract
import com.zentezo.spider.core.provider.SpiderCoreAppContentProvider
import com.zentezo.spider.data.SpiderDataStore

class SpiderCoreComponent {

    private var contract: SpiderCoreIAppContract? = null

    private val applicationLazy = lazy {
        findApplication()
    }

    private val mainHandlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    fun notifyResultDelayed(type: Int, reason: String) {
        getMainHandler().postDelayed({
            // The contract is read when the runnable fires, so a contract set within the 2000 ms
            // delay still gets the result. If none is set by then, the result is dropped.
            contract?.onResult(type, reason)
        }, 2000L)
    }

    fun getApplication() = applicationLazy.value

    fun getMainHandler() = mainHandlerLazy.value

    private val dataStoreLazy = lazy {
        SpiderDataStore()
    }

    fun getDataStore() = dataStoreLazy.value

    // Tries AppGlobals, then ActivityThread, then the content provider's stored context.
    private fun findApplication(): Application {
        return try {
            val clz = Class.forName("android.app.AppGlobals")
            val method = clz.getDeclaredMethod("getInitialApplication")
            // This is posted before the invoke, so code 1 is reported even if the call below fails
            // and the next fallback then runs and posts its own code.
            notifyResultDelayed(1, "create app from app_globals")
            if (!method.isAccessible) method.isAccessible = true
            val app = method.invoke(null) as Application
            app
        } catch (e: Exception) {
            try {
                val clz = Class.forName("android.app.ActivityThread")
                val method = clz.getDeclaredMethod("currentApplication")
                notifyResultDelayed(2, "create app from activity_thread")
                if (!method.isAccessible) method.isAccessible = true
                val app = method.invoke(null) as Application
                app
            } catch (ee: Exception) {
                notifyResultDelayed(3, "create app from content_provider")
                val app = SpiderCoreAppContentProvider.getAppCtx()
                if (null != app) {
                    app
                } else {
                    // The exception escapes the lazy initializer, which leaves the value
                    // uninitialized. A later getApplication() therefore retries the whole chain.
                    throw NullPointerException()
                }
            }
        }
    }

    fun runOnMainThread(function: () -> Unit) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            function()
        } else {
            getMainHandler().post(FunctionRunnable(function))
        }
    }

    fun setContract(spiderContract: SpiderCoreIAppContract?) {
        contract = spiderContract
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val instanceLazy = lazy { SpiderCoreComponent() }

        fun get() = getInstance()

        private fun getInstance() = instanceLazy.value
    }

}

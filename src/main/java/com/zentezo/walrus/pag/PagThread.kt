/*
 * Routes runnables to the Android main thread or to one named background thread; work-thread tasks
 * run one at a time in submission order.
 */
package com.zentezo.walrus.pag

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

internal object PagThread {
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r).also { it.name = "WalrusPagThread" }
    }
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }
    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
    fun runOnMainThread(runnable:Runnable){
        // When already on main, the runnable runs inline instead of being posted.
        if(isMainThread()){
            runnable.run()
        }else{
            uiHandler.post(runnable)
        }
    }
    fun runOnWorkThread(runnable: Runnable){
        executor.execute(runnable)
    }
}

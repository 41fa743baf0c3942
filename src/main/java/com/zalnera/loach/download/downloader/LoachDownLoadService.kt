/*
 * Service that builds one GiftDownloadBinder in onCreate and returns its IBinder to clients from
 * onBind. On unbind it calls init on that binder; on destroy it detaches the binder and then kills
 * its own hosting process.
 */
package com.zalnera.loach.download.downloader

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import app.animres.AnimLogger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LoachDownLoadService : Service() {
    @JvmField
    var downloadBinder: GiftDownloadBinder? = null

    override fun onCreate() {
        MethodTracer.i(87294)
        AnimLogger.log("onCreate.....")
        super.onCreate()
        downloadBinder = GiftDownloadBinder()
        MethodTracer.o(87294)
    }


    override fun onBind(intent: Intent?): IBinder? {
        MethodTracer.i(87297)
        AnimLogger.log("onBind.....")
        // Yields null only while downloadBinder is still null.
        val asBinder = downloadBinder?.asBinder()
        MethodTracer.o(87297)
        return asBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        MethodTracer.i(87295)
        AnimLogger.log("onUnbind.....")
        downloadBinder?.init()
        // The default Service result is false, so no onRebind call is requested.
        val onUnbind = super.onUnbind(intent)
        MethodTracer.o(87295)
        return onUnbind
    }


    override fun onDestroy() {
        MethodTracer.i(87296)
        AnimLogger.log("onDestroy.....")
        downloadBinder?.detach()
        // Kills the entire process hosting this service, not just the service, once the binder is
        // detached.
        Process.killProcess(Process.myPid())
        super.onDestroy()
        MethodTracer.o(87296)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MethodTracer.i(87298)
        AnimLogger.log("onStartCommand.....")
        val onStartCommand = super.onStartCommand(intent, flags, startId)
        MethodTracer.o(87298)
        return onStartCommand
    }
}

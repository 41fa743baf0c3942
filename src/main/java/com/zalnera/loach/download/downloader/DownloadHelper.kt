/*
 * Binds the app process to LoachDownLoadService and forwards download requests to it through
 * IGiftDownInterface. startDownLoad sends the request directly when a service reference exists.
 * Otherwise it marks a bind as in progress, calls initDownLoadService, and sends from onSuccess
 * once onServiceConnected has stored the interface and registered DownLoadListenerHandler as the
 * state listener. exeStatus, service, bound and context are shared between these paths and
 * release(), which unbinds, stops the service and resets the state to idle. One instance is
 * created through a holder object.
 */
package com.zalnera.loach.download.downloader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.animres.AnimLogger
import app.animres.AnimResDownloadConfig
import app.common.AppContextHolder
import com.zalnera.loach.download.IGiftDownInterface
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.rds.RDSPakExcutor
import java.util.concurrent.atomic.AtomicInteger

class DownloadHelper private constructor() {
    companion object {
        val instance: DownloadHelper
            get() = SingletonHolder.holder
    }

    interface OnInitServiceListner {
        fun onSuccess()

        fun onFail()
    }

    private object SingletonHolder {
        val holder = DownloadHelper()
    }

    init {
        AnimLogger.debug("DownloadHelper init")
    }

    //0闲置，1绑定中，2已绑定
    private val exeStatus = AtomicInteger(0)
    /**
     * Kept so that release() unbinds the same connection that was bound.
     */
    private var serviceConnection: ServiceConnection? = null

    /**
     * IGiftDownInterface 服务引用
     */
    private var service: IGiftDownInterface? = null

    /**
     * Unbinds only when a bind finished and both context and connection exist. service and
     * exeStatus are reset even if unbinding throws, so the next startDownLoad binds again.
     */
    public fun release() {
        try {
            if (bound && context != null && serviceConnection != null) {
                context!!.unbindService(serviceConnection)
                // The service was also started with startService, so it is stopped explicitly,
                // because unbinding alone does not end a started service.
                val intent = Intent(context, LoachDownLoadService::class.java)
                intent.setPackage(context!!.packageName)
                context!!.stopService(intent)
                AnimLogger.debug("stop Service DownLoadService")
            }
            bound = false
            context = null
        } catch (e: Exception) {
            AnimLogger.error(Log.getStackTraceString(e))
        }
        service = null
        exeStatus.set(0)
    }

    /**
     * 上下文
     */
    private var context: Context? = null

    /**
     * 是否已经绑定
     */
    private var bound = false

    /**
     * 开始下载
     */
    public fun startDownLoad(
        effect: AnimEffect,
        toTop: Boolean
    ) {
        // Spins while another call's bind is in progress (status 1), so requests made during
        // binding use the bound service and do not start a second bind.
        while (exeStatus.get() == 1) {

        }
        // Marked before sending on both paths, including when binding later fails.
        RDSPakExcutor.get().markReimburseStart(effect.effectId)
        if (service != null) {
            try {
                service?.startDownLoadToTop(effect, toTop)
            } catch (e: RemoteException) {
                AnimLogger.error(Log.getStackTraceString(e))
            }
        } else {
            // Set before initDownLoadService so that concurrent callers wait in the loop above.
            exeStatus.set(1)
            AnimLogger.debug("DownloadHelper sevice is not init...")
            RDSPakExcutor.get().reportProcessStatus("2", "1")
            // The connection calls this listener from its callbacks; onServiceDisconnected calls
            // onFail, which sets the status back to 0 after a bind that had succeeded is lost.
            initDownLoadService(object : OnInitServiceListner {
                override fun onSuccess() {
                    AnimLogger.debug("DownloadHelper sevice init successed...")
                    RDSPakExcutor.get().reportProcessStatus("2", "2")
                    exeStatus.set(2)
                    try {
                        service?.startDownLoadToTop(effect, toTop)
                    } catch (e: RemoteException) {
                        AnimLogger.error(Log.getStackTraceString(e))
                    }
                }

                override fun onFail() {
                    RDSPakExcutor.get().reportProcessStatus("2", "3")
                    exeStatus.set(0)
                    AnimLogger.debug("DownloadHelper sevice init failed...")
                }
            })

        }
    }

    /**
     * 初始化绑定服务
     */
    public fun initDownLoadService(listener: OnInitServiceListner?) {
        AnimLogger
            .debug(" DownloadHelper initDownLoadService mIsBinding = $service")

        // When a service reference already exists, nothing happens and the listener is never
        // called.
        if (service == null) {
            // bound but with no service reference: reports success at once without binding again.
            if (bound) {
                listener?.onSuccess()
                return
            }

            // The application context is used so that the binding is not tied to the lifetime of
            // any one activity.
            context = AppContextHolder.getAppContext()
            try {
                val serviceIntent = Intent(context, LoachDownLoadService::class.java)
                serviceIntent.setPackage(context?.packageName)
                serviceConnection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                        AnimLogger
                            .debug("onServiceConnected ")
                        // Runs on every connection, before the interface is stored.
                        AnimResDownloadConfig.initRdsAgent()
                        onServiceBound(binder)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        bound = false
                        AnimLogger
                            .debug("onServiceDisconnected ")
                        listener?.onFail()
                    }

                    private fun onServiceBound(binder: IBinder) {
                        try {
                            service = IGiftDownInterface.Stub.asInterface(binder)
                            // Registers the shared DownLoadListenerHandler, so every state
                            // callback from the service reaches that singleton.
                            service?.setOnDownLoadListener(DownLoadListenerHandler.instance)
                            bound = true
                            listener?.onSuccess()
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            bound = false
                            AnimLogger
                                .debug("init RemoteException to call onFail ")
                            listener?.onFail()
                        }
                    }
                }
                // Started and then bound: BIND_AUTO_CREATE creates the service if needed, and
                // startService keeps it running until release() stops it.
                context?.startService(serviceIntent)
                context?.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                AnimLogger.error(Log.getStackTraceString(e))
                bound = false
                listener?.onFail()
            }
        }
    }
}

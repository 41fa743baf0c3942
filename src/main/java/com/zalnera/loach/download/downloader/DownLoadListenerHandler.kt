/*
 * Receives download state callbacks from the download service through a binder stub and turns each
 * state code into logging, report events and cleanup in LoachDownloadDecisioner.
 * fireDownLoadStates first posts a main-thread block that passes the state to the registered
 * callback's onError, whatever the state is, and then runs handleDownloadState on the calling
 * thread. Looking up and removing callbacks happens on the main thread through mainHandler. Queued
 * and pending ids are removed directly on the calling thread. One shared instance is created
 * lazily through a holder object.
 */
package com.zalnera.loach.download.downloader

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.animres.AnimLogger
import com.zalnera.loach.download.IOnDownloadListener
import com.zalnera.loach.download.rds.RDSPakExcutor

class DownLoadListenerHandler private constructor() : IOnDownloadListener.Stub() {
    companion object {
        val instance: DownLoadListenerHandler
            get() = SingletonHolder.holder
    }

    /**
     * Bound to the main looper, so every posted block runs on the UI thread no matter which binder
     * thread delivered the callback.
     */
    private val mainHandler: Handler

    /**
     * The holder defers construction until instance is first read, and JVM class initialization
     * creates it only once.
     */
    private object SingletonHolder {
        val holder = DownLoadListenerHandler()
    }

    init {
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Every branch parses effectId with toLong(), so a non-numeric id throws
     * NumberFormatException. States 4, 5 and 8 catch it themselves, while state 1 lets it reach
     * the catch in fireDownLoadStates. Unlisted codes do nothing.
     */
    fun handleDownloadState(
        state: Int,
        effectId: String,
        path: String
    ) {
        when (state) {
            1 -> {
                AnimLogger.debug("fireDownLoadStates state = DownloadState.START, effectId = $effectId")
                RDSPakExcutor.get().reportDownloadEvent(
                    effectId.toLong(),
                    path,
                    getDownloadMode(effectId.toLong()),
                    "1"
                )
            }
            2 -> AnimLogger.info(
                "fireDownLoadStates state = DownloadState.CONNECTING, effectId = $effectId"
            )
            3 -> AnimLogger.info(
                "fireDownLoadStates state = DownloadState.CONNECTED, effectId = $effectId"
            )
            4 -> try {
                AnimLogger.debug("fireDownLoadStates state = DownloadState.COMPLETED, effectId = $effectId")
                // Because Handler runs posts in FIFO order and fireDownLoadStates posted its
                // onError block first, the callback receives onError before onStart and is removed
                // only after both have run.
                mainHandler.post {
                    try {
                        val callback =
                            LoachDownloadDecisioner.getInstance()
                                .getCallback(effectId.toLong())
                        if (callback != null) {
                            callback.onStart(effectId)
                        }
                    } catch (e: Exception) {
                        AnimLogger.error(Log.getStackTraceString(e))
                    }
                    LoachDownloadDecisioner.getInstance()
                        .removeCallback(effectId.toLong())
                }
                // The mode comes from getDownloadMode, so this report has to run before
                // removePendingId below; after that removal it would always get "1".
                RDSPakExcutor.get().reportDownloadEvent(
                    effectId.toLong(),
                    path,
                    getDownloadMode(effectId.toLong()),
                    "3"
                )
                LoachDownloadDecisioner.getInstance()
                    .removeQueuedId(effectId.toLong())
                LoachDownloadDecisioner.getInstance().removePendingId(effectId.toLong())
                LoachDownloadDecisioner.getInstance().checkExit()
            } catch (e: Exception) {
                AnimLogger.error(Log.getStackTraceString(e))
            }
            5 -> try {
                AnimLogger.error("fireDownLoadStates state = DownloadState.FAIL, effectId = $effectId")
                LoachDownloadDecisioner.getInstance().removeQueuedId(effectId.toLong())
                // Removal is posted, so it runs after the onError block queued by
                // fireDownLoadStates, which can therefore still find the callback.
                mainHandler.post {
                    LoachDownloadDecisioner.getInstance().removeCallback(effectId.toLong())
                }
                LoachDownloadDecisioner.getInstance().checkExit()
                LoachDownloadDecisioner.getInstance().removePendingId(effectId.toLong())
            } catch (e: Exception) {
                AnimLogger.error(Log.getStackTraceString(e))
            }
            // Cancel and pause only log; the effect's ids and callback stay registered.
            6, 7 -> AnimLogger.info(
                "fireDownLoadStates state = DownloadState.CANCEL|PAUSED, effectId = $effectId"
            )
            8 -> try  {
                AnimLogger.debug("fireDownLoadStates state = DownloadState.DOWNLOADFINISH, effectId = $effectId")
                RDSPakExcutor.get().reportDownloadEvent(
                    effectId.toLong(),
                    path,
                    getDownloadMode(effectId.toLong()),
                    "2"
                )
            } catch (e: Exception) {
                AnimLogger.error(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * 获取下载来源，isPendingId 为 true 时返回 "2"，否则返回 "1"
     */
    private fun getDownloadMode(effectId: Long): String {
        return if (LoachDownloadDecisioner.getInstance().isPendingId(effectId)) "2" else "1"
    }

    /**
     * Called by the service across the binder. Any exception from handleDownloadState is logged
     * here and not passed back to the service.
     */
    override fun fireDownLoadStates(
        state: Int,
        effectId: String,
        path: String
    ) {
        try {
            mainHandler.post {
                try {
                    val callback =
                        LoachDownloadDecisioner.getInstance().getCallback(effectId.toLong())
                    callback?.onError(state, effectId)
                } catch (e: Exception) {
                    AnimLogger.error(Log.getStackTraceString(e))
                }
            }
            handleDownloadState(state, effectId, path)
        } catch (e: Exception) {
            AnimLogger.error(Log.getStackTraceString(e))
        }
    }

    /**
     * Forwards the service's end-of-list signal as is.
     */
    override fun onListDownloadFinished() {
        AnimLogger.debug("onListDownloadFinished")
        LoachDownloadDecisioner.getInstance().notifyListDownloadFinished()
    }
}

/*
 * Receives download commands through the IGiftDownInterface binder stub and passes each one
 * unchanged to the LiveAnimResDownImpl singleton. It also acts as that singleton's
 * OnDownloadListener and relays its state and list-finished callbacks to a single remote
 * IOnDownloadListener. Constructing it registers it with the singleton. detach drops the remote
 * listener and then calls the singleton's release.
 */
package com.zalnera.loach.download.downloader

import app.animres.AnimLogger
import com.zalnera.loach.download.IGiftDownInterface
import com.zalnera.loach.download.IOnDownloadListener
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.unit.OnDownloadListener

/**
 * 本地写文件下载
 */
class GiftDownloadBinder(): IGiftDownInterface.Stub(), OnDownloadListener {

    /**
     * Holds at most one remote listener, and setOnDownLoadListener replaces it. While it is null,
     * before it is set or after detach, every callback is dropped.
     */
    private var listener: IOnDownloadListener?= null

    init {
        // The singleton keeps only one listener, so a binder constructed later takes over the
        // callbacks from this one.
        LiveAnimResDownImpl.getInstance().setOnDownloadListener(this)
    }

    fun init() {
    }

    fun detach() {
        listener = null
        LiveAnimResDownImpl.getInstance().release()
    }

    override fun startDownLoad(animEffect: AnimEffect?) {
        AnimLogger.info("Downloader startDownLoad animEffect = $animEffect")
        LiveAnimResDownImpl.getInstance().startDownload(animEffect)
    }

    override fun startDownLoadToTop(animEffect: AnimEffect?, downloadToTop: Boolean) {
        AnimLogger.info("Downloader startDownLoadToTop animEffect = $animEffect")
        LiveAnimResDownImpl.getInstance().startDownloadToTop(animEffect,downloadToTop)
    }

    override fun startDownLoadList(animEffectList: List<AnimEffect>) {
        AnimLogger.info("Downloader startDownLoadList size = ${animEffectList.size}")
        LiveAnimResDownImpl.getInstance().startDownloadList(animEffectList)
    }

    override fun setOnDownLoadListener(onDownloadListener: IOnDownloadListener?) {
        listener = onDownloadListener
    }

    override fun onDownloadState(state: Int, fileId: String, effectUrl: String) {
        listener?.let {
            // A remote call that throws, such as a RemoteException when the client process has
            // died, is printed and swallowed so it does not propagate back into the download code.
            try {
                it.fireDownLoadStates(state, fileId, effectUrl)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onListDownloadFinished() {
        AnimLogger.info("onListDownloadFinished................")
        listener?.let {
            try {
                it.onListDownloadFinished()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }
}

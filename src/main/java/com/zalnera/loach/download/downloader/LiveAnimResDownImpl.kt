/*
 * Turns AnimEffect records into DownloadRequests and hands them to DownloadScheduler. Each request
 * gets its own GiftDownloadListener, which maps scheduler callbacks to numeric state codes for the
 * shared OnDownloadListener. The pack is downloaded into the zip directory, and on completion it
 * is unpacked from zipDir + "<id>.zip" into unzipDir + "<id>". The companion helpers delete
 * exactly those two paths. setOnDownloadListener has to be called before downloads start, because
 * each GiftDownloadListener captures the listener when the download is queued.
 */
package com.zalnera.loach.download.downloader

import android.util.Log
import app.animres.AnimLogger
import app.animres.AnimResDownloadConfig
import app.animres.DownloadScheduler
import app.common.FileUtils2
import com.zalnera.loach.download.bean.AnimEffect
import com.zalnera.loach.download.rds.RDSPakExcutor
import com.zalnera.loach.download.unit.OnDownloadListener
import com.zentezo.component.basetool.io.ZipUtils
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.download.DownloadListener
import com.dorvinia.cylavik.download.DownloadRequest
import java.io.File

class LiveAnimResDownImpl private constructor() {


    /**
     * Read once per start call and passed into that call's GiftDownloadListener. Replacing it
     * later does not redirect downloads that are already queued.
     */
    private var downloadListener: OnDownloadListener? = null

    // State codes: 1 started, 2 connecting, 3 connected, 4 completed, 5 failed, 6 paused, 7 canceled, 8 progress reached 100
    class GiftDownloadListener(private val effect: AnimEffect, private val downloadToTop: Boolean=false, private val listener: OnDownloadListener?) : DownloadListener {

        /**
         * Only an exact 100 counts, so onProgress forwards nothing for lower values and sends
         * state 8 each time the scheduler reports 100.
         */
        private fun isComplete(progress: Int): Boolean {
            return progress == 100
        }

        override fun onCompleted(fileId: String) {
            AnimLogger.info("gift download onCompleted effectId $fileId")
            // The pack is unpacked into the folder its request names (unzipDir + id), where the
            // effect players look for it; a pack that can't be unpacked counts as failed.
            val unzipped = runCatching {
                ZipUtils.upZipFile(File(AnimResDownloadConfig.getZipDir() + getDownloadFileName(effect.effectId)),
                        AnimResDownloadConfig.getUnzipDir() + effect.effectId)
            }
            // When effect.url is null no state is reported, even after a successful unzip. Every
            // callback below follows the same rule. runCatching turns any exception from upZipFile
            // into state 5 instead of letting it escape.
            effect.url?.let {
                listener?.onDownloadState(if (unzipped.isSuccess) 4 else 5, fileId, it)
            }
        }

        override fun onConnected(fileId: String, totalSize: Long, resumed: Boolean) {
            AnimLogger.debug("gift download onConnected effectId $fileId")
            effect.url?.let {
                listener?.onDownloadState(3, fileId, it)
            }

        }

        override fun onConnecting(fileId: String) {
            AnimLogger.debug("gift download onConnecting effectId $fileId")
            effect.url?.let {
                listener?.onDownloadState(2, fileId, it)
            }
        }

        override fun onDownloadCanceled(fileId: String) {
            AnimLogger.debug("gift download onDownloadCanceled effectId $fileId")
            effect.url?.let {
                listener?.onDownloadState(7, fileId, it)
            }
        }

        override fun onDownloadPaused(fileId: String) {
            AnimLogger.debug("gift download onDownloadPaused effectId $fileId")
            effect.url?.let {
                listener?.onDownloadState(6, fileId, it)
            }

        }

        override fun onFailed(fileId: String, e: DownloadException) {
            AnimLogger.error("gift download onFailed effectId $fileId")
            effect.url?.let {
                // The third argument is "2" for listeners built by startDownloadToTop and "1" for
                // those built by startDownload. Listeners with a null url send no report and no
                // state.
                RDSPakExcutor.get().reportDownloadEvent(effect.effectId, it, if(downloadToTop) "2" else "1", "4", e)
            }
            effect.url?.let {
                listener?.onDownloadState(5, fileId, it)
            }

        }

        override fun onProgress(fileId: String, finished: Long, total: Long, progress: Int) {
            if (isComplete(progress)) {
                AnimLogger.info("gift download onProgress effectId = $fileId, total = $total, progress = $progress, finished = $finished")
                effect.url?.let {
                    listener?.onDownloadState(8, fileId, it)
                }
            }
        }

        override fun onStarted(fileId: String) {
            AnimLogger.info("gift download onStarted effectId $fileId")
            effect.url?.let {
                listener?.onDownloadState(1, fileId, it)
            }
        }

    }

    companion object {
        @JvmField
        val TAG = LiveAnimResDownImpl::class.java.simpleName

        fun getInstance(): LiveAnimResDownImpl {
            // The holder object creates the instance lazily, on the first getInstance call, and
            // JVM class initialisation makes that creation thread-safe.
            return LiveAnimResDownImplHolder.instance
        }

        fun deleteDownLoadFile(effectId: Long) {
            // Ids of zero or below are ignored, and delete errors are logged rather than thrown.
            if (effectId > 0) {
                // This is the same path onCompleted unzips from. For example, effect 42 gives
                // zipDir + "42.zip".
                val file = File(AnimResDownloadConfig.getZipDir() + getDownloadFileName(effectId))
                try {
                    FileUtils2.deleteFile(file)
                } catch (e: Exception) {
                    AnimLogger.error(Log.getStackTraceString(e))
                }
            }
        }

        fun deleteUnZipDir(effectId: Long) {
            if (effectId > 0) {
                // Removes the whole unpacked folder, for example unzipDir + "42" for effect 42.
                val file = File(AnimResDownloadConfig.getUnzipDir() + effectId.toString())
                try {
                    FileUtils2.deleteRecursively(file)
                } catch (e: Exception) {
                    AnimLogger.error(Log.getStackTraceString(e))
                }
            }
        }

        fun getDownloadFileName(effectId: Long): String {
            return effectId.toString() + ".zip"
        }
    }


    fun setOnDownloadListener(listener: OnDownloadListener?) {
        downloadListener = listener
    }


    fun startDownloadList(animEffectList: List<AnimEffect>) {

        // An empty list returns before logging anything. Each item then goes through
        // startDownload, so a null or url-less item is logged and skipped on its own without
        // stopping the rest.
        if (animEffectList.isEmpty()) return
        AnimLogger.info("gift download list size = ${animEffectList.size}")
        animEffectList.forEach {
            startDownload(it)
        }
    }


    fun startDownload(animEffect: AnimEffect?) {

        fun getDownloadRequest(effect: AnimEffect): DownloadRequest {
            // Despite its name, urlStr holds the effect id as text. It becomes the last part of
            // the category folder.
            val urlStr = effect.effectId.toString()
            val builder = DownloadRequest.DownloadRequestBuilder()
            builder.permissionRequired = false;
            AnimResDownloadConfig.getUnzipDir()
            // Title is "<id>.zip", tag is the url, file name is the md5, the download can resume,
            // category is unzipDir + id, and the target is the zip directory.
            val downloadRequest = builder.setTitle(getDownloadFileName(effect.effectId))
                    .setTag(effect.url)
                    .setFileName(effect.md5 ?: null)
                    .setResumable(true)
                    .setCategory(AnimResDownloadConfig.getUnzipDir() + urlStr)
                    .setFile(File(AnimResDownloadConfig.getZipDir()))
                    .build()
            return downloadRequest
        }

        // A null effect, or one with a null or empty url, is only logged. No listener state is
        // sent for it.
        if (animEffect != null && !animEffect.url.isNullOrEmpty()) {
            val downloadRequest = getDownloadRequest(animEffect)
            // The effect id text is the scheduler key for this download. The listener is flagged
            // false, so failure reports use "1".
            DownloadScheduler.instance.downloadAsync(downloadRequest,animEffect.effectId.toString(),  GiftDownloadListener(animEffect, false, downloadListener))
        } else {
            AnimLogger.error("download animEffect or animEffect.url is null....")
        }
    }

    /**
     * 实现插队下载某个资源
     */
    fun startDownloadToTop(animEffect: AnimEffect?, downloadToTop: Boolean) {

        // Builds the same request as startDownload's helper.
        fun getDownloadRequest(effect: AnimEffect): DownloadRequest {
            val urlStr = effect.effectId.toString()
            val builder = DownloadRequest.DownloadRequestBuilder()
            builder.permissionRequired = false;
            val downloadRequest = builder.setTitle(getDownloadFileName(effect.effectId))
                    .setTag(effect.url)
                    .setFileName(effect.md5 ?: null)
                    .setResumable(true)
                    .setCategory(AnimResDownloadConfig.getUnzipDir() + urlStr)
                    .setFile(File(AnimResDownloadConfig.getZipDir()))
                    .build()
            return downloadRequest
        }

        if (animEffect != null && !animEffect.url.isNullOrEmpty()) {
            val downloadRequest = getDownloadRequest(animEffect)
            // The caller's downloadToTop goes to insertDownload. The listener, however, is always
            // flagged true, so failures from this path report "2" whatever downloadToTop is.
            DownloadScheduler.instance.insertDownload(downloadToTop,downloadRequest,animEffect.effectId.toString(),  GiftDownloadListener(animEffect,true, downloadListener))
        } else {
            AnimLogger.error("downloadToTop animEffect or animEffect.url is null....")
        }
    }

    fun release() {

    }

    private object LiveAnimResDownImplHolder {
        val instance = LiveAnimResDownImpl()
    }
}

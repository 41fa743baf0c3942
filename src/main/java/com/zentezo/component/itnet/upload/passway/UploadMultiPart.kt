/*
 * Uploads a file in numbered parts through a create, upload-parts, complete sequence, and pauses
 * or cancels by cancelling queued part requests. upload creates the session and stores its id on
 * the task, then start walks the file by offset and hands each missing part to uploadPart, which
 * builds a signed PUT and runs it in a coroutine. parseUploadResp records each returned ETag and
 * frees a channel slot. When the shared counter of outstanding parts reaches zero, it calls
 * uploadComplete. The counter, channel, failure flag and byte total are reset by each start call
 * and shared by all part coroutines.
 */
package com.zentezo.component.itnet.upload.passway

import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.upload.common.UploadApi
import com.zentezo.component.itnet.upload.common.UploadRequest
import com.zentezo.component.itnet.upload.common.UploadTask
import com.zentezo.component.itnet.upload.common.tag
import com.zentezo.component.itnet.upload.model.PartInfo
import com.zentezo.component.itnet.upload.model.PartResult
import com.zentezo.component.itnet.upload.model.PassEvent
import com.zentezo.component.itnet.upload.model.UploadResponse
import com.zentezo.component.itnet.upload.model.UploadStatus
import com.zentezo.component.itnet.upload.observer.ProgressListener
import com.zentezo.component.itnet.upload.sign.SignService
import com.zentezo.component.itnet.upload.transport.IRequest
import com.zentezo.component.itnet.upload.transport.TransportFactory
import com.zentezo.component.itnet.upload.transport.TransportProgress
import com.zentezo.component.itnet.upload.utils.CoroutineUtils
import com.zentezo.component.itnet.upload.utils.FileUtils

import java.io.StringReader
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * @desc 分片上传
 */
internal class UploadMultiPart : CoroutineScope, IPassway {
    /**
     * Sum of bytes sent across all parts, read and written only under synchronized(this), so
     * concurrent progress callbacks add their deltas without losing updates.
     */
    private var totalUploadSize: Long = 0
    private val TAG = tag + ".UploadMultiPart"

    /**
     * Issues the create, complete and abort calls for the session; the part uploads themselves go
     * through uploadPart instead.
     */
    private val multiPartService = MultiPartService()

    //分片*窗口数量
    private val CONCURRENT = 2
    /**
     * Used as a counting semaphore: send suspends in start once CONCURRENT part numbers are
     * buffered, a successful part removes one with tryReceive, and a failure closes it. start
     * replaces it with a fresh channel because a closed channel cannot be reopened.
     */
    private var channel = Channel<Int>(CONCURRENT)

    //同步上传分片回调
    private var isOnFailCallback = false

    //上传分片请求
    private val requestQueue = ConcurrentLinkedQueue<IRequest>()

    /**
     * A value of 1 means a part rejected for a digest mismatch is resent once with retryCount 1; a
     * second rejection falls through to the failure path.
     */
    companion object {
        // 分片上传最大重试次数
        const val PARTS_MAX_RETRY_COUNT = 1
    }

    /**
     * Parts still to finish, null until start creates it from totalPart. It is decremented for
     * parts skipped as already uploaded and for each new ETag, and the decrement that reaches zero
     * triggers the complete call.
     */
    private var notUploadNum: AtomicInteger? = null

    /**
     * Returns the part length starting at offset: a fixed size chosen by file system, trimmed to
     * the remaining bytes for the last part. Example: for "s3" with totalSize 12 MiB and offset 10
     * MiB, 10 + 5 >= 12, so the size becomes 2 MiB; at offset equal to totalSize it returns 0,
     * which ends start's loop.
     */
    private fun getPartSize(fileSystem: String?, offset: Long, totalSize: Long): Int {
        var partSize = when (fileSystem) {
            "oss", "romefs" -> 512 * 1024 //阿里云oss和RomeFS每块尽可能大
            "s3" -> 5 * 1024 * 1024 //aws每块不能小于5M
            else -> 512 * 1024
        }
        if (offset + partSize >= totalSize) {
            partSize = (totalSize - offset).toInt()
        }
        return partSize
    }

    /**
     * Pulls the Code and Message elements from an XML error body into "Code:...; Message:...". It
     * returns null when content is null or no Code is found, and the exception text when parsing
     * throws. A NoSuchUpload code clears task.uploadId, so resume creates a new session instead of
     * reusing that id.
     */
    private fun parseError(task: UploadTask, content: ByteArray?): String? {
        var msg: String? = null
        try {
            content?.let {
                val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
                val xmlPull: XmlPullParser = factory.newPullParser()
                xmlPull.setInput(StringReader(String(it)))
                var eventType = xmlPull.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (xmlPull.name) {
                        "Code" -> {
                            val errorCode = xmlPull.nextText()
                            if (errorCode == "NoSuchUpload") {
                                //分段上传不存在，清空uploadId
                                task.uploadId = null
                            }
                            msg = "Code:$errorCode"
                        }
                        "Message" -> {
                            msg += ("; Message:" + xmlPull.nextText())
                            LogUtils.debug(TAG, "parseUploadResp() msg=" + msg)
                            // Stops at the first Message element; any elements after it are not
                            // read.
                            break
                        }
                        else -> {
                        }
                    }
                    eventType = xmlPull.next()
                }
            }
        } catch (e: Exception) {
            msg = e.toString()
        }
        return msg
    }

    /*
    * 解析分片上传结果，使用原子变量统计未上传分片数
    */
    private fun parseUploadResp(
        task: UploadTask,
        uploadId: String,
        offset: Long,
        partNum: Int,
        partSize: Int,
        req: IRequest?,
        resp: UploadResponse,
        eventListener: PassEventListener?,
        progressListener: ProgressListener?,
        retryCount: Int = 0
    ) {
        LogUtils.info(
            TAG,
            "parseUploadResp() taskId=" + task.taskId + " partNum=" + partNum + " code=" + resp.code + ", msg=" + resp.errMsg
        )
        try {
            // A 200 reply counts only if it carries a non-empty ETag header; otherwise nothing is
            // recorded, no slot is freed and the counter is not decremented.
            if (resp.code == 200) {
                val eTag: String? = resp.headers?.get("ETag")?.get(0)
                LogUtils.debug(TAG, "parseUploadResp() eTag=" + eTag)
                eTag?.let { eTag ->
                    if (eTag.isNotEmpty()) {
                        task.uploadParts.add(PartInfo(partNum, eTag))
                        // Frees one slot so start can send the next part number; skipped once a
                        // failure has closed the channel.
                        if (!channel.isClosedForReceive && !channel.isClosedForSend) {
                            channel.tryReceive()
                        }
                        //发出分片上传成功通知
                        eventListener?.onChange(
                            task.taskId, PassEvent(
                                eventId = PassEvent.EventId.UPLOAD_MULTIPART,
                                data = PartResult(resp.code, null, partNum, task, resp.cost)
                            )
                        )
                        //检测是否上传完成
                        val notUploadNumValue = notUploadNum?.decrementAndGet()
                        // Only the coroutine whose decrement reaches zero merges. It passes a copy
                        // of uploadParts, so later changes to the task's list do not alter the
                        // list being sent.
                        if (notUploadNumValue == 0) {
                            //合并分块
                            uploadComplete(task, uploadId, ArrayList<PartInfo>().apply { addAll(task.uploadParts) }, eventListener)
                        }
                    }
                }
            } else {
                //解析错误信息
                val errorMsg = parseError(task, resp.data)
                // Only a 400 from the s3 file system whose error names InvalidDigest or BadDigest
                // is retried. The retry rebuilds the request and recomputes Content-MD5, then
                // returns without closing the channel, so the part keeps its slot.
                if (resp.code == 400 && task.voucher?.fileSystem == "s3") {
                    if (errorMsg?.contains("InvalidDigest") == true || errorMsg?.contains("BadDigest") == true) {
                        // 检查重试次数
                        if (retryCount < PARTS_MAX_RETRY_COUNT) {
                            LogUtils.info(TAG, "分片校验失败: $errorMsg")
                            LogUtils.info(TAG, "重试上传分片: partNum=$partNum, 第${retryCount + 1}次")
                            return uploadPart(task, uploadId, offset, partNum, partSize, eventListener, progressListener, retryCount + 1)
                        } else {
                            LogUtils.info(TAG, "分片校验失败且超过最大重试次数: partNum=$partNum")
                        }
                    }
                }
                // Closing the channel makes start stop sending further parts; parts already in
                // flight still finish and report here.
                if (!channel.isClosedForReceive && !channel.isClosedForSend) {
                    channel.close()
                }
                //发出分片上传失败通知
                eventListener?.onChange(
                    task.taskId, PassEvent(
                        eventId = PassEvent.EventId.UPLOAD_MULTIPART,
                        data = PartResult(resp.code, errorMsg, partNum, task, resp.cost)
                    )
                )
                // The flag lets only the first failing part pause the task and call onFail; later
                // failures only send the change event. Code -8 skips the pause.
                if (!isOnFailCallback) {
                    isOnFailCallback = true
                    if (resp.code != -8) {
                        pause(task, null)
                    }
                    eventListener?.onFail(task.taskId, resp.code, errorMsg ?: resp.errMsg, req, resp, partNum)
                }
            }
        } catch (e: Exception) {
            // An exception thrown while handling the reply is reported through onFail with the
            // response's code.
            eventListener?.onFail(task.taskId, resp.code, e.message, req, resp, partNum)
            LogUtils.error(TAG, e)
        }
    }

    /*
    * 分片上传
    */
    private suspend fun start(
        task: UploadTask,
        uploadId: String,
        eventListener: PassEventListener?,
        progressListener: ProgressListener?
    ) {
        var offset: Long = 0
        var partNum = 1
        val totalSize = task.fileInfo?.fileSize ?: 0
        var partSize = getPartSize(task.voucher?.fileSystem, 0, totalSize)
        // Example: 1,300,000 bytes in 524,288-byte parts gives ceil(2.48) = 3 parts.
        task.totalPart = Math.ceil((totalSize.toDouble() / partSize)).toInt()
        // State shared with the part coroutines is reset here, so a resumed run starts with a
        // fresh counter, byte total, channel and failure flag.
        notUploadNum = AtomicInteger(task.totalPart)
        synchronized(this) { totalUploadSize = 0 }
        channel = Channel(CONCURRENT)
        isOnFailCallback = false
        LogUtils.debug(
            TAG,
            "start() 分片上传信息: 文件总大小=$totalSize" +
                    "字节, 分片大小=$partSize" +
                    "字节, 总分片数=${task.totalPart}" +
                    ", 文件系统类型=${task.voucher?.fileSystem}"
        )
        // The loop ends when getPartSize returns 0 at the end of the file, or when the task is
        // paused or cancelled between parts.
        while (partSize > 0) {
            if (offset + partSize > totalSize
                || task.status == UploadStatus.SUSPENDED //暂停跳出
                || task.status == UploadStatus.CANCELED //取消跳出
            ) {
                break
            }
            // Parts already in uploadParts from an earlier run are not sent again. They still
            // count down the counter and add to the byte total, so completion and progress include
            // them.
            val isUploaded = task.uploadParts.any { it.partName == partNum }
            if (isUploaded) {
                LogUtils.info(TAG, "start() the part already upload, partNum=$partNum")
                notUploadNum?.decrementAndGet()
                synchronized(this) { totalUploadSize += partSize }
                partNum++
                partSize = getPartSize(task.voucher?.fileSystem, offset + partSize, totalSize).apply { offset += partSize }
            } else {
                // send suspends while CONCURRENT parts are in flight. After a failure has closed
                // the channel, the remaining parts are walked without being sent.
                if (!channel.isClosedForSend && !channel.isClosedForReceive) {
                    //相当于给信号量减1（分片上传成功时加1，失败时关闭信号量）
                    channel.send(partNum)
                    uploadPart(task, uploadId, offset, partNum, partSize, eventListener, progressListener)
                }
                offset += partSize
                partNum++
                partSize = getPartSize(task.voucher?.fileSystem, offset, totalSize)
            }
        }
    }

    /*
    * 取消上传
    */
    override fun cancel(task: UploadTask, eventListener: PassEventListener?) {
        // Cancels the in-flight part requests first, then asks the server to abort the session;
        // without an uploadId an empty id is sent.
        LogUtils.warn(TAG, "cancel() taskId=" + task.taskId)
        requestQueue.forEach {
            TransportFactory.defaultInstance().cancel(it)
        }
        requestQueue.clear()
        val response = multiPartService.abortMultipartUpload(task, task.uploadId ?: "")
        eventListener?.onChange(
            task.taskId, PassEvent(
                eventId = PassEvent.EventId.ABORT_MULTIPART,
                data = PartResult(response.code, response.errMsg, 0, task, response.cost)
            )
        )
    }

    /**
     * Coroutines launched without an explicit dispatcher run in the context supplied by
     * CoroutineUtils.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineUtils.coroutineContext

    /*
     * 暂停上传
     */
    override fun pause(task: UploadTask, eventListener: PassEventListener?) {
        LogUtils.info(TAG, "pause() taskId=" + task.taskId)
        // Pending part requests are cancelled and the queue emptied; this method does not change
        // task.status itself. With nothing in flight, it only sends TRY_NEXT_TASK.
        if (!requestQueue.isNullOrEmpty()) {
            requestQueue.forEach {
                TransportFactory.defaultInstance().cancel(it)
            }
            requestQueue.clear()
        } else {
            // 没有进行中的分片请求时，通知尝试下一个任务
            eventListener?.onChange(task.taskId, PassEvent(PassEvent.EventId.TRY_NEXT_TASK, null))
        }
    }

    /*
     * 恢复上传
     */
    override fun resume(task: UploadTask, eventListener: PassEventListener?, progressListener: ProgressListener?) {
        // Without an uploadId the recorded parts are dropped, and upload creates a new session.
        if (task.uploadId.isNullOrEmpty()) {
            task.uploadParts.clear()
            upload(task, eventListener, progressListener)
        } else {
            // 已上传分片数与总分片数不一致或没有已上传分片时，继续上传
            if (task.totalPart != task.uploadParts.size || task.uploadParts.isEmpty()) {
                // start skips the parts already recorded, so only the missing ones are sent.
                launch { start(task, task.uploadId!!, eventListener, progressListener) }
            } else {
                // 检查已上传分片的完整性
                val sortedParts = task.uploadParts.sortedBy { it.partName }
                // Here the counts match, but duplicate entries for one part number could fill the
                // count while another number is missing, so each number in 1..totalPart is
                // checked.
                var hasIncomplete = false
                // 检查是否有分片缺失
                for (i in 1..task.totalPart) {
                    if (sortedParts.find { it.partName == i } == null) {
                        hasIncomplete = true
                        break
                    }
                }
                if (hasIncomplete) {
                    // 如果发现分片不完整，重新开始上传
                    LogUtils.debug(TAG, "resume() 检测到分片不完整，重新开始上传，taskId=" + task.taskId)
                    launch { start(task, task.uploadId!!, eventListener, progressListener) }
                } else {
                    // 所有分片都存在，直接合并
                    LogUtils.debug(TAG, "resume() 所有分片已完整上传，准备合并，taskId=" + task.taskId)
                    // Every number from 1 to totalPart is present, so the session is completed
                    // without sending any part.
                    uploadComplete(task, task.uploadId ?: "", ArrayList<PartInfo>().apply { addAll(task.uploadParts) }, eventListener)
                }
            }
        }
    }

    /*
     * 上传分片
     */
    override fun upload(task: UploadTask, eventListener: PassEventListener?, progressListener: ProgressListener?) {
        // Both checks fail with code -9 before any network call is made.
        if (task.fileInfo == null || task.voucher == null) {
            eventListener?.onFail(task.taskId, -9, "fileInfo or sessionVoucher is null", null, null, null)
            return
        }
        if (task.voucher?.host.isNullOrEmpty()) {
            eventListener?.onFail(task.taskId, -9, "upload host is null!", null, null, null)
            return
        }
        // The response body of the create call, read as UTF-8, is the uploadId. A 200 with a null
        // body is treated as a failure.
        launch(Dispatchers.IO) {
            //创建分片
            val resp = multiPartService.createMultipartUpload(task)
            val uploadId = (resp.data ?: ByteArray(0)).toString(Charsets.UTF_8)
            //通知创建分片结果
            eventListener?.onChange(task.taskId, PassEvent(PassEvent.EventId.CREATE_MULTIPART, resp))
            if (resp.code == 200 && resp.data != null) {
                task.uploadId = uploadId
                start(task, uploadId, eventListener, progressListener)
            } else {
                //创建失败处理
                eventListener?.onFail(task.taskId, resp.code, resp.errMsg, null, resp, null)
            }
        }
    }

    /**
     * Completes the session with the given parts list and reports onComplete on 200, onFail with
     * the response otherwise.
     */
    private fun uploadComplete(
        task: UploadTask,
        uploadId: String,
        uploadParts: MutableList<PartInfo>,
        eventListener: PassEventListener?
    ) {
        val response = multiPartService.completeMultipartUpload(task, uploadId, uploadParts)
        eventListener?.onChange(task.taskId, PassEvent(PassEvent.EventId.COMPLETE_MULTIPART, response))
        if (response.code == 200) {
            eventListener?.onComplete(task.taskId)
        } else {
            eventListener?.onFail(task.taskId, response.code, response.errMsg, null, response, null)
        }
    }

    /*
    * 分片上传
    */
    private fun uploadPart(
        task: UploadTask,
        uploadId: String,
        offset: Long,
        partNum: Int,
        size: Int,
        eventListener: PassEventListener?,
        progressListener: ProgressListener?,
        retryCount: Int = 0
    ) {
        // Counts every attempt, retries included.
        task.attemptedPartUploads.incrementAndGet()
        LogUtils.debug(
            TAG,
            "uploadPart() 当前分片信息: taskId=${task.taskId}, uploadId=$uploadId, 分片序号=$partNum, 起始位置=$offset" +
                    "字节, 分片大小=$size" +
                    "字节, 重试次数=$retryCount"
        )
        val req = UploadRequest(SignService())
            .setMethod(IRequest.Method.PUT)
            .setHost(task.voucher?.host ?: "")
            .setPath(task.uploadPath)
            .setAppId(task.appId)
            .setHostApp(task.hostAPP)
            .appendQueryParams(UploadApi.uploadPartParam(partNum, uploadId))
            .setOffset(offset)
            .setUploadSize(size)
            .setFileInfo(task.fileInfo!!)
            .setContentLength(size)
            .setVoucher(task.voucher!!)
            .apply {
                // 如果使用s3，则计算分片MD5
                if (task.voucher?.fileSystem == "s3") {
                    // For s3 the part's MD5 is computed over the same offset and size as the body.
                    // It is sent as Content-MD5 and added to the signed headers, so a mismatch
                    // returns the digest errors that parseUploadResp retries.
                    val md5 = task.fileInfo?.let {
                        FileUtils.calculatePartMD5(appContext, it, offset, size)
                    }
                    md5?.let {
                        headers.put("Content-MD5", it)
                        addSignHeader("content-md5")
                    }
                }
            }
        // Registered before the launch so pause and cancel can reach it; it is removed once the
        // transport returns.
        requestQueue.add(req)// 请求添加到集合中
        launch {
            val startTime = System.currentTimeMillis()
            var progressCallback = object : TransportProgress {
                var preUploadSize: Long = 0

                override fun onProgress(currentSize: Long, totalSize: Long) {
                    // Retries report no progress, so bytes resent for a retried part are not
                    // counted twice in totalUploadSize.
                    if (retryCount > 0) {
                        return
                    }
                    val uploaded = synchronized(this@UploadMultiPart) {
                        // currentSize is cumulative for this request, so only the change since the
                        // last call is added. Example: callbacks at 100 and 300 bytes add 100,
                        // then 200.
                        totalUploadSize += currentSize - preUploadSize
                        totalUploadSize
                    }
                    preUploadSize = currentSize
                    progressListener?.onProgress(task.taskId, uploaded, task.fileInfo?.fileSize ?: 0)
                }
            }
            val resp = TransportFactory.defaultInstance().request(req, progressCallback)
            requestQueue.remove(req)
            // The cost covers the whole request, from launch until the transport returns.
            resp.cost(System.currentTimeMillis() - startTime)
            // 将 retryCount 参数传递给 parseUploadResp
            parseUploadResp(task, uploadId, offset, partNum, size, req, resp, eventListener, progressListener, retryCount)
        }
    }
}

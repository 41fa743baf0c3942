/*
 * Turns upload lifecycle callbacks into analytics events posted through RDSAgent. Each callback
 * reads the transaction id, upload URL and log file path from the UploadTask. The start event also
 * carries the md5, and the fail event adds the error type and message. A private report method
 * packs these fields into a JSONObject, and stat converts it to a map and posts it. stat is open
 * so that a subclass can send the same event to another sink as well.
 */
package com.dorvinia.cylavik.rds.upload.stat

import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.upload.UploadTask
import com.dorvinia.cylavik.rds.util.e
import org.json.JSONObject

/**
 * 直接使用 RDSAgent 上报上传事件
 */
open class RdsUploadStat : UploadStat {

    companion object {
        private const val TAG = "RdsUploadStat"

        private const val EVENT_INFRA_RDS_UPLOAD_START = "EVENT_INFRA_RDS_UPLOAD_START"

        private const val EVENT_INFRA_RDS_UPLOAD_SUCCESS = "EVENT_INFRA_RDS_UPLOAD_SUCCESS"

        private const val EVENT_INFRA_RDS_UPLOAD_FAIL = "EVENT_INFRA_RDS_UPLOAD_FAIL"
    }

    override fun onUploadStart(uploadTask: UploadTask) {
        reportUploadStart(
            uploadTask.transactionId,
            uploadTask.md5,
            uploadTask.uploadUrl,
            uploadTask.rdsFile.logFile.path
        )
    }

    override fun onUploadSuccess(uploadTask: UploadTask) {
        reportUploadSuccess(
            uploadTask.transactionId,
            uploadTask.uploadUrl,
            uploadTask.rdsFile.logFile.path
        )
    }

    override fun onUploadFail(uploadTask: UploadTask, errorType: Int, errorMsg: String) {
        reportUploadFail(
            uploadTask.transactionId,
            uploadTask.uploadUrl,
            uploadTask.rdsFile.logFile.path,
            errorType,
            errorMsg
        )
    }

    open fun stat(
        event: String,
        propertiesBlock: () -> JSONObject
    ) {
        // Any exception from building the properties or posting them is logged here and not
        // rethrown, so a failing stat does not reach the upload code that called it.
        try {
            // The block is run only here, so the JSONObject is built only when an event is
            // actually sent; a subclass that calls the block again gets a separate object.
            val properties = propertiesBlock.invoke()
            // postEvent takes a map, so every JSON key is copied over with its value, and the map
            // is sized to the key count.
            val map = HashMap<String, Any>(properties.length())
            properties.keys().forEach {
                map[it] = properties[it]
            }
            RDSAgent.postEvent(event, map)
        } catch (e: Exception) {
            e(TAG, "failed to stat via rds", e)
        }
    }

    /**
     * 上报上传开始事件
     */
    private fun reportUploadStart(
        tId: String,
        fileMd5: String,
        uploadUrl: String,
        filePath: String
    ) {
        stat(EVENT_INFRA_RDS_UPLOAD_START) {
            JSONObject().apply {
                // These key names define each event's payload; only the start event includes
                // fileMd5.
                put("tId", tId)
                put("fileMd5", fileMd5)
                put("uploadUrl", uploadUrl)
                put("filePath", filePath)
            }
        }
    }

    /**
     * 上报上传成功事件
     */
    private fun reportUploadSuccess(
        tId: String,
        uploadUrl: String,
        filePath: String
    ) {
        stat(EVENT_INFRA_RDS_UPLOAD_SUCCESS) {
            JSONObject().apply {
                put("tId", tId)
                put("uploadUrl", uploadUrl)
                put("filePath", filePath)
            }
        }
    }

    /**
     * 上报上传失败事件
     */
    private fun reportUploadFail(
        tId: String,
        uploadUrl: String,
        filePath: String,
        errorType: Int,
        exceptionMsg: String
    ) {
        stat(EVENT_INFRA_RDS_UPLOAD_FAIL) {
            JSONObject().apply {
                put("tId", tId)
                put("uploadUrl", uploadUrl)
                put("filePath", filePath)
                // errorType is stored as a number, while all the other fields are strings.
                put("errorType", errorType)
                put("exceptionMsg", exceptionMsg)
            }
        }
    }
}

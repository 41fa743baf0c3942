/*
 * Holds a local upload task record and builds one from the component-level UploadTask by copying
 * its id, directory, access control and server path and translating its status by name. The
 * taskId, status and uploadPath setters wrap each assignment in MethodTracer enter and exit calls
 * with their own numbers, so every write to them is traced, including the writes made while
 * parsing.
 */
package com.zentezo.itnet.upload.common

import com.zentezo.component.itnet.upload.model.UploadAccessControl
import com.zentezo.component.itnet.upload.model.UploadStatus as RemoteUploadStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.upload.model.UploadStatus

class UploadTask {

    /**
     * 上传任务Id
     */
    var taskId: String = ""
        set(value) {
            MethodTracer.i(70399)
            field = value
            MethodTracer.o(70399)
        }

    /**
     * 文件保存的目录
     */
    var targetDir: String? = null

    /**
     * 文件访问控制类型
     */
    var accessControl: UploadAccessControl? = null

    /**
     * 上传任务状态
     */
    var status = UploadStatus.INVALID
        set(value) {
            MethodTracer.i(70400)
            field = value
            MethodTracer.o(70400)
        }

    /**
     * 上传的文件提交到服务端后，其在服务端的路径
     */
    var uploadPath: String = ""
        set(value) {
            MethodTracer.i(70401)
            field = value
            MethodTracer.o(70401)
        }

    companion object {

        /**
         * 解析UploadTask
         * @param uploadTask UploadTask
         */
        fun parseUploadTask(uploadTask: com.zentezo.component.itnet.upload.common.UploadTask): UploadTask {
            MethodTracer.i(70398)
            // These assignments go through the traced setters, so their trace calls nest inside
            // the parse method's own trace.
            return UploadTask().apply {
                this.taskId = uploadTask.taskId
                this.targetDir = uploadTask.targetDir
                this.accessControl = uploadTask.accessControl
                this.uploadPath = uploadTask.uploadPath
                // Only the matching local constant is assigned; the remote code and msg are not
                // copied, so the constant keeps whatever code and msg were last written to it,
                // unlike changeStatus.
                when (uploadTask.status) {
                  RemoteUploadStatus.INVALID ->  this.status =   UploadStatus.INVALID
                  RemoteUploadStatus.SUSPENDED ->  this.status =   UploadStatus.SUSPENDED
                  RemoteUploadStatus.WAITING ->  this.status =   UploadStatus.WAITING
                  RemoteUploadStatus.UPLOADING ->  this.status =   UploadStatus.UPLOADING
                  RemoteUploadStatus.CANCELED ->  this.status =   UploadStatus.CANCELED
                  RemoteUploadStatus.SUCCESS ->  this.status =   UploadStatus.SUCCESS
                  RemoteUploadStatus.FAIL ->  this.status =   UploadStatus.FAIL
              }
            }.run {
                MethodTracer.o(70398)
                this
            }
        }
    }
}

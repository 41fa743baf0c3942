/*
 * Converts a component upload status into the local enum and copies its code and msg onto the
 * returned local constant.
 */
@file:JvmName("UploadStatusKt")

package com.zentezo.itnet.upload.model

import com.zentezo.component.itnet.upload.model.UploadStatus as RemoteUploadStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

fun changeStatus(uploadStatus: RemoteUploadStatus): UploadStatus {
   MethodTracer.i(70421)
   // Any remote value not listed, SUCCESS included, falls through else to SUCCESS.
   val status = when(uploadStatus) {
       RemoteUploadStatus.INVALID ->  UploadStatus.INVALID
       RemoteUploadStatus.SUSPENDED ->  UploadStatus.SUSPENDED
       RemoteUploadStatus.WAITING -> UploadStatus.WAITING
       RemoteUploadStatus.UPLOADING -> UploadStatus.UPLOADING
       RemoteUploadStatus.CANCELED -> UploadStatus.CANCELED
       RemoteUploadStatus.FAIL -> UploadStatus.FAIL
       else ->  UploadStatus.SUCCESS
    }
   // This overwrites code and msg on the shared constant, which every other holder of that
   // constant then sees.
   status.code = uploadStatus.code
   status.msg = uploadStatus.msg
   MethodTracer.o(70421)
   return status
}

/*
 * Lists the two access modes an uploaded file can be given.
 */
package com.zentezo.component.itnet.upload.model

/**
 * 上传文件的访问控制类型；名字的小写形式即申请上传凭证时的 accessModifier
 */
enum class UploadAccessControl {
    PUBLIC,
    PRIVATE
}

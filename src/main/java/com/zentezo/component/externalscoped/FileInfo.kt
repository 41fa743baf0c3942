package com.zentezo.component.externalscoped

import android.net.Uri

/**
 * One file found in shared storage: its name, the folder it lies in (bucket), size and uri.
 */
class FileInfo(
    val name: String?,
    val bucketName: String?,
    val length: Long,
    val uri: Uri
)

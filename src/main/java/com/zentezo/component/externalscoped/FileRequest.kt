package com.zentezo.component.externalscoped

/**
 * Where a file goes in shared storage: a folder relative to the root folder, and the file name.
 */
class FileRequest(
    val relativePath: String,
    val name: String
)

package com.zentezo.hy.rome.upload.bean

/**
 * Every directory value ends with a slash, and new entries should keep that form.
 */
enum class BasicRomeUploadDirectory(val directory: String) {
    DEFAULT("default/"),
    USER_PROFILE("user/")
}

package com.zentezo.hy.rome.upload.bean

/**
 * contentType is a var, so assigning it changes this constant's value for every use.
 */
enum class BasicRomeUploadContentType(var contentType: String) {
    IMG_JPEG("img/jpeg"),
    IMG_PNG("img/png"),
}

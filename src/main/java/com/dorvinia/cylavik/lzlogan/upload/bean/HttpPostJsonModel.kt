package com.dorvinia.cylavik.lzlogan.upload.bean

/**
 * A JSON body to POST and the url it goes to.
 */
class HttpPostJsonModel(
    val url: String,
    val json: String
)

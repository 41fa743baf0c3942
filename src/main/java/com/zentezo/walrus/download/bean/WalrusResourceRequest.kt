package com.zentezo.walrus.download.bean

/**
 * One resource to fetch: where from (url), how to check it (md5, empty for none), and where a
 * local copy lives (localPath). Each subclass names the resource by its own id, which is also its
 * resourceId; key tells requests apart across kinds. requestId is the caller's own tag, copied onto
 * the result; monitorTaskId ties the download to a monitoring task, empty when none.
 */
abstract class WalrusResourceRequest {
    var url: String = ""
    var md5: String = ""
    var localPath: String = ""
    var requestId: String = ""
    var monitorTaskId: String = ""

    abstract val resourceId: String

    val key: String
        get() = "${getResourceType()}_$resourceId"

    /**
     * The kind as a number (effect 1, font 2, avatar 3, image 4, normal 5).
     */
    fun getResourceType(): Int = com.zentezo.walrus.resource.utils.getResourceType(this)

    override fun toString(): String =
        "${javaClass.simpleName}(resourceId=$resourceId, url=$url, md5=$md5, localPath=$localPath, requestId=$requestId)"
}

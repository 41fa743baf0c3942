/*
 * Builds requests for arbitrary files keyed by the caller's id. Omitted url, md5 and localPath
 * become empty strings, and @JvmOverloads gives Java one factory per count of trailing arguments.
 */
package com.zentezo.walrus.download.bean

/** Any other file or zip, named by the caller's resource id. */
class WalrusNormalRequest : WalrusResourceRequest() {
    var normalId: String = ""

    override val resourceId: String
        get() = normalId

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createRequest(id: String, url: String = "", md5: String = "", localPath: String = ""): WalrusNormalRequest =
            WalrusNormalRequest().apply {
                this.normalId = id
                this.url = url
                this.md5 = md5
                this.localPath = localPath
            }
    }
}

package com.zentezo.walrus.download.bean

/** An avatar effect package (a zip), named by its package id. */
class WalrusAvatarRequest : WalrusResourceRequest() {
    var packageId: String = ""

    override val resourceId: String
        get() = packageId

    companion object {
        @JvmStatic
        fun createRequest(url: String, md5: String, packageId: String): WalrusAvatarRequest =
            WalrusAvatarRequest().apply {
                this.url = url
                this.md5 = md5
                this.packageId = packageId
            }
    }
}

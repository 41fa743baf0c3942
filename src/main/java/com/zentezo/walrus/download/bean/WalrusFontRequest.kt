package com.zentezo.walrus.download.bean

/** A font package (a zip), named by its font id. */
class WalrusFontRequest : WalrusResourceRequest() {
    var fontId: String = ""

    override val resourceId: String
        get() = fontId

    companion object {
        @JvmStatic
        fun createRequest(url: String, md5: String, fontId: String): WalrusFontRequest =
            WalrusFontRequest().apply {
                this.url = url
                this.md5 = md5
                this.fontId = fontId
            }
    }
}

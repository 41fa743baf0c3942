package com.zentezo.walrus.download.bean

/** A single image file, named by its id; images carry no md5 to check. */
class WalrusImageRequest : WalrusResourceRequest() {
    var id: String = ""

    override val resourceId: String
        get() = id

    companion object {
        @JvmStatic
        fun createRequest(url: String, id: String): WalrusImageRequest =
            WalrusImageRequest().apply {
                this.url = url
                this.id = id
            }
    }
}

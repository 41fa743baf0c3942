package com.zentezo.walrus.download.bean

/** An animation effect package (a zip), named by its effect id. */
class WalrusEffectRequest : WalrusResourceRequest() {
    var effectId: String = ""

    override val resourceId: String
        get() = effectId

    companion object {
        @JvmStatic
        fun createRequest(url: String, md5: String, effectId: String): WalrusEffectRequest =
            WalrusEffectRequest().apply {
                this.url = url
                this.md5 = md5
                this.effectId = effectId
            }
    }
}

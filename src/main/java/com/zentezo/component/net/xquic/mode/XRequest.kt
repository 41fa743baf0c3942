package com.zentezo.component.net.xquic.mode

/**
 * A request to one xquic endpoint: its url and port.
 */
class XRequest private constructor(val url: String, val port: Int) {

    class Builder {
        private var url: String? = null
        private var port = 0

        fun url(url: String, port: Int): Builder {
            this.url = url
            this.port = port
            return this
        }

        fun build(): XRequest {
            return XRequest(requireNotNull(url) { "url == null" }, port)
        }
    }
}

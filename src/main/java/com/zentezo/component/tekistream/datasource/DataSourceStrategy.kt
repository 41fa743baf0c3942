/*
 * Builder starts from the companion's defaults and build turns its settings into a strategy; build
 * copies the header map, so adding properties to the builder afterwards leaves strategies already
 * built unchanged.
 */
package com.zentezo.component.tekistream.datasource

/**
 * How a data source connects: timeouts, content types it refuses, and the request headers it adds.
 */
class DataSourceStrategy private constructor(
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
    val rejectedContentType: List<String>,
    val userAgent: String,
    val extraRequestProperties: Map<String, String>
) {

    class Builder {
        private var connectTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
        private var readTimeoutMillis = DEFAULT_TIMEOUT_MILLIS
        /**
         * Defaults to refusing text/html; setRejectedContentType replaces this list rather than
         * adding to it.
         */
        private var rejectedContentType: List<String> = listOf("text/html")
        private var userAgent = DEFAULT_USER_AGENT
        /**
         * Keeps headers in the order added; adding the same name again replaces its value but
         * keeps its first position.
         */
        private val extraRequestProperties = LinkedHashMap<String, String>()

        fun setConnectTimeoutMillis(millis: Int) = apply { connectTimeoutMillis = millis }

        fun setReadTimeoutMillis(millis: Int) = apply { readTimeoutMillis = millis }

        /** Content types (matched as substrings) whose responses fail the open. */
        fun setRejectedContentType(types: List<String>) = apply { rejectedContentType = types }

        fun setUserAgent(agent: String) = apply { userAgent = agent }

        fun addRequestProperty(name: String, value: String) = apply { extraRequestProperties[name] = value }

        fun build() = DataSourceStrategy(
            connectTimeoutMillis,
            readTimeoutMillis,
            rejectedContentType,
            userAgent,
            LinkedHashMap(extraRequestProperties)
        )
    }

    companion object {
        /**
         * Both the connect and read timeouts start at this, 15 seconds.
         */
        const val DEFAULT_TIMEOUT_MILLIS = 15_000
        const val DEFAULT_USER_AGENT = "TekiStream"
    }
}

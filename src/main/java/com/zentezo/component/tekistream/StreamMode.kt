package com.zentezo.component.tekistream

/**
 * What a stream is for; the cache of a URL is kept apart for each mode.
 */
enum class StreamMode {
    /** The whole resource is fetched into its cache file. */
    DOWNLOAD
}

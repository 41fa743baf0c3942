package com.zentezo.component.tekistream.datasource

import android.net.Uri

/**
 * A readable remote resource: opened at a range, then read until -1 (end of the range) or -2
 * (error, already reported to the callback).
 */
interface DataSource {
    val dataSourceCallback: DataSourceCallback?
    val strategy: DataSourceStrategy

    /** Headers of the last response, null before one arrives. */
    val responseHeaders: Map<String, List<String>>?

    /** The whole resource's length once known. */
    val contentLength: Long?

    fun getUrl(): String

    fun open(range: Range): Boolean

    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int

    fun close()

    fun updateDataSourceCallback(dataSourceCallback: DataSourceCallback)

    interface Factory {
        fun create(uri: Uri): DataSource
    }
}

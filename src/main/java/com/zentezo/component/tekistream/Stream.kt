package com.zentezo.component.tekistream

import android.net.Uri
import android.os.SystemClock
import com.zentezo.component.tekistream.analyzer.BandwidthListener
import com.zentezo.component.tekistream.analyzer.BandwidthMeter
import com.zentezo.component.tekistream.datasource.DataSource
import com.zentezo.component.tekistream.datasource.DataSourceCallback
import com.zentezo.component.tekistream.datasource.DataSourceStrategy
import com.zentezo.component.tekistream.datasource.Range
import com.zentezo.component.tekistream.datasource.exception.CacheFileNotInitException
import com.zentezo.component.tekistream.okhttp.OkHttpDataSource
import com.zentezo.component.tekistream.utils.TekiStreamLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Properties

/**
 * One URL read through its cache file: the file holds the bytes read so far from the start of the
 * resource, and a ".meta" file beside it the URL and the resource's whole length once known. open
 * resumes the request after the cached bytes; every read is written on to the file.
 */
class Stream internal constructor(
    val url: String,
    val mode: StreamMode,
    val cacheFile: File,
    private val strategy: DataSourceStrategy
) {
    private val meter = BandwidthMeter()
    private var dataSourceCallback: DataSourceCallback? = null
    private var dataSource: DataSource? = null
    private var file: RandomAccessFile? = null
    private var opened = false

    private var requirements = Requirements.build { }
    private var limitStart = 0L
    private var limitedBytes = 0L

    /** Passes the data source's events on to the stream's callback and the bandwidth listeners. */
    private val sourceCallback = object : DataSourceCallback {
        override fun onReadyRead() {
            dataSourceCallback?.onReadyRead()
        }

        override fun onEndEncountered() {
            dataSourceCallback?.onEndEncountered()
        }

        override fun onErrorOccurred(throwable: Throwable) {
            if (throwable is IOException) {
                meter.setNetError(true)
            }
            dataSourceCallback?.onErrorOccurred(throwable)
        }

        override fun onNetError(isError: Boolean) {
            meter.setNetError(isError)
            dataSourceCallback?.onNetError(isError)
        }
    }

    fun updateDataSourceCallback(callback: DataSourceCallback) {
        dataSourceCallback = callback
    }

    fun addBandwidthListener(listener: BandwidthListener) {
        meter.addListener(listener)
    }

    fun removeBandwidthListener(listener: BandwidthListener) {
        meter.removeListener(listener)
    }

    /** Bytes of the resource already in the cache file. */
    fun getAvailableBytesLength(): Long = if (cacheFile.exists()) cacheFile.length() else 0L

    /** The whole resource's length, from the open response or the cache's meta file. */
    fun getContentLength(): Long? = readMetaLength(cacheFile, url)

    fun isFullyCache(): Boolean {
        val length = readMetaLength(cacheFile, url) ?: return false
        return cacheFile.exists() && cacheFile.length() == length
    }

    @Synchronized
    fun setRequirements(requirements: Requirements) {
        this.requirements = requirements
        limitStart = SystemClock.elapsedRealtime()
        limitedBytes = 0L
    }

    /**
     * Requests the resource from offset (at most the cached length, as the cache holds one run of
     * bytes from the start) and opens the cache file to write on from there.
     */
    @Synchronized
    fun open(offset: Long): Boolean {
        close()
        if (cacheFile.exists() && metaFile(cacheFile).exists() && readMetaUrl(cacheFile) != url) {
            deleteFiles(cacheFile)
        }
        val start = offset.coerceIn(0L, getAvailableBytesLength())
        val source = dataSource ?: OkHttpDataSource.OkHttpDataSourceFactory().also {
            it.url = url
            it.dataSourceCallback = sourceCallback
            it.strategy = strategy
        }.create(Uri.parse(url)).also { dataSource = it }
        val raf = try {
            cacheFile.parentFile?.mkdirs()
            RandomAccessFile(cacheFile, "rw").apply {
                setLength(start)
                seek(start)
            }
        } catch (e: IOException) {
            TekiStreamLog.e(TAG, "open cache file ${cacheFile.path} failed", e)
            dataSourceCallback?.onErrorOccurred(e)
            return false
        }
        if (!source.open(Range(start))) {
            raf.close()
            return false
        }
        source.contentLength?.takeIf { it >= start }?.let { writeMeta(cacheFile, url, it) }
        file = raf
        opened = true
        meter.reset()
        limitStart = SystemClock.elapsedRealtime()
        limitedBytes = 0L
        TekiStreamLog.i(TAG, "open $url at $start, length=${source.contentLength}")
        return true
    }

    /**
     * Reads into buffer and writes the bytes on to the cache file: the count read, -1 at the end,
     * -2 on an error (told to the callback).
     */
    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        val source = dataSource
        val raf = file
        if (!opened || source == null || raf == null) {
            dataSourceCallback?.onErrorOccurred(CacheFileNotInitException())
            return -2
        }
        val read = source.read(buffer, offset, readLength)
        if (read > 0) {
            try {
                raf.write(buffer, offset, read)
            } catch (e: IOException) {
                TekiStreamLog.e(TAG, "write cache failed", e)
                dataSourceCallback?.onErrorOccurred(e)
                return -2
            }
            meter.onBytesRead(read)
            throttle(read)
        }
        return read
    }

    /** Sleeps so that the bytes read since the limit was set keep to it. */
    private fun throttle(read: Int) {
        val limit: Long
        val expected: Long
        synchronized(this) {
            limit = requirements.speedLimit
            if (limit <= 0L) return
            limitedBytes += read
            expected = limitedBytes * 1000 / limit
        }
        val elapsed = SystemClock.elapsedRealtime() - limitStart
        if (expected > elapsed) {
            try {
                Thread.sleep(expected - elapsed)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /** Ends the request and the cache file's writing; open may be called again. */
    @Synchronized
    fun close() {
        opened = false
        dataSource?.close()
        try {
            file?.close()
        } catch (e: IOException) {
            TekiStreamLog.e(TAG, "close cache file failed", e)
        }
        file = null
    }

    /** Closes the stream for good, dropping its data source and listeners' callback. */
    @Synchronized
    fun release() {
        close()
        dataSource = null
        dataSourceCallback = null
    }

    /** Closes the stream and deletes what it cached. */
    @Synchronized
    fun deleteCache() {
        close()
        deleteFiles(cacheFile)
    }

    companion object {
        private const val TAG = "Stream"
        private const val KEY_URL = "url"
        private const val KEY_LENGTH = "length"

        private fun metaFile(cacheFile: File) = File(cacheFile.path + ".meta")

        private fun readMeta(cacheFile: File): Properties? {
            val meta = metaFile(cacheFile)
            if (!meta.exists()) return null
            return try {
                Properties().apply { meta.inputStream().use { load(it) } }
            } catch (e: IOException) {
                null
            }
        }

        private fun readMetaUrl(cacheFile: File): String? = readMeta(cacheFile)?.getProperty(KEY_URL)

        /** The resource's length recorded for url, null when none is. */
        internal fun readMetaLength(cacheFile: File, url: String): Long? {
            val meta = readMeta(cacheFile) ?: return null
            if (meta.getProperty(KEY_URL) != url) return null
            return meta.getProperty(KEY_LENGTH)?.toLongOrNull()
        }

        private fun writeMeta(cacheFile: File, url: String, length: Long) {
            try {
                val meta = Properties()
                meta.setProperty(KEY_URL, url)
                meta.setProperty(KEY_LENGTH, length.toString())
                metaFile(cacheFile).outputStream().use { meta.store(it, null) }
            } catch (e: IOException) {
                TekiStreamLog.e(TAG, "write meta failed", e)
            }
        }

        internal fun deleteFiles(cacheFile: File) {
            cacheFile.delete()
            metaFile(cacheFile).delete()
        }
    }
}

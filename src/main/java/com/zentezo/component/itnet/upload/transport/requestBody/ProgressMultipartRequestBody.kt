/*
 * Streams a slice of an input stream, partSize bytes starting at offset, into an Okio sink and
 * reports progress after each block it writes. writeTo first skips the stream to offset. It then
 * repeatedly asks blockLength for a size, reads that many bytes through readFromStream and writes
 * what came back, until the slice is done or nothing more is read. Reads reuse the content array
 * as their buffer.
 */
package com.zentezo.component.itnet.upload.transport.requestBody

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.upload.common.tag
import com.zentezo.component.itnet.upload.transport.TransportProgress
import okhttp3.MediaType
import okio.BufferedSink
import java.io.IOException
import java.io.InputStream

class ProgressMultipartRequestBody {
    private val TAG = "${tag}.ProgressMultipartRequestBody"
    var inputStream: InputStream? = null
    /**
     * Length of the whole stream, not of this part; reads stop at it and progress reports it as
     * the total.
     */
    var totalSize: Long = 0
    var offset: Long = 0 // 开始读写的偏移
    var partSize: Long = 0 // 需要读写的长度
    /**
     * Read buffer, replaced only when a block of another length is needed, such as a shorter last
     * block.
     */
    var content: ByteArray = byteArrayOf()
    var contentType: MediaType? = null
    var listener: TransportProgress? = null
    private val minBlockSize = 5 * 1024L // 每次读取字节的最小块
    private val maxBlockSize = 40 * 1024L // 每次读取字节的最大块

    constructor()

    constructor(
        inputStream: InputStream,
        totalSize: Long,
        offset: Long,
        partSize: Long,
        contentType: MediaType?,
        listener: TransportProgress? = null
    ) : this() {
        this.inputStream = inputStream
        this.totalSize = totalSize
        this.offset = offset
        this.partSize = partSize
        this.contentType = contentType
        this.listener = listener
    }

    fun contentType(): MediaType? {
        return contentType
    }

    fun contentLength(): Long {
        return partSize
    }

    /**
     * Exceptions are logged and rethrown, and the stream is always closed, so one instance
     * writes only once.
     */
    fun writeTo(sink: BufferedSink) {
        try {
            LogUtils.debug(
                TAG,
                "writeTo() totalSize=$totalSize, offset=${this.offset}, partSize=${this.partSize},this=${this}"
            )
            var uploadOffset = offset
            // 先跳过之前的offset
            if (uploadOffset != 0L) {
                // skip may return less than asked or zero. On zero, one byte is read to move on or
                // to detect end of stream, and a null stream stops skipping.
                var remaining = uploadOffset
                while (remaining > 0) {
                    val skipped = inputStream?.skip(remaining) ?: break
                    if (skipped <= 0) {
                        if ((inputStream?.read() ?: -1) < 0) break
                        remaining--
                    } else {
                        remaining -= skipped
                    }
                }
            }

            var uploadSize = 0L
            while (uploadOffset < offset + partSize && uploadSize < partSize) {
                // 计算当前需要读取的块大小
                val currentBlockLength = blockLength(uploadOffset)
                
                // 读取文件内容
                val cache = readContent(uploadOffset, currentBlockLength.toInt()) ?: ByteArray(0)
                
                // 计算实际需要写入的数据长度
                val remainingSize = partSize - uploadSize
                // Caps the write at what the part still needs. A null read comes back as an empty
                // array, which makes writeSize 0 and ends the loop.
                val writeSize = if (uploadSize + cache.size > partSize) {
                    remainingSize
                } else {
                    cache.size.toLong()
                }
                
                // 没有可写入的数据时结束
                if (writeSize <= 0) {
                    break
                }
                
                // 使用实际可读取的长度写入数据
                sink.write(cache, 0, writeSize.toInt())
                
                // 更新偏移量和已上传大小
                uploadOffset += writeSize
                uploadSize += writeSize
                
                // 基于实际上传进度回调
                val progress = uploadSize
                // Reports bytes written for this part against totalSize: after a first full
                // 40960-byte block in a 1000000-byte stream it passes 40960 and 1000000.
                listener?.onProgress(progress, totalSize)
                
                // 接近完成时记录日志
                if (uploadSize >= partSize - 10) { // 允许10字节误差
                    LogUtils.debug(TAG, "writeTo() 接近完成: uploadSize=${uploadSize}字节, partSize=$partSize, actualLen=${writeSize}字节")
                }
            }
            
            // 最终验证上传完整性
            if (uploadSize < partSize) {
                LogUtils.warn(TAG, "writeTo() 传输不完整: uploadSize=${uploadSize}字节, partSize=${partSize}字节")
            }
            
            // Reached after a full or short write; an exception skips it and is rethrown after
            // logging.
            sink.flush()
        } catch (e: Exception) {
            LogUtils.error(TAG, "writeTo() Error: ${e.message}")
            throw e
        } finally {
            try {
                // Closed on success and failure alike; a close error is only logged.
                inputStream?.close()
            } catch (e: Exception) {
                LogUtils.error(TAG, "close error:${e.message}")
            }
        }
    }

    /**
     * Here offset is the current position and this.offset the slice start. partSize 1048576 gives
     * a tenth of 104857, capped to 40960; partSize 20000 gives 2000, raised to 5120; partSize 4000
     * is read whole. The size is then cut to what is left of the slice: with start 0, partSize
     * 20000 and position 15360, 4640 remain.
     */
    private fun blockLength(offset: Long): Long {
        // 默认按分片大小的十分之一读取
        val calculatedBlockSize = partSize / 10
        
        // 确保最小块大小不小于 minBlockSize
        val blockSize = when {
            partSize <= minBlockSize -> partSize // 小文件直接按分片大小读取
            calculatedBlockSize > minBlockSize -> {
                if (calculatedBlockSize > maxBlockSize) maxBlockSize else calculatedBlockSize
            }
            else -> minBlockSize
        }
        
        // 确保不会读取超出分片范围的数据
        val maxReadSize = this.offset + partSize - offset
        val readSize = if (blockSize > maxReadSize) maxReadSize else blockSize
        
        // 最终边界检查
        return if (readSize < 0) 0 else readSize
    }

    @Throws(IOException::class)
    private fun readContent(offset: Long, length: Int): ByteArray? {
        return readFromStream(offset, length)
    }

    @Throws(IOException::class)
    private fun readFromStream(offset: Long, length: Int): ByteArray? {
        // offset is an absolute stream position, so a block is trimmed to end at totalSize, and
        // null is returned at or past it.
        if (offset >= totalSize) return null
        
        // 边界检查：确保offset + length不会越界
        val actualLength = if (offset + length > totalSize) {
            (totalSize - offset).toInt()
        } else {
            length
        }
        
        if (actualLength <= 0) return null
        
        inputStream?.let { stream ->
            // 如果缓冲区大小不匹配，重新分配
            var buffer = if ( content.size != actualLength) {
                ByteArray(actualLength).also { content = it }
            } else {
                content
            }

            // A single read may return fewer bytes than asked; only those bytes are then copied
            // out, and zero or -1 gives null.
            val bytesRead = stream.read(buffer, 0, actualLength)
            if (bytesRead <= 0) return null

            return if (bytesRead < actualLength) {
                // 只在确实需要时才创建新数组
                buffer.copyOf(bytesRead)
            } else {
                // 读取到完整数据，直接返回缓冲区
                buffer
            }
        }
        return null
    }

}

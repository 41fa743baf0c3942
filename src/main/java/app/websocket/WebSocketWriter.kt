package app.websocket

import okhttp3.internal.ws.MessageDeflater
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

/** Writes messages to a web socket. */
class WebSocketWriter(
    val isClient: Boolean,
    val sink: BufferedSink,
    val random: Random,
    val perMessageDeflate: Boolean,
    val noContextTakeover: Boolean,
    val minimumDeflateSize: Long
) : Closeable {

    /**
     * Whether this web socket is terminated. When closed a web socket writes
     * nothing further to the underlying sink.
     */
    var closed = false

    /**
     * Writes go to the sink's buffer and reach the sink only on flush or emit.
     */
    val sinkBuffer = sink.buffer

    /** Buffer for the mask key, or null for a server web socket. */
    val maskKey: ByteArray? = if (isClient) ByteArray(4) else null

    /** Cursor used to mask payloads, or null for a server web socket. */
    val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null

    /**
     * Holds one message payload at a time. The write at the end of writeMessageFrame drains it.
     */
    val messageBuffer = Buffer()

    /**
     * Compresses outgoing messages if the "permessage-deflate" extension is on. Created on first use.
     */
    var messageDeflater: MessageDeflater? = null

    /**
     * Send a ping with the supplied `payload`.
     */
    @Throws(IOException::class)
    fun writePing(payload: ByteString) {
        writeControlFrame(9, payload)
    }

    /**
     * Send a pong with the supplied `payload`.
     */
    @Throws(IOException::class)
    fun writePong(payload: ByteString) {
        writeControlFrame(10, payload)
    }

    /**
     * Send a close frame with optional code and reason.
     */
    @Throws(IOException::class)
    fun writeClose(code: Int, reason: ByteString?) {
        var payload = ByteString.EMPTY
        // With neither a code nor a reason, the close frame is sent with an empty payload.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.checkCloseCode(code)
            }

            val buffer = Buffer().apply {
                writeShort(code)
                if (reason != null) write(reason)
            }
            payload = buffer.readByteString()
        }

        // closed is set even if the write throws, so no later frame is attempted.
        try {
            writeControlFrame(8, payload)
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) throw IOException("closed")

        val length = payload.size
        // The length must fit the 7-bit field of the second byte, which has no extended length
        // here. A 126-byte payload is rejected.
        if (length > 125) {
            throw IllegalArgumentException("Payload size must be less than or equal to 125")
        }

        // FIN bit plus opcode
        var b0 = 0x80 or opcode
        sinkBuffer.writeByte(b0)

        if (isClient) {
            // High bit marks the payload as masked
            sinkBuffer.writeByte(length or 0x80)
            // Each frame gets a fresh random key, written right after the length byte.
            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)

            if (length > 0) {
                // Masking starts at payloadStart so the header and key bytes are left unchanged.
                val payloadStart = sinkBuffer.size
                sinkBuffer.write(payload)
                sinkBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(payloadStart)
                // Masking is a XOR, so the same routine that unmasks also masks.
                WebSocketProtocol.unmaskBuffer(maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.writeByte(length)
            sinkBuffer.write(payload)
        }

        // Control frames are flushed immediately.
        sink.flush()
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")
        var b0 = formatOpcode or 0x80

        messageBuffer.write(data)

        // Compress the payload if necessary.
        if (perMessageDeflate && data.size >= minimumDeflateSize) {
            // Created once and then reused for later messages.
            val deflater = messageDeflater ?: MessageDeflater(noContextTakeover).also {
                messageDeflater = it
            }
            deflater.deflate(messageBuffer)
            // RSV1 marks a compressed message
            b0 = b0 or 0x40
        }

        // The length is read after compression, so the header carries the compressed size.
        val length = messageBuffer.size
        sinkBuffer.writeByte(b0)
        var b1 = if (isClient) 0x80 else 0

        // 126 and 127 announce a following 16-bit or 64-bit length
        when {
            // A 100-byte message uses one length byte. A 300-byte message uses 126 plus 2 bytes,
            // and a 70000-byte message uses 127 plus 8 bytes.
            length <= 125L -> sinkBuffer.writeByte(b1 or length.toInt())
            length <= 65535L -> {
                sinkBuffer.writeByte(b1 or 126)
                sinkBuffer.writeShort(length.toInt())
            }
            else -> {
                sinkBuffer.writeByte(b1 or 127)
                sinkBuffer.writeLong(length)
            }
        }

        if (isClient) {
            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)

            if (length > 0) {
                messageBuffer.readAndWriteUnsafe(maskCursor!!)
                // The whole message buffer is masked, starting from offset 0.
                maskCursor.seek(0)
                WebSocketProtocol.unmaskBuffer(maskCursor, maskKey)
                maskCursor.close()
            }
        }

        sinkBuffer.write(messageBuffer, length)

        // emit hands the buffered bytes to the sink without flushing it, unlike control frames.
        sink.emit()
    }

    override fun close() {
        // Only the deflater is released here. The sink is not closed.
        messageDeflater?.close()
    }
}

package app.websocket

import okio.Buffer
import kotlin.experimental.xor

/** Close code validation and payload masking for web sockets. */
object WebSocketProtocol {

    /**
     * Returns an error message if `code` is either invalid or reserved by the
     * protocol, or null if it may be used.
     */
    fun closeCodeError(code: Int): String? {
        return when {
            // The upper bound is exclusive, so 4999 passes and 5000 fails.
            code < 1000 || code >= 5000 -> "Code must be in range [1000,5000): $code"
            // For example, 1005 and 2000 are rejected, while 1000-1003, 1007-1014 and 3000-4999
            // are allowed.
            code in 1004..1006 || code in 1015..2999 -> "Code $code is reserved and may not be used."
            else -> null
        }
    }

    /** XORs every byte from the cursor's position to the end of the buffer with the repeating [key]. */
    fun unmaskBuffer(cursor: Buffer.UnsafeCursor, key: ByteArray) {
        val keyLength = key.size
        var i = 0
        // The current segment is processed before next(), so the cursor must already point at the
        // first segment.
        do {
            val buffer = cursor.data
            val start = cursor.start
            val end = cursor.end
            if (buffer != null) {
                for (j in start until end) {
                    val keyIndex = i % keyLength
                    buffer[j] = (buffer[j] xor key[keyIndex])
                    // The key index carries across segments, so masking continues mid-key where
                    // the previous segment stopped.
                    i = keyIndex + 1
                }
            }
        } while (cursor.next() != -1)
    }

    fun checkCloseCode(code: Int) {
        closeCodeError(code)?.let {
            throw IllegalArgumentException(it)
        }
    }
}

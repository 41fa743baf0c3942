package com.dorvinia.cylavik.itnet.util.print

/**
 * Bytes as text for the logs.
 */
object MemoryDump {

    /**
     * The bytes from offset, at most length of them, as two hex digits each, space separated.
     */
    @JvmStatic
    fun dumpHex(bytes: ByteArray, offset: Int, length: Int): String {
        val end = minOf(bytes.size, offset + length)
        val builder = StringBuilder()
        for (i in offset until end) {
            if (i > offset) builder.append(' ')
            builder.append(String.format("%02x", bytes[i].toInt() and 0xff))
        }
        return builder.toString()
    }
}

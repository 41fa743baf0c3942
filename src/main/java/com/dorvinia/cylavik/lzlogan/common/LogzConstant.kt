package com.dorvinia.cylavik.lzlogan.common

/**
 * Constants of the log files: the AES key and IV (16 bytes each) that the Logan writer encrypts
 * them with.
 */
object LogzConstant {

    private const val KEY = "LogzFileKey20x16"
    private const val IV = "LogzFileIv20x16v"

    /** The platform's line separator, between the lines of a formatted object. */
    @JvmField
    val SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    @JvmStatic
    fun getKeyBytes(): ByteArray = KEY.toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun getIvBytes(): ByteArray = IV.toByteArray(Charsets.UTF_8)
}

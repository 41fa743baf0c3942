/*
 * Produces lowercase hex MD5 digests of strings; md5 hashes the text and toHex turns each byte
 * into two hex digits.
 */
package util.hash

import java.security.MessageDigest

object Md5Utils {

    @JvmField
    val HEX_CHARS: CharArray = "0123456789abcdef".toCharArray()

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The high nibble comes first; masking removes the sign bits of negative bytes.
            sb.append(HEX_CHARS[(b.toInt() shr 4) and 0x0f])
            sb.append(HEX_CHARS[b.toInt() and 0x0f])
        }
        return sb.toString()
    }

    fun md5(content: String): String {
        val md = MessageDigest.getInstance("MD5")
        // Kotlin encodes with UTF-8 here.
        val digest = md.digest(content.toByteArray())
        return toHex(digest)
    }

}

/*
 * Produces the MD5 digest of a string's UTF-8 bytes as 32 hex characters, lower case from md5Hex
 * and upper case from the other two.
 */
package app.files

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 描述: MD5 32 转大写工具类
 */
object Md5Helper {
    fun md5Upper(content: String): String {
        return md5Hex(content).uppercase()
    }

    fun md5UpperOrDefault(content: String, defString: String = ""): String {
        var md5 = md5Hex(content)
        // md5Hex is empty only when MD5 is unavailable; then defString is returned upper-cased.
        if (md5.isEmpty()) {
            md5 = defString
        }
        return md5.uppercase()
    }

    fun md5Hex(content: String): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val digest = md5.digest(content.toByteArray(Charsets.UTF_8))
            val sb = StringBuffer()
            for (i in digest.indices) {
                // Masking with 0xFF turns byte -1 into "ff", and the zero padding turns 0x0A into
                // "0a", so every byte gives two characters.
                var d = Integer.toHexString(0xFF and digest[i].toInt())
                if (d.length < 2) {
                    d = "0$d"
                }
                sb.append(d)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}

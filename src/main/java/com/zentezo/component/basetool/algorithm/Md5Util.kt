/*
 * Turns bytes, UTF-8 text or a file's content into an MD5 digest written as lowercase hex, and
 * checks a file against an expected digest. Every public method ends in toHex, so all results
 * share one format of 32 hex characters.
 */
package com.zentezo.component.basetool.algorithm

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * md5工具，结果为小写十六进制字符串
 */
object Md5Util {

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The mask turns a negative byte such as -1 into 255, so it is written as "ff" and not
            // as a sign-extended value.
            val v = b.toInt() and 0xff
            // Values below 16 give a single hex digit, so a zero goes first: 10 becomes "0a",
            // which keeps two characters per byte.
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }

    @JvmStatic
    fun getMD5String(bytes: ByteArray): String {
        return toHex(MessageDigest.getInstance("MD5").digest(bytes))
    }

    @JvmStatic
    fun getMD5String(str: String): String {
        return getMD5String(str.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    fun getStringMD5String(str: String): String {
        return getMD5String(str)
    }

    /**
     * 文件的md5，文件不存在或读取失败时返回null
     */
    @JvmStatic
    fun getFileMD5String(file: File): String? {
        // A folder or a missing path gives null before any stream is opened.
        if (!file.isFile) {
            return null
        }
        // Any exception from opening or reading the file becomes null, so callers cannot tell an
        // unreadable file from a missing one.
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        }.getOrNull()
    }

    /**
     * 文件md5与给定值比较，忽略大小写
     */
    @JvmStatic
    fun check(file: File, md5: String?): Boolean {
        // A null or empty expected digest never matches, not even for an empty file.
        if (md5.isNullOrEmpty()) {
            return false
        }
        return getFileMD5String(file)?.equals(md5, ignoreCase = true) == true
    }

    @JvmStatic
    fun checkFileMd5(path: String, md5: String?): Boolean {
        return check(File(path), md5)
    }
}

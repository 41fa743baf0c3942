/*
 * Limits text input to a byte budget in which chars below U+0080 count as one byte and all others
 * as two. filter measures the incoming text and the current field content, rejects input once the
 * field is full, and otherwise trims the source with truncateToBytes to the bytes still free.
 * getInputLength reports half the byte count rounded up, in the same units as the constructor's
 * length. Every method pairs MethodTracer.i and o with one id on each return path.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.filter

import android.text.Spanned
import android.text.TextUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.base.SpiderDialogInputFilter
import kotlin.math.ceil

/**
 * maxBytes is a var that filter reads on every call, so changing it applies from the next edit.
 */
class CustomByteNameFilter(length: Int) : SpiderDialogInputFilter {
    // 按字节计的最大长度(汉字占2个字节)
    var maxBytes = length * 2

    companion object {
        // byte转换成真实的长度
        fun getActualLength(s: CharSequence?): Int {
            MethodTracer.i(22567)
            if (s == null) {
                MethodTracer.o(22567)
                return 0
            }
            var namelength = 0
            // 1个汉字占2个字节
            for (i in s.indices) {
                namelength += if (s[i] < '\u0080') 1 else 2
            }
            // Two ASCII chars count as one unit, so "ab中" gives 4 bytes and 2, while "abc" gives 3
            // bytes and ceil(1.5) = 2.
            val result = ceil(namelength / 2.0).toInt()
            MethodTracer.o(22567)
            return result
        }
    }

    /**
     * 计算CharSequence的字节长度
     * ASCII字符占1个字节，其他字符占2个字节
     */
    fun getByteLength(s: CharSequence?): Int {
        MethodTracer.i(22571)
        if (s == null) {
            MethodTracer.o(22571)
            return 0
        }
        var length = 0
        for (i in s.indices) {
            length += if (s[i] < '\u0080') 1 else 2
        }
        MethodTracer.o(22571)
        return length
    }

    /**
     * 按字节长度截取CharSequence，截取到首个使累计字节数达到maxBytes的字符为止
     */
    fun truncateToBytes(s: CharSequence, maxBytes: Int): CharSequence {
        MethodTracer.i(22570)
        // A zero budget returns an empty result without scanning.
        if (maxBytes == 0) {
            MethodTracer.o(22570)
            return ""
        }
        var byteCount = 0
        var charCount = 0
        // With maxBytes 3, "a中b" reaches 3 at 中 and keeps "a中"; with maxBytes 2, "a中" jumps from 1
        // to 3 and keeps "a".
        for (i in s.indices) {
            byteCount += if (s[i] < '\u0080') 1 else 2
            charCount++
            if (maxBytes <= byteCount) {
                // The char that reaches maxBytes is kept, while a 2-byte char that crosses it is
                // dropped, so the result never exceeds maxBytes.
                val result = s.subSequence(0, if (byteCount > maxBytes) charCount - 1 else charCount)
                MethodTracer.o(22570)
                return result
            }
        }
        MethodTracer.o(22570)
        // The whole text fits under maxBytes, so it is returned unchanged.
        return s
    }

    /**
     * With maxBytes 10, dest of 8 ASCII chars and source "中中", the total is 12 bytes and the
     * source is cut to the 2 free bytes, giving "中".
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        MethodTracer.i(22568)
        // Empty source, as in a deletion, is accepted as is.
        if (TextUtils.isEmpty(source)) {
            MethodTracer.o(22568)
            return null
        }
        
        // 计算输入字符串的字节长度
        val inputBytes = getByteLength(source)
        
        // 计算目标字符串的字节长度
        val destBytes = if (dest.length > 0) getByteLength(dest) else 0
        
        // 如果目标字符串已经超过或等于最大字节数，不允许再输入
        if (destBytes >= maxBytes) {
            MethodTracer.o(22568)
            return ""
        }
        
        // 计算插入后的总字节长度
        val totalBytes = inputBytes + destBytes
        
        // 如果return null，表示原样返回，不做其他处理
        // 如果return ""，表示不做任何修改，丢弃当前输入
        // 如果return具体的字符，表示最终这部分会进行替换
        if (dest.length == 0) {
            // 输入字符串太长，按字节长度截取
            val result = if (totalBytes > maxBytes) truncateToBytes(source, maxBytes) else null
            MethodTracer.o(22568)
            return result
        }
        
        // 拼接后超过限制，按剩余可输入的字节数截取
        if (totalBytes > maxBytes) {
            // Budget is the remaining bytes. For example, maxBytes 20 and dest 15 cut
            // source at 5 bytes. It is never negative because destBytes is below maxBytes here.
            val result = truncateToBytes(source, maxBytes - destBytes)
            MethodTracer.o(22568)
            return result
        }
        // The combined text fits, so null keeps the source as typed.
        MethodTracer.o(22568)
        return null
    }

    override fun getInputLength(s: CharSequence?): Int {
        MethodTracer.i(22569)
        val result = getActualLength(s)
        MethodTracer.o(22569)
        return result
    }
}

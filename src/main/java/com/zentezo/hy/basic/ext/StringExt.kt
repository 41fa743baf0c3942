/*
 * Kotlin extension helpers for strings, string builders, chars and booleans: truncation (by chars,
 * by displayed units or by GBK byte count), masking names and phone numbers, HTML and bitmap
 * conversion, URL checks, and turning a JSON string into an Action that is passed to the host
 * module. The functions are independent of each other. cutLength relies on isEmojiCharacter to
 * keep surrogate pairs together, and subByteString measures with toGBKArray from the sibling file.
 */
package com.zentezo.hy.basic.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService

import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * @see StringBuilder.clear
 *
 * 清除字符串，保留最后一个
 */
fun StringBuilder.clear() {
    // Deletes from index 0 up to but not including the last index, so "abc" becomes "c".
    delete(0, length - 1)
}

/**
 * @see StringBuffer.clear
 *
 * 清除字符串，保留最后一个
 */
fun StringBuffer.clear() {
    // Same as the StringBuilder version: only the final character survives.
    delete(0, length - 1)
}

/**
 * 裁剪文案，超级部分用"..."代替
 */
fun String.cropLength(limitLength: Int): String = when (limitLength in 1 until length) {
    // Applies only when 1 <= limitLength < length; e.g. "abcdefghij" with 5 keeps 4 chars and
    // gives "abcd...". Otherwise the string is returned unchanged.
    true -> "${substring(0, limitLength - 1)}..."
    false -> this
}

/**
 * 文本截切
 */
fun String?.cutLength(length: Int): String {
    if (isNullOrEmpty()) {
        return ""
    }
    // Counts displayed units rather than chars. A char flagged by isEmojiCharacter, which includes
    // each surrogate half, is taken together with the following char, so a surrogate pair counts
    // as one; e.g. "a😀b".cutLength(2) gives "a😀".
    val chars = this.toCharArray()
    val cutContent = StringBuilder()
    var i = 0
    var count = 0
    while (i < chars.size) {
        if (count > length - 1) {
            break
        }

        if (!chars[i].isEmojiCharacter()) {
            cutContent.append(chars[i])
        } else {
            // Appends the current char and advances, then appends its partner if the string has
            // one.
            cutContent.append(chars[i++])
            if (i < chars.size) cutContent.append(chars[i])
        }
        count++
        i++
    }

    return cutContent.toString()
}

/**
 * 如果StringBuilder的最后一个字符为目标字符，将目标字符删除，否则不变
 */
fun StringBuilder.deleteLast(lastChar: String) {
    if (lastChar == this[length - 1].toString()) {
        deleteCharAt(length - 1)
    }
}

/**
 * 脱敏姓名
 * @return 返回脱敏后的姓名，只显示名字首尾各1个字符，中间最多3个*
 */
fun String?.desensitizeName(): String {
    if (isNullOrEmpty()) {
        return ""
    }
    return when (length) {
        1 -> this
        2 -> {
            "${first()}*"
        }
        else -> {
            // The star count is length minus 2, capped at 3: "abcde" gives "a***e", and "abcdefg"
            // also gives "a***g".
            val maxStarCount = if (length - 2 <= 3) length - 2 else 3
            val names = "${first()}${"*".repeat(maxStarCount)}${last()}"
            names
        }
    }
}

/**
 * 脱敏手机号
 *
 * @return 返回脱敏后的手机号
 */
fun String?.desensitizePhone(): String {
    if (isNullOrEmpty()) {
        return ""
    }
    // Strings of 7 chars or fewer are returned unmasked, since the first 3 plus the last 4 leave
    // nothing to hide.
    if (length <= 7) {
        return this
    }
    // Keeps the first 3 and last 4 chars; "13812345678" becomes "138****5678".
    return "${substring(0, 3)}${"*".repeat(length - 7)}${substring(length - 4)}"
}

/**
 *
 *  过滤掉 "null" 字符串
 *
 *  为 null 时返回空串
 */
fun CharSequence?.filterNoNull(): CharSequence {
    // Removes every occurrence of the substring "null", including inside words: "nullable" becomes
    // "able".
    return this?.replace("null".toRegex(), "") ?: ""
}

/**
 * @see String.fromHtml
 *
 * html支持
 * @return CharSequence
 */
fun String?.fromHtml(): CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Android N and above use compact mode; older versions use the single-argument call.
    Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT )
} else {
    Html.fromHtml(this)
}

/**
 * @see String.getFilePathImageBitmap
 *
 * String Convert to Bitmap
 *
 * @return 本地文件转bitmap
 */
fun String.getFilePathImageBitmap(): Bitmap? {
    return BitmapFactory.decodeFile(this)
}

/**
 * @see StringBuilder.lastChar
 * 最后一个字符
 */
var StringBuilder.lastChar: Char
    get() = this[length - 1]
    set(value) {
        setCharAt(length - 1, value)
    }

/**
 * @see StringBuffer.lastChar
 * 最后一个字符
 */
var StringBuffer.lastChar: Char
    get() = this[length - 1]
    set(value) {
        setCharAt(length - 1, value)
    }

/**
 * 页面跳转
 */
fun String?.goAction(context: Context?) {
    // Delegates with no customising block.
    this?.goAction(context, null)
}

/**
 * 转换为action对象
 */
inline fun String?.goAction(context: Context?, noinline block: (Action.() -> Unit)?) {
    // Nothing happens without a context or for a null or empty string. Parse or dispatch
    // exceptions are caught by runCatching and dropped.
    context ?: return
    this?.takeIf { it.isNotEmpty() }?.runCatching {
        val action = Action.parseJson(JSONObject(this), null)
        // The block runs on the parsed Action before dispatch, so callers can adjust it.
        block?.let { action.it() }
        HostService.module.action(action, context)
    }
}

/**
 * 字符串转行为
 * @param query 需要附加的参数
 */
inline fun String?.goAction(context: Context?, query: Map<String, String>, noinline block: (Action.() -> Unit)? = null) {
    runCatching {
        // The input is URL-decoded as UTF-8 before being parsed as JSON. Any failure in decoding,
        // parsing or dispatch is swallowed by runCatching.
        val content = URLDecoder.decode(this, "utf-8")
        val jsonObj = JSONObject(content)
        val action = Action.parseJson(jsonObj, "")
        if (query.isNotEmpty()) {
            val uri = Uri.parse(action.url)
            val builder = uri.buildUpon()
            for (k in query.keys) {
                builder.appendQueryParameter(k, query[k])
            }
            action.url = builder.build().toString().trim()
        }
        block?.let { action.it() }
        HostService.module.action(action, context)
    }
}

/**
 * 是否是 Gif图片链接
 */
fun String?.isGifUrl(): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }
    var url = this.lowercase(Locale.ROOT)
    val qIndex = url.indexOf('?')
    // The query and the fragment are cut only when their marker is past index 0; "a.GIF?x=1#y" is
    // lowercased and trimmed to "a.gif".
    if (qIndex > 0) {
        url = url.substring(0, qIndex)
    }
    val polIndex = url.indexOf('#')
    if (polIndex > 0) {
        url = url.substring(0, polIndex)
    }
    return url.endsWith(".gif")
}

/**
 * 字符是否包含emoji
 */
fun Char.isEmojiCharacter(): Boolean {
    // Returns true for chars outside the listed ranges: control chars other than tab, LF and CR,
    // the surrogates D800–DFFF, and FFFE–FFFF. A Char code never reaches 0x10000, so the last
    // range never matches.
    return !((this == 0x0.toChar()) ||
            (this == 0x9.toChar() ||
                    this == 0xA.toChar() ||
                    this == 0xD.toChar() ||
                    this in (0x20.toChar()..0xD7FF.toChar()) ||
                    this in (0xE000.toChar()..0xFFFD.toChar()) ||
                    this.code in 0x10000..0x10FFFF))
}

/**
 * 如果不为空白
 */
inline fun String?.isNotNullOrBlank(block: (String) -> Unit): Boolean {
    // Runs block with the smart-cast string only when it has non-whitespace content, and reports
    // whether it ran.
    return if (!this.isNullOrBlank()) {
        block(this)
        true
    } else false
}

/**
 * 是否不为空
 */
fun CharSequence?.isNotNull(): Boolean {
    return !TextUtils.isEmpty(this)
}

/**
 * 当 boolean 为false 的时候 执行
 */
inline fun Boolean.onElse(block: () -> Unit) {
    if (!this) block()
}

/**
 *  字符串取空串
 */
fun CharSequence?.orNullEmpty(templateStr: String): CharSequence {
    // Null or empty input yields templateStr; anything else, including whitespace, is returned as
    // is.
    return if (this.isNullOrEmpty()) {
        templateStr
    } else this
}

/**
 * 手机号码格式化
 */
fun String.phoneFormat(areaCode: String): String {
    // Numbers shorter than 11 chars only get the area code and a space as a prefix.
    if (this.length < 11) {
        return "$areaCode $this"
    }
    val sb = StringBuffer()
    sb.append(areaCode).append(" ")
    for (i in indices) {
        // Inserts a space before indices 3 and 7: "13812345678" with "+86" gives "+86 138 1234
        // 5678".
        if (i == 3 || i == 7) {
            sb.append(" ")
        }
        sb.append(this[i])
    }
    return sb.toString()
}

/**
 * 替换转义字符
 */
fun String?.replaceEscape(): String {
    return if (!TextUtils.isEmpty(this) && this != null) {
        // The regex matches a single backslash, so every backslash is removed.
        this.replace("\\\\".toRegex(), "")
    } else {
        ""
    }
}

/**
 * 以 "," 逗号切割为List<String>
 */
fun String.separateToList(separate: String = ","): MutableList<String> {
    return this.split(separate).toMutableList()
}

/**
 * 以 "," 逗号切割为List<String>
 */
fun String.splitByComma(): List<String> {
    return this.split(",")
}

fun String?.string(): String = if (this.isNullOrEmpty()) "" else this

/**
 * 拿到指定长度的字符串(GBK编码长度为单位)
 */
fun String.subByteString(length: Int): String {
    val sb = StringBuffer()
    val chars = toCharArray()
    var i = 0
    // Keeps appending while the GBK byte size of the result is within length; e.g. "中a文" with 3
    // takes 中 (2 bytes) and a (1 byte), then stops because 文 needs 2 more.
    while (i < chars.size && length - sb.toString().toGBKArray().size >= 0) {
        sb.append(this[i])
        i++
        if (i >= chars.size) {
            continue
        }
        // If adding the next char does not grow the byte count, the loop continues without the
        // remaining-space check.
        if (sb.toString().toGBKArray().size == StringBuffer().append(sb).append(this[i]).toString().toGBKArray().size) {
            continue
        }
        // 下一个字符放不下时停止
        if (chars[i].toString().toGBKArray().size > length - sb.toString().toGBKArray().size) {
            break
        }
    }
    return sb.toString()
}

/**
 * 长度截短
 */
fun String?.subLength(length: Int): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    // Keeps length chars and then adds "...", so the result can be 3 chars longer than length.
    return if (this.length > length) this.substring(0, length) + "..." else this
}

/**
 * 转换为整数，失败后返回默认值
 */
inline fun String?.toIntOrDefault(defaultValue: Int): Int = this?.toIntOrNull() ?: defaultValue

/**
 * 正则表达式去除所有空白
 */
fun CharSequence.trimAndRemoveAllBlank(): CharSequence {
    // The \s* pattern removes every whitespace run, so the leading trim does not change the
    // result.
    return this.trim().replace("\\s*".toRegex(), "")
}

/**
 * 是否包含中文字符
 */
fun CharSequence.isContainChinese(): Boolean {
    val p = Pattern.compile("[\u4E00-\u9FA5]")// 按Unicode编码范围匹配中文字符
    val m = p.matcher(this)
    return m.find()// 进行正则匹配
}

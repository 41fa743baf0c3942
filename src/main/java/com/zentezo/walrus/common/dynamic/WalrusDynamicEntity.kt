package com.zentezo.walrus.common.dynamic

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.zentezo.walrus.common.utils.WalrusLogger
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class WalrusDynamicEntity {

    private val TAG = "WalrusDynamicEntity"
    /**
     * CopyOnWriteArrayList lets listeners register or unregister while a notify loop runs; each
     * loop walks a snapshot.
     */
    private var listeners: CopyOnWriteArrayList<OnWalrusDynamicEntityChangeListenter> = CopyOnWriteArrayList()

    interface OnWalrusDynamicEntityChangeListenter {
        fun onDynamicImageChange(key: String, bitmap: Bitmap)
        fun onDynamicTextChange(key: String, text: CharSequence, textStyle: WalrusTextStyle?)
    }

    var isEnabled = true
        private set

    val dynamicBitmapMap: ConcurrentHashMap<String, DynamicBitmapHolder> by lazy {
        ConcurrentHashMap()
    }
    val dynamicUrlMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    var dynamicTextMap: ConcurrentHashMap<String, Pair<CharSequence, WalrusTextStyle?>> = ConcurrentHashMap()
        private set

    /**
     * add a local bitmap
     */
    fun addDynamicImage(key: String, bitmap: Bitmap) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger,
            TAG,
            "addDynamicImage invoke key:$key,$bitmap existMapSize:${dynamicBitmapMap.size} listenerSize:${listeners.size}"
        )
        // The map is updated before listeners are told, replacing any earlier holder for the key.
        dynamicBitmapMap[key] = DynamicBitmapHolder(bitmap)
        listeners.forEach {
            it?.onDynamicImageChange(key, bitmap)
        }
    }

    /**
     * add a local image by url
     */
    fun addDynamicImageUrl(key: String, httpUrl: String) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger,
            TAG,
            "addDynamicImageUrl invoke key:$key,$httpUrl"
        )
        // Unlike images and text, a URL change notifies no listener.
        dynamicUrlMap[key] = httpUrl
    }

    fun addDynamicText(key: String, text: String, textStyle: WalrusTextStyle? = null) {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger,
            TAG,
            "addDynamicText invoke key:$key, $text ,existMapSize:${dynamicBitmapMap.size} listenerSize:${listeners.size}"
        )
        // Without style ranges the plain String is stored and whole-text color, size and bold are
        // not turned into spans; they stay only in the stored style.
        val csText: CharSequence = if (textStyle == null || textStyle.styleRanges.isNullOrEmpty()) {
            text
        } else {
            buildStyledText(text, textStyle)
        }
        dynamicTextMap[key] = Pair(csText, textStyle)
        listeners.forEach {
            it?.onDynamicTextChange(key, csText, textStyle)
        }
    }

    /**
     * add listener
     */
    fun registerListener(listenter: OnWalrusDynamicEntityChangeListenter) {
        // Duplicate registrations are ignored, so a listener hears each change once.
        if (!listeners.contains(listenter))
            listeners.add(listenter)
    }

    fun applySpans(
        ss: SpannableString,
        start: Int,
        end: Int,
        textColor: Int?,
        fontSize: Float?,
        bold: Boolean?,
    ) {
        // Empty or reversed ranges add no span.
        if (end <= start) return
        textColor?.let {
            ss.setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        fontSize?.let {
            // The size is cut to a whole number (14.9 becomes 14); the true flag makes
            // AbsoluteSizeSpan read it as dp, not pixels.
            ss.setSpan(AbsoluteSizeSpan(it.toInt(), true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (bold == true) {
            ss.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * 清除缓存
     */
    fun clearAll() {
        clearMaps()
        clearListeners()
    }

    /**
     * Clears data only; registered listeners stay.
     */
    fun clearMaps() {
        dynamicBitmapMap.clear()
        dynamicTextMap.clear()
        dynamicUrlMap.clear()
    }

    /**
     * 清除当前监听
     */
    fun clearListeners() {
        listeners.clear()
    }

    fun buildStyledText(text: String, style: WalrusTextStyle): SpannableString {
        val ss = SpannableString(text)
        // Whole-text spans are added first, so range spans over the same characters are applied
        // after them.
        applySpans(ss, 0, text.length, style.color, style.fontSize, style.bold)
        val ranges = style.styleRanges ?: emptyList()
        val segmentList: List<TextStyleRange> = resolveTextStyleSegments(
            code = text,
            ranges = ranges,
            fallback = style
        )
        // Warns only when ranges were given but resolved to no segments.
        if (ranges.isNotEmpty() && segmentList.isEmpty()) {
            WalrusLogger.logWarn(TAG, "styleRanges 全部无效已忽略: size=${ranges.size}, textLength=${text.length}")
        }
        segmentList.forEach { segment: TextStyleRange ->
            applySpans(ss, segment.start, segment.end, segment.textColor, segment.fontSize, segment.fontBold)
        }
        return ss
    }

    /**
     * 获取动态Bitmap
     */
    fun getDynamicBitmap(key: String): Bitmap? {
        val holder = dynamicBitmapMap[key]
        return holder?.getBitmap()
    }

    /**
     * 获取动态图key
     */
    fun getDynamicImageKeys(): Set<String> {
        // Returns the live key view, which follows later adds and clears.
        return dynamicBitmapMap.keys
    }

    /**
     * 获取ulr
     */
    fun getDynamicUrl(key: String): String? {
        return dynamicUrlMap[key]
    }

    /**
     * 获取ulr 动态图key
     */
    fun getDynamicUrlKeys(): Set<String> {
        // Returns a copy, unlike the live key sets of the other getters.
        return HashSet(dynamicUrlMap.keys)
    }

    /**
     * 获取当前动态文字
     */
    fun getDynamicText(key: String): String? {
        // Styled text is flattened to its characters; spans are lost.
        return dynamicTextMap[key]?.first?.toString()
    }

    /**
     * 获取文字 动态图key
     */
    fun getDynamicTextKeys(): Set<String> {
        return dynamicTextMap.keys
    }

    /**
     * 获取当前动态文字
     */
    fun getDynamicTextPair(key: String): Pair<CharSequence, WalrusTextStyle?>? {
        return dynamicTextMap[key]
    }

    fun hasDynamicKey(key: String): Boolean {
        // URL keys are not counted.
        return dynamicBitmapMap.containsKey(key) || dynamicTextMap.containsKey(key)
    }

    /**
     * remove listener
     */
    fun unregisterListener(listenter: OnWalrusDynamicEntityChangeListenter) {
        listeners.remove(listenter)
    }

    class DynamicBitmapHolder(bitmap: Bitmap?) {

        init {
            setBitmap(bitmap)
        }

        private var bitmap: Bitmap? = null
        private var softBitmap: SoftReference<Bitmap?>? = null

        fun isLowVersion(): Boolean {
            // Q is API 29: through Android 10 the bitmap is held strongly; later versions hold it
            // softly, so getBitmap can return null once the collector clears it.
            val lowVersion = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
            WalrusLogger.logInfo(lowVersion, "isLowVersion=$lowVersion")
            return lowVersion
        }

        fun getBitmap(): Bitmap? {
            return if (isLowVersion()) {
                bitmap
            } else {
                softBitmap?.get()
            }
        }

        fun setBitmap(newBitmap: Bitmap?) {
            if (isLowVersion()) {
                bitmap = newBitmap
            } else {
                softBitmap = SoftReference(newBitmap)
            }
        }

    }
}

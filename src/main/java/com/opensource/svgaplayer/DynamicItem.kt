/*
 * Holds per-key replacement content for an SVGA animation: bitmaps, texts with their paints, text
 * layouts and click areas, each in a map keyed by string. Callers fill it through the put methods,
 * registerClickListeners and loadBitmapAsync, and readers reach the maps through the getters.
 * putText and putTextLayout raise the dirty flag, and only setDirty lowers it again. Bitmap
 * downloads run on SVGAParser's thread pool and are handed back to the caller's thread through a
 * Handler before the map is written.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.StaticLayout
import android.text.TextPaint
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.net.HttpURLConnection
import java.net.URL

/**
 * - Description: 动态文字元素表
 */
class DynamicItem {
    /**
     * Set true by putText and putTextLayout only; putBitmap and click-area updates leave it
     * unchanged.
     */
    private var dirty = false
    private var imageKeys = HashMap<String, String>()
    private var bitmaps = HashMap<String, Bitmap>()
    private var texts = HashMap<String, String>()
    //字体画笔
    private var textPaints = HashMap<String, TextPaint>()
    private var textLayouts = HashMap<String, StaticLayout>()
    private var imageSources = HashMap<String, String>()
    private var audioKeys: HashMap<String, String> = HashMap()
    private var clickAreas: HashMap<String, IntArray?> = HashMap()
    private var clickListeners: HashMap<String, IClickAreaListener?> = HashMap()

    private var layoutKeys: HashMap<String, String> = HashMap()

    /**
     * Each getter returns the live map itself, so changes a caller makes to it act on this item
     * directly.
     */
    fun getImageSources(): HashMap<String, String> {
        return imageSources
    }

    fun getAudioKeys(): HashMap<String, String> {
        return audioKeys
    }

    fun getLayoutKeys(): HashMap<String, String> {
        return layoutKeys
    }

    fun getImageKeys(): HashMap<String, String> {
        return imageKeys
    }

    fun getClickListeners(): HashMap<String, IClickAreaListener?> {
        return clickListeners
    }

    fun getBitmaps(): HashMap<String, Bitmap> {
        return bitmaps
    }

    fun getTextLayouts(): HashMap<String, StaticLayout> {
        return textLayouts
    }

    fun getTexts(): HashMap<String, String> {
        return texts
    }

    fun getTextPaints(): HashMap<String, TextPaint> {
        return textPaints
    }

    fun getClickAreas(): HashMap<String, IntArray?> {
        return clickAreas
    }

    fun isDirty(): Boolean {
        return dirty
    }

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    //为每个 Key 注册监听器，记录其响应的点击区域
    fun registerClickListeners(clickKey : MutableList<String>) {
        MethodTracer.i(93530)
        clickKey.forEach { key ->
            val listener = object : IClickAreaListener {
                // The area is stored under the key passed to this callback, which shadows the loop
                // key; an existing array is overwritten in place, so anyone holding that array
                // sees the update, e.g. (10,20,30,40) then (5,5,30,40) leaves one array holding
                // the second values.
                override fun onResponseArea(key: String, x: Int, y: Int, width: Int, height: Int) {
                    MethodTracer.i(93511)
                    var curSpace = getClickAreas()
                    if (curSpace[key] == null) {
                        curSpace.put(key, intArrayOf(x, y, width, height))
                    } else {
                        curSpace[key]?.let { pos ->
                            pos[0] = x
                            pos[1] = y
                            pos[2] = width
                            pos[3] = height
                        }
                    }
                    MethodTracer.o(93511)
                }
            }
            // Registering the same key again replaces its listener but keeps any area already
            // recorded for it.
            clickListeners.put(key, listener)
        }
        MethodTracer.o(93530)
    }

    fun putBitmap(bitmap: Bitmap, forKey: String) {
        MethodTracer.i(93524)
        bitmaps.put(forKey, bitmap)
        MethodTracer.o(93524)
    }

    fun loadBitmapAsync(url: String, forKey: String) {
        MethodTracer.i(93525)
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the bitmap is later posted back to that thread.
        val handler = Handler()
        val dynamicItem = this
        SVGAParser.threadPoolExecutor
            .execute { downloadBitmap(url, handler, dynamicItem, forKey) }
        MethodTracer.o(93525)
    }

    //字体文字
    fun putText(text: String, textPaint: TextPaint, forKey: String) {
        MethodTracer.i(93526)
        dirty = true
        texts.put(forKey, text)
        textPaints.put(forKey, textPaint)
        MethodTracer.o(93526)
    }

    fun putTextLayout(layoutText: StaticLayout, forKey: String) {
        MethodTracer.i(93527)
        dirty = true
        textLayouts.put(forKey, layoutText)
        MethodTracer.o(93527)
    }

    companion object {
        fun downloadBitmap(url: String, handler: Handler, dynamicItem: DynamicItem, forKey: String) {
            MethodTracer.i(93535)
            // A failed open or a non-HTTP connection yields null, and the download is skipped with
            // no callback.
            val connection = try {
                TekiUrlConnection.openConnection(URL(url)) as? HttpURLConnection
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            connection?.let { urlConnection ->
                try {
                    urlConnection.connectTimeout = 20000
                    urlConnection.requestMethod = "GET"
                    urlConnection.connect()
                    urlConnection.inputStream.use { inputStream ->
                        val contentInputStream = BitmapFactory.decodeStream(inputStream)
                        // A stream that does not decode to a bitmap posts nothing, so the key
                        // stays absent from the bitmaps map.
                        contentInputStream?.let {
                            handler.post {
                                deliverBitmap(dynamicItem, it, forKey)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Network and decode errors are printed and swallowed, so the caller gets no
                    // failure signal.
                    e.printStackTrace()
                } finally {
                    // Disconnect runs on every path once a connection exists, and any error it
                    // throws is ignored.
                    try {
                        urlConnection.disconnect()
                    } catch (e: Throwable) {
                    }
                }
            }
            MethodTracer.o(93535)
        }

        /**
         * Runs on the Handler's thread, so the map write happens there rather than on the pool
         * thread.
         */
        fun deliverBitmap(dynamicItem: DynamicItem, bitmap: Bitmap, forKey: String) {
            MethodTracer.i(93534)
            dynamicItem.putBitmap(bitmap, forKey)
            MethodTracer.o(93534)
        }
    }
}

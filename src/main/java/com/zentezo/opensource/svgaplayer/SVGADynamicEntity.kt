/*
 * Collects per-key replacement content for an SVGA animation, namely bitmaps, text, text layouts
 * and click areas, keeping its own maps and mirroring each change into dynamicItem. Per key, plain
 * text and a layout exclude each other: setting one clears the other both locally and in
 * dynamicItem. loadImage downloads on SVGAParser's thread pool and posts the decoded bitmap back
 * through a Handler to setBitmap. registerClickAreas installs listeners that record each key's
 * reported bounds into clickAreas.
 */
package com.zentezo.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.opensource.svgaplayer.DynamicItem
import com.opensource.svgaplayer.IClickAreaListener
import com.opensource.svgaplayer.SVGAParser
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.net.HttpURLConnection
import java.net.URL

class SVGADynamicEntity {

    /**
     * Each text setter sets this to true; nothing in this class resets it.
     */
    var dirty = false

    /** The DynamicItem SVGADrawable draws from; the setters below fill it as they go. */
    val dynamicItem = DynamicItem()

    var bitmaps = HashMap<String, Bitmap>()
    var texts = HashMap<String, CharSequence>()
    var textPaints = HashMap<String, TextPaint>()
    var layouts = HashMap<String, StaticLayout>()
    var textMaxLines = HashMap<String, Int>()
    var textFonts = HashMap<String, Any>()
    var textColors = HashMap<String, Any>()

    /**
     * Each value is [left, top, right, bottom], written by the listeners from registerClickAreas.
     */
    var clickAreas = HashMap<String, IntArray>()
    var clickListeners = HashMap<String, IClickAreaListener>()

    // 添加点击区域
    fun registerClickAreas(clickKey: List<String>) {
        MethodTracer.i(55647)
        // dynamicItem receives its own mutable copy of the key list.
        dynamicItem.registerClickListeners(clickKey.toMutableList())
        for (key in clickKey) {
            // A repeated key replaces its earlier listener.
            clickListeners.put(key, object : IClickAreaListener {
                override fun onResponseArea(key: String, left: Int, top: Int, right: Int, bottom: Int) {
                    MethodTracer.i(55624)
                    val intArray = clickAreas.get(key)
                    if (intArray == null) {
                        clickAreas.put(key, intArrayOf(left, top, right, bottom))
                    } else {
                        // The existing array is updated in place, so any reference to it held
                        // elsewhere sees the new bounds.
                        intArray.set(0, left)
                        intArray.set(1, top)
                        intArray.set(2, right)
                        intArray.set(3, bottom)
                    }
                    MethodTracer.o(55624)
                }
            })
        }
        MethodTracer.o(55647)
    }

    var images = HashMap<String, Any>()

    var textOffsets = HashMap<String, Any>()

    /**
     * Unlike the text setters, this does not set dirty.
     */
    fun setBitmap(bitmap: Bitmap, forKey: String) {
        MethodTracer.i(55638)
        bitmaps.put(forKey, bitmap)
        dynamicItem.putBitmap(bitmap, forKey)
        MethodTracer.o(55638)
    }

    fun loadImage(url: String, forKey: String) {
        MethodTracer.i(55639)
        // A no-argument Handler binds to the calling thread's Looper, so loadImage must be called
        // on a thread that has one, and the bitmap is delivered back on that thread.
        val handler = Handler()
        SVGAParser.threadPoolExecutor.execute {
            // Nothing is returned to the caller; if the download or decode fails, the key is left
            // unchanged.
            downloadBitmap(url, handler, this, forKey)
        }
        MethodTracer.o(55639)
    }

    fun setTextLayout(layoutText: StaticLayout, forKey: String) {
        MethodTracer.i(55644)
        this.dirty = true
        this.layouts.put(forKey, layoutText)
        // The plain text is removed from dynamicItem before the layout is added, so the key holds
        // only one form.
        dynamicItem.getTexts().remove(forKey)
        dynamicItem.putTextLayout(layoutText, forKey)
        // The max-lines, text, paint and font entries are cleared, so only the layout remains for
        // this key.
        this.textMaxLines.remove(forKey)
        this.texts.remove(forKey)
        this.textPaints.remove(forKey)
        this.textFonts.remove(forKey)
        MethodTracer.o(55644)
    }

    fun setText(text: CharSequence, textPaint: TextPaint, forKey: String) {
        MethodTracer.i(55641)
        this.dirty = true
        this.texts[forKey] = text
        // Any layout for this key is dropped first, so plain text replaces it.
        dynamicItem.getTextLayouts().remove(forKey)
        // dynamicItem gets the text as a String, so spans are not passed to it; the texts map
        // keeps the original CharSequence.
        dynamicItem.putText(text.toString(), textPaint, forKey)
        this.textPaints.put(forKey, textPaint)
        this.layouts.remove(forKey)
        this.textMaxLines.remove(forKey)
        this.textFonts.remove(forKey)
        MethodTracer.o(55641)
    }

    fun setTextWithPaint(text: String, textPaint: TextPaint, forKey: String) {
        MethodTracer.i(55640)
        this.setText(text, textPaint, forKey)
        MethodTracer.o(55640)
    }

    fun setTextWithAlignment(text: CharSequence, textPaint: TextPaint, forKey: String, maxLines: Int?, alignment: Layout.Alignment) {
        MethodTracer.i(55642)
        this.dirty = true
        // A null or negative value becomes 0; for example, -2 gives 0 and 3 stays 3. The value is
        // only stored in textMaxLines and is not applied to the layout.
        val realMaxLines = maxLines?.coerceAtLeast(0) ?: 0
        // A width of 1000000 px is passed, so ordinary text does not wrap, and lines break only at
        // explicit line breaks.
        val layout = StaticLayout(text, textPaint, 1000000, alignment, 1.0f, 0.0f, false)
        this.layouts.put(forKey, layout)
        dynamicItem.getTexts().remove(forKey)
        dynamicItem.putTextLayout(layout, forKey)
        this.textMaxLines.put(forKey, realMaxLines)
        this.texts.remove(forKey)
        this.textPaints.remove(forKey)
        this.textFonts.remove(forKey)
        MethodTracer.o(55642)
    }

    companion object {
        private fun downloadBitmap(url: String, handler: Handler, entity: SVGADynamicEntity, forKey: String) {
            MethodTracer.i(55652)
            (try { TekiUrlConnection.openConnection(URL(url)) as? HttpURLConnection } catch (e: Exception) { e.printStackTrace(); null })?.let { connect ->
                try {
                    // This sets a 20-second connect timeout; no read timeout is set here.
                    connect.connectTimeout = 20 * 1000
                    connect.requestMethod = "GET"
                    connect.connect()
                    connect.inputStream.use { inputStream ->
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        // A null decode result, such as a response that is not an image, is
                        // dropped without a callback.
                        bitmap?.let {
                            // The post makes setBitmap run on the Handler's thread instead of the
                            // pool thread.
                            handler.post {
                                deliverBitmap(entity, it, forKey)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Connection and read errors are printed and not rethrown.
                    e.printStackTrace()
                } finally {
                    // failures while disconnecting are ignored
                    try {
                        connect.disconnect()
                    } catch (disconnectException: Throwable) {
                    }
                }
            }
            MethodTracer.o(55652)
        }

        private fun deliverBitmap(entity: SVGADynamicEntity, bitmap: Bitmap, forKey: String) {
            MethodTracer.i(55651)
            entity.setBitmap(bitmap, forKey)
            MethodTracer.o(55651)
        }
    }

}

/*
 * Renders a single frame of an SVGA file into a Bitmap. getFrameIndexOf parses the file through
 * SVGAUtilKt.parseSvga and, on success, checks the index against the frame count. getFrame then
 * draws that frame onto a new canvas, after initDynamic has copied the caller's replacement
 * bitmaps and texts into an SVGADynamicEntity. Every outcome, whether a bitmap or a numbered
 * failure, goes to the callback rather than being returned.
 */
package com.zentezo.walrus.svga

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGADrawable
import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentezo.walrus.bridge.extention.WalrusGetFrameCallback
import com.zentezo.walrus.bridge.service.AnimUtilService
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.svga.util.SVGAUtilKt
import com.zentezo.walrus.svga.widgets.WalrusSvgaDynamicTextHelper
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import java.io.File

import org.joor.Reflect

class SvgaAnimUtilService : AnimUtilService {
    private val TAG = "SvgaAnimUtilService"
    override fun getFrameIndexOf(
        activity: Activity,
        file: File,
        index: Int,
        dynamicEntity: WalrusDynamicEntity?,
        width: Float,
        height: Float,
        callback: WalrusGetFrameCallback
    ) {
        MethodTracer.i(55884)
        SVGAUtilKt.parseSvga(file, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                MethodTracer.i(55882)
                // Failure codes: -5 when index reaches the frame count, -6 when drawing yields no
                // bitmap, -3 when parsing fails.
                if (index >= videoItem.frames) {
                    callback.onFail("index out of max frame", -5)
                    MethodTracer.o(55882)
                    return
                }
                // The frame is drawn directly inside the parse completion, so the callback below
                // runs on whatever thread invokes onComplete.
                val bitmap = getFrame(
                    activity = activity,
                    svgavie = videoItem,
                    walrusDynamicEntity = dynamicEntity,
                    index = index,
                    maxWidth = width,
                    maxHeight = height
                )
                if (bitmap != null) {
                    callback.onSuccess(bitmap)
                } else {
                    callback.onFail("svga getBitmap fail", -6)
                }
                MethodTracer.o(55882)
            }

            override fun onError() {
                MethodTracer.i(55883)
                callback.onFail("parse svga fail.", -3)
                MethodTracer.o(55883)
            }
        })
        MethodTracer.o(55884)
    }

    /**
     * Any Throwable becomes null, which the caller reports as -6. For example, a width of 0.5f
     * truncates to 0, Bitmap.createBitmap rejects it, and the exception is only logged.
     */
    private fun getFrame(
        activity: Activity,
        svgavie: SVGAVideoEntity,
        walrusDynamicEntity: WalrusDynamicEntity?,
        index: Int,
        maxWidth: Float,
        maxHeight: Float
    ): Bitmap? {
        MethodTracer.i(55885)
        return try {
            val bitmap = Bitmap.createBitmap(
                maxWidth.toInt(), maxHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A new dynamic entity per call keeps replacements from one request out of the next.
            val dynamicEntity = SVGADynamicEntity()
            initDynamic(activity, walrusDynamicEntity, dynamicEntity)
            val drawable = SVGADrawable(svgavie, dynamicEntity.dynamicItem)
            // These fields have no public setter, so they are set through reflection
            Reflect.on(drawable).set("cleared", false)
            // The caller has already checked that index is below the frame count.
            Reflect.on(drawable).set("currentFrame", index)
            // The canvas wraps bitmap, so drawing the drawable fills the bitmap that is returned
            // below.
            drawable.draw(canvas)
            MethodTracer.o(55885)
            bitmap
        } catch (e: Throwable) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "getFrame exception ${e.message}")
            MethodTracer.o(55885)
            null
        }
    }

    /**
     * With a null walrusDynamicEntity, or with null maps, the entity stays empty and the frame is
     * drawn without replacements.
     */
    private fun initDynamic(
        activity: Activity,
        walrusDynamicEntity: WalrusDynamicEntity?,
        dynamicEntity: SVGADynamicEntity
    ) {
        MethodTracer.i(55886)
        walrusDynamicEntity?.dynamicBitmapMap?.forEach {
            val bitmap = it.value.getBitmap()
            // Entries whose getBitmap returns null are skipped, which leaves that key without a
            // replacement.
            if (bitmap != null) {
                dynamicEntity.setBitmap(bitmap, it.key);
            }
        }
        walrusDynamicEntity?.dynamicTextMap?.forEach {
            // Each text entry passes its key and the pair's first and second values to the helper,
            // together with dynamicEntity.
            WalrusSvgaDynamicTextHelper.apply(
                activity, dynamicEntity, it.key, it.value.first, it.value.second
            )
        }
        MethodTracer.o(55886)
    }
}

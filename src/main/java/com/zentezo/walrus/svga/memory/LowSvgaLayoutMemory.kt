/*
 * Keeps SVGA video entities for a low-memory mode: one current entity plus a lookup cache of at
 * most eight entries, where each entry counts as one because sizeOf defers to the default.
 * Whenever an entity leaves, whether the current one through clear or cached ones through removal
 * or eviction, its decoded bitmaps are dropped on a background thread. This is done by reaching
 * into the entity's images map through reflection.
 */
package com.zentezo.walrus.svga.memory

import android.graphics.Bitmap
import android.util.LruCache
import com.zentezo.walrus.common.utils.LogHelper
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.HashMap

/**
 * 内存受限模式下的Svga内存管理
 */
class LowSvgaLayoutMemory : ISvgaLayoutMemory {
    private val TAG = "LiveSvgaLayoutMemory-LowSvgaLayoutMemory"
    private val mCacheSvgaEntityMap: LruCache<String, SVGAVideoEntity> by lazy {
        object : LruCache<String, SVGAVideoEntity>(8) {
            protected override fun entryRemoved(
                    evicted: Boolean,
                    key: String?,
                    oldValue: SVGAVideoEntity?,
                    newValue: SVGAVideoEntity?
            ) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                LogHelper.info(TAG, "entryRemoved..")
                // Runs for evicted, removed, replaced and evictAll entries, so every entity
                // leaving the cache has its images cleared (not one put again under its key).
                if (oldValue !== newValue) clearSVGAVideoEntityImage(oldValue)
            }

            override fun sizeOf(key: String?, value: SVGAVideoEntity): Int {
                return super.sizeOf(key, value)
            }
        }
    }

    override var mySVGAVideoEntity: SVGAVideoEntity? = null
    override fun isMySVGAVideoEntityNull(): Boolean {
        return mySVGAVideoEntity == null
    }

    override fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity? {
        return mCacheSvgaEntityMap.get(key)
    }

    override fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity) {
        // Entities are not added to the cache here.
    }

    override fun clear() {
        if (mySVGAVideoEntity != null) {
            clearSVGAVideoEntityImage(mySVGAVideoEntity!!)
            mySVGAVideoEntity = null
        }
        // Fires entryRemoved for each cached entity, so their images are cleared after the current
        // entity's.
        mCacheSvgaEntityMap.evictAll()
    }

    /**
     * 删除SVGA实体中的图片
     */
    private fun clearSVGAVideoEntityImage(svgaVideoEntity: SVGAVideoEntity?) {
        svgaVideoEntity?.let {
            // Runs off the calling thread, so an entity's images may still be present for a moment
            // after clear returns.
            Thread {
                var map = getImages(it)
                LogHelper.info(TAG, "clearSVGAVideoEntityImage,images size:${map.size}")
                if (!map.isEmpty()) {
                    for (item in map.values) {
                    }
                    map.clear()
                }
            }.start()
        }

    }

    /**
     * Returns the entity's own images map as read through reflection, so clearing the result
     * empties the entity. If the field is missing or cannot be accessed, the error is logged and a
     * new empty map comes back, which makes the later clear a no-op.
     */
    private fun getImages(svgaVideoEntity: SVGAVideoEntity): HashMap<String, Bitmap> {
        var map = HashMap<String, Bitmap>()
        try {
            var declaredField = svgaVideoEntity.javaClass.getDeclaredField("images")
            declaredField?.isAccessible = true
            map = declaredField.get(svgaVideoEntity) as HashMap<String, Bitmap>
            return map
        } catch (e: NoSuchFieldException) {
            LogHelper.e(TAG, e.message, e)
        } catch (e: IllegalAccessException) {
            LogHelper.error(TAG, e)
        }
        return map
    }

}

/*
 * Keeps up to eight SVGA entities in an LRU cache keyed by string, plus a current entity in
 * mySVGAVideoEntity. Whenever an entity leaves the cache, its bitmap map is emptied on a new
 * thread through reflection. clear() empties the current entity's images and drops it, then evicts
 * every cached entry, so each entry also passes through entryRemoved.
 */
package com.zalnera.loach.svga.memory

import android.graphics.Bitmap
import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zalnera.loach.svga.log.LoachSvgaLog
import com.zentezo.walrus.svga.memory.ISvgaLayoutMemory

class LowSvgaLayoutMemory : ISvgaLayoutMemory {
    private val TAG = "LiveSvgaLayoutMemory-LowSvgaLayoutMemory"
    override var mySVGAVideoEntity: SVGAVideoEntity? = null

    private val mCacheSvgaEntityMap: LruCache<String, SVGAVideoEntity> by lazy {
        object : LruCache<String, SVGAVideoEntity>(8) {
            /**
             * The default size is one per entry, so the limit of 8 counts entities, not bytes.
             */
            override fun sizeOf(key: String?, value: SVGAVideoEntity): Int {
                return super.sizeOf(key, value)
            }

            /**
             * Runs on eviction, removal, evictAll and when put replaces a key; the old entity's
             * images are then emptied unless the same entity stays under the key.
             */
            override fun entryRemoved(
                evicted: Boolean,
                key: String?,
                oldValue: SVGAVideoEntity?,
                newValue: SVGAVideoEntity?
            ) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                LoachSvgaLog.debug(TAG, "entryRemoved..")
                if (oldValue !== newValue) clearSVGAVideoEntityImage(oldValue)
            }
        }
    }


    // 获取images map
    private fun getImages(entity: SVGAVideoEntity): HashMap<String, Bitmap>{
        // Reads the entity's declared images field by reflection. If that field is missing or
        // inaccessible, the error is logged and an empty map is returned, so clearing does
        // nothing.
        try {
            val field = entity.javaClass.getDeclaredField("images")
            field?.isAccessible = true
            return field.get(entity) as HashMap<String, Bitmap>
        } catch (e: NoSuchFieldException) {
            LoachSvgaLog.exception(TAG,e)
        } catch (e: IllegalAccessException) {
            LoachSvgaLog.exception(TAG,e)
        }
        return HashMap()
    }

    // Empties the entity's image map on a background thread
    private fun clearSVGAVideoEntityImage(svgaVideoEntity: SVGAVideoEntity?) {
        svgaVideoEntity?.apply {
            // Clearing finishes after this method returns, so callers may briefly still see the
            // images.
            Thread(Runnable {
                val images = getImages(this)
                LoachSvgaLog.debug(TAG,"clearSVGAVideoEntityImage,images size:${images.size}")
                if(!images.isEmpty()){
                    images.values.forEach {
                    }
                    images.clear()
                }
            }).start()
        }
    }


    override fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity) {
        // Putting a different entity under an existing key replaces the old one, whose images are
        // then emptied.
        mCacheSvgaEntityMap.put(key,svgaVideoEntity)
    }

    override fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity? {
        return mCacheSvgaEntityMap.get(key)
    }

    override fun clear() {
        mySVGAVideoEntity?.apply {
            clearSVGAVideoEntityImage(this)
            mySVGAVideoEntity = null
        }

        // Each evicted entry triggers entryRemoved with a null new value, so each cached entity's
        // images get emptied.
        mCacheSvgaEntityMap.evictAll()
    }

    override fun isMySVGAVideoEntityNull(): Boolean = mySVGAVideoEntity==null

}

/*
 * Keeps the current SVGA entity in a nullable field and answers cache lookups from a private map
 * that nothing here ever fills, so only the current entity is retained.
 */
package com.zentezo.walrus.svga.memory

import com.opensource.svgaplayer.SVGAVideoEntity

class NormalSvgaLayoutMemory : ISvgaLayoutMemory {

    private val TAG = "LiveSvgaLayoutMemory-NormalSvgaLayoutMemory"

    override var mySVGAVideoEntity: SVGAVideoEntity? = null

    private val mCacheSvgaEntityMap = HashMap<String, SVGAVideoEntity>()

    override fun isMySVGAVideoEntityNull(): Boolean {
        return mySVGAVideoEntity == null
    }

    override fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity) {
        // 不写入缓存
    }

    override fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity? {
        return mCacheSvgaEntityMap[key]
    }

    /**
     * Empties the map and drops the current entity, so isMySVGAVideoEntityNull reports true
     * afterwards.
     */
    override fun clear() {
        mCacheSvgaEntityMap.clear()
        mySVGAVideoEntity = null
    }


}

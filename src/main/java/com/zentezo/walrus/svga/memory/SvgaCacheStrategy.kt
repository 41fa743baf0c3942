package com.zentezo.walrus.svga.memory

import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

/**
 * svga レイアウトキャッシュポリシー
 */
interface SvgaCacheStrategy {
    /**
     * 根据文件获取SvgaEntity实体
     * @param file 读取的svga文件
     * @return SvgaEntity 实体
     */
    fun onSvgaVideoEntityRequest(file: File): SVGAVideoEntity?

    /**
     * 对刚加载到的文件的实体进行缓存
     * @param file 对应的文件
     * @param videoEntity 由该文件生成的实体。
     */
    fun onSvgaVideoEntityGranted(file: File, videoEntity: SVGAVideoEntity)
}

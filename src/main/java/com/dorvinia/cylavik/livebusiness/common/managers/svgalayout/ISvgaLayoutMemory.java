package com.dorvinia.cylavik.livebusiness.common.managers.svgalayout;

import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Holds SVGAVideoEntity objects in two places: a cache looked up by key, and one separate entity
 * read and written through the My methods.
 */
interface ISvgaLayoutMemory {

    /**
     * 添加到缓存中
     * @param key
     * @param mSVGAVideoEntity
     */
    void addSVGAVideoEntityCache(String key, SVGAVideoEntity mSVGAVideoEntity);
    /**
     * 从内存缓存中获取
     * @param key
     * @return
     */
    SVGAVideoEntity getSVGAVideoEntityCache(String key);
    /**
     * 添加动画到内存中
     * @param mSVGAVideoEntity
     */
    void setMySVGAVideoEntity(SVGAVideoEntity mSVGAVideoEntity);
    /**
     * 内存中的动画是否为空
     * @return
     */
    boolean isMySVGAVideoEntityNull();
    /**
     * 获取内存中的动画
     * @return
     */
    SVGAVideoEntity getMySVGAVideoEntity();

    /**
     * 清除缓存
     */
    void clear();
}

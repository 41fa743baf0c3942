/*
 * Immutable pairing of a string key with a parsed SVGA animation entity, which may be null.
 */
package com.zentezo.hy.common.bean

import com.opensource.svgaplayer.SVGAVideoEntity

data class VideoItemCacheData(val key: String, val videoItem: SVGAVideoEntity?)

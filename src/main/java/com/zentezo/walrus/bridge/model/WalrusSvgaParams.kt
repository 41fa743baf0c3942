package com.zentezo.walrus.bridge.model

import com.opensource.svgaplayer.SVGAClickAreaListener

/**
 * How an SVGA effect is played: who hears taps on its dynamic text and image layers, and the
 * most memory (in MB) a parsed effect may take to be played; 0 or less means no limit.
 */
class WalrusSvgaParams(
    var clickAreaListener: SVGAClickAreaListener? = null,
    var maxPlayableMemorySize: Int = -1
)

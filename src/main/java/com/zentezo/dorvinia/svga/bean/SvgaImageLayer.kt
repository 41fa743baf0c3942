package com.zentezo.dorvinia.svga.bean

/**
 * An image layer of an SVGA animation: the layer key and the URL of the image drawn in it.
 */
class SvgaImageLayer(val layerName: String, val imageUrl: String)

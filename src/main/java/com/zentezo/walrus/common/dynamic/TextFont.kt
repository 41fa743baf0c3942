package com.zentezo.walrus.common.dynamic

/**
 * Font of a dynamic text: a font file on disk, or a font in the app's assets. The file path is
 * tried first.
 */
class TextFont {
    var filePath: String? = null
    var assetPath: String? = null
}

package com.zentezo.spider.dialog.common.bean

/**
 * Four side sizes in px (a padding or a margin) of a spider dialog part, given left and right
 * first, then top and bottom; sides not given are 0.
 */
data class SpiderDialogDirectionRect(
    var left: Int = 0,
    var right: Int = 0,
    var top: Int = 0,
    var bottom: Int = 0
)

package com.zentezo.heiye.mall.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * One gem of a type on the user's gem page: its name, description and SVGA cover, a corner mark
 * (its text shows for cornerMarkType 1, its image from cornerMarkUrl when set) and the action
 * (a JSON string) a tap on the row routes to.
 */
data class MallMineGemDetailItemBean(
    val name: String? = null,
    val desc: String? = null,
    val svgaCover: String? = null,
    val cornerMarkType: Int = 0,
    val cornerMarkUrl: String? = null,
    val action: String? = null
) : ItemBean

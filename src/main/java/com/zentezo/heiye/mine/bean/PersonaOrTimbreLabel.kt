package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 人设标签
 */
data class PersonaOrTimbreLabel(
    var content: String,
    var isSelected: Boolean = false,
) : ItemBean

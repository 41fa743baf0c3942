package com.zentezo.heiye.home.room.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 我是首页-基础卡片数据
 *
 */
abstract class HomeRoomMainBaseCardBean : ItemBean {
    // 是否沾满整行
    abstract fun isFullWidth(): Boolean
    // 是否独占一行
    abstract fun isSingleLine(): Boolean
    // 最后一个独占一行卡片的位置
    var lastSingleLinePosition = -1
}

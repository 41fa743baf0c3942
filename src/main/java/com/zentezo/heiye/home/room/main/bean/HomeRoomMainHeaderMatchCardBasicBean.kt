package com.zentezo.heiye.home.room.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 首页-头部固定卡片基类
 *
 */
open class HomeRoomMainHeaderMatchCardBasicBean : ItemBean {
    // 样式 type
    var styleType = 0
    // 宽高比
    var ratio = 1.0f
    // 上
    var top = 0
    // 下
    var bottom = 0
    // 左
    var left = 0
    // 右
    var right = 0
    // 占据几个格子
    var spanSize = 1

}

/*
 * Integer menu type codes 0 through 4, one per menu group, held as compile-time constants.
 */
package com.zentezo.hy.live.service.roomOperation.moreMenu.bean

/**
 * 菜单type
 */
object LiveMenuType {
    //0播放器菜单 1收款、开播、下播等菜单 2房间管理菜单 3房间工具菜单 4公屏消息菜单
    const val TYPE_MENU_REQUEST_USER = 0
    const val TYPE_MENU_REQUEST_LIVE = 1
    const val TYPE_MENU_REQUEST_ROOM_MANAGEMENT = 2
    const val TYPE_MENU_REQUEST_ROOM_TOOL = 3
    const val TYPE_MENU_REQUEST_PUBLIC_SCREEN = 4
}

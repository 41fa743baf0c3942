/*
 * Holds one game entry for the multi-type list adapter as plain mutable fields, built from the
 * network model by the from extension in the companion object; the provider matches list items by
 * this type and the item view reads these fields when binding.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemBean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaGameListItemBizModel

/**
 * 游戏列表
 */
class LiveRoomOperationFenvaNiaGameListItemBean : ItemBean {

    var gameConfigId: Long = 0 //游戏配置id
    var gameType: Int = 0 //游戏类型
    var name: String? = null //游戏名称
    var introduce: String? = null //游戏简介
    var iconUrl: String? = null //游戏列表图标
    var backgroundUrl: String? = null //游戏列表背景
    var labelUrl: String? = null //标签
    companion object{
        /**
         * A null receiver gives null; otherwise each field is copied one-to-one into a new bean,
         * with the model's iconURL, backgroundURL and labelURL going into the Url-named fields.
         */
        fun LiveRoomOperationFenvaNiaGameListItemBizModel?.from():LiveRoomOperationFenvaNiaGameListItemBean?{
            return this?.let{
                LiveRoomOperationFenvaNiaGameListItemBean().apply {
                    gameConfigId  = it.gameConfigId
                    gameType  = it.gameType
                    name  = it.name
                    introduce = it.introduce
                    iconUrl = it.iconURL
                    backgroundUrl = it.backgroundURL
                    labelUrl = it.labelURL
                }
            }
        }
    }
}

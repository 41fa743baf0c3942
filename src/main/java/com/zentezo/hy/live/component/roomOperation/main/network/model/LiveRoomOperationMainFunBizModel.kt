/*
 * Turns a structPPMenuItem into an ItemBean model that carries a function type plus the name,
 * icon, introduce text and background shown for it. The name, icon, introduce text and background
 * are copied straight across. The function type is not a field of the menu item: it is the itemId
 * found in the extra data of the item's action JSON.
 */
package com.zentezo.hy.live.component.roomOperation.main.network.model

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuExtraData
import com.zentezo.zalnera.ZalneRaBusiness.structPPMenuItem
import org.json.JSONObject

class LiveRoomOperationMainFunBizModel : ItemBean {

    /**
     * Stays 0 until from() fills it with the itemId parsed from the action's extra data.
     */
    var funType: Int = 0

    var name: String = ""

    var icon: String = ""

    var introduce: String = ""

    /**
     * 背景
     */
    var background: String = ""

    companion object {
        fun from(menuItem: structPPMenuItem): LiveRoomOperationMainFunBizModel {
            val action = Action.parseJson(JSONObject(menuItem.action), "")
            val funType =
                LiveMenuExtraData.parseExtraData(action.extraData).itemId
            return LiveRoomOperationMainFunBizModel().apply {
                this.funType = funType
                this.name = menuItem.name
                this.icon = menuItem.icon
                this.introduce = menuItem.introduce
                this.background = menuItem.background
            }
        }
    }
}

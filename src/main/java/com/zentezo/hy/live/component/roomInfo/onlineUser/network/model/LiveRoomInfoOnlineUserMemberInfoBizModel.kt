/*
 * Holds one online room member for a list item and builds it from the protocol entry. Each missing
 * field is replaced by an empty or zero default, so list code never sees protocol nulls.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network.model

import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.RoomUserListInfo
import app.noble.NobleConverter

class LiveRoomInfoOnlineUserMemberInfoBizModel : ItemBean {

    var userId: Long = 0 // 用户id
    var name: String = "" // 用户昵称
    var avatar: String = "" // 用户头像
    var labelList: MutableList<MedalBean> = mutableListOf() // 用户勋章集合
    var onlineStatus: Int = 0 // 用户在线状态
    var nobleIcon: LiveRoomInfoOnlineUserNobleIconBizModel? = null // 贵族图标
    var textEffectConfig: BaseTextEffectConfig? = null //带有特效的文字配置

    companion object {
        public fun from(userListInfo: RoomUserListInfo?): LiveRoomInfoOnlineUserMemberInfoBizModel {
            val model = LiveRoomInfoOnlineUserMemberInfoBizModel()
            // A null entry skips every assignment and returns only defaults, for example userId 0
            // and an empty name.
            userListInfo?.apply {
                model.userId = userId ?: 0
                model.name = name ?: ""
                model.avatar = avatar ?: ""
                model.onlineStatus = status ?: 0
                // A new list is always assigned, so a null iconList leaves labelList empty, not
                // null.
                val labelList = mutableListOf<MedalBean>()
                iconList?.forEach {
                    labelList.add(MedalBean.from(it))
                }
                model.labelList = labelList
                // A noble icon model is created even when nobleIcon is null, so nobleIcon is never
                // null after a non-null entry is mapped.
                model.nobleIcon = LiveRoomInfoOnlineUserNobleIconBizModel.from(nobleIcon ?: null)
                model.textEffectConfig = NobleConverter.INSTANCE.toTextEffectDto(nameEffectConfig)
            }
            return model
        }
    }
}

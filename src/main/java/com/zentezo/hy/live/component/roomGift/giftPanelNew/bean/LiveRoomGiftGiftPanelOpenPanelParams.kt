/*
 * Collects the settings for opening the gift panel through a chained Builder, then copies them
 * into a LiveRoomGiftGiftPanelOpenPanelData with toPanelData. The fields are private and only the
 * Builder's setters write them. Any field left unset keeps its default, such as groupIndex -1 and
 * openSource 3.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

//打开礼物面板参数
class  LiveRoomGiftGiftPanelOpenPanelParams {
    private var liveId = 0L //房间id
    private var groupSource = 0
    private var source = 0 //礼物面板来源
    private var openSource = 3 //打开礼物面板来源
    private var groupId: Long = 0//一级菜单id
    private var groupIndex = -1//一级菜单位置
    private var productId = 0L//二级菜单id
    private var level = 0//二级菜单位置

    private var receiverId = 0L//更换用户

    class Builder{
       /**
        * Created lazily on first access. Every setter and build share this one object, so calling
        * build twice returns the same instance, and setters called after build change the object
        * already returned.
        */
       private val instance : LiveRoomGiftGiftPanelOpenPanelParams by lazy { LiveRoomGiftGiftPanelOpenPanelParams() }

        fun build(): LiveRoomGiftGiftPanelOpenPanelParams {
            return instance
        }

        fun setLiveId(liveId: Long) : Builder{
            instance.liveId = liveId
            return this
        }
        fun setGroupSource(groupSource: Int): Builder {
            instance.groupSource = groupSource
            return this
        }
        fun setSource(source: Int): Builder {
            instance.source = source
            return this
        }
        fun setGroupId(groupId: Long): Builder {
            instance.groupId = groupId
            return this
        }
        fun setGroupIndex(groupIndex: Int): Builder {
            instance.groupIndex = groupIndex
            return this
        }
        fun setProductId(productId: Long): Builder {
            instance.productId = productId
            return this
        }
        fun setLevel(level: Int): Builder {
            instance.level = level
            return this
        }
        fun setReceiverId(receiverId: Long): Builder {
            instance.receiverId = receiverId
            return this
        }

        fun setOpenSource(openSource: Int): Builder {
            instance.openSource = openSource
            return this
        }
    }

    /**
     * Copies each field into a new data object, several under different names: productId goes to
     * expireTime, level to pageSize, receiverId to requestTime and openSource to mode.
     */
    fun toPanelData(): LiveRoomGiftGiftPanelOpenPanelData {
        val data = LiveRoomGiftGiftPanelOpenPanelData()
        data.roomId = liveId//房间id
        data.groupSource = groupSource
        data.panelType = source//礼物面板来源
        data.selectedTab = groupId//一级菜单id
        data.selectedGiftIndex = groupIndex//一级菜单位置
        data.expireTime = productId//二级菜单id
        data.pageSize = level//二级菜单位置
        data.requestTime = receiverId//更换用户
        data.mode = openSource
        return data
    }
}

package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 *  LiveRoomInfo 用来描述 房间的相关信息
 * @param liveId  直播间Id
 * @param liveCover  直播间封面
 * @param liveTitle  直播间标题
 * @param roomUserImg  直播间创建者头像
 * @param roomUserName  直播间创建者昵称
 * @param roomAnnouncement  直播间公告
 */
data class LiveRoomInfo (
    @JvmField var liveId: Long?,//直播间Id

    @JvmField var liveCover: String?,//直播间封面

    @JvmField var liveTitle: String?,//直播间标题

    @JvmField var roomUserImg: String?,//直播间创建者头像

    @JvmField var roomUserName: String?,//直播间创建者昵称

    @JvmField var roomAnnouncement: String?//直播间公告
) : Struct

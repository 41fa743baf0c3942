package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 官方推荐房间
 */
data class OfficalRecommendRoom(
        /**
         * 直播间id
         */
        @JvmField var liveId: Long?,
        /**
         * 封面
         */
        @JvmField var cover: String?,
        /**
         * 名字
         */
        @JvmField var name: String?,
        /**
         * 分类标签
         */
        @JvmField var tabName: String?,
        /**
         * 在线人数
         */
        @JvmField var onlineCount: Int?,
        /**
         *大厅左上角标签名称
         */
        @JvmField var label: String?,
        /**
         * 直播间Id
         */
        @JvmField var roomId: Long?,
        /**
         * fm.lizhi.hy.social.protocol.Gender
         */
        @JvmField var gender: Int?,
        /**
         * 开播状态
         */
        @JvmField var liveStatus: LiveStatus?,
        @JvmField var liveMark: LiveMark?,
        @JvmField var liveMarkList: List<LiveMark>?
) : Struct

package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 推荐房间列表
 */
data class RecommendRoom(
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
         * 房间Id
         */
        @JvmField var roomId: Long?
) : Struct

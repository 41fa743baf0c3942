package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**最近浏览
 */
data class RecentlyVisitedRoom(
        /**
         * 名称
         */
        @JvmField var name: String?,
        /**
         * 直播间id
         */
        @JvmField var liveId: Long?,
        /**
         * 头像
         */
        @JvmField var avatarURL: String?,
        /**
         * 分类
         */
        @JvmField var typeName: String?,
        /**
         * 直播间在线人数
         */
        @JvmField var totalListeners: Int?,
        /**
         * 锁定状态  0未锁定 1 房间锁定 房主可按 2 房主锁定
         * @see LiveLockState
         */
        @JvmField var lockState: Int?,
        /**
         *开播状态  0未开播  1已开播
         * @see LiveStateEnum
         */
        @JvmField var liveState: Int?,
        /**
         * 标签图片
         */
        @JvmField var tagImageURL: String?
) : Struct

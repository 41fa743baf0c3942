package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 火箭点亮消息体
 */
data class RocketLaunchInfo(
        /**
         * 动作
         *  imagUrl	动态效果图片
         */
        @JvmField var action: String?,
        /**
         * 背景图
         */
        @JvmField var bgImage: String?,
        /**
         * 房间名
         */
        @JvmField var name: String?,
        /**
         * 现在总点亮人数
         */
        @JvmField var launchCount: Int?,
        /**
         * 颜色
         */
        @JvmField var textColor: String?
) : Struct

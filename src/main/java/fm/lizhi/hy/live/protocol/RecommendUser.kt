package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**推荐用户
 * */
data class RecommendUser(
        /**
         * 用户id
         */
        @JvmField var userId: Long,
        /**
         * 用户昵称
         */
        @JvmField var nickName: String,
        /**
         * 用户头像
         */
        @JvmField var band: String,
        /**
         * 圆形头像
         */
        @JvmField var portrait: String,
        /**
         * 性别 fm.lizhi.hy.social.protocol.Gender
         */
        @JvmField var gender: Int
) : Struct

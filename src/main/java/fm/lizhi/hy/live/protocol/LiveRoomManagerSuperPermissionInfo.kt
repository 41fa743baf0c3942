package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 直播间管理超级权限信息
 */
data class LiveRoomManagerSuperPermissionInfo(
        // 类型
        @JvmField var type: Int?,
        //操作时间
        @JvmField var operationTime: Long?
) : Struct

package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.UserNobleInfo

/**
 * 检查关系列表权限
 */
data class ResponseCloseFriendSortPermissionCheck(
    @JvmField var rCode: Int?,
    @JvmField var prompt: Prompt?,
    @JvmField var userNobleInfo: UserNobleInfo?,
    /**
     * 1 可以直接进入,
     * 2 显示开通贵族弹框
     * 3 显示权益不足弹框
     */
    @JvmField var permissionState: Int?,
    /**
     * 1 可以直接打开, 2跳转到开通贵族
     */
    @JvmField var sortVisibility: Int?
) : Struct

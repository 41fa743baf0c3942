package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveRoomManagerSuperPermissionInfo

import kotlin.jvm.JvmField

/**
 * 保存超管权限
 *
 * Public Attributes:
 * @property superPermissionInfo 超管权限信息
 */
data class ResponseEditSuperPermission(
    @JvmField var superPermissionInfo: LiveRoomManagerSuperPermissionInfo?,
    @JvmField var prompt: Prompt?,
) : Struct

/*
 * Describes one fun-play entry with its icon URL, numeric type and display name.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * All fields are nullable and mutable Java fields.
 */
data class LiveQuickPanelFunPlayInfo(
    /**
    iconURL同时可用于遥控器和快捷面板，建议使用png透明图，png透明图推广阶段尺寸不可外放
    iconURL相关尺寸要求：
    快捷面板使用尺寸：74*90
    遥控器使用尺寸：97*118
    如需通用，以遥控器的尺寸为主
     */
    @JvmField var iconURL: String?,
    @JvmField var funPlayType: Int?,
    @JvmField var funPlayName: String?
) : Struct

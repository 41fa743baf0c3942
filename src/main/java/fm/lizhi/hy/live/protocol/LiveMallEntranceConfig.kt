/*
 * Holds mall entrance settings (click action, icon URL and visibility type), each nullable and
 * mutable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class LiveMallEntranceConfig(
    // 入口点击跳转的 Action
    @JvmField var action: String?,
    // 入口 icon
    @JvmField var mallIconURL: String?,
    // 可见类型
    @JvmField var visibleType: Int?
) : Struct

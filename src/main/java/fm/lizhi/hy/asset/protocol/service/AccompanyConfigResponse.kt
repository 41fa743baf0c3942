/*
 * Mutable data class of nullable strings plus a Prompt; @JvmField exposes each property to Java as
 * a public field without getters or setters.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class AccompanyConfigResponse(
    @JvmField var bgUrl: String?,
    @JvmField var marketListBgUrl: String?,
    @JvmField var marketBtnBgUrl: String?,
    @JvmField var cardDetailAction: String?,
    @JvmField var orderDetailAction: String?,
    @JvmField var strategyAction: String?,
    @JvmField var prompt: Prompt?
) : Struct

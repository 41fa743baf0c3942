/*
 * Wraps a vendor error code. errorType is derived once, at construction, from originCode via
 * VocalRtcErrorType.
 */
package app.vocal.model

import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinRtcVendor
import com.zentezo.bizarch.dolphin.vocalcore.enums.VocalRtcErrorType

data class VocalRtcError(
    val originCode: Int,
    val message: String,
    val vendor: DolphinRtcVendor
) {
    val errorType: VocalRtcErrorType = VocalRtcErrorType.fromOriginCode(originCode)
}

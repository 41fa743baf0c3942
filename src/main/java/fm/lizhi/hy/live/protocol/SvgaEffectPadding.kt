/*
 * One entry of SvgaEffect.paddingList, holding a key and type alongside image, text, text colour
 * and text size fields.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class SvgaEffectPadding (
    @JvmField var key: String?,
    @JvmField var type: Int?,
    @JvmField var image: String?,
    @JvmField var text: String?,
    @JvmField var textColor: String?,
    @JvmField var textSize: Int?,
): Struct

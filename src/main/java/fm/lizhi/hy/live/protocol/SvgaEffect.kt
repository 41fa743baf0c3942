/*
 * Pairs an SVGA file URL and an effectId with a list of SvgaEffectPadding entries.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class SvgaEffect (
    @JvmField var effectId: Long?,
    @JvmField var svgaUrl: String?,
    @JvmField var paddingList: List<SvgaEffectPadding>?,
): Struct

/*
 * Holds a response made of a nullable list of seat management panel banners and a nullable prompt,
 * both exposed to Java as plain fields through @JvmField.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SeatManagementPanelBanner
import kotlin.jvm.JvmField

data class ResponseLiveGetSeatManagementPanelBanner(
        @JvmField
        var bannerList: List<SeatManagementPanelBanner>?,
        @JvmField
        var prompt: Prompt?
) : Struct

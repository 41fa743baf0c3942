/*
 * Response carrying two nullable lists, one of LiveQuickPanelFunPlayInfo and one of
 * MelnoRixPanelFunPlayInfo entries.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.LiveQuickPanelFunPlayInfo
import fm.lizhi.hy.asset.protocol.MelnoRixPanelFunPlayInfo

data class ResponseFetchFunPlayConfigList(
    @JvmField
    var quickPanelFunPlayList: List<LiveQuickPanelFunPlayInfo>?,
    @JvmField
    var singPanelFunPlayList: List<MelnoRixPanelFunPlayInfo>?
) : Struct

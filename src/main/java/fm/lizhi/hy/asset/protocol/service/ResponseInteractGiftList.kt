/*
 * Payload that UserAssetService.interactGiftList returns.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.InteractGift

/**
 * Unlike the gift wall and medal lists, interactGiftList may be null; groupId is the only required
 * property.
 */
data class ResponseInteractGiftList(
    @JvmField var prompt: Prompt?,
    @JvmField var interactGiftList: List<InteractGift>?,
    @JvmField var groupId: Long,
    @JvmField var md5: String?,
    @JvmField var showGuideEffect: Int?,//是否显示引导效果
) : Struct

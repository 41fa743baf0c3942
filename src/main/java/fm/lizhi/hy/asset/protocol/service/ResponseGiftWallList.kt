/*
 * Payload that UserAssetService.getGiftWallList returns.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.UserGiftWallInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * giftWallList cannot be null, only empty, while prompt may be absent.
 */
data class ResponseGiftWallList(
    @JvmField var giftWallList: List<UserGiftWallInfo>,
    @JvmField var prompt: Prompt?,
) : Struct

/*
 * Payload that UserAssetService.getUserMedalList returns.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.UserMedal
import fm.lizhi.hy.common.protocol.Prompt

/**
 * userMedal is a non-null list; only prompt may be absent.
 */
data class ResponseUserAsset(
    @JvmField var userMedal: List<UserMedal>,
    @JvmField var prompt: Prompt?,
) : Struct

/*
 * Payload that UserAssetService.getRechargeToken returns.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.RechargeToken
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Both properties are nullable, so a response may carry neither a token nor a prompt.
 */
data class ResponseRechargeToken(
    @JvmField var rechargeToken: RechargeToken?,
    @JvmField var prompt: Prompt?
) : Struct

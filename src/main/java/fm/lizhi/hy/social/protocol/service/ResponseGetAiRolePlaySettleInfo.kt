/*
 * Response with nullable duration and income integers for an AiRolePlay settlement.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class ResponseGetAiRolePlaySettleInfo(
    @JvmField
    var duration: Int?,
    @JvmField
    var income: Int?
) : Struct

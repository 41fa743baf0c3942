/*
 * Struct holding an optional Prompt and a status integer; only prompt may be null, so status must
 * always be given.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseAgreeRelationInvite(
    @JvmField var prompt: Prompt?,//返回结果提示
    @JvmField var status: Int
) : Struct

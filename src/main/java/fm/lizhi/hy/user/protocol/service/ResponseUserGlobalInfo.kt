/*
 * Response data with an optional Prompt plus voice line and talent lists; the lists are non-null,
 * so no entries means empty lists.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.Talent
import fm.lizhi.hy.live.protocol.VoiceLine
import kotlin.jvm.JvmField

data class ResponseUserGlobalInfo(
    @JvmField var prompt: Prompt?,
    @JvmField var voiceLineList: List<VoiceLine>,
    @JvmField var talentList: List<Talent>
) : Struct

/*
 * Carries the PK family rooms a search returned, together with a prompt.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LivePKFamilyRoom
import kotlin.jvm.JvmField

/**
 * A null list and an empty list are distinct values here.
 */
data class ResponseSearchPkRoom(
    @JvmField
    var searchPKRoomList: List<LivePKFamilyRoom>?,
    @JvmField
    var prompt: Prompt?
): Struct

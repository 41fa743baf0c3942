/*
 * Returns close-friend relation statuses together with an optional prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.CloseFriendRelationStatus
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Unlike prompt, relationStatusList is non-null, so it must always be given, even when empty.
 */
data class ResponseGetRelationStatus(
    @JvmField var prompt: Prompt?,
    @JvmField var relationStatusList: List<CloseFriendRelationStatus>
) : Struct

/*
 * Struct of one user entry's profile, live and display data. Every field is nullable, so readers
 * must handle absent values, and @JvmField exposes them as plain Java fields.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.TextEffectConfig
import kotlin.jvm.JvmField

data class FollowUserInfo(
    @JvmField var userId: Long?,
    @JvmField var name: String?,
    @JvmField var gender: Int?,
    @JvmField var status: Int?,
    @JvmField var liveId: Long?,
    @JvmField var imgUrl: String?,
    @JvmField var action: String?,
    @JvmField var highlightStatus: Int?,
    @JvmField var nameEffectConfig: TextEffectConfig?,
    @JvmField var remark: String?
) : Struct

/*
 * Carries one lucky-bag audience record as a Struct: avatar URL, user name and integer winValues,
 * each nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class LuckyBagAudience(
    @JvmField
    var userAvatarURL: String?,

    @JvmField
    var userName: String?,

    @JvmField
    var winValues: Int?,

) : Struct

package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * @description 用户勋章信息
 *
 */
data class UserMedal(
    @JvmField var medalId: Long,
    @JvmField var medalName: String,
    @JvmField var medalImage: String
) : Struct

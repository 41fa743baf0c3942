package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.CommonBadgeImage

/**
 * 荣誉认证
 * @param certificationIcon 认证icon
 * @param certificationTitle 认证标题
 * @param certificationMedalList 勋章列表
 */
data class HonorCertification(
        @JvmField var certificationIcon: String?,
        @JvmField var certificationTitle: String?,
        @JvmField var certificationMedalList: MutableList<CommonBadgeImage>?
): Struct

package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.ThirdPartyAccount
import fm.lizhi.hy.live.protocol.UserBindPhoneInfo
import kotlin.jvm.JvmField

/**
 * 查询用户的第三方账号列表
 *
 * @property thirdPartyAccountList 第三方账号列表
 * @property bindPhoneInfo 手机号绑定信息
 */
data class ResponseThirdPartyAccountList(
    @JvmField var thirdPartyAccountList: List<ThirdPartyAccount>?,
    @JvmField var bindPhoneInfo: UserBindPhoneInfo?
) : Struct

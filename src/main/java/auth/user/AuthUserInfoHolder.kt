package auth.user

import com.zentezo.component.auth.base.bean.AuthUserInfoBean

/**
 * 持有授权用户信息的数据结构
 */
class AuthUserInfoHolder(val userInfo: AuthUserInfoBean? = null)

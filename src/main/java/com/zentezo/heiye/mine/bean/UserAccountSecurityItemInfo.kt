/*
 * Holds one row of the account-security list. A row is built either from a server
 * AccountSecurityInfo through parseFrom or from the fixed rows in defaultMustMenus. The derived
 * properties read the clock on every access, so their values change over time.
 */
package com.zentezo.heiye.mine.bean

import app.common.ResourceStrings
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.AccountSecurityInfo

/**
 * 账号安全Item实体
 */
data class UserAccountSecurityItemInfo(
    @UserAccountSecurityInfoType var actionType: Int,
    var title: String?,
    var subTitle: String?,
    var action: String?,

    var authState: Int = -1,
    var bindPhone: MineUserBindPhoneInfo?,
    var limitBindTime: Long = 0,
) : ItemBean {

    /**
     * Integer division truncates toward zero, so 1.5 days ahead gives 1 + 1 = 2, and half a day
     * past still gives 0 + 1 = 1. With limitBindTime 0 the result is a large negative number.
     */
    val limitRemainDay: Int
        get() = ((limitBindTime - System.currentTimeMillis()) / ONE_DAY_TIME).toInt() + 1

    /**
     * True only for authState 2, so the default -1 yields false.
     */
    val isAuthState: Boolean
        get() = authState == 2

    /**
     * << 解除手机号绑定规则 >>
     * 1.如果limitBindTime ==0 可解绑定手机号为true
     * 2.如果limitBindTime >0 则判断当前时间，time>limitBindTime 可解绑定手机号为true
     */
    val isUnLimitBind: Boolean
        get() = limitBindTime == 0L || (limitBindTime > 0L && System.currentTimeMillis() > limitBindTime)

    companion object {

        // Milliseconds in one day, 86,400,000, which fits in an Int.
        const val ONE_DAY_TIME: Int = 1000 * 60 * 60 * 24

        // A missing actionType or limitBindTime becomes 0, and authState keeps its default of -1.
        fun parseFrom(info: AccountSecurityInfo): UserAccountSecurityItemInfo {
            return UserAccountSecurityItemInfo(
                info.actionType ?: 0,
                info.title,
                info.subTitle,
                info.action,
                bindPhone = MineUserBindPhoneInfo.from(info.bindPhoneInfo),
                limitBindTime = info.limitBindTime ?: 0
            )
        }

        // Gives two rows, with action types 1 and 2, an empty subtitle and action, and no bound
        // phone.
        fun defaultMustMenus(): List<UserAccountSecurityItemInfo> {
            return listOf(
                UserAccountSecurityItemInfo(
                    1,
                    ResourceStrings.getString(R.string.account_identity_bind_status),
                    "",
                    "",
                    bindPhone = null,
                ),
                UserAccountSecurityItemInfo(
                    2,
                    ResourceStrings.getString(R.string.user_account_destroy_txt),
                    "",
                    "",
                    bindPhone = null,
                )
            )
        }
    }
}

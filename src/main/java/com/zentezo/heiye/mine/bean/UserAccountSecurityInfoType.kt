/*
 * Defines int codes for account security entries in the companion of an annotation kept at
 * runtime; DEFAULT is 0 and the entries run from 1 to 6.
 */
package com.zentezo.heiye.mine.bean

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * 账户安全
 */
@Retention(RUNTIME)
annotation class UserAccountSecurityInfoType {
  companion object {
    const val DEFAULT = 0
    // 实名认证
    const val VERIFY = 1
    // 注销账号
    const val LOG_OFF = 2
    // 绑定银行卡
    const val BAND_CARD = 3
    // 提现密码
    const val BANK_CARD_PWD = 4
    // 手机号
    const val PHONE_BAND = 5
    // 第三方账号
    const val THIRD_ACCOUNT = 6
  }
}

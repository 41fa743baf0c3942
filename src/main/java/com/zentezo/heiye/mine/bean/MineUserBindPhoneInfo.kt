/*
 * Converts a protocol UserBindPhoneInfo into a phone number and area code.
 */
package com.zentezo.heiye.mine.bean

import fm.lizhi.hy.live.protocol.UserBindPhoneInfo

/**
 * 用户绑定的手机号信息
 *
 */
class MineUserBindPhoneInfo {
  var userBindPhone: Long = 0L//绑定的手机号

  var areaCode: Int = -1

  companion object {

    fun from(bindPhoneInfo: UserBindPhoneInfo?): MineUserBindPhoneInfo {
      val transferUserBindPhoneInfo = MineUserBindPhoneInfo()
      // A null input gives area code -1 and phone 0; an exception is swallowed, and any field not
      // yet assigned keeps its default.
      runCatching {
        transferUserBindPhoneInfo.areaCode = bindPhoneInfo?.areaCode?.toInt() ?: -1
        transferUserBindPhoneInfo.userBindPhone = bindPhoneInfo?.userBindPhone?.toLong() ?: 0L
      }
      return transferUserBindPhoneInfo
    }
  }
}

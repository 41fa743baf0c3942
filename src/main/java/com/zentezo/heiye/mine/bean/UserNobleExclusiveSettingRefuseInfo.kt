package com.zentezo.heiye.mine.bean

/**
 * Immutable value pairing a setting item with an action string and a message.
 */
data class UserNobleExclusiveSettingRefuseInfo(val data: UserNobleExclusiveItemInfo? = null, val action: String? = "", val msg: String? = "")

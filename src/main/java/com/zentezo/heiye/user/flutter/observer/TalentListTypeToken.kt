package com.zentezo.heiye.user.flutter.observer

import com.google.gson.reflect.TypeToken
import com.zalnera.common.bean.UserTalent

/**
 *  用于将 flutter 传来的数据解析为 UserTalent 列表
 */
class TalentListTypeToken : TypeToken<List<UserTalent>>()

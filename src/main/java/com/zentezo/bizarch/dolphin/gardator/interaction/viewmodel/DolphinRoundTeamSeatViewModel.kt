package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel

/**
 * 队伍队员座位视图模型。
 *
 * 实现接口: [IDolphinViewModel]
 *
 * 字段:
 *   - [uid]        （用户ID）
 *   - [nickname]   （昵称）
 *   - [avatarURL]  （头像 URL）
 */
data class DolphinRoundTeamSeatViewModel(
    val uid: Long,
    val nickname: String,
    val avatarURL: String
) : IDolphinViewModel

package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

/**
 * 结算页演唱记录单项视图模型。
 *
 * 实现接口: [IDolphinViewModel]
 *
 * 字段:
 *   - [nickname]    （歌手昵称）
 *   - [avatarURL]   （歌手头像 URL）
 *   - [songName]    （歌曲名称）
 *   - [totalScore]  （综合得分）
 *   - [teamSide]    （歌手阵营）
 */
data class DolphinRoundSettleSingRecordViewModel(
    val nickname: String,
    val avatarURL: String,
    val songName: String,
    val totalScore: Int,
    val teamSide: DolphinGardaTorTeamType
) : IDolphinViewModel

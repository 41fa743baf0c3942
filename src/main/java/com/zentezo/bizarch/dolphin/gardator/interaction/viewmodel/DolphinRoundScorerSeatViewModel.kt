package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus

/**
 * 打分席位视图模型。
 *
 * 实现接口: [IDolphinViewModel]
 *
 * 字段:
 *   - [uid]        （用户ID）
 *   - [nickname]   （昵称）
 *   - [avatarURL]  （头像 URL）
 *   - [status]     （打分状态）
 *   - [score]      （分数）
 *   - [desc]       （额外描述文字，可为空）
 */
data class DolphinRoundScorerSeatViewModel(
    val uid: Long,
    val nickname: String,
    val avatarURL: String,
    val status: DolphinGardaTorScorerSeatStatus,
    val score: Int,
    val desc: String?
) : IDolphinViewModel

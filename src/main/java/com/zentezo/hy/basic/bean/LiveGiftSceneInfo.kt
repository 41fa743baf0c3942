package com.zentezo.hy.basic.bean

import java.io.Serializable

/**
 * 礼物场景化Bean
 */
data class LiveGiftSceneInfo(
    val liveId: Long,    //直播ID
    val giftId: Long,    //礼物ID
    val giftValue: Int,  //礼物价值
    val giftCount: Int, // 礼物数量
    val targetUserIds: List<Long>,  //目标用户的ID列表
    val source: Int, // 来源
    val aiGenerateDetailId: Long   //AI生成的详情ID
) : Serializable

package com.zentezo.heiye.social.conversation.main.bean

import androidx.annotation.Keep

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * desc: 官方推荐item数据
 */
@Keep
class SocialConversationMainOfficialRecommendBean(

        val liveId: Long?,

        val cover: String?,

        val name: String?,

        val gender: Int?
) : ItemBean

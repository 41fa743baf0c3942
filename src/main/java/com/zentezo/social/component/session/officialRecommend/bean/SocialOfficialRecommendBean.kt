package com.zentezo.social.component.session.officialRecommend.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * One officially recommended live room shown above the conversation list: its live id, cover,
 * name and the host's gender (0 male, 1 female).
 */
data class SocialOfficialRecommendBean(
    val liveId: Long?,
    val cover: String?,
    val name: String?,
    val gender: Int?,
) : ItemBean

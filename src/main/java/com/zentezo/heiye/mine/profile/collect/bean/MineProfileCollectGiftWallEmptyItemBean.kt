/*
 * Empty-state gift wall row; marginTop is required, icon and title may be null.
 */
package com.zentezo.heiye.mine.profile.collect.bean

data class MineProfileCollectGiftWallEmptyItemBean(
    var emptyIconUrl: String? = null,
    var emptyTitle: String? = null,
    var marginTop: Int
) : MineProfileCollectStyleItemBean()

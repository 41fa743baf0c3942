/*
 * Holds one gift-wall gift's id and cover, filled by the entrance parse.
 */
package com.zentezo.hy.common.bean

data class CommonUserGiftWallGiftInfo(
  var giftId: Long = 0,
  var cover: String? = null
)

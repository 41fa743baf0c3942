package com.zalnera.common.bean

/**
 * A gift picked for the treasure box: its cover image and how many of it are chosen.
 */
class PPSimpleGiftInfo {
    var giftCover: String? = null
    var giftAmount: Int = 0
}

/*
 * Runs init on a new builder, then builds it; inline avoids allocating the lambda.
 */
package com.zentezo.hy.live.component.roomGift.common.dialog

/**
 * 给房主赠送礼物弹窗内容
 */
inline fun giftToRoomOwnerDialogContent(
    init: GiftToRoomOwnerContent.GiftToRoomOwnerContentBuilder.() -> Unit
): GiftToRoomOwnerContent = GiftToRoomOwnerContent.GiftToRoomOwnerContentBuilder().apply {
    init()
}.build()

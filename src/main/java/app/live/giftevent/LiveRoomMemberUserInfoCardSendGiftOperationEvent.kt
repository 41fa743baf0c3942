/*
 * Plain value type with seven fields; giftReceiveStatus is 0 unless a value is given.
 */
package app.live.giftevent

data class LiveRoomMemberUserInfoCardSendGiftOperationEvent(
    val njUserId: Long,
    val liveId: Long,
    val receiverUserId: Long,
    val giftId: Long,
    val giftPrice: Long,
    val interactionName: String?,
    val giftReceiveStatus: Int = 0
)

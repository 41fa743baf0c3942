package app.live.giftevent

/**
 * Asks the live room to send one gift: the room's host njUserId, the live, the receiving user, the
 * gift and its price, the interaction it belongs to and whether the receiver takes gifts.
 */
class LiveGiftSendEvent(
    val njUserId: Long,
    val liveId: Long,
    val receiverUserId: Long,
    val giftId: Long,
    val giftPrice: Long,
    val interactionName: String?,
    val giftReceiveStatus: Int
)

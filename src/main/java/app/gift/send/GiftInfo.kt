/*
 * Models a gift send request as a sealed type with three data-class variants: parcel use, normal
 * gift and decoration gift. Every variant repeats the same eight shared properties and adds its
 * own fields, so a `when` over the sealed type can read the shared properties without casting.
 */
package app.gift.send

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount

sealed class GiftInfo {
    abstract val liveId: Long
    /**
     * This is a `var` in every variant, so an existing request can be retargeted. As a data-class
     * property it takes part in equals and hashCode, so changing it changes both.
     */
    abstract var receiverId: Long
    abstract val receiverIds: List<Long>
    abstract val groupId: Long
    abstract val productId: Long
    abstract val price: Int
    abstract val countString: String
    abstract val isAllAwardFull: Boolean

    /**
     * Callers must supply repeatCount and totalCount because neither has a default. repeatCount is
     * mutable after construction.
     */
    data class ParcelUse(
        override val liveId: Long,
        override var receiverId: Long,
        override val receiverIds: List<Long>,
        override val groupId: Long = 0,
        override val productId: Long,
        override val price: Int,
        override val countString: String = "",
        override val isAllAwardFull: Boolean = false,
        val giftReceiveStatus: Int = 0,
        var repeatCount: Int,
        val h5EntryType: Boolean = false,
        val totalCount: Int
    ) : GiftInfo()

    /**
     * The only required field beyond the shared ones is productIdCount, which is also mutable.
     * Unless overridden, scene is 3 and isCanDoubleHit is true.
     */
    data class NormalGift(
        override val liveId: Long,
        override var receiverId: Long,
        override val receiverIds: List<Long>,
        override val groupId: Long = 0,
        override val productId: Long,
        override val price: Int,
        override val countString: String = "",
        override val isAllAwardFull: Boolean = false,
        val giftReceiveStatus: Int = 0,
        val source: Int = 0,
        val scene: Int = 3,
        val aiGenerateDetailId: Long = 0,
        val textGiftContent: String = "",
        var productIdCount: ProductIdCount,
        val songId: Long = 0,
        val songName: String = "",
        val chooseType: Int = 0,
        val isCanDoubleHit: Boolean = true,
    ) : GiftInfo()

    /**
     * Adds only a type field, which defaults to 0.
     */
    data class DecorationGift(
        override val liveId: Long,
        override var receiverId: Long,
        override val receiverIds: List<Long>,
        override val groupId: Long = 0,
        override val productId: Long,
        override val price: Int,
        override val countString: String = "",
        override val isAllAwardFull: Boolean = false,
        val giftReceiveStatus: Int = 0,
        val type: Int = 0,
    ) : GiftInfo()
}

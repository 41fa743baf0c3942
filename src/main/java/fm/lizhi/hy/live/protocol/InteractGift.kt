/*
 * Describes a gift tied to an interaction as a Struct whose fields are all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class InteractGift(
    @JvmField var interactId : Long?,
    @JvmField var giftId : Long?,
    @JvmField var interactionName : String?,
    @JvmField var interactionDesc : String?,
    @JvmField var giftPrice : Long?,
    @JvmField var giftImg : String?,
    @JvmField var isFreeGift : Boolean?,
    @JvmField var weigth : Int?
): Struct

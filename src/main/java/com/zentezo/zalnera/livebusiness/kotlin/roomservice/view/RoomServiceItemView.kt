package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewRoomServiceItemCardBinding
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo

/**
 * One card of the room service popup's card list (live_view_room_service_item_card): the card's
 * picture and corner mark, its name, description and price, and its discount when it has one.
 */
class RoomServiceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LiveViewRoomServiceItemCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(info: RoomConsumptionCardInfo) {
        LZImageLoader.getInstance().displayImage(info.imgUrl, binding.image)
        binding.angleImage.visibility = if (info.angleUrl.isEmpty()) View.GONE else View.VISIBLE
        if (info.angleUrl.isNotEmpty()) {
            LZImageLoader.getInstance().displayImage(info.angleUrl, binding.angleImage)
        }
        binding.name.text = info.name
        binding.desc.text = info.describe
        // Price as the service list shows it: coins per unit count and unit name.
        binding.price.text = "${info.originalCoins}金币/${if (info.unitNum > 0) info.unitNum else ""}${info.unitName}"
        // A card is discounted when its discountCoins is positive, as the popup's buy check
        // charges it (-1 when the card has none).
        val discounted = info.discountCoins > 0
        binding.discountPriceLayout.visibility = if (discounted) View.VISIBLE else View.GONE
        binding.discountPrice.text = "${info.discountCoins}"
        binding.discountCount.visibility = if (info.discountCount > 0) View.VISIBLE else View.GONE
        binding.discountCount.text = "${info.discountCount}"
    }
}

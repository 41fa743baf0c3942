/*
 * Shows a horizontal list of discount cards on a chat page, with a looping grey wave animation and
 * a gender-based hint line. setInfoList feeds the inner adapter, and setUserInfo stores the user
 * that card clicks read. Tapping a card opens a confirmation dialog. Confirming starts the live
 * studio for liveId and the user's id, and both answers are reported as tracking events.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.defaultImageOptions
import com.zentezo.hy.basic.ext.limit
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.SquareToRoomDialog
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ConsumptionCardInfo
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatConsumptionCardBinding
import kotlin.math.roundToInt
import org.json.JSONObject
import svgaext.playLoopAssetsFile

/**
 * 聊天页消费卡信息，横向展示折扣卡列表
 */
class ChatConsumptionCardInfoView : FrameLayout {

    /**
     * Zero means no room, and card clicks do nothing while it is zero.
     */
    private var liveId: Long = 0L
    /**
     * Read at tap time, not bind time, so a later setUserInfo affects cards already bound.
     */
    private var user: SimpleUser? = null

    /**
     * Property initializers run before the constructor body, so the adapter exists when it is
     * attached to the RecyclerView.
     */
    private val adapter = CardAdapter()
    private lateinit var binding: SocialViewChatConsumptionCardBinding

    /**
     * Used by XML inflation; it delegates with a zero default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Inflates and attaches the layout to this frame in one step; every setter depends on
        // binding being assigned here.
        binding = SocialViewChatConsumptionCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivSvga.playLoopAssetsFile("svga/anim_wave_grey.svga", true)
        binding.rvCards.adapter = adapter
        binding.rvCards.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Adds 12dp after every card and 16dp before the first only. At density 2.0 that is 24px
        // on the right, and 32px on the left for position 0.
        binding.rvCards.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val density = resources.displayMetrics.density
                outRect.right = (12 * density).roundToInt()
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = (16 * density).roundToInt()
                } else {
                    // Also reached when the view has no adapter position (-1).
                    outRect.left = 0
                }
            }
        })
    }

    fun setInfoList(data: List<ConsumptionCardInfo>) {
        // Replaces the adapter's whole data set, which rebinds cards and reinstalls their click
        // listeners.
        adapter.setNewData(data)
    }

    fun setUserInfo(user: SimpleUser) {
        this.user = user
        // Gender 1 selects the "her" wording, and any other value selects the "him" wording.
        if (user.gender == 1) {
            binding.tvTips.text = context.resources.getString(R.string.social_str_her_in_room)
        } else {
            binding.tvTips.text = context.resources.getString(R.string.social_str_him_in_room)
        }

    }

    inner class CardAdapter : BaseQuickAdapter<ConsumptionCardInfo, LzViewHolder<*>>(R.layout.social_item_view_chat_consumption_card) {

        /**
         * Binds one card's icon, name and price, passing imgUrl and name through limit, and sets a
         * fresh click listener on each bind.
         */
        override fun convert(helper: LzViewHolder<*>, item: ConsumptionCardInfo) {
            helper.setImage(R.id.iv_icon, item.imgUrl.limit(), defaultImageOptions())
            helper.setText(R.id.tv_icon, item.name.limit())
            helper.setText(
                R.id.tv_price,
                String.format(
                    context.resources.getString(R.string.social_str_discount_coins),
                    item.discountCoins
                )
            )
            helper.itemView.setOnClickListener {
                // A local copy keeps a non-null user for the dialog callback even if the field
                // changes before confirmation.
                val currentUser = user
                if (currentUser == null || liveId == 0L || currentUser.userId == 0L) {
                    return@setOnClickListener
                }
                // Tracking errors are caught so they cannot stop the dialog from opening.
                kotlin.runCatching {
                    SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_INTERACT_LIST_CLICK", JSONObject() , false)
                }
                // The callback's boolean tells whether the user confirmed. True opens the room and
                // logs action type 1, and false only logs action type 2.
                SquareToRoomDialog(context).setupContent(user?.name, user?.gender ?: 0) { _, it ->
                    if (it) {
                        ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivityFromIM(context, liveId, currentUser.userId)
                        kotlin.runCatching {
                            SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_LIVE_TOAST_CLICK", JSONObject(mapOf("actionType" to "1")), false)
                        }
                    } else {
                        kotlin.runCatching {
                            SpiderLanvoTixManager.get().trackEvent("EVENT_MY_IM_LIVE_TOAST_CLICK", JSONObject(mapOf("actionType" to "2")), false)
                        }
                    }
                    true
                }
            }
        }
    }


}

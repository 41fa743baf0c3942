/*
 * Shows a centered dialog that offers to send one mini-game gift to the room's current mine
 * holder. When the dialog is created, its window width is fixed at 280 dp. initViews gives the
 * panel and both buttons rounded backgrounds, makes cancel dismiss the dialog, and then calls
 * renderView. renderView reads the cached game model for this room's live id, fills in the
 * holder's name and avatar and the gift's cover, name and price, and binds the give button to
 * sendGift, which closes the dialog only when the send succeeds.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationDialogMiniGameSendGiftBinding
import shape.ShapeUtils
import app.gift.send.GiftResult
import app.user2.LiveUserCache

class LiveRoomOperationMiniGameSendGiftDialog(activity: FragmentActivity) :
    SimpleCenterDialog(activity) {

    private lateinit var binding: LiveRoomOperationDialogMiniGameSendGiftBinding

    /**
     * The live id is fetched once, on first use, and reused for the rest of the dialog's life, so
     * a later change in the player helper is not picked up.
     */
    private val liveIdLazy by lazy {
        LivePlayerHelper.getInstance().getLiveId()
    }

    private fun getLiveId(): Long {
        return liveIdLazy
    }

    override fun onBeforeShow() = Unit

    override fun createContentView(): View {
        binding = LiveRoomOperationDialogMiniGameSendGiftBinding.inflate(
            LayoutInflater.from(context)
        )
        return binding.root
    }

    override fun initViews() {
        ShapeUtils.obtainShape(0).setCornerRadius(12f)
            .setSolidColorRes(com.dorvinia.cylavik.livebusiness.R.color.color_250f59)
            .into(binding.contentLayout)
        ShapeUtils.obtainShape(0).setCornerRadius(8f)
            .setSolidColorRes(com.dorvinia.cylavik.livebusiness.R.color.standard_white_20)
            .into(binding.tvCancel)
        ShapeUtils.obtainShape(0).setCornerRadius(8f)
            .setSolidColorRes(com.dorvinia.cylavik.livebusiness.R.color.color_ff50c8)
            .into(binding.tvGive)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        renderView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes?.apply {
                width = getDp(280)
                // Assigning the attributes back is what pushes the new width to the window, not
                // just editing the returned object.
                window?.attributes = this
            }
        }
    }

    private fun renderView() {
        // With no cached model for this live id, the layout keeps its inflated defaults and the
        // give button gets no click handler.
        val model = LiveRoomOperationFenvaNiaInfoCacheManager.get().getCachedModel(getLiveId()) ?: return
        // Only a positive holder id points to a real user whose name and avatar are shown
        val holderMineUserId = model.landMineGameBean?.holderMineUserId?.takeIf { it > 0 }
        holderMineUserId?.let {
            // The user arrives in a callback, so the name and avatar are bound only if the dialog
            // still has a context and a user came back. A null portrait becomes an empty string.
            LiveUserCache.getInstance().fetchUser(getLiveId(), it) { liveUser ->
                val c = context
                if (c != null && liveUser != null) {
                    binding.tvUserName.text = liveUser.name
                    GlideImageLoader.loadRoundedImage(
                        c,
                        liveUser.portrait ?: "",
                        binding.ivAvatar,
                        100
                    )
                }
            }
        }
        val giftProduct = model.landMineGameBean?.giftProduct
        val ctx = context
        // Without a gift product the give button is never bound, so tapping it does nothing.
        if (ctx != null && giftProduct != null) {
            GlideImageLoader.loadImage(ctx, giftProduct.cover ?: "", binding.ivGiftCover)
            binding.tvGiftName.text = giftProduct.name
            binding.tvGiftPrice.text = giftProduct.price.toString()
            binding.tvGive.limitClick {
                val liveId = getLiveId()
                val gameBean = model.landMineGameBean
                // The holder id is checked again at click time, so an id of zero or below sends
                // nothing.
                if (gameBean != null && gameBean.holderMineUserId > 0) {
                    sendGift(liveId, gameBean.holderMineUserId, giftProduct)
                }
            }
        }
    }

    private fun sendGift(
        liveId: Long,
        receiveId: Long,
        giftProduct: LiveMiniGameGiftProductBean
    ) {
        // The gift goes to a one-element receiver list holding only the holder id.
        LiveRoomGiftSendGiftEntryManager.get().sendSingleGift(
            liveId,
            mutableListOf(receiveId),
            0,
            giftProduct.id,
            giftProduct.price,
            callback = object : LiveRoomGiftSendGiftEntryManager.SendGiftCallback{
                override fun onSuccess(response: GiftResult.Success) {
                    dismiss()
                }

                // Failure and low balance are both ignored, so the dialog stays open and nothing
                // is shown to the user.
                override fun onFailure(response: GiftResult.Failure) {
                }

                override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                }
            },
        )
    }
}

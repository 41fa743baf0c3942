/*
 * A custom row view shows one interactive-skill gift card (gift icon, short name, price) and turns
 * a tap on its send button into a send-gift event posted through the event bus. A tap first
 * reports the click, then picks the gift-receive status in one of two ways. For a host or seated
 * user it fetches fresh user info asynchronously, and only certain identity types may proceed. For
 * anyone else it uses the status stored earlier through setReceiveGiftStatus. Before posting it
 * shows a shared loading dialog, which this view dismisses only when it detaches from its window.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.spider.dialog.loadingDialog.ui.dialog.SpiderDialogLoadingDialog
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding
import app.event2.EventBusHelper
import app.live.giftevent.LiveRoomMemberUserInfoCardSendGiftOperationEvent
import live.userinfo.platform.UserInfoPlatformServiceProvider
import app.status.TypeChecker

class LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Created on the first send and reused for every later send.
     */
    private var loadingDialog: SpiderDialogLoadingDialog? = null

    /**
     * Read only in the branch for users who are neither host nor seated, and stays 0 until
     * setReceiveGiftStatus is called.
     */
    private var receiveGiftStatus: Int = 0

    /**
     * Inflated with attachToParent set to true, so the layout's children are added to this view
     * during construction.
     */
    private val binding: LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding =
        LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved on the first send for a host or seated user; the cast throws ClassCastException if
     * the view's context is not a FragmentActivity.
     */
    private val mLiveUserInfoPlatformService: LiveIUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider.getActivityContract(context as FragmentActivity) as LiveIUserInfoPlatformService
    }

    init {
        binding.name.setGradientColors(
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_e122da),
                getColor(R.color.live_room_member_user_info_card_color_a6dd22e1)
            )
        )
    }

    /**
     * A null bean changes nothing, so the previous content and click listener stay in place.
     */
    fun renderView(itemBean: LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean?) {
        itemBean?.let { bean ->
            with(binding) {
                GlideImageLoader.loadImage(context, bean.giftImg, icon)
                // For example, "Dragonfly" (9 characters) shows as "Drag...", while "Fire" (4) is
                // shown as is; a null name only takes the else branch and is passed unchanged.
                val interactionName = bean.interactionName ?: ""
                // Names longer than four characters are shortened with an ellipsis
                name.setText(if (interactionName.length > 4) "${interactionName.subSequence(0, 4)}..." else bean.interactionName)
                giftPrice.setText(bean.giftPrice.toString())
                // The click is reported before either branch runs, so it is counted even when the
                // send is refused.
                send.click {
                    LiveRoomMemberUserInfoCardLanvoTixService.get()
                        .reportInteractSkillCardAppClick(bean.liveId, bean.giftId, bean.interactId, bean.userId)
                    // The status for seated users comes from the fetched user, defaulting to 0,
                    // and not from receiveGiftStatus.
                    if (LiveSeatManager.isUserHostOrSeated(bean.userId)) {
                        mLiveUserInfoPlatformService.fetchLiveUserInfo(bean.liveId, bean.userId) { liveUser ->
                            if (TypeChecker.isTypeOneOrTwo(liveUser?.pgcIdentity ?: 0)) {
                                // Shown before posting, and nothing here hides it after the event
                                // is handled, apart from detaching.
                                showLoadingDialog(context)
                                EventBusHelper.post6(
                                    LiveRoomMemberUserInfoCardSendGiftOperationEvent(
                                        LivePlayerHelper.getInstance().getChannelId(),
                                        bean.liveId,
                                        bean.userId,
                                        bean.giftId,
                                        bean.giftPrice,
                                        bean.interactionName,
                                        liveUser?.giftReceiveStatus ?: 0
                                    )
                                )
                            } else {
                                // Not an accepted identity type: no dialog and no event, only a
                                // toast.
                                toastShort(R.string.live_room_member_user_info_card_group_card_interact_skill_send_gift_not_pgc)
                            }
                        }
                    } else {
                        // The channel id is read at click time, not when the view was rendered.
                        val channelId = LivePlayerHelper.getInstance().getChannelId()
                        showLoadingDialog(context)
                        EventBusHelper.post6(
                            LiveRoomMemberUserInfoCardSendGiftOperationEvent(
                                channelId,
                                bean.liveId,
                                bean.userId,
                                bean.giftId,
                                bean.giftPrice,
                                bean.interactionName,
                                receiveGiftStatus
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call sets the icon and text again before showing, so a reused dialog looks the same
     * every time.
     */
    private fun showLoadingDialog(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = SpiderDialogLoadingDialog(context)
        }
        loadingDialog?.let {
            it.setLoadingIcon(R.drawable.common_icon_loading)
            it.setLoadingText(getString(R.string.base_loading_dialog_default_tips))
            it.show()
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Dismisses before the superclass detach so the dialog does not stay open after the view
     * leaves its window.
     */
    public override fun onDetachedFromWindow() {
        dismissLoadingDialog()
        super.onDetachedFromWindow()
    }

    /**
     * Must be called before the tap to affect the posted event, and is used only for users who are
     * not the host or seated.
     */
    fun setReceiveGiftStatus(giftReceiveStatus: Int) {
        receiveGiftStatus = giftReceiveStatus
    }

    companion object
}

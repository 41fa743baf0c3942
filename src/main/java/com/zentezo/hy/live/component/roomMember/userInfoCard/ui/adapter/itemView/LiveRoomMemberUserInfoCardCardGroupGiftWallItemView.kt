/*
 * Renders the gift wall tile: it takes the shared width, styles itself by level, and sets the
 * label, lock, status and gift icons from giftWallState and from whether the user is the session
 * user. The view keeps a lazily created use case that supplies level colors and the background and
 * also receives report calls. renderView calls one report every time it binds and another on each
 * container tap. renderGiftWall rebuilds the icon row from the bean's gift list. applyLevelStyle
 * only applies style values that are non-zero or non-empty.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.model.LiveRoomMemberUserInfoCardGiftWallItemBizModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupView
import com.zentezo.hy.live.component.roomMember.userInfoCard.useCase.LiveRoomMemberUserInfoCardCardGroupGiftWallUseCase
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding
import app.session.SessionUserChecker
import app.text.UrlUtil

class LiveRoomMemberUserInfoCardCardGroupGiftWallItemView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {}

    private val binding = LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, which is the first renderView, and then shared by the style lookups
     * and both reports.
     */
    private val mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase: LiveRoomMemberUserInfoCardCardGroupGiftWallUseCase by lazy {
        LiveRoomMemberUserInfoCardCardGroupGiftWallUseCase()
    }

    init {
        kotlin.runCatching {
            val layoutParams = binding.containerLayout.layoutParams
            layoutParams.width = LiveRoomMemberUserInfoCardCardGroupView.mGiftWallAndBuddyViewWidth
            binding.containerLayout.layoutParams = layoutParams
        }
    }

    fun renderView(itemBean: LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean?) {
        if (itemBean == null) return
        // This runs on every bind, so binding the same item again reports again.
        mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase.reportGiftWallClick(userId = itemBean.userId)
        applyLevelStyle(itemBean.level)
        binding.lightText.text = itemBean.giftWallEmptyText
        binding.giftWallName.text = itemBean.giftWallName

        val isMine = SessionUserChecker.isCurrentUser(itemBean.userId)
        // States 0 and 1 count as lock-or-invisible and state 2 as only-source, while any other
        // value makes both false. Own card in state 2: label hidden, lock shown, status and
        // userNoble shown, icon row gone. Another user in state 0: label shown, lock hidden,
        // status shown only if the gift list is null or empty.
        val isLockOrInvisible = isGiftWallStateZeroOrOne(itemBean.giftWallState)
        val isOnlySource = isGiftWallStateTwo(itemBean.giftWallState)
        binding.giftWallLabel.quickVisible(isLockOrInvisible || !isMine)
        binding.giftWallLock.quickVisible(!isLockOrInvisible && isMine)
        binding.giftStatus.quickVisible(isOnlySource || itemBean.giftInfoList.isNullOrEmpty())
        binding.userNoble.quickVisible(isOnlySource)
        // The empty icon loads into userNoble even when that view is hidden.
        GlideImageLoader.loadImage(context, itemBean.giftWallEmptyIcon, binding.userNoble)
        renderGiftWall(itemBean.giftInfoList, isOnlySource)
        binding.containerLayout.setOnClickListener {
            itemBean.clickAction.goAction(context) {
                // Other users' gift walls are opened with their user id
                if (!SessionUserChecker.isCurrentUser(itemBean.userId)) {
                    url = UrlUtil.appendQuery(url, "userId=${itemBean.userId}")
                }
            }
            // The report is sent after navigation starts, once per tap.
            mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase.reportGiftWallShow(itemBean.userId)
        }
    }

    private fun renderGiftWall(giftInfoList: List<LiveRoomMemberUserInfoCardGiftWallItemBizModel>?, isHideAllGift: Boolean) {
        // In the only-source state the row is hidden without being cleared, so its old icons stay
        // inside it.
        if (isHideAllGift) {
            binding.giftIconList.setGone()
            return
        }
        binding.giftIconList.setVisible()
        // Clearing first stops a rebind from appending a second set of icons. A null list leaves
        // the row visible but empty.
        binding.giftIconList.removeAllViews()
        giftInfoList?.forEach {
            val giftView = ImageView(context)
            giftView.scaleType = ImageView.ScaleType.CENTER
            // Each icon is 32dp square with a 10dp end margin, so three gifts take 3 × 42 = 126dp
            // of row width.
            val layoutParams = LinearLayout.LayoutParams(32f.getDp(), 32f.getDp())
            layoutParams.marginEnd = 10f.getDp()
            binding.giftIconList.addView(giftView, layoutParams)
            // A null cover is passed as an empty string, and 4 is the rounding passed to the
            // loader.
            GlideImageLoader.loadRoundedImage(giftView.context, it.cover.orEmpty(), giftView, 4)
        }
    }

    private fun applyLevelStyle(level: Int) {
        val giftWallTextColors = mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase.getGiftWallTextColors(level)
        val textColor = mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase.getTextColor(level)
        val backgroundResId = mLiveRoomMemberUserInfoCardCardGroupGiftWallUseCase.getBackgroundResId(level)
        // Zero means no resource. The background, gradient and text colors are only overwritten
        // when a value is present, so without one the view keeps its current style.
        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId)
        }
        if (giftWallTextColors.isNotEmpty()) {
            binding.giftWallName.setGradientColors(giftWallTextColors)
        }
        // A textColor of 0 counts as none, so the label, light text and arrow keep their current
        // color.
        if (textColor != 0) {
            binding.giftWallLabel.setTextColor(textColor)
            binding.lightText.setTextColor(textColor)
            binding.arrow.setTextColor(textColor)
        }
    }

    private fun isGiftWallStateZeroOrOne(giftWallState: Int): Boolean = giftWallState == 0 || giftWallState == 1

    private fun isGiftWallStateTwo(giftWallState: Int): Boolean = giftWallState == 2

}

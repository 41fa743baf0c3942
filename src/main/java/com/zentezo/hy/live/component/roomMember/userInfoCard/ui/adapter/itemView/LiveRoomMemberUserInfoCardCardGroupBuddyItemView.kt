/*
 * Renders the buddy tile of the user info card's group row: a fixed-width container with a
 * gradient title, and either a buddy avatar list or an empty-state prompt. renderView chooses the
 * title and the visible views from two facts: whether the card's user is the session user, and
 * whether the buddy list is empty. Tapping makeBuddy runs the bean's title action with a source
 * query added. Tapping the container opens the user page for the card's user id.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupBuddyItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupView
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding
import app.session.SessionUserChecker
import app.text.UrlUtil

class LiveRoomMemberUserInfoCardCardGroupBuddyItemView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {}

    private val binding = LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The width comes from the static width on LiveRoomMemberUserInfoCardCardGroupView, which
        // the gift wall tile uses too, so the two tiles match. runCatching ignores any failure,
        // such as null layoutParams, and the inflated width is then kept.
        kotlin.runCatching {
            val layoutParams = binding.containerLayout.layoutParams
            layoutParams.width = LiveRoomMemberUserInfoCardCardGroupView.mGiftWallAndBuddyViewWidth
            binding.containerLayout.layoutParams = layoutParams
        }
        binding.buddyTitle.setGradientColors(
            arrayListOf(
                getColor(R.color.live_room_member_user_info_card_color_e122da),
                getColor(R.color.live_room_member_user_info_card_color_a6dd22e1)
            )
        )
    }

    fun renderView(itemBean: LiveRoomMemberUserInfoCardCardGroupBuddyItemBean?) {
        if (itemBean == null) return
        val isMine = SessionUserChecker.isCurrentUser(itemBean.userId)
        binding.buddyTitle.text = getString(
            if (isMine) R.string.live_room_member_user_info_card_group_card_mine_buddy_label
            else R.string.live_room_member_user_info_card_group_card_ta_buddy_label
        )
        val isEmpty = itemBean.buddies.isNullOrEmpty()
        // One state shows at a time. Own card with null or empty buddies shows noBuddy. Another
        // user's empty list shows makeBuddy. Any non-empty list shows the avatar list and the
        // arrow with both prompts hidden.
        binding.noBuddy.quickVisible(isMine && isEmpty)
        binding.makeBuddy.quickVisible(!isMine && isEmpty)
        binding.buddyAvatarList.quickVisible(!isEmpty)
        binding.arrow.quickVisible(!isEmpty)
        // The listener is set on every render, even while makeBuddy is hidden. A null title makes
        // the tap do nothing.
        binding.makeBuddy.click {
            val title = itemBean.title
            if (title != null) {
                title.goAction(context) {
                    url = UrlUtil.appendQuery(url, "source=room")
                }
            }
        }
        // The avatar list is only rebound when there are buddies, so while it is hidden it keeps
        // whatever it showed before.
        if (!isEmpty) {
            binding.buddyAvatarList.renderView(itemBean.buddies)
        }
        // Setting the listener again on each render means a tap always uses the latest bean's
        // userId.
        binding.containerLayout.click {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                itemBean.userId,
                "livehome",
                3,
                targetTabType = 5
            )
        }
    }

}

/*
 * A card view that shows one of three match-card variants, picked by the item's integer type (2, 3
 * or 4), and sends taps to that variant's action along with a tracking event. binData stores the
 * item and tab name, loads the background and resets the shared views through hideAllViews and
 * clearContent. It then calls the one bind method that matches the type, and the click listener
 * later reads the same stored item. updateVisibleToUser passes the on-screen state to the
 * portrait, sound wave and looping avatar views. Any other type leaves every variant view hidden
 * and the subtitle blank.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardUserBehaviorCardViewBinding
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.heiye.home.room.feed.matchCardNew.network.model.HomeRoomFeedMatchCardItemBizModel
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.glide.GlideImageLoader

import effect2.EffectState

/**
 * 匹配卡片用户行为卡片View
 * 包含:
 * 1.匹配游客用户
 * 2.关注用户
 * 3.匹配乐队
 */
class HomeRoomFeedMatchCardUserBehaviorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set by binData and read on every click. It stays null until the first bind, so a tap before
     * then does nothing.
     */
    private var matchCardItem: HomeRoomFeedMatchCardItemBizModel? = null

    /**
     * Pixel size passed only to the visitor title image load. The other image loads pass
     * Int.MIN_VALUE for both dimensions instead.
     */
    val avatarWidth = getDp(166)
    val avatarHeight = getDp(76)

    /**
     * Inflates the layout into this view the first time the binding is used, which is the first
     * binData or updateVisibleToUser call, because init never touches it.
     */
    private val mBinding: HomeRoomFeedMatchCardUserBehaviorCardViewBinding by lazy {
        HomeRoomFeedMatchCardUserBehaviorCardViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Replaced on each bind and used only by the music club click event.
     */
    private var tabName: String? = ""

    init {
        // Lets child views draw outside their own bounds.
        clipChildren = false
        initListener()
    }

    private fun initListener() {
        // The whole card is the click target. The action and event that run depend on the type
        // stored at the last bind.
        this.limitClick {
            matchCardItem?.let {
                //关注卡片
                if (it.type == 3) {
                    // When followInfo or its action is null, navigation is skipped but the click
                    // event is still sent.
                    it.followInfo?.action?.let { action ->
                        action.goAction(context)
                    }
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardFollowAppClickEvent()
                }

                //游客卡片
                if (it.type == 2) {
                    it.visitorInfo?.action?.let { action ->
                        action.goAction(context) {
                            // Only the visitor action sets source to home through the goAction
                            // block. The other types navigate without it.
                            source = "home"
                        }
                    }
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardVisitorAppClickEvent()
                }

                if (it.type == 4) {
                    it.musicClub?.action?.let { action ->
                        action.goAction(context)
                    }
                    // The role falls back to 0 when musicClub or its role is null.
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedMatchCardMusicClubAppClickEvent(
                        it.musicClub?.musicClubRole ?: 0,
                        tabName
                    )
                }
            }
        }
    }


    /**
     * Called by the host when the card's visibility to the user changes. The sound wave is
     * replayed or stopped, and the looper is told the new state.
     */
    fun updateVisibleToUser(visibleToUser: Boolean) {
        mBinding.followPortraitView.setVisibleHint(visibleToUser)
        if (visibleToUser) {
            mBinding.soundWaveView.replayAnim(0f)
        } else {
            mBinding.soundWaveView.stopAnim()
        }
        mBinding.looperAvatarView.onVisibleToUserChanged(visibleToUser)
    }

    /**
     * The resets must run before the type-specific bind so that a reused card drops the previous
     * variant's views. For example, rebinding a type 4 card as type 2 hides the avatar looper and
     * turns its visibility off.
     */
    fun binData(data: HomeRoomFeedMatchCardItemBizModel, tabName: String?) {
        this.matchCardItem = data
        this.tabName = tabName
        GlideImageLoader.loadImageFull(
            context,
            data.backgroundURL,
            mBinding.backgroundView,
            false,
            Int.MIN_VALUE,
            Int.MIN_VALUE,
            R.drawable.common_bg_fdfcff_radius_12,
            R.drawable.common_bg_fdfcff_radius_12
        )
        hideAllViews()
        clearContent()
        //游客卡片数据映射
        if (data.type == 2) {
            bindVisitorInfo(data)
        }
        //关注卡片数据映射
        if (data.type == 3) {
            bindFollowInfo(data)
        }
        //风格俱乐部数据映射
        if (data.type == 4) {
            bindMusicClubInfo(data)
        }
    }


    /**
     * When followInfo is null, the card keeps the reset state and the subtitle stays blank. With a
     * non-empty userList, for example 3 users, the portraits, the fixed subtitle and the wave
     * animation are shown. With an empty list, the item's own subTitle is shown.
     */
    fun bindFollowInfo(itemData: HomeRoomFeedMatchCardItemBizModel) {
        itemData.followInfo?.let { followInfo ->
            GlideImageLoader.loadImageFull(
                context,
                followInfo.titleImageURL,
                mBinding.titleView,
                false,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                R.drawable.common_bg_fdfcff_radius_12,
                R.drawable.common_bg_fdfcff_radius_12
            )

            if (followInfo.userList.size > 0) {
                mBinding.soundWaveView.setVisible()
                mBinding.subTitleView.text = getString(R.string.home_room_feed_match_card_follow_subtitle)
                mBinding.followPortraitView.setVisible()
                mBinding.followPortraitView.bindPortraits(followInfo.userList)
                playSoundWaveAnim()
            } else {
                mBinding.soundWaveView.clear()
                mBinding.soundWaveView.setGone()
                mBinding.followPortraitView.setGone()
                mBinding.subTitleView.text = itemData.subTitle
            }
        }
    }

    /**
     * 映射乐队,风格俱乐部卡片
     */
    fun bindMusicClubInfo(itemData: HomeRoomFeedMatchCardItemBizModel) {
        // The icon is shown even when musicClub is null, while the portraits and wave are hidden
        // again on top of the reset.
        mBinding.followPortraitView.setGone()
        mBinding.soundWaveView.setGone()
        mBinding.musicClubIconView.setVisible()
        itemData.musicClub?.let { musicClub ->
            GlideImageLoader.loadImageFull(
                context,
                musicClub.titleImageURL,
                mBinding.titleView,
                false,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                R.drawable.common_bg_fdfcff_radius_12,
                R.drawable.common_bg_fdfcff_radius_12
            )
            //轮播头像
            mBinding.looperAvatarView.setVisible()
            // Entries with a null avatar are dropped, so 5 clubs with 2 missing avatars give 3
            // avatars.
            val avatarList =
                musicClub.musicClubList.mapNotNull { musicClubItem -> musicClubItem.musicClubAvatar }
            mBinding.looperAvatarView.setAvatarList(avatarList)
            // Marks the looper as visible right after binding, whatever the card's real on-screen
            // state. A later updateVisibleToUser call overrides it.
            mBinding.looperAvatarView.onVisibleToUserChanged(true)

            //俱乐部角色描述,优先级-厂牌 -- 粉丝等级 -- 默认
            val musicLabelUrl = if (!musicClub.musicClubLabelURL.isNullOrEmpty()) {
                musicClub.musicClubLabelURL
            } else if (!musicClub.fanLevelURL.isNullOrEmpty()) {
                musicClub.fanLevelURL
            } else {
                ""
            }
            // A label URL and the add views are mutually exclusive. For example, an empty club
            // label URL with a non-empty fan level URL shows the fan level image and hides both
            // add views.
            if (!musicLabelUrl.isNullOrEmpty()) {
                mBinding.musicClubLabel.setVisible()
                GlideImageLoader.loadImageFull(
                    context,
                    musicLabelUrl,
                    mBinding.musicClubLabel,
                    false,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    R.drawable.common_bg_fdfcff_radius_12,
                    R.drawable.common_bg_fdfcff_radius_12
                )
                mBinding.musicClubAddView.setGone()
                mBinding.musicIconAddView.setGone()
            } else {
                mBinding.musicClubLabel.setGone()
                mBinding.musicClubAddView.setVisible()
                mBinding.musicIconAddView.setVisible()
            }
        }

    }

    /**
     * 映射游客卡片信息
     */
    fun bindVisitorInfo(itemData: HomeRoomFeedMatchCardItemBizModel) {
        // When memberCount is above zero, for example 12, the subtitle is formatted with 12 and
        // the wave plays. When it is 0 or less, the wave is cleared and the item's subTitle is
        // used.
        mBinding.followPortraitView.setGone()
        itemData.visitorInfo?.let { visitorInfo ->
            GlideImageLoader.loadImageFull(
                context,
                visitorInfo.titleImageURL,
                mBinding.titleView,
                false,
                avatarWidth,
                avatarHeight,
                R.drawable.common_bg_fdfcff_radius_12,
                R.drawable.common_bg_fdfcff_radius_12
            )

            if (visitorInfo.memberCount > 0) {
                mBinding.soundWaveView.setVisible()
                mBinding.subTitleView.text = string(
                    R.string.home_room_feed_match_card_visitor_subtitle,
                    visitorInfo.memberCount
                )
                playSoundWaveAnim()
            } else {
                mBinding.soundWaveView.clear()
                mBinding.soundWaveView.setGone()
                mBinding.subTitleView.text = itemData.subTitle
            }

        }
    }

    /**
     * Resets the views that the follow and visitor binds set, so a previous card's subtitle or
     * wave does not carry over.
     */
    private fun clearContent() {
        mBinding.followPortraitView.setGone()
        mBinding.soundWaveView.setGone()
        mBinding.subTitleView.text = ""
    }

    private fun hideAllViews() {
        mBinding.looperAvatarView.setGone()
        mBinding.musicClubLabel.setGone()
        mBinding.musicClubAddView.setGone()
        mBinding.musicIconAddView.setGone()
        mBinding.musicClubIconView.setGone()
        // Turns the looper's visibility off along with hiding it, so a card that is no longer a
        // music club does not keep the looper in the visible state.
        mBinding.looperAvatarView.onVisibleToUserChanged(false)
    }

    private fun playSoundWaveAnim() {
        // A new EffectState is built for each play from the bundled SVGA asset. Its repeat count
        // is cleared before it is handed to the wave view.
        EffectState("svga/home_room_feed_match_card_behavior_sound_wave.svga").run {
            clearRepeatCount()
            mBinding.soundWaveView.playAnim(this)
        }
    }

    companion object
}

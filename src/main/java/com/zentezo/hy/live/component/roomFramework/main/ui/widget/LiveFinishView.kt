/*
 * Shows the screen for a closed live room: a header with the jockey's portrait, name and formatted
 * waveband, a follow button, and a swipe guide animation. A host calls bindUser or bindUserPlus to
 * fill the header. Both set the closed-room title, start the guide and run checkFollowState, whose
 * Boolean result drives setFollowButton. Tapping follow goes through onFollowJock. It sends users
 * without a session to login, and otherwise toggles following of the cached live room's jockey,
 * with callbacks restyling the button or showing a failure toast. The back button only forwards to
 * the listener stored by setOnBackPressedClickListener.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.user2.LiveCache
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewFinishBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import effect2.EffectState
import follow.FollowUtil
import navigation.LoginNavigator
import app.common.ResourceStrings
import user.follow.FollowUserManager

class LiveFinishView : FrameLayout {

    /**
     * Null until setOnBackPressedClickListener is called, so back taps before then do nothing.
     */
    private var backPressedListener: ((View)->Unit)? = null

    private val binding: LiveViewFinishBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LiveViewFinishBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar; the cast requires back to sit directly in a ConstraintLayout in the inflated
        // layout.
        val layoutParams= binding.back.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight()
        initViews()
        bindClickListeners()
    }
    fun setOnBackPressedClickListener(listener: (View)->Unit){
        backPressedListener = listener
    }

    private fun initViews() {
    }


    /**
     * 点击关注主播
     */
    private fun onFollowJock() {
        if (!SessionManager.getSessionHelper().hasSession()) {
            LoginNavigator.openLogin(context)
            return
        }
        // Returns without any feedback if no live room is cached for the player's current liveId,
        // so the tap then changes nothing.
        val live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().liveId) ?: return
        // Action 2 is sent when the jockey is already followed and 1 otherwise; the button
        // switches to the followed look only when the success callback reports 1, and any other
        // value restores the follow prompt.
        val action = if (FollowUtil.isFollowed(live.jockey)) 2 else 1
        FollowUserManager.followUser(action, live.jockey, { result ->
            if (result == 1) {
                setFollowButton(true)
            } else {
                setFollowButton(false)
            }
        }, { result ->
            if (result == 1) {
                // The failure toast is chosen by result: 1 gives the follow-failed text, any other
                // value the cancel-failed text.
                toastShort(R.string.follow_fail)
            } else {
                toastShort(R.string.cancel_follow_fail)
            }
        })
    }

    private fun playSwitchGuide() {
        // A new EffectState is built on each call, and both bind methods call this, so every bind
        // replays the guide on slideHandView.
        val effect = EffectState("key_svga_live_finish_switch_guide").apply {
            this.isPending = true
            clearRepeatCount()
        }
        binding.slideHandView.playAnim(effect)
    }

    fun bindUser(user: User?) {
        if (user != null) {
            // Portrait loading, the profile click, the nickname and the waveband are all skipped
            // when the thumbnail file is null or empty, while the follow check below still runs
            // for any non-null user.
            user.portrait?.thumb?.run {
                if (!TextUtils.isEmpty(file)) {
                    GlideImageLoader.loadWithErrorPlaceholder(context, user.portrait.thumb.file, binding.portrait,
                        R.drawable.base_default_image)
                    binding.portrait.setOnClickListener {
                        ModuleServiceUtil.HostService.service.startUserPlusActivity(user.id)
                    }
                    binding.nickname.text = user.name
                    // The waveband here comes from the player helper's userInfo rather than from
                    // user, and bizId keeps its old text when that info is null.
                    LivePlayerHelper.getInstance().userInfo?.let {
                        binding.bizId.text =String.format(resources.getString(R.string.fm), it.waveband )
                    }
                }
            }
            checkFollowState()
        }
        // The title and guide are set even for a null user, so the closed screen still appears
        // with an empty header.
        binding.title.text = ResourceStrings.getString(R.string.live_room_is_closed)
        playSwitchGuide()
    }

    fun bindUserPlus(userPlus: UserPlus?) {
        // A null userPlus only gets the title and guide; otherwise the waveband is read from
        // userPlus itself, and there is no empty-file check before loading thumbFile.
        userPlus?.run {
            GlideImageLoader.loadWithErrorPlaceholder(context, thumbFile, binding.portrait,
                R.drawable.base_default_image)
            binding.portrait.setOnClickListener {
                ModuleServiceUtil.HostService.service.startUserPlusActivity(user.userId)
            }
            binding.nickname.text = user.name
            binding.bizId.text = String.format(resources.getString(R.string.fm), this.waveband)
            checkFollowState()
        }
        binding.title.text = ResourceStrings.getString(R.string.live_room_is_closed)
        playSwitchGuide()
    }

    /**
     * 检查是否关注
     */
    private fun checkFollowState() {
        RxDB.load(object : RxDB.RxGetDBDataListener<Any> {
            // A failed load leaves the button in whatever state it already had.
            override fun onFail() {
            }

            override fun getData(): Any {
                // Reports followed when channelId is followed or LiveUser.isLoginUser is true for
                // it; note this checks channelId while onFollowJock toggles live.jockey.
                return FollowUtil.isFollowed(LivePlayerHelper.getInstance().channelId) || LiveUser.isLoginUser(
                    LivePlayerHelper.getInstance().channelId)
            }

            override fun onSucceed(data: Any) {
                setFollowButton(data as Boolean)
            }
        })
    }

    /**
     * 设置是否关注
     * [isFollow] true关注，false不关注
     */
    private fun setFollowButton(isFollow: Boolean) {
        // True gives the already-followed text in the 80884dff colour on the 19884dff background;
        // false gives the follow prompt in white on the 875aff background.
        if (isFollow) {
            binding.follow.text = ResourceStrings.getString(R.string.live_already_follow_text)
            binding.follow.setTextColor(ContextCompat.getColor(context, R.color.common_color_80884dff))
            binding.follow.setBackgroundResource(R.drawable.common_bg_rect_19884dff_100)
        } else {
            binding.follow.text = ResourceStrings.getString(R.string.live_follow_jocky)
            binding.follow.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.follow.setBackgroundResource(R.drawable.common_bg_rect_875aff_100)
        }
    }

    private fun bindClickListeners() {
        binding.back.setOnClickListener {
            backPressedListener?.invoke(it)
        }
        binding.follow.setOnClickListener {
            onFollowJock()
        }
    }
}

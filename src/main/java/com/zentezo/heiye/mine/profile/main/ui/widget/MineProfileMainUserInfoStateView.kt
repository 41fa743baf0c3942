/*
 * Shows the header of a user profile: name with optional remark and nickname line, noble icon,
 * identity and relation widgets, and video and voice previews. Callers feed it through the render
 * methods. renderMedia records the user id that isSelf and the remark-update handler compare
 * against. renderUserName caches the name and remark that the handler later reuses. The view
 * listens on the event bus only while attached to a window, so remark changes made elsewhere
 * update the header live.
 */
package com.zentezo.heiye.mine.profile.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileMainViewUserInfoStateBinding
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserMediaInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.CommonUserTargetInfoBizModel
import com.zentezo.heiye.mine.profile.main.network.model.MineProfileMainUserInfo
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setPaddingTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.common.user.event.CommonUserRemarkUpdateEvent
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.textview.TextConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.event2.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineProfileMainUserInfoStateView constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {
    private val binding = MineProfileMainViewUserInfoStateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays -1 until renderMedia runs, so isSelf and the remark handler compare against -1 before
     * that.
     */
    private var currentUserId = -1L

    /**
     * Cached real name, so that clearing the remark through an event can restore it without the
     * original model.
     */
    private var userName = ""
    /**
     * Written by renderUserName and by remark events, and readable outside the view.
     */
    var userRemark = ""
        private set

    init {
        // Pushes the content below the system status bar, since the header is laid out from the
        // top of the screen.
        binding.rootLayout.setPaddingTop(StatusBarUtils.getSystemStatusBarHeight(context))
    }

    fun isSelf(): Boolean {
        // Depends on the id set by renderMedia, not on renderUserInfo or renderTargetInfo.
        return currentUserId == SessionManager.getSessionHelper().getSessionUid()
    }

    fun renderTargetInfo(userId: Long, targetInfo: CommonUserTargetInfoBizModel) {
        this.binding.userIdentityView.bindTargetInfo(userId, targetInfo)
    }

    fun renderUserInfo(userInfo: MineProfileMainUserInfo?) {
        // A null model leaves whatever was rendered before on screen.
        if (userInfo != null) {
            renderUserName(userInfo)
            this.binding.userIdentityView.bindUserInfo(userInfo)
            this.binding.closeRelationCarouseView.setRelationInfoList(userInfo.relationInfoList)
        }
    }

    fun renderMedia(userId: Long, mediaInfo: CommonUserMediaInfoBizModel) {
        // Must be set here before isSelf is called below, because the voice visibility depends on
        // it.
        currentUserId = userId
        this.binding.videoView.let {
            // Only the first video is passed on, and it is null when the list is empty.
            it.visibility = if (mediaInfo.videoList.size > 0) View.VISIBLE else View.GONE
            it.setVideoData(mediaInfo.videoList.getOrNull(0))
        }
        this.binding.voiceView.let {
            // The voice view is hidden only for another user with no voice entries, and stays
            // visible on one's own profile even when the list is empty.
            it.visibility = if (!(mediaInfo.voiceList.size > 0) && !isSelf()) View.GONE else View.VISIBLE
            it.bindVoice(currentUserId, mediaInfo.voiceList.getOrNull(0))
        }
    }

    fun renderUserName(userInfo: MineProfileMainUserInfo) {
        binding.tvUserName.withOption(
            TextConfig.Builder()
                .setLabels(userInfo.userInfo?.nameEffectConfig?.shiningColors)
                .setTexts(userInfo.userInfo?.nameEffectConfig?.fontColors)
                .build()
        )

        userName = userInfo.userInfo?.name ?: ""
        userRemark = userInfo.userInfo?.remark ?: ""
        // A non-empty remark becomes the main title and the real name moves to the nickname line;
        // otherwise the name is shown alone.
        if (userInfo.userInfo?.remark?.isNotEmpty() == true) {
            this.binding.tvUserName.setText(userInfo.userInfo?.remark)
            this.binding.tvNickName.setVisible()
            this.binding.tvNickName.text = R.string.mine_profile_main_nickname.string(userInfo.userInfo?.name ?: "")
        } else {
            this.binding.tvUserName.setText(userInfo.userInfo?.name)
            this.binding.tvNickName.setGone()
        }

        // An icon with a null or empty url counts as absent.
        val nobleIcon = userInfo.userInfo?.noblePrivilege?.structUserNoble?.nobleDetailIcon?.takeIf { !it.url.isNullOrEmpty() }
        if (nobleIcon != null) {
            binding.ivNobleIcon.setVisible()
            binding.ivNobleIcon.layoutParams = binding.ivNobleIcon.layoutParams.apply {
                // Width follows the current height times the aspect, which defaults to 1: a height
                // of 30 with aspect 2 gives a width of 60.
                width = (height.toFloat() * (nobleIcon.aspect ?: 1F)).toInt()
            }
            GlideImageLoader.loadImage(context, nobleIcon.url, binding.ivNobleIcon)
        } else {
            binding.ivNobleIcon.setGone()
        }
        // The listener is set even when the icon is hidden, and a null action does nothing.
        binding.ivNobleIcon.limitClick {
            userInfo.userInfo?.noblePrivilege?.structUserNoble?.nobleDetailIcon?.action?.goAction(context)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonUserRemarkUpdateEvent(event: CommonUserRemarkUpdateEvent) {
        // Events for other users are dropped, as is every event that arrives before renderMedia
        // has set an id.
        if (currentUserId != event.targetUserId) return
        // Same layout rules as renderUserName, but it uses the cached userName because no user
        // model is available here.
        if (event.remark.isNotEmpty()) {
            this.binding.tvUserName.setText(event.remark)
            this.binding.tvNickName.setVisible()
            this.binding.tvNickName.text = R.string.mine_profile_main_nickname.string(userName)
            userRemark = event.remark
        } else {
            this.binding.tvUserName.setText(userName)
            this.binding.tvNickName.setGone()
            userRemark = ""
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached, paired with the unregister in
        // onDetachedFromWindow.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }
}

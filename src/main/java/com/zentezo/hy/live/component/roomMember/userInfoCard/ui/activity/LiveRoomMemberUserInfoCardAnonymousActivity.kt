/*
 * Shows a bottom-dialog card for an anonymous room member. Room and user ids, plus an optional
 * anonymous profile, come from the launch bundle and are rendered as a nickname and avatar. The
 * embedded more-operation view is then filled in from two platform-service requests. onCreate
 * inflates the binding, wires the clicks, renders the profile, then calls initContent. The bundle
 * keys are shared by startActivity, getBundleData and onSaveInstanceState, so a change to one key
 * must be made in all three.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel
import com.zentezo.hy.live.component.roomFramework.anonymous.util.LiveRoomFrameworkAnonymousLogUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardActivityAnonymousBinding
import live.userinfo.platform.UserInfoPlatformServiceProvider

class LiveRoomMemberUserInfoCardAnonymousActivity : BaseActivity() {

    var liveId: Long = 0L
    var userId: Long = 0L
    var njId: Long = 0L
    var radioId: Long = 0L
    var source: Int = 0
    var anonymousUserInfo: LiveRoomFrameworkAnonymousUserInfoBizModel? = null

    private val mBinding: LiveRoomMemberUserInfoCardActivityAnonymousBinding by lazy { LiveRoomMemberUserInfoCardActivityAnonymousBinding.inflate(LayoutInflater.from(this)) }

    private val mLiveUserInfoPlatformService: LiveIUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider.getActivityContract(this@LiveRoomMemberUserInfoCardAnonymousActivity) as LiveIUserInfoPlatformService
    }

    /**
     * A missing key reads as 0 because Bundle.getLong and getInt default to zero, so an absent id
     * stays 0 rather than failing.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.run {
            liveId = getLong("liveId")
            userId = getLong("userId")
            njId = getLong("njId")
            // For example, a launch with radioId 0 stores LivePlayerHelper's current roomId
            // instead, and that substituted value is what gets saved and sent to
            // fetchLiveUserTarget.
            radioId = getLong("radioId")
            // Falls back to the current room when no radio id was passed
            if (radioId <= 0) {
                radioId = LivePlayerHelper.getInstance().roomId
            }
            source = getInt("source")
            // The safe cast yields null when the extra is absent or of another type, which leaves
            // renderAnonymousUserInfo to look the profile up by userId.
            anonymousUserInfo = this.getParcelable<Parcelable>("anonymousUserInfo") as? LiveRoomFrameworkAnonymousUserInfoBizModel
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("liveId", liveId)
        outState.putLong("userId", userId)
        outState.putLong("njId", njId)
        outState.putLong("radioId", radioId)
        outState.putInt("source", source)
        // The profile is saved as well, so a restored card does not need the data manager lookup
        // again.
        outState.putParcelable("anonymousUserInfo", anonymousUserInfo)
    }

    /**
     * A profile passed in the bundle wins over the data manager's copy. With neither, the card
     * still renders, showing an empty nickname and asking Glide to load an empty avatar URL.
     */
    fun renderAnonymousUserInfo() {
        if (anonymousUserInfo == null) {
            anonymousUserInfo = LiveRoomFrameworkAnonymousDataManager.get()
                .getAnonymousUserInfo(userId)
        }
        if (anonymousUserInfo == null) {
            LiveRoomFrameworkAnonymousLogUtil.main
                .log(
                    TAG, "renderAnonymousUserInfo",
                    "liveId:$liveId userId:$userId 匿名数据缺失，页面无数据可渲染"
                )
        }
        mBinding.tvNickname.text = anonymousUserInfo?.nickname ?: ""
        GlideImageLoader.loadImage(this, anonymousUserInfo?.avatarURL ?: "", mBinding.ivAvatar)
    }

    /**
     * Anonymous mode and the room ids are set on the operation view before either request starts.
     * Both requests are fired one after the other without waiting on each other.
     */
    fun initContent() {
        mBinding.moreOperationRootView.setAnonymousMode(true)
        mBinding.moreOperationRootView.setRoomIds(liveId, userId, radioId)
        fetchLiveUserInfo()
        fetchLiveUserTarget()
    }

    private fun fetchLiveUserInfo() {
        // A null liveUser passes a null privilege through to updatePrivilege.
        mLiveUserInfoPlatformService.fetchLiveUserInfo(liveId, userId) { liveUser ->
            mBinding.moreOperationRootView.updatePrivilege(liveUser?.userPrivilegeBean)
        }
    }

    private fun fetchLiveUserTarget() {
        // channelId is read from the player at call time, and radioId may already be the room
        // fallback. Only targetInfo, role and status from the callback are used.
        mLiveUserInfoPlatformService.fetchLiveUserTarget(
            radioId,
            userId,
            LivePlayerHelper.getInstance().channelId
        ) { _, _, targetInfo, role, status ->
            mBinding.moreOperationRootView.updateTargetUser(
                userId,
                role,
                status,
                targetInfo?.user?.isOfficial == true,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation pairs with the exit animation applied in finish.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        setContentView(mBinding.root)
        // Tapping the root closes the card. The top background and avatar listeners call handlers
        // that return Unit.
        mBinding.rootAlias.setOnClickListener { onCloseClick(it) }
        mBinding.viewBgTop.setOnClickListener { onTraceClick(it) }
        mBinding.ivAvatar.setOnClickListener { onAvatarClick(it) }
        renderAnonymousUserInfo()
        initContent()
    }

    /**
     * Every close goes through here, including onCloseClick, so the exit animation is applied
     * after super.finish each time.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onTraceClick(view: View) = Unit

    private fun onAvatarClick(view: View) = Unit

    companion object {
        const val TAG = "LiveRoomMemberUserInfoCardAnonymousActivity"

        /**
         * A null context makes this a no-op. The defaults let callers omit source and the profile,
         * which then read back as 0 and null.
         */
        fun startActivity(
            context: Context?,
            liveId: Long,
            userId: Long,
            njId: Long,
            radioId: Long,
            source: Int = 0,
            anonymousUserInfo: LiveRoomFrameworkAnonymousUserInfoBizModel? = null
        ) {
            context?.run {
                val intent = Intent(this, LiveRoomMemberUserInfoCardAnonymousActivity::class.java)
                // Starting an activity from an Application or Service context needs
                // FLAG_ACTIVITY_NEW_TASK, because there is no caller task to join. An Activity
                // context launches into its own task without the flag.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("liveId", liveId)
                intent.putExtra("userId", userId)
                intent.putExtra("njId", njId)
                intent.putExtra("radioId", radioId)
                intent.putExtra("source", source)
                intent.putExtra("anonymousUserInfo", anonymousUserInfo)
                this.startActivity(intent)
            }
        }
    }
}

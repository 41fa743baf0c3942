/*
 * Drives the title bar of a group chat screen, whose views are found inside containerView.
 * Construction binds the views, attaches click handlers and registers for events, in that order.
 * The bar shows the group name, cut to 8 characters, with the member count; main-thread
 * user-change events then adjust that count. showLiveState reveals a live strip with avatar, name,
 * lock icon and a wave animation. Taps close the activity, delegate to SocialGroupChatActivity,
 * open group settings, or follow the live user's action.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.block

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.registerEventBus
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.live.bean.LiveUserDoing
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.groupchat.event.SocialGroupChatUserChangeEvent
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity
import de.hdodenhof.circleimageview.CircleImageView
import shape.ShapeUtils
import navigation.SocialNavigator
import kotlinx.android.extensions.LayoutContainer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import effect2.EffectState

/**
 * containerView must be non-null and hold every bound id; otherwise the lateinit views stay unset
 * and the first access to them throws.
 */
class SocialPersonalChatRoomTitleBarBlock(private var mFragment: Fragment,
                                          override val containerView: View?,
                                          private var mGroupId: String?,
                                          private val mIsHalf: Boolean = false) :
        BasicBlock(mFragment),
        LayoutContainer {

    private lateinit var tvRoomName: TextView
    private lateinit var icBack: FontTextView
    private lateinit var icRoomSetting: FontTextView
    private lateinit var icRoomMember: FontTextView
    private lateinit var ivLiveUserAvatar: CircleImageView
    private lateinit var clLiveState: ConstraintLayout
    private lateinit var tvLiveName: TextView
    private lateinit var ifLock: IconFontTextView
    private lateinit var clGroupChatTitleContainer: ConstraintLayout
    private lateinit var effectViewLivingWave: HYEffectView

    /**
     * White rectangle with 10f rounded top corners, built on first access and set as the title
     * container's background in bindViews.
     */
    val halfTitleBgDrawable: Drawable by lazy {
        ShapeUtils.getShape(GradientDrawable.RECTANGLE)
                .solidColor(R.color.white)
                .topLeftRadius(10f)
                .topRightRadius(10f).build()
    }

    /**
     * Holds the already-truncated name, so event updates reuse it without cutting it again.
     */
    private var groupName = ""
    private var groupMemberCount = 0


    /**
     * bindViews must run before setClickListeners, because the listeners are attached to the
     * lateinit views it assigns.
     */
    init {
        bindViews()
        setClickListeners()
        registerEventBus()
    }

    private fun setClickListeners() {
        icBack.setOnClickListener { onBackClick() }
        icRoomMember.setOnClickListener { onRoomMemberClick() }
        icRoomSetting.setOnClickListener { onRoomSettingClick() }
    }

    private fun bindViews() {
        containerView?.run {
            clGroupChatTitleContainer = findViewById(R.id.clGroupChatTitleContainer)
            tvRoomName = findViewById(R.id.tvChatRoomName)
            icBack = findViewById(R.id.icBack)
            icRoomSetting = findViewById(R.id.icRoomSetting)
            icRoomMember = findViewById(R.id.icRoomMember)
            clLiveState = findViewById(R.id.clLiveState)
            ivLiveUserAvatar = findViewById(R.id.ivLiveUserAvatar)
            tvLiveName = findViewById(R.id.tvLiveName)
            ifLock = findViewById(R.id.ifLock)
            effectViewLivingWave = findViewById(R.id.effectViewLivingWave)

            clGroupChatTitleContainer.background = halfTitleBgDrawable
        }
    }

    /**
     * Returns early while the effect runs, so repeated showLiveState calls do not restart the
     * wave.
     */
    fun playLivingWaveAnim() {
        if (effectViewLivingWave.isRunning()) {
            return
        }
        effectViewLivingWave.playAnim(EffectState("svga/room_state_wave.svga").apply {
            setPending(true)
            clearRepeatCount()
        })
    }

    /**
     * Each call replaces the click listener, so a tap opens the most recently shown user; a
     * 10-character name keeps its first 8 characters plus "...", and a null name leaves only the
     * fixed suffix.
     */
    fun showLiveState(liveFollowUser: LiveUserDoing) {
        clLiveState.visibility = View.VISIBLE
        playLivingWaveAnim()
        clLiveState.setOnClickListener { onLiveClick(liveFollowUser) }
        LZImageLoader.getInstance().displayImage(liveFollowUser.portrait, ivLiveUserAvatar)
        tvLiveName.text =
            (liveFollowUser.name?.takeIf { it.length > 8 }?.substring(0, 8)?.plus("...")
                ?: liveFollowUser.name.orEmpty()) + " 开播啦!"
        ifLock.visibility = if (liveFollowUser.roomLock) View.VISIBLE else View.GONE
    }


    /**
     * For example, a name of 10 characters with 25 members keeps the first 8 characters, adds
     * "...", and then appends "(25)".
     */
    fun setGroupInfo(groupName: String, groupMemberCount: Int) {
        //设置群名字
        this.groupName = groupName.let {
            //群名最多显示8字
            if (it.length > 8) "${it.substring(0, 8)}..." else it
        }
        this.groupMemberCount = groupMemberCount
        tvRoomName.text = "${this.groupName}(${this.groupMemberCount})"
    }

    /**
     * Type 3 adds one member and type 4 removes one, with no lower bound; any other type leaves
     * the count as it is but still redraws the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onGroupUserChangeEvent(event: SocialGroupChatUserChangeEvent) {
        if (event.type == 3) {
            groupMemberCount++
        } else if (event.type == 4) {
            groupMemberCount--
        }
        tvRoomName.text = "${groupName}(${groupMemberCount})"
    }

    private fun onBackClick() {
        mFragment.activity?.finish()
    }

    /**
     * Acts only while the activity is neither finishing nor destroyed, the group id is non-empty
     * and the activity is a SocialGroupChatActivity; otherwise the tap is ignored.
     */
    private fun onRoomMemberClick() {
        mFragment.activity?.let {
            if (!it.isFinishing && !it.isDestroyed && !TextUtils.isEmpty(mGroupId)) {
                if (it is SocialGroupChatActivity) {
                    it.groupInfoIconClick()
                }
            }
        }
    }

    /**
     * An empty or null group id makes the tap do nothing; mIsHalf is passed on to the settings
     * screen.
     */
    private fun onRoomSettingClick() {
        if (!TextUtils.isEmpty(mGroupId)) {
            SocialNavigator.openGroupChatSetting(mFragment.context, mGroupId, mIsHalf)
        }
    }

    /**
     * Resets the live home report with a source that carries the user's id as tgtUid, then runs
     * the user's action only if the fragment still has a context.
     */
    private fun onLiveClick(doing: LiveUserDoing) {
        ModuleServiceUtil.LiveService.service.resetLiveHomeReport(
            "",
            LiveHomeExposureSource.ComeServerSource.get(
                14,
                mapOf("tgtUid" to doing.userId)
            )
        )
        mFragment.context?.let {
            doing.action.goAction(it)
        }
    }


}

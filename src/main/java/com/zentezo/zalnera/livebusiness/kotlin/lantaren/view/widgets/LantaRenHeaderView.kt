/*
 * A vertical LinearLayout header shows two users side by side, with their mic states, a follow
 * badge, a call duration and a speaking animation. Every constructor calls init, which inflates a
 * fixed layout, looks up the child views once and wires click listeners that report user ids
 * through the optional listener. renderUser fills in leftUserId and rightUserId, which the click
 * handlers read, so clicks before any render report 0. setFollowStatus stores curFollowMark, and
 * the follow click handler checks it. The left user appears in the "other" views and the right
 * user in the "my" views.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.zalnera.core.social.follow.model.FollowMark
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.base.models.display.DefaultPortraitOptions
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.gameroom.models.bean.PlayGameUser
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 语音房头部用户信息展示
 */
class LantaRenHeaderView : LinearLayout {
    /**
     * Asset path handed to SVGAUtil.loadAnimation by onStartStateSvga.
     */
    private val mLiveStatevgaPath = "svga/voice_room.svga"
    var myAvatarView: CircleImageView? = null
    var otherAvatarView: CircleImageView? = null
    var myNickNameView: TextView? = null
    var otherNickNameView: TextView? = null
    var otherMicView: IconFontTextView? = null
    var myMicView: IconFontTextView? = null
    var mTvMicResultTip: TextView? = null
    var followView: LinearLayout? = null
    var followTextView: TextView? = null
    var followIconView: IconFontTextView? = null
    var mSpeakSvgaView: SVGAImageView? = null
    var mCallDuration: TextView? = null
    /**
     * Set only by renderUser. The follow click and the other-avatar click report it, and it stays
     * 0 until a left user with a non-null user is rendered.
     */
    var leftUserId = 0L
    var rightUserId = 0L
    /**
     * Starts as not followed, so follow clicks are forwarded even before setFollowStatus is first
     * called.
     */
    private var curFollowMark = FollowMark.notFollowed()
    var monLantaRenHeaderListenter: OnLantaRenHeaderListenter? = null
    interface OnLantaRenHeaderListenter {
        fun onFollowClick(userId: Long, follow: Boolean)
        fun onUserClick(userId: Long)
    }

    fun onStartStateSvga() {
        // The loop count is set before loading, so it is already in place when
        // SVGAUtil.loadAnimation runs.
        mSpeakSvgaView?.loops = 0
        SVGAUtil.loadAnimation(mSpeakSvgaView, mLiveStatevgaPath, true)
    }

    fun onStopStateSvga() {
        if (mSpeakSvgaView != null) {
            // Calls d() only when a() returns true, and does nothing if the view was not found.
            if (mSpeakSvgaView!!.a()) {
                mSpeakSvgaView?.d()
            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun setDuration(duration: String) {
        mCallDuration?.text = duration
    }

    /**
     * Each branch compares mark with one FollowMark value. A mark that matches none still makes
     * the badge visible and is still stored, but the texts, colors and background keep their
     * previous values. The followed and mutual states share colors and background and differ only
     * in the label.
     */
    fun setFollowStatus(mark: Int) {
        followView!!.visibility = View.VISIBLE
        if (FollowMark.notFollowed() == mark) { // 未关注
            followTextView?.text = context.getString(R.string.voice_follow)
            followTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            followIconView?.text = context.getString(R.string.voice_room_unfollow)
            followIconView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            followView?.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_radius_12_3dbeff)
        }
        if (FollowMark.followed() == mark) {//已经关注
            followTextView?.text = context.getString(R.string.has_followed)
            followTextView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            followIconView?.text = context.getString(R.string.voice_room_follow)
            followIconView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            followView?.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_radius_12_ffffff)
        }
        if (FollowMark.mutualFollowed() == mark) {//互相关注（朋友）
            followTextView?.text = context.getString(R.string.follow_all)
            followTextView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            followIconView?.text = context.getString(R.string.voice_room_follow)
            followIconView?.setTextColor(ContextCompat.getColor(context, R.color.black))
            followView?.background = ContextCompat.getDrawable(context, R.drawable.bg_shape_radius_12_ffffff)
        }
        // Stored for the follow click handler, which forwards clicks only while this equals
        // notFollowed.
        curFollowMark = mark
    }

    fun setLeftMicStatus(openMic: Boolean) {//openMic 麦上
        // The left user is shown in the "other" views. For example, openMic = true hides the icon
        // and false shows it, so the icon marks a closed mic.
        otherMicView?.visibility = if (openMic) View.GONE else View.VISIBLE
    }

    fun setRightMicStatus(openMic: Boolean) {
        myMicView?.visibility = if (openMic) View.GONE else View.VISIBLE
    }

    fun setOnLantaRenHeaderListenter(monLantaRenHeaderListenter: OnLantaRenHeaderListenter) {
        this.monLantaRenHeaderListenter = monLantaRenHeaderListenter
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    fun init(context: Context?) {
        // The layout must be inflated into this view before the findViewById calls below can find
        // its children.
        View.inflate(context, R.layout.view_voice_room_header, this)
        orientation = VERTICAL
        myAvatarView = findViewById(R.id.cv_my_avatar)
        otherAvatarView = findViewById(R.id.cv_other_avatar)
        myNickNameView = findViewById(R.id.tv_my_nickname)
        otherNickNameView = findViewById(R.id.tv_other_nickname)
        followView = findViewById(R.id.tv_follow)
        otherMicView = findViewById(R.id.icv_other_mic_status)
        myMicView = findViewById(R.id.icv_my_mic_status)
        mTvMicResultTip = findViewById(R.id.voice_head_mic_result_tip)
        followTextView = findViewById(R.id.tv_follow_text)
        followIconView = findViewById(R.id.tv_follow_icon)
        mSpeakSvgaView = findViewById(R.id.svga_view_speak)
        mCallDuration = findViewById(R.id.tv_room_voice_duration)
        // Any state other than notFollowed returns early, so the listener only ever receives the
        // left user's id with follow = true. Once followed or mutual, the badge cannot unfollow.
        followView!!.setOnClickListener {
            if (curFollowMark != FollowMark.notFollowed()) {
                return@setOnClickListener
            }
            if (curFollowMark == FollowMark.notFollowed()) {
                monLantaRenHeaderListenter?.onFollowClick(leftUserId, true)
            } else {
                monLantaRenHeaderListenter?.onFollowClick(leftUserId, false)
            }
        }
        // The "my" avatar shows the right user, so it reports rightUserId.
        myAvatarView!!.setOnClickListener {
            monLantaRenHeaderListenter?.onUserClick(rightUserId)
        }
        otherAvatarView!!.setOnClickListener {
            monLantaRenHeaderListenter?.onUserClick(leftUserId)
        }
        // The animation starts 500 ms after init through the view's own message queue. If the SVGA
        // view is missing, nothing is scheduled.
        mSpeakSvgaView?.postDelayed({
            onStartStateSvga()
        }, 500L)
    }

    /**
     * A null user skips that whole side and keeps its previous avatar, name, id and mic state. The
     * left side also needs leftUser.user to be non-null, and its name falls back to an empty
     * string. The right side shows a fixed string resource instead of the user's name.
     */
    fun renderUser(leftUser: PlayGameUser?, rightUser: PlayGameUser?) {
        if (leftUser != null) {
            leftUser.user?.let {
                LZImageLoader.getInstance().displayImage(it.portrait, otherAvatarView, DefaultPortraitOptions.avatarOptions)
                otherNickNameView?.text = it.name ?: ""
                leftUserId = leftUser.getUserId()
                setLeftMicStatus(leftUser.micOpen)
            }
        }
        if (rightUser != null) {
            LZImageLoader.getInstance().displayImage(rightUser.user.portrait, myAvatarView, DefaultPortraitOptions.avatarOptions)
            myNickNameView?.text = context.getString(R.string.voice_room_head_str_my)
            rightUserId = rightUser.getUserId()
            setRightMicStatus(rightUser.micOpen)
        }
    }
}

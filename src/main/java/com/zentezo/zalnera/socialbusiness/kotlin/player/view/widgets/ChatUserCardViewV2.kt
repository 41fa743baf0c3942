/*
 * A rounded white chat card that shows a user's avatar, a row of attribute tags, a signature, an
 * optional voice clip and a horizontal strip of pictures and videos. The init block inflates the
 * layout into the card and looks up the child views. The render methods then fill them:
 * renderUserInfo handles the avatar, tags and signature, while renderVoiceRecord and renderMedia
 * set the hasVoiceRecode and hasMedia flags. checkCardStyle reads those flags to collapse the
 * empty sections, so a flag only affects the layout if it is set before checkCardStyle runs.
 * Tapping the card opens the profile of the stored userId and records a click.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerLevelInfo
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.ChatCardMedialAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.base.ext.setMarginBottom
import com.zalnera.base.ext.setMarginTop
import com.zalnera.base.ext.setPaddingTop
import com.zalnera.base.widgets.round.RoundConstraintLayout
import com.zalnera.base.widgets.round.RoundTextView
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.utils.PPVideoPlayerActivity
import com.zalnera.common.widget.VoiceRecordView
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import follow.FollowUtil
import com.zentezo.hy.basic.router.ModuleServiceUtil
import lib.app.core.stats.event.social.chat.ChatCardTracker
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class ChatUserCardViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These child-view references stay null until init assigns them with findViewById, which is
     * why every use goes through a safe call.
     */
    var mAvatarIv: ImageView? = null
    var mAttrsLl: LinearLayout? = null
    var mAudioSvgaV: SVGAImageView? = null
    var mAudioDurationTv: TextView? = null
    var mAudioStaticV: View? = null
    var mAudioVg: VoiceRecordView? = null
    var mMediaRv: RecyclerView? = null
    var mDesTv: TextView? = null
    var mMoreV: View? = null
    /**
     * Each pixel size is computed once on first use as density times dp, rounded to the nearest
     * pixel; for example, a density of 2.75 gives dp_9 = 24.75, which rounds to 25.
     */
    val dp_8: Int by lazy { (resources.displayMetrics.density * 8).roundToInt() }
    val dp_9: Int by lazy { (resources.displayMetrics.density * 9).roundToInt() }
    val dp_10: Int by lazy { (resources.displayMetrics.density * 10).roundToInt() }
    val dp_16: Int by lazy { (resources.displayMetrics.density * 16).roundToInt() }

    /**
     * Set by renderUserInfo; while it is null, a tap on the card does nothing.
     */
    var userId: Long? = null

    /**
     * Both flags start false and are only ever set to true here; checkCardStyle uses them to
     * decide which sections to hide.
     */
    var hasMedia = false
    var hasVoiceRecode = false


    /**
     * The corners are rounded and the background set before the layout is inflated; the children
     * must be attached to this view before findViewById can find them.
     */
    init {
        setRound(DensityUtils.dpToPx(12f).toFloat())
        setBackgroundColor(Color.WHITE)
        View.inflate(context, R.layout.social_chat_user_card_layout, this)
        mAvatarIv = findViewById(R.id.chat_user_card_avatar_iv)
        mAttrsLl = findViewById(R.id.chat_user_card_attr_ll)
    
        mDesTv = findViewById(R.id.chat_user_card_des_tv)
        mMediaRv = findViewById(R.id.chat_user_card_media_rv)
        
        mAudioVg = findViewById(R.id.chat_user_card_audio_ll)
        mMoreV = findViewById(R.id.chat_user_card_more_tv)
        setOnClickListener {
            // Opening the profile is only allowed when the call manager permits it
            if (!CommonMultiCallBizManager.get().canStartOther()) {
                return@setOnClickListener
            }
            // Both the navigation and the tracking event need a known user, so nothing happens
            // before renderUserInfo has run.
            userId?.let {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it, "im")
                ChatCardTracker.onCardClick(it)
            }

        }
        setPaddingTop(DensityUtils.dpToPx(10f))
    }

    /**
     * Gives every tag except the first an 8dp start margin, so the gaps fall only between tags.
     * The cast relies on each child carrying LinearLayout.LayoutParams, which generateAttrTag
     * supplies.
     */
    private fun modifyChildViewSpace() {
        mAttrsLl?.let {
            val childCount = it.childCount
            if (childCount > 1) {
                for (i in 1 until childCount) {
                    val child = it.getChildAt(i)
                    val layoutParams = child.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = dp_8
                    child.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * A null user leaves the card untouched. Tags are appended to whatever the row already holds,
     * so each call adds a further set of tags.
     */
    fun renderUserInfo(user: SimpleUser?) {
        if (user == null) {
            return
        }
        userId = user.userId
        // The avatar is only loaded when an origin URL exists; the placeholder and error drawables
        // cover loading time and load failures.
        user.portrait?.originUrl?.let {
            val options = ImageLoaderOptions.Builder()
                .animation(R.anim.base_anim_load_img)
                .placeHolder(R.drawable.base_default_user_cover)
                .error(R.drawable.base_default_user_cover)
                .centerCrop()
                .build()
            LZImageLoader.getInstance().displayImage(
                it,
                mAvatarIv,
                options
            )
        }
        // An age of 0 counts as unknown; in that case the constellation tag is skipped as well,
        // because it is nested inside this branch.
        if (user.age != 0) {
            mAttrsLl?.addView(
                generateAttrTag(
                    "${user.age}岁",
                    resources.getColor(R.color.common_color_8858ff_10)
                )
            )
            if (!user.cons.isNullOrEmpty()) {
                mAttrsLl?.addView(
                    generateAttrTag(
                        user.cons,
                        Color.parseColor("#1A538AFF")
                    )
                )
            }
        }
        // City and registration-days tags are added independently of age, each only when its
        // string is non-empty.
        if (!user.city.isNullOrEmpty()) {
            mAttrsLl?.addView(
                generateAttrTag(
                    user.city,
                    Color.parseColor("#1AFE7D36")
                )
            )
        }
        if (!user.regsDay.isNullOrEmpty()) {
            mAttrsLl?.addView(
                generateAttrTag(
                    "来了${user.regsDay}天",
                    Color.parseColor("#f8f8f8")
                )
            )
        }
        // Spacing is applied only after every tag has been added, so the first child in the row is
        // the one left without a margin.
        modifyChildViewSpace()
        // An empty or null signature falls back to a fixed placeholder text.
        mDesTv?.text = if (user.signature.isNullOrEmpty()) {
            "ta还没有留下签名~"
        } else {
            user.signature
        }

        mMediaRv?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The collapse runs with the flags as they are at this moment; renderVoiceRecord does not
        // change any visibility itself, so a voice set afterwards is not shown again by this call.
        checkCardStyle()
    }

    /**
     * Builds one tag: 9.5 text in black, full row height, a 9dp corner radius and 10dp horizontal
     * padding.
     */
    private fun generateAttrTag(content: String, color: Int): RoundTextView {
        val roundTextView = RoundTextView(context)
        roundTextView.text = content
        roundTextView.setTextSize(9.5f)
        roundTextView.setTextColor(Color.BLACK)
        roundTextView.setBackgroundColor(color)
        roundTextView.updateRadius(dp_9.toFloat())
        roundTextView.setPadding(dp_10, 0, dp_10, 0)
        roundTextView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        return roundTextView
    }

    fun renderPlayerAuthText(playerLevelInfo: PlayerLevelInfo,
                             serviceCount: Int,
                             spendDay: Int,
                             userId: Long,
                             orders: Int) {

    }

    /**
     * Marks the card as having a voice clip and hands the media to the voice view to set up.
     */
    @SuppressLint("SetTextI18n")
    fun renderVoiceRecord(voiceRecord: CommonMediaInfo) {
        hasVoiceRecode = true
        mAudioDurationTv?.text = "${voiceRecord.duration}s"
        mAudioVg?.initVoice(voiceRecord)
    }

    /**
     * A null or empty list leaves hasMedia unchanged and only re-runs the collapse. Any non-empty
     * list sets hasMedia, even when none of its items are pictures or videos.
     */
    fun renderMedia(medias: List<PlayerCommonMedia>?) {
        val mVaildMedia = ArrayList<PlayerCommonMedia>()
        if (medias.isNullOrEmpty()) {
            checkCardStyle()
            return
        }
        hasMedia = true
        val picturesAndVideos = medias.filter {
            it.isVedio() || it.isPicture()
        }
        // Only pictures and videos are kept; the strip is made visible and given its own
        // horizontal layout manager and adapter.
        if (picturesAndVideos.isNotEmpty()) {
            mVaildMedia.addAll(picturesAndVideos)
            mMediaRv?.visibility = View.VISIBLE
            mMediaRv?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val adapter = ChatCardMedialAdapter(mVaildMedia)
            mMediaRv?.adapter = adapter
            // Puts an 8dp gap to the left of every item except the first, matching the spacing of
            // the tag row.
            mMediaRv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = dp_8
                    }
                }
            })
            // Position indexes mVaildMedia, the same list the adapter shows. Videos open the
            // player; pictures open a preview of the pictures only.
            adapter.setOnItemClickListener { adapter, view, position, id ->
                val media = mVaildMedia[position]
                if (media.isVedio()) {
                    ChatCardTracker.onMediaClick(1)
                    PPVideoPlayerActivity.launch(context, media.url, media.thumbnail)
                }
                if (media.isPicture()) {
                    ChatCardTracker.onMediaClick(0)
                    val urls = mVaildMedia.filter {
                        it.isPicture()
                    }.map {
                        it.url
                    }
                    // This converts the position in the mixed list into a position among pictures.
                    // For example, with [video, picture, picture] and a tap at position 2, the
                    // first three items contain 2 pictures; subtracting 1 gives index 1, which is
                    // the second URL in urls.
                    var index = mVaildMedia.subList(0, position + 1).count { it.isPicture() }
                    // hasMedia is always true at this point, so the index is the count of pictures
                    // up to and including this one, minus 1, with a floor of 0.
                    if (hasMedia) {
                        index -= 1
                    }
                    // This clamps the index at 0 as a lower bound before the preview opens.
                    index = if (index < 0) 0 else index
                    FollowUtil.previewImages(context, urls.toMutableList(), index)
                }
            }
        }
    }

    /**
     * Does nothing when media is present. Without media, the strip is hidden; when there is no
     * voice either, the audio area is hidden too and the "more" view gets 16dp top and bottom
     * margins.
     */
    private fun checkCardStyle() {
        if (!hasMedia) {
            mMediaRv?.visibility = View.GONE
            if (!hasVoiceRecode) {
                mAudioVg?.visibility = View.GONE
                mMoreV?.let {
                    val layoutparams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutparams.setMarginBottom(dp_16)
                    layoutparams.setMarginTop(dp_16)
                    it.layoutParams = layoutparams
                }
            }
        }
    }
}

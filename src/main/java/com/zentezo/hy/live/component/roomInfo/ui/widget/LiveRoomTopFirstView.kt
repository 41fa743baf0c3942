/*
 * Fills the live room's top bar from room, host, status and rank updates, and passes its button
 * clicks to listeners set from outside. The FM line in tvBizId is shared.
 * renderFmAndPeopleNumberText writes the plain waveband there, while renderFmStatus writes the
 * waveband followed by a status text. If onUpdateUserPlus has not yet set fmNumber, the status
 * text shows alone. Tags on tvBizId and tvNickname remember the last waveband and title so
 * repeated updates can be skipped, and clearHeadViewTag resets both. peopleNumber holds the last
 * listener count, which is compared before the count is redrawn.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.basic.temp.live.bean.Live
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.common.bean.MyLiveBean
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewStudioTopBarBinding
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import java.text.DecimalFormat

/**
 * 直播间顶部栏：房间名、主播头像与关注、FM 号、在线人数、PP 数、锁、标签与各入口按钮。
 */
class LiveRoomTopFirstView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveIRoomTopFirstView {

    /**
     * 主播信息刷新回调
     */
    interface UserPlusListener {
        fun onRefresh()
    }

    /**
     * Carries the live id the header was filled for; onRefresh runs when the shown host changes.
     */
    open class TopFirstCallback(val liveId: Long) : UserPlusListener {
        override fun onRefresh() {
        }
    }

    private val binding = LiveViewStudioTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 0, so a live update reporting 0 listeners before any other count is skipped by
     * updateOnlineStatus and draws nothing.
     */
    private var peopleNumber: Long = 0
    /**
     * Formatted waveband text. It is empty until onUpdateUserPlus runs, so any status written
     * before then shows without an FM number.
     */
    private var fmNumber = ""
    /**
     * Holds the last argument given to renderDisconnect, where true is the green connected state.
     * updatePersonNumView redraws the count only while it is true.
     */
    private var mDisConnected = false
    private var mItemViewClickListener: LiveTopBarItemViewClickListener? = null
    private var mOnLiveExitClickListener: ((View) -> Unit)? = null
    private var mOnLiveGameReportClickListener: (() -> Unit)? = null
    /**
     * Last host data. The pretty band click reads its band and time from here and passes nulls if
     * no host has arrived yet.
     */
    private var mUserPlus: UserPlus? = null

    init {
        // The exit callback runs before the item listener hears of the click.
        binding.ftClose.setOnClickListener { view ->
            mOnLiveExitClickListener?.invoke(view)
            mItemViewClickListener?.onSyvaNoClick()
        }
        binding.ftNotice.setOnClickListener { view ->
            mItemViewClickListener?.onLiveNoticeClick(view)
        }
        binding.ftShare.setOnClickListener {
            mItemViewClickListener?.onShareClick()
        }
        binding.ftReport.setOnClickListener {
            mOnLiveGameReportClickListener?.invoke()
        }
        binding.layoutPrettyBand.setOnClickListener {
            val prettyBand = mUserPlus?.prettyBandBean
            mItemViewClickListener?.onPrettyBandClick(prettyBand?.band, prettyBand?.latelyReceivedTime)
        }
    }

    override fun getViewId(): Int = id

    override fun onUpdateLive(live: MyLiveBean) {
        onUpdateLive(live.live)
    }

    override fun onUpdateLiveLockStatus(isLock: Boolean) {
        binding.ifLock.visibility = if (isLock) View.VISIBLE else View.GONE
    }

    /**
     * A null live leaves the bar unchanged. Otherwise the title is updated first, then the lock
     * icon.
     */
    override fun onUpdateLive(live: Live?) {
        if (live == null) {
            return
        }
        updateLiveTitle(live.name)
        onUpdateLiveLockStatus(live.lock)
    }

    override fun onUpdateLiveRoomInfo(liveRoomInfo: LiveFetchRoomInfoBean) {
        updateLiveTitle(liveRoomInfo.title)
        onUpdateRoomLabel(liveRoomInfo.labelText)
    }

    override fun onUpdateRoomLabel(label: String?) {
        binding.tvRoomLabel.text = label
        // The label and its divider share one visibility, so the divider never shows next to a
        // null or empty label.
        val visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvRoomLabel.visibility = visibility
        binding.tvRoomDivider.visibility = visibility
    }

    /**
     * A null user changes nothing: the avatar, the FM text and the tag stay as they are, and the
     * listener is not called.
     */
    override fun onUpdateUserPlus(userPlus: UserPlus?, listener: UserPlusListener?) {
        if (userPlus == null) {
            return
        }
        mUserPlus = userPlus
        GlideImageLoader.loadImage(context, userPlus.user.portrait.thumb.file, binding.ivJockeyAvatar)
        // The waveband is put into the R.string.fm format. Both the FM and count texts are then
        // redrawn using the current peopleNumber.
        fmNumber = String.format(resources.getString(R.string.fm), userPlus.waveband)
        renderFmAndPeopleNumberText()
        val prettyBand = userPlus.prettyBandBean
        // The pretty band row shows only when there is a band object and its text is not empty;
        // otherwise it is hidden.
        if (prettyBand != null && prettyBand.band.isNotEmpty()) {
            binding.layoutPrettyBand.visibility = View.VISIBLE
            binding.tvPrettyBand.text = prettyBand.band
        } else {
            binding.layoutPrettyBand.visibility = View.GONE
        }
        // The waveband last shown is kept in a tag; the listener hears only of a new one, and
        // clearHeadViewTag makes the next update count as new.
        val tag = binding.tvBizId.getTag(R.id.live_header_fm_number) as String?
        if (tag.isNullOrEmpty() || tag != userPlus.waveband) {
            listener?.onRefresh()
        }
        // Stored after the check, so the comparison above always sees the previously shown
        // waveband.
        binding.tvBizId.setTag(R.id.live_header_fm_number, userPlus.waveband)
    }

    /**
     * The count is always stored but is drawn only in the connected state. Otherwise it appears at
     * the next redraw of the FM line.
     */
    override fun updatePersonNumView(listeners: Long, totalListeners: Long, vipTotals: Long) {
        peopleNumber = listeners
        if (mDisConnected) {
            renderFmAndPeopleNumberText()
        }
    }

    override fun onUpdateStatus(liveState: Int, listeners: Long, totalListeners: Long) {
        // A negative value in either count drops the whole update, including the status icon
        // change.
        if (listeners < 0 || totalListeners < 0) {
            return
        }
        binding.liveStatusIcon.visibility = View.VISIBLE
        // State 1 redraws the count only if it changed. States -1 and -2 write the end text after
        // the waveband in red. State 0 only greys the icon. Any other state only makes the icon
        // visible.
        when (liveState) {
            1 -> updateOnlineStatus(true, listeners)
            -1, -2 -> renderFmStatus(Color.parseColor("#fe5353"), resources.getString(R.string.live_is_end_hasempty))
            0 -> binding.liveStatusIcon.setTextColor(Color.parseColor("#66625b"))
            else -> {
            }
        }
    }

    /**
     * An empty url hides the level image and its icon; otherwise both are shown and the image
     * loads.
     */
    override fun onUpdateMusicClubInfo(levelUrl: String) {
        val visibility = if (levelUrl.isEmpty()) View.GONE else View.VISIBLE
        binding.ivMusicClubLevel.visibility = visibility
        binding.viewMusicClubIcon.visibility = visibility
        if (levelUrl.isNotEmpty()) {
            GlideImageLoader.loadImage(context, levelUrl, binding.ivMusicClubLevel)
        }
    }

    override fun onUpdatePersonNum(shouldShow: Boolean, listeners: Long, totalListeners: Long, vipTotals: Long) {
        updateOnlineStatus(shouldShow, listeners)
    }

    /**
     * A null intro keeps the old PP text. Unlike renderPPNumber, this does not make the PP view
     * visible.
     */
    override fun onUpdateLizhiRank(propRankIntro: LZModelsPtlbuf.propRankIntro?) {
        if (propRankIntro != null) {
            binding.tvPPCoinCount.text = String.format(
                resources.getString(R.string.live_pp_number),
                getSimpleNumber(propRankIntro.propCount.toLong())
            )
        }
    }

    override fun onUpdateRecommendCardStatusView(isRecommendLive: Boolean) {
        binding.ivRecommend.visibility = if (isRecommendLive) View.VISIBLE else View.GONE
    }

    override fun onUpdateAvatarWidget(userList: List<Long>) {
    }

    override fun clearHeadViewTag() {
        binding.tvBizId.setTag(R.id.live_header_fm_number, "")
        binding.tvNickname.tag = null
    }

    override fun btnFollowVisible(isShow: Boolean) {
        binding.tvJokeyFollow.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun btnSettingVisible(isShow: Boolean) {
        binding.tvRoomManagement.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setOnItemViewClickListener(listener: LiveTopBarItemViewClickListener?) {
        mItemViewClickListener = listener
    }

    override fun setOnLiveExitClickListener(listener: (View) -> Unit) {
        mOnLiveExitClickListener = listener
    }

    override fun setOnLiveGameReportClickListener(listener: () -> Unit) {
        mOnLiveGameReportClickListener = listener
    }

    /**
     * Wires the management button to clickListener and sets its starting visibility from
     * defaultShow.
     */
    override fun initSettingBtn(clickListener: (View) -> Unit, defaultShow: Boolean) {
        binding.tvRoomManagement.setOnClickListener { clickListener(it) }
        btnSettingVisible(defaultShow)
    }

    override fun setOnSubscribeClickListener(listener: View.OnClickListener) {
        binding.tvJokeyFollow.setOnClickListener(listener)
    }

    override fun showReportEntrance(show: Boolean) {
        binding.ftReport.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateLiveTitle(title: String?) {
        // The shown title is kept in the tag, so the text is set again only when it changes;
        // clearHeadViewTag forces the next update to redraw.
        val name = title ?: ""
        if (binding.tvNickname.tag as? String != name) {
            binding.tvNickname.text = name
            binding.tvNickname.tag = name
        }
    }

    override fun renderPPNumber(ppNumber: Long) {
        binding.tvPPCoinCount.visibility = View.VISIBLE
        binding.tvPPCoinCount.text = String.format(resources.getString(R.string.live_pp_number), getSimpleNumber(ppNumber))
    }

    /**
     * Unlike onUpdateStatus, state 1 leaves the icon untouched here, and no listener count is
     * drawn.
     */
    override fun renderLiveStatusText(state: Int) {
        when (state) {
            -1, -2 -> {
                binding.liveStatusIcon.visibility = View.VISIBLE
                renderFmStatus(Color.parseColor("#fe5353"), resources.getString(R.string.live_is_end_hasempty))
            }
            0 -> {
                binding.liveStatusIcon.visibility = View.VISIBLE
                binding.liveStatusIcon.setTextColor(Color.parseColor("#66625b"))
            }
            1 -> {
            }
            else -> binding.liveStatusIcon.visibility = View.VISIBLE
        }
    }

    override fun renderConnecting(connecting: Boolean) {
    }

    /**
     * true shows the icon in green without touching the FM text. false writes the connecting text
     * after the waveband in red and leaves the icon's visibility as it was.
     */
    override fun renderDisconnect(connected: Boolean) {
        mDisConnected = connected
        if (connected) {
            binding.liveStatusIcon.visibility = View.VISIBLE
            binding.liveStatusIcon.setTextColor(Color.parseColor("#00c853"))
        } else {
            renderFmStatus(Color.parseColor("#fe5353"), resources.getString(R.string.live_connectting_hasempty))
        }
    }

    override fun renderLiveStatusTimer(value: Long) {
    }

    /**
     * Shows the icon and writes a fixed pre-playing string after the waveband in grey.
     */
    override fun showPrePlaying(text: String) {
        binding.liveStatusIcon.visibility = View.VISIBLE
        renderFmStatus(Color.parseColor("#66625b"), resources.getString(R.string.live_is_pre_hasempty))
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    private fun updateOnlineStatus(isLive: Boolean, listeners: Long) {
        // Redrawn only while live and when the listener count has changed.
        if (!isLive || peopleNumber == listeners) {
            return
        }
        peopleNumber = listeners
        binding.liveStatusIcon.visibility = View.VISIBLE
        binding.liveStatusIcon.setTextColor(Color.parseColor("#00c853"))
        renderFmAndPeopleNumberText()
    }

    /**
     * Overwrites any status text that renderFmStatus appended, bringing back the plain waveband.
     */
    private fun renderFmAndPeopleNumberText() {
        binding.tvBizId.text = fmNumber
        binding.tvOnLineCount.text = String.format(
            resources.getString(R.string.live_person_online_num_simple),
            getSimpleNumber(peopleNumber)
        )
    }

    /**
     * The status is appended to fmNumber, not to the current tvBizId text, so repeated calls do
     * not stack status texts.
     */
    private fun renderFmStatus(color: Int, showText: String) {
        binding.liveStatusIcon.setTextColor(color)
        binding.tvBizId.text = fmNumber + showText
    }

    /**
     * Shortens large counts with 万 / 千万 / 亿 units; smaller counts stay as they are.
     */
    private fun getSimpleNumber(number: Long): String {
        // Uses one decimal place. For example, 123456 gives 12.3万, 25000000 gives 2.5千万, 150000000
        // gives 1.5亿, and 9999 stays 9999.
        val decimalFormat = DecimalFormat("0.0")
        return when {
            number >= 100000000 -> decimalFormat.format(number.toDouble() / 100000000) + "亿"
            number >= 10000000 -> decimalFormat.format(number.toDouble() / 10000000) + "千万"
            number >= 10000 -> decimalFormat.format(number.toDouble() / 10000) + "万"
            else -> number.toString()
        }
    }
}

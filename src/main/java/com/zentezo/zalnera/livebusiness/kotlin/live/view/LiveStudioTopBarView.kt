/*
 * Drives the live room's header bar, showing the host nickname, the FM number with a status
 * suffix, the online count, the PP coin count and the rank view. The presenter pushes state
 * through the IViewLiveStudioTopBar callbacks. Those calls update shared fields (fmNumber,
 * peopleNumber, the connection flags) that the private render helpers read. View tags on
 * tvNickname and tvBizId remember the last rendered name and waveband, so repeated updates skip
 * redundant work; clearHeadViewTag wipes them. Clicks are relayed to listeners set by the host
 * screen, and the status area also posts an EventBus event and a one-shot chat message.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.zalnera.livebusiness.kotlin.live.view.IView.IViewLiveStudioTopBar
import com.zalnera.base.ext.visible
import chat.model.ChatMessage2
import com.zalnera.common.manager.event.EventSender
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.common.base.views.widget.emoji.EmojiParser
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.models.events.JockeyInfoEvent
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager
import com.zentezo.hy.live.service.lanmeBex.bean.GameTypeInfo
import com.dorvinia.cylavik.livebusiness.modes.manager.FunModeManager
import com.dorvinia.cylavik.livebusiness.live.views.widget.LiveStudioJokeyInfoLayout
import com.dorvinia.cylavik.livebusiness.player.LivePlayerHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.common.Logger2
import common.StringUtils
import kotlinx.android.synthetic.main.live_view_studio_top_bar.view.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * 直播间Header
 */
class LiveStudioTopBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr), IViewLiveStudioTopBar {

    /**
     * Empty onSuccess lets callers override only what they need; onUpdateUserPlus calls it only
     * when the waveband changes.
     */
    open class OnHeaderDisPlayAdapter(var value: Long) :
            LiveStudioJokeyInfoLayout.onHeaderDisPlayListener {
        override fun onSuccess() {

        }
    }

    /**
     * Set to true by updateOnlineStatus; nothing in this class reads it.
     */
    private var shouldShow = false
    private var peopleNumber: Long = 0
    private var peopleTotalNumber: Long = 0
    /**
     * Formatted FM label built in onUpdateUserPlus and used as the prefix of tvBizId by both
     * render helpers.
     */
    private var fmNumber = ""
    private var isStop = false
    /**
     * Guards the one-shot ChatMessage2 sent on the status-area click; only clearHeadViewTag resets
     * it.
     */
    private var isHeadServerClick = false
    private var mOnLiveExitClickListener: ((View) -> Unit)? = null
    private var mConnecting = false
    /**
     * Holds the connected argument of renderDisconnect; updatePersonNumView re-renders counts only
     * while it is true.
     */
    private var mDisConnected = false
    private var myLiveHeadViewListener: OnLiveHeadViewListener? = null
    private var rankClickListener: OnRankClickListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.live_view_studio_top_bar, this)
        initListener()
    }

    interface OnRankClickListener {
        fun onClick(v: View?)
    }

    fun setOnLiveExitClickListener(listener: ((View) -> Unit)?) {
        mOnLiveExitClickListener = listener
    }

    fun setOnLiveHeadViewListener(listener: OnLiveHeadViewListener?) {
        myLiveHeadViewListener = listener
    }

    interface OnLiveHeadViewListener {
        fun onShareClick()

        fun onSyvaNoClick()
    }

    fun setOnRankClickListener(listener: OnRankClickListener?) {
        this.rankClickListener = listener
    }

    /**
     * isStop is flipped by onResume and onStop but is not consulted by any method here.
     */
    override fun onResume() {
        isStop = false
    }

    override fun onStop() {
        isStop = true
    }

    override fun onUpdatePersonNum(
            isLive: Boolean,
            listenerCount: Long,
            totalListeners: Long,
            vipTotals: Long
    ) {
        // vipTotals is dropped; only the current listener count reaches the screen.
        updateOnlineStatus(isLive, listenerCount, totalListeners);
    }

    override fun onUpdateUserPlus(userPlus: UserPlus?, onHeaderDisPlayListener: OnHeaderDisPlayAdapter?) {
        if (userPlus == null) {
            return
        }
        // The tag caches the last rendered name, so the emoji parse and text update run only when
        // the name changes.
        var name = tvNickname.tag as? String
        val jokeyName = userPlus.user?.name ?: ""
        var userName = jokeyName
        val funModeManager = FunModeManager.getInstance()
        // In fun mode the room's live name replaces the host's user name, if the live is found for
        // the current live id.
        if (funModeManager.isFunMode()) {
            val live =
                LiveDataManager.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId())
            if (live != null) {
                userName = live.name
            }
        }
        if (name == null || name != userName) {
            tvNickname.text = EmojiParser.getInstance().parse(userName)
            tvNickname.tag = userName
            Logger2.debug(" name = %s", userName)
        }
        fmNumber = String.format(resources.getString(R.string.fm), userPlus.waveband)
        renderFmAndPeopleNumberText()
        // A null or empty tag means first render or after clearHeadViewTag, so onSuccess fires
        // then and whenever the waveband differs.
        val tag = tvBizId.getTag(R.id.live_header_fm_number) as String?
        if (StringUtils.isNullOrEmpty(tag) || tag != userPlus.waveband) {
            onHeaderDisPlayListener?.let {
                Logger2.debug("listener.onSuccess();")
                it.onSuccess()
            }
        }
        // Stored after the comparison so the next call sees this waveband as already shown.
        tvBizId.setTag(R.id.live_header_fm_number, userPlus.waveband)
    }

    override fun renderLiveStatusText(status: Int) {
        when (status) {
            // Status 1 changes nothing here; the online state is drawn by updateOnlineStatus.
            1 -> {
            }
            -1, -2 -> {
                // Statuses -1 and -2 append the live_is_end text to the FM number in #fe5353.
                liveStatusIcon.visibility = View.VISIBLE
                renderFmStatus(
                    Color.parseColor("#fe5353"),
                    resources.getString(R.string.live_is_end_hasempty)
                )
            }
            0 -> {
                liveStatusIcon.visibility = View.VISIBLE
                liveStatusIcon.setTextColor(Color.parseColor("#66625b"))
            }
            else -> {
                liveStatusIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun onGameInfoData(gameTypeInfo: GameTypeInfo?) {
    }

    override fun renderLiveStatusTimer(duration: Long) {
    }

    override fun onUpdateAvatarWidget(memberInfoList: List<Long>) {
        if (memberInfoList.isEmpty()) {
        } else {
        }
    }

    override fun onUpdateLizhiRank(propRankIntro: LZModelsPtlbuf.propRankIntro?) {
        if (propRankIntro != null) {
            val resources = resources
            // getSimpleNumber shortens the count, for example 25000 becomes "2.5万".
            val format = String.format(resources.getString(R.string.live_pp_number), getSimpleNumber(propRankIntro.getPropCount().toLong()))
            tvPPCoinCount.text = format
            rankView.renderRankInfo(propRankIntro)
        }
    }

    override fun onUpdateStatus(status: Int, listeners: Long, totalListeners: Long) {
        handleLiveStatus(status, listeners, totalListeners)
    }

    override fun renderConnecting(connecting: Boolean) {
        Logz.tag(TAG).d("renderConnecting connecting=%s", connecting)
        // Only recorded and logged; no rendering depends on this flag.
        mConnecting = connecting
    }

    override fun renderDisconnect(connected: Boolean) {
        mDisConnected = connected
        Logz.tag(TAG).d("renderDisconnect connected=%s", connected)
        // true shows the icon in #00c853; false appends the connecting text to the FM label in
        // #fe5353.
        if (connected) {
            liveStatusIcon.visibility = View.VISIBLE
            liveStatusIcon.setTextColor(Color.parseColor("#00c853"))
        } else {
            renderFmStatus(
                Color.parseColor("#fe5353"),
                resources.getString(R.string.live_connectting_hasempty)
            )
        }
    }

    override fun renderPPNumber(number: Long) {
        tvPPCoinCount.visible()
        tvPPCoinCount.text = String.format(resources.getString(R.string.live_pp_number), getSimpleNumber(number))
    }

    override fun updatePersonNumView(listenerCount: Long, totalListeners: Long, vipTotals: Long) {
        peopleNumber = listenerCount
        peopleTotalNumber = totalListeners
        // Counts are always stored, but redrawn only while mDisConnected is true; otherwise the
        // next render picks them up.
        if (mDisConnected) {
            renderFmAndPeopleNumberText()
        }
    }

    override fun showPrePlaying(appName: String) {
        liveStatusIcon.visibility = View.VISIBLE
        renderFmStatus(
            Color.parseColor("#66625b"),
            resources.getString(R.string.live_is_pre_hasempty)
        )
    }

    /**
     * Resetting both tags makes the next onUpdateUserPlus redraw the name and fire onSuccess
     * again; the click flag lets the chat message be sent once more.
     */
    override fun clearHeadViewTag() {
        tvBizId.setTag(R.id.live_header_fm_number, "")
        tvNickname.tag = null
        isHeadServerClick = false
    }

    private fun initListener() {

        // Closing notifies both the exit lambda and the head-view listener, in that order.
        ftClose.setOnClickListener { view ->
            mOnLiveExitClickListener?.invoke(view)
            myLiveHeadViewListener?.onSyvaNoClick()
        }
        clLiveRoomStatus.setOnClickListener {
            // The jockey-info event is posted on every click, unlike the message below.
            EventBus.getDefault()
                .post(JockeyInfoEvent(LivePlayerHelper.getInstance().getJockeyId()))
            if (!isHeadServerClick) {
                isHeadServerClick = true
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("liveId", LivePlayerHelper.getInstance().getLiveId())
                    jsonObject.put("tgtUid", LivePlayerHelper.getInstance().getJockeyId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val json = jsonObject.toString()
                // The payload carries the current liveId and the jockey id as tgtUid.
                EventSender.send(ChatMessage2(2, json))
            }
        }
    }

    private fun renderFmAndPeopleNumberText() {
        // This overwrites any status suffix that renderFmStatus appended earlier.
        tvBizId.text = fmNumber
        val resources = resources
        val format = String.format(
            resources.getString(R.string.live_person_online_num_simple),
            getSimpleNumber(peopleNumber)
        )
        tvOnLineCount.text = format
    }

    private fun updateOnlineStatus(isLive: Boolean, listenerCount: Long, totalListeners: Long) {
        // Non-live updates are ignored, so the stored count is left unchanged.
        if (!isLive) {
            return
        }
        // Redraws only on a changed count: with peopleNumber 5, another 5 does nothing, while 7
        // stores 7 and recolors the icon.
        if (!isLive || peopleNumber != listenerCount) {
            shouldShow = true
            peopleNumber = listenerCount
            liveStatusIcon.visibility = View.VISIBLE
            liveStatusIcon.setTextColor(Color.parseColor("#00c853"))
            renderFmAndPeopleNumberText()
        }
    }

    private fun renderFmStatus(color: Int, showText: String) {
        liveStatusIcon.setTextColor(color)
        // The status text is appended to fmNumber, so it needs onUpdateUserPlus to have run first
        // for the prefix to show.
        tvBizId.text = fmNumber + showText
    }

    private fun handleLiveStatus(status: Int, listeners: Long, totalListeners: Long) {
        // A negative listener or total count drops the whole update, and the icon visibility is
        // left as it is.
        if (listeners < 0 || totalListeners < 0) {
            return
        }
        liveStatusIcon.visibility = View.VISIBLE
        when (status) {
            1 -> updateOnlineStatus(true, listeners, totalListeners)
            -1, -2 -> renderFmStatus(
                Color.parseColor("#fe5353"),
                resources.getString(R.string.live_is_end_hasempty)
            )
            0 -> liveStatusIcon.setTextColor(Color.parseColor("#66625b"))
            else -> {
            }
        }
    }

    /**
     * Shortens large counts with 万 / 千万 / 亿 units; values from 1000 to 9999 stay as they are.
     */
    private fun getSimpleNumber(number: Long): String {
        // Values below 1000, from 1000 to 9999, and any negative number return as plain digits.
        var simpleNumber = "" + java.lang.Long.toString(number)
        val decimalFormat = DecimalFormat("0.0")
        // This range is left empty on purpose, so four-digit counts keep their full digits.
        if (1000 <= number && 9999 >= number) {

        } else if (10000 <= number && 9999999 >= number) {
            // Divides by 10,000 and rounds to one decimal with DecimalFormat's default half-even
            // mode: 12345 becomes 1.2345, which gives "1.2万".
            val simpNum = number.toFloat() / 10000
            try {
                simpleNumber = decimalFormat.format(simpNum.toDouble()) + "万"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (number >= 100000000) {
            // The 亿 branch is checked before the 千万 branch, because every value of at least
            // 100,000,000 also satisfies number >= 10000000.
            val simpNum = number.toFloat() / 100000000
            try {
                simpleNumber = decimalFormat.format(simpNum.toDouble()) + "亿"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (number >= 10000000) {
            // Only 10,000,000 to 99,999,999 reach here: 25000000 becomes 2.5, which gives "2.5千万".
            val simpNum = number.toFloat() / 10000000
            try {
                simpleNumber = decimalFormat.format(simpNum.toDouble()) + "千万"
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return simpleNumber
    }

    companion object {
        private const val TAG = "LiveStudioTopBarView"
    }

}

/*
 * Shows a two-team PK panel for a live room, with each team's level, zero-padded charm score,
 * progress toward the next charm threshold, camp names and a shared countdown. bindTeamWar is the
 * entry point: it stores the war on the activity's platform service, starts or stops that
 * service's countdown task depending on isPlaying, fills the left side from aTeamInfo and the
 * right from bTeamInfo, then places the camp names. Countdown ticks come back through the listener
 * registered in init and reach setDurationText, which also forwards them to the setting page
 * manager. Seat-mode checks on LiveRoomSeatManager decide both where camp names sit and which
 * charm icon style is used. onDestroy should be called when the view is discarded so the countdown
 * task stops.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.teamWar.manager.LiveRoomOperationTeamWarSettingPageManager
import com.zentezo.hy.live.component.roomOperation.teamWar.useCase.LiveRoomOperationTeamWarPKViewUseCase
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWarTeamInfo
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.isVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setInvisible
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexTeamWarInfoViewBinding
import java.lang.ref.WeakReference
import platform.LivePlatformService

/**
 * The context must be a FragmentActivity, because init casts it with as, and any other context
 * throws ClassCastException during construction.
 */
class LiveRoomOperationTeamWarPKInfoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    /**
     * The generated binding's views are inflated into this ConstraintLayout, so the panel's
     * children live directly under this view.
     */
    private val viewBinding: LiveLanmeBexTeamWarInfoViewBinding =
        LiveLanmeBexTeamWarInfoViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first use, which is bindTeamInfo clamping a team's charm value before it is
     * formatted.
     */
    private val mLiveRoomOperationTeamWarPKViewUseCase: LiveRoomOperationTeamWarPKViewUseCase by lazy {
        LiveRoomOperationTeamWarPKViewUseCase()
    }

    companion object {}

    /**
     * Looked up per activity in init; while it is null, saving data and starting or stopping the
     * countdown are all skipped through the safe calls.
     */
    private var platformService: LiveIPlayPlatformService? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        MethodTracer.i(6781)
        platformService =
            LivePlatformService.instance.getActivityContract(context as FragmentActivity) as LiveIPlayPlatformService?
        val weakView = WeakReference(this)
        platformService?.setOnTeamWarInfoCountdownListener { _, txt ->
            weakView.get()?.let {
                it.setDurationText(txt)
            }
        }
        // Applies the charm icon style for the seat mode at construction time; the method is
        // public and can be called again after the mode changes.
        updateCharmIconStyle()
        MethodTracer.o(6781)
    }

    /**
     * A null war returns early and leaves the name views in whatever state they already had.
     */
    private fun setCampNameView(campBean: LiveFunTeamWar?) {
        MethodTracer.i(6785)
        val spec = viewBinding

        if (campBean == null) {
            MethodTracer.o(6785)
            return
        }

        // Names are shown only when both teams have a non-empty name; if either is missing or
        // empty, all four name views are hidden.
        if (campBean.aTeamInfo?.campName?.isNotEmpty() == true
            && campBean.bTeamInfo?.campName?.isNotEmpty() == true
        ) {
            // Mode zero, or mode seven combined with seat mode two, puts names above the row;
            // every other mode puts them below.
            if (LiveRoomSeatManager.getInstance()
                    .isModeZero() || (LiveRoomSeatManager.getInstance()
                    .isModeSeven() && LiveRoomSeatManager.getInstance()
                    .isSeatModeTwo())
            ) {
                spec.tvLeftCampTopName.setVisible()
                spec.tvRightCampTopName.setVisible()
                spec.tvLeftCampBottomName.setGone()
                spec.tvRightCampBottomName.setGone()
                spec.tvLeftCampTopName.text = campBean.aTeamInfo.campName
                spec.tvRightCampTopName.text = campBean.bTeamInfo.campName
            } else {
                spec.tvLeftCampTopName.setGone()
                spec.tvRightCampTopName.setGone()
                spec.tvLeftCampBottomName.setVisible()
                spec.tvRightCampBottomName.setVisible()
                spec.tvLeftCampBottomName.text = campBean.aTeamInfo.campName
                spec.tvRightCampBottomName.text = campBean.bTeamInfo.campName
            }
        } else {
            spec.tvLeftCampTopName.setGone()
            spec.tvRightCampTopName.setGone()
            spec.tvLeftCampBottomName.setGone()
            spec.tvRightCampBottomName.setGone()
        }

        // Hidden top names still keep a small gap above the row
        val topCampNameParams = spec.tvLeftCampTopName.layoutParams
        // Only the left top name's height is adjusted. When it is hidden, it is switched from gone
        // to invisible and fixed at 4dp so it still takes up space; when it is shown, it wraps its
        // text.
        topCampNameParams.height =
            if (spec.tvLeftCampTopName.isVisible) {
                LayoutParams.WRAP_CONTENT
            } else {
                spec.tvLeftCampTopName.setInvisible()
                4.dp
            }
        spec.tvLeftCampTopName.layoutParams = topCampNameParams
        MethodTracer.o(6785)
    }

    /**
     * A null war is ignored entirely, so the previous display and the countdown task stay as they
     * were.
     */
    fun bindTeamWar(teamWar: LiveFunTeamWar?) {
        MethodTracer.i(6778)
        val spec = viewBinding
        if (teamWar != null) {
            platformService?.saveLiveFunTeamWarData(teamWar)
            if (teamWar.isPlaying()) {
                platformService?.startTeamWarInfoCountdownTask()
            } else {
                platformService?.stopTeamWarInfoCountdownTask()
            }
            bindTeamInfo(
                teamWar.aTeamInfo,
                spec.tvLeftCampGrade,
                spec.tvLeftCampCharm,
                spec.progressBarLeftCamp
            )
            bindTeamInfo(
                teamWar.bTeamInfo,
                spec.tvRightCampGrade,
                spec.tvRightCampCharm,
                spec.progressBarRightCamp
            )
            setCampNameView(teamWar)
        }
        MethodTracer.o(6778)
    }

    /**
     * A null team leaves its views untouched. Level 3 shows as "LV03", and a clamped charm of 1234
     * shows as "0001234".
     */
    fun bindTeamInfo(
        teamInfo: LiveFunTeamWarTeamInfo?,
        tvWarInfoLevel: TextView?,
        tvWarInfoCharm: TextView?,
        pbWarInfoProgress: ProgressBar
    ) {
        MethodTracer.i(6784)
        if (teamInfo != null) {
            tvWarInfoLevel?.text = String.format("LV%02d", teamInfo.teamLevel)
            tvWarInfoCharm?.text =
                String.format("%07d", mLiveRoomOperationTeamWarPKViewUseCase.clampCoordinate(teamInfo.charmValue))
            // Progress is the percentage of the span from currentBaseCharm to nextFullCharm, using
            // integer division. For example, base 1000, next 2000 and charm 1500 give 500*100/1000
            // = 50. A non-positive nextFullCharm gives 0, and a zero span gives 100 so it never
            // divides by zero.
            val progressValue = if (teamInfo.nextFullCharm > 0) {
                val nextFullCharm = teamInfo.nextFullCharm - teamInfo.currentBaseCharm
                if (nextFullCharm == 0) {
                    100
                } else {
                    val currentCharm = teamInfo.charmValue - teamInfo.currentBaseCharm
                    currentCharm * 100 / nextFullCharm
                }
            } else {
                0
            }
            pbWarInfoProgress.progress = progressValue
        }
        MethodTracer.o(6784)
    }

    /**
     * Converts both dp values to pixels and reassigns the layout params so the new size is
     * applied.
     */
    fun setSizeDp(view: View, dpWidth: Int, dpHeight: Int) {
        MethodTracer.i(6783)
        val params = view.layoutParams
        params.width = dpWidth.dp
        params.height = dpHeight.dp
        view.layoutParams = params

        MethodTracer.o(6783)
    }

    /**
     * Modes six and seven use the seat-like icon at 16x14dp with separate left and right text
     * styles. Other modes use the heat icon at 12x10dp with the same normal style on both sides.
     */
    fun updateCharmIconStyle() {
        MethodTracer.i(6782)
        val spec = viewBinding
        if (LiveRoomSeatManager.getInstance().isModeSix() || LiveRoomSeatManager.getInstance()
                .isModeSeven()
        ) {
            spec.ivLeftCampCharmIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like)
            spec.ivRightCampCharmIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like)
            setSizeDp(spec.ivLeftCampCharmIcon, 16, 14)
            setSizeDp(spec.ivRightCampCharmIcon, 16, 14)
            TextViewCompat.setTextAppearance(
                spec.tvLeftCampCharm,
                R.style.teamWarLeftTextStyle
            )
            TextViewCompat.setTextAppearance(
                spec.tvRightCampCharm,
                R.style.teamWarRightTextStyle
            )
        } else {
            spec.ivLeftCampCharmIcon.setImageResource(R.drawable.live_heat_red)
            spec.ivRightCampCharmIcon.setImageResource(R.drawable.live_heat_red)
            setSizeDp(spec.ivLeftCampCharmIcon, 12, 10)
            setSizeDp(spec.ivRightCampCharmIcon, 12, 10)
            TextViewCompat.setTextAppearance(
                spec.tvLeftCampCharm,
                R.style.teamWarNormalTextStyle
            )
            TextViewCompat.setTextAppearance(
                spec.tvRightCampCharm,
                R.style.teamWarNormalTextStyle
            )
        }
        MethodTracer.o(6782)
    }

    /**
     * Receives each countdown tick; toString hands the manager an immutable snapshot of the
     * builder.
     */
    fun setDurationText(duration: StringBuilder) {
        MethodTracer.i(6786)
        viewBinding.tvCountDown.text = duration
        LiveRoomOperationTeamWarSettingPageManager.notifyCountdown(duration.toString())
        MethodTracer.o(6786)
    }

    /**
     * Only the countdown task is stopped; the listener stays registered, but it holds the view
     * weakly.
     */
    fun onDestroy() {
        MethodTracer.i(6780)
        platformService?.stopTeamWarInfoCountdownTask()
        MethodTracer.o(6780)
    }

    /**
     * Only scales strictly between 0 and 1 have an effect, dividing the 11sp base by the scale.
     * For example, 0.5 gives 22sp, which shows at about 11sp once the panel is drawn at half size.
     * Grade and countdown sizes are not changed.
     */
    fun setTextSizeFromViewScale(viewScale: Float) {
        MethodTracer.i(6779)
        if (viewScale > 0 && viewScale < 1) {
            val spec = viewBinding
            val originalTextSize = 11f
            val textSize = originalTextSize / viewScale
            spec.tvLeftCampTopName.textSize = textSize
            spec.tvLeftCampCharm.textSize = textSize
            spec.tvLeftCampBottomName.textSize = textSize
            spec.tvRightCampTopName.textSize = textSize
            spec.tvRightCampCharm.textSize = textSize
            spec.tvRightCampBottomName.textSize = textSize
        }
        MethodTracer.o(6779)
    }
}

/*
 * Holds the bindable state and the configurable assets for a grab/respond round result display.
 * The observable fields start empty or at fixed values: both scores 0, both team PAG flags false
 * and visible true. Nothing here writes to them after construction, so callers fill them. Each
 * sound and PAG path argument falls back to its companion default only when it is null, so an
 * empty string is kept as given, while each image argument also falls back when its isEmpty() is
 * true. scoreText, bonusText and sideText hold enum values rather than strings.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

/**
 * 抢/响结果 ViewModel。
 */
class DolphinRoundResultViewModel(
    pagRedPath: String? = null,
    pagBluePath: String? = null,
    grabSoundPath: String? = null,
    respondSoundPath: String? = null,
    noneSoundPath: String? = null,
    successTextRedRes: DolphinImageRes? = null,
    nextTurnBlueRes: DolphinImageRes? = null,
    successTextBlueRes: DolphinImageRes? = null,
    nextTurnRedRes: DolphinImageRes? = null,
    respondByUserRes: DolphinImageRes? = null,
    noneSoundRes: DolphinImageRes? = null,
    nextGrabTextRedRes: DolphinImageRes? = null,
    nextGrabTextBlueRes: DolphinImageRes? = null,
    respondBySystemRes: DolphinImageRes? = null,
    largeBackgroundRedRes: DolphinImageRes? = null,
    largeBackgroundBlueRes: DolphinImageRes? = null,
    infoBackgroundBlueRes: DolphinImageRes? = null,
    infoBackgroundRedRes: DolphinImageRes? = null,
    grabInfoBackgroundRes: DolphinImageRes? = null,
    noneBackgroundRes: DolphinImageRes? = null
) : IDolphinViewModel {
    /**
     * 抢/响类型
     */
    val scoreText = ObservableField<DolphinGardaTorGrabRespondType>()

    /**
     * 结果所属队伍
     */
    val bonusText = ObservableField<DolphinGardaTorTeamType>()

    /**
     * 抢/响结果
     */
    val sideText = ObservableField<DolphinGardaTorGrabRespondResult>()

    /**
     * 抢/响结果标题。
     */
    val headerText = ObservableField<String>()

    /**
     * 抢/响结果主文案。
     */
    val resultText = ObservableField<String>()

    /**
     * 红队总分。
     */
    val redScore = ObservableField(0)

    /**
     * 蓝队总分。
     */
    val blueScore = ObservableField(0)

    /**
     * 是否展示红队结果 PAG。
     */
    val redVisible = ObservableField(false)

    /**
     * 是否展示蓝队结果 PAG。
     */
    val blueVisible = ObservableField(false)

    /**
     * 可绑定可见性。
     */
    val visible = ObservableField(true)

    /**
     * 结果音效地址。
     */
    val countdown = ObservableField<String>()

    /**
     * 红队结果面板 PAG 地址。
     */
    val pagRed: String = pagRedPath ?: DEFAULT_PAG_RED

    /**
     * 蓝队结果面板 PAG 地址。
     */
    val pagBlue: String = pagBluePath ?: DEFAULT_PAG_BLUE

    /**
     * 抢成功音效地址。
     */
    val grabSoundUrl: String = grabSoundPath ?: DEFAULT_GRAB_SOUND_URL

    /**
     * 响成功音效地址。
     */
    val respondSoundUrl: String = respondSoundPath ?: DEFAULT_RESPOND_SOUND_URL

    /**
     * 无人响音效地址。
     */
    val noneSoundUrl: String = noneSoundPath ?: DEFAULT_NONE_SOUND_URL

    /**
     * 抢成功文字资源（红队）。
     */
    val successTextRedRes: DolphinImageRes = successTextRedRes?.takeIf { !it.isEmpty() } ?: DEFAULT_SUCCESS_TEXT_RED

    /**
     * 轮到蓝队文字资源。
     */
    val nextTurnBlueRes: DolphinImageRes = nextTurnBlueRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NEXT_TURN_BLUE

    /**
     * 抢成功文字资源（蓝队）。
     */
    val successTextBlueRes: DolphinImageRes = successTextBlueRes?.takeIf { !it.isEmpty() } ?: DEFAULT_SUCCESS_TEXT_BLUE

    /**
     * 轮到红队文字资源。
     */
    val nextTurnRedRes: DolphinImageRes = nextTurnRedRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NEXT_TURN_RED

    /**
     * 玩家响应文字资源。
     */
    val respondByUserRes: DolphinImageRes = respondByUserRes?.takeIf { !it.isEmpty() } ?: DEFAULT_RESPOND_BY_USER_TEXT

    /**
     * 无人响文字资源。
     */
    val noneSoundRes: DolphinImageRes = noneSoundRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NONE_SOUND_TEXT

    /**
     * 下一轮红队抢文字资源。
     */
    val nextGrabTextRedRes: DolphinImageRes = nextGrabTextRedRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NEXT_GRAB_TEXT_RED

    /**
     * 下一轮蓝队抢文字资源。
     */
    val nextGrabTextBlueRes: DolphinImageRes = nextGrabTextBlueRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NEXT_GRAB_TEXT_BLUE

    /**
     * 系统响应文字资源。
     */
    val respondBySystemRes: DolphinImageRes = respondBySystemRes?.takeIf { !it.isEmpty() } ?: DEFAULT_RESPOND_BY_SYSTEM_TEXT

    /**
     * 大背景红色资源。
     */
    val largeBackgroundRedRes: DolphinImageRes = largeBackgroundRedRes?.takeIf { !it.isEmpty() } ?: DEFAULT_LARGE_BACKGROUND_RED

    /**
     * 大背景蓝色资源。
     */
    val largeBackgroundBlueRes: DolphinImageRes = largeBackgroundBlueRes?.takeIf { !it.isEmpty() } ?: DEFAULT_LARGE_BACKGROUND_BLUE

    /**
     * 信息背景蓝色资源。
     */
    val infoBackgroundBlueRes: DolphinImageRes = infoBackgroundBlueRes?.takeIf { !it.isEmpty() } ?: DEFAULT_INFO_BACKGROUND_BLUE

    /**
     * 信息背景红色资源。
     */
    val infoBackgroundRedRes: DolphinImageRes = infoBackgroundRedRes?.takeIf { !it.isEmpty() } ?: DEFAULT_INFO_BACKGROUND_RED

    /**
     * 抢信息背景资源。
     */
    val grabInfoBackgroundRes: DolphinImageRes = grabInfoBackgroundRes?.takeIf { !it.isEmpty() } ?: DEFAULT_GRAB_INFO_BACKGROUND

    /**
     * 无人响背景资源。
     */
    val noneBackgroundRes: DolphinImageRes = noneBackgroundRes?.takeIf { !it.isEmpty() } ?: DEFAULT_NONE_BACKGROUND

    /**
     * The defaults live in the companion object, so each DolphinImageRes below is created once and
     * the same instance is shared by every view model that does not override that asset.
     */
    companion object {
        /**
         * Used for successTextRedRes when the constructor argument is null or empty. Every image
         * property picks its default this same way, matched to the constant of the same name.
         */
        private val DEFAULT_SUCCESS_TEXT_RED = DolphinImageRes(R.drawable.gardator_grabresult_successtext_redteam)

        /**
         * 抢成功音效地址。
         */
        private const val DEFAULT_GRAB_SOUND_URL = "assets://audio/gardator_grabrespondresult_grabsound.mp3"

        /**
         * 响成功音效地址。
         */
        private const val DEFAULT_RESPOND_SOUND_URL = "assets://audio/gardator_grabrespondresult_respondsound.mp3"
        /**
         * Pairs with DEFAULT_NEXT_TURN_RED further down. Each property names its constant directly
         * and nothing checks the team, so a red drawable placed in a blue constant would show for
         * the blue team.
         */
        private val DEFAULT_NEXT_TURN_BLUE = DolphinImageRes(R.drawable.gardator_grabresult_nextturn_blueteam)

        /**
         * 无人响音效地址。
         */
        private const val DEFAULT_NONE_SOUND_URL = "assets://audio/gardator_grabrespondresult_nonesound.mp3"
        /**
         * Blue counterpart of DEFAULT_SUCCESS_TEXT_RED, backing successTextBlueRes.
         */
        private val DEFAULT_SUCCESS_TEXT_BLUE = DolphinImageRes(R.drawable.gardator_grabresult_successtext_blueteam)
        /**
         * Backs nextTurnRedRes, the red counterpart of DEFAULT_NEXT_TURN_BLUE.
         */
        private val DEFAULT_NEXT_TURN_RED = DolphinImageRes(R.drawable.gardator_grabresult_nextturn_redteam)
        /**
         * Text image defaults for a user response, for no one responding and for a system
         * response. Each is used only by the property of the matching name.
         */
        private val DEFAULT_RESPOND_BY_USER_TEXT = DolphinImageRes(R.drawable.gardator_grabresult_respondbyusertext)
        private val DEFAULT_NONE_SOUND_TEXT = DolphinImageRes(R.drawable.gardator_grabresult_nonesoundtext)
        /**
         * Next-grab text defaults, one per team, backing nextGrabTextRedRes and
         * nextGrabTextBlueRes.
         */
        private val DEFAULT_NEXT_GRAB_TEXT_RED = DolphinImageRes(R.drawable.gardator_grabresult_nextgrabtext_redteam)
        private val DEFAULT_NEXT_GRAB_TEXT_BLUE = DolphinImageRes(R.drawable.gardator_grabresult_nextgrabtext_blueteam)
        private val DEFAULT_RESPOND_BY_SYSTEM_TEXT = DolphinImageRes(R.drawable.gardator_grabresult_respondbysystemtext)
        /**
         * The large and info backgrounds come in red and blue pairs, while the grab info and none
         * backgrounds below have one drawable each and carry no team.
         */
        private val DEFAULT_LARGE_BACKGROUND_RED = DolphinImageRes(R.drawable.gardator_grabresult_largebackground_redteam)
        private val DEFAULT_LARGE_BACKGROUND_BLUE = DolphinImageRes(R.drawable.gardator_grabresult_largebackground_blueteam)
        private val DEFAULT_INFO_BACKGROUND_BLUE = DolphinImageRes(R.drawable.gardator_grabresult_infobackground_blueteam)
        private val DEFAULT_INFO_BACKGROUND_RED = DolphinImageRes(R.drawable.gardator_grabresult_infobackground_redteam)
        private val DEFAULT_GRAB_INFO_BACKGROUND = DolphinImageRes(R.drawable.gardator_grabresult_grabinfobackground)
        /**
         * Backs noneBackgroundRes. As with every image default, a caller who passes a
         * DolphinImageRes whose isEmpty() is true gets this drawable instead of an empty image.
         */
        private val DEFAULT_NONE_BACKGROUND = DolphinImageRes(R.drawable.gardator_grabresult_nonebackground)

        /**
         * 红队结果面板 PAG 默认地址。
         */
        private const val DEFAULT_PAG_RED = "assets://pag/gardator_grabresult_resultpanel_redteam.pag"

        /**
         * 蓝队结果面板 PAG 默认地址。
         */
        private const val DEFAULT_PAG_BLUE = "assets://pag/gardator_grabresult_resultpanel_blueteam.pag"
    }

}

/*
 * Plays a one-shot result animation panel driven by a DolphinRoundResultViewModel. Binding
 * registers one shared callback on eleven observable fields, and any change posts refreshPanel to
 * the main thread. refreshPanel validates the fields, picks images and an animation by team and
 * respond type, decodes the bitmaps on the IO dispatcher and plays the effect once. When playback
 * finishes, the player delegate sets redVisible to false, which triggers another refresh that
 * hides the panel. unbindViewModel runs on every rebind and on detach, removing the callbacks and
 * stopping playback and sound.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectDynamicEntity
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayStateDelegate
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayerProtocol
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundViewAnimState
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundResultViewModel
import com.zentezo.bizarch.dolphin.gardator.util.DolphinRoundSystemSoundPlayer
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil

import kotlin.Pair
import kotlin.math.ceil
import kotlin.math.floor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A FrameLayout whose only child is the effect player; it stays hidden until refreshPanel finds
 * valid data.
 */
class DolphinRoundResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Null before binding and after unbind; refreshPanel and dismissPanel then do nothing.
     */
    private var viewModel: DolphinRoundResultViewModel? = null
    /**
     * Each refresh launches its load-and-play coroutine here on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Only the newest job is kept; refreshPanel and stopPlayback cancel it, so an older load
     * cannot start an animation after newer state has arrived.
     */
    private var refreshJob: Job? = null
    private val soundPlayer = DolphinRoundSystemSoundPlayer(context)
    /**
     * Last blueVisible value that playResultSound consumed. The sound plays only when the value
     * changes: null to false plays, false to false skips, false to true plays. Unbind resets it to
     * null, so the first refresh after a bind can play.
     */
    private var lastReplayTrigger: Boolean? = null

    /**
     * Only ever reset to NONE by showPanel, hidePanel and unbindViewModel; callers can read it but
     * not set it.
     */
    var animState: DolphinRoundViewAnimState = DolphinRoundViewAnimState.NONE
        private set

    /**
     * The player fills the frame, and its finish callback closes the loop by clearing redVisible
     * through dismissPanel.
     */
    private val effectPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        delegate = object : DolphinEffectPlayStateDelegate {
            override fun effectPlayStateFinished(player: DolphinEffectPlayerProtocol) {
                dismissPanel()
            }
        }
    }

    /**
     * One instance is shared by all eleven fields. post defers refreshPanel to the view's message
     * queue, so a burst of changes produces several refreshes, and each one cancels the job of the
     * one before.
     */
    private val refreshObserver = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            post { refreshPanel() }
        }
    }

    init {
        addView(effectPlayer)
        isVisible = false
    }

    /**
     * Passing any model that is not a DolphinRoundResultViewModel makes the cast throw.
     */
    override fun bindViewModel(model: com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel) {
        bindResultViewModel(model as DolphinRoundResultViewModel)
    }

    /**
     * Unbinding first keeps the shared callback from being registered twice on the same fields.
     * Binding itself does not refresh the panel; the panel only updates after a field changes.
     */
    fun bindResultViewModel(viewModel: DolphinRoundResultViewModel) {
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind result viewModel"))
        this.viewModel = viewModel
        clearBindingState()
        viewModel.scoreText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.bonusText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.sideText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.headerText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.resultText.addOnPropertyChangedCallback(refreshObserver)
        viewModel.redScore.addOnPropertyChangedCallback(refreshObserver)
        viewModel.blueScore.addOnPropertyChangedCallback(refreshObserver)
        viewModel.redVisible.addOnPropertyChangedCallback(refreshObserver)
        viewModel.blueVisible.addOnPropertyChangedCallback(refreshObserver)
        viewModel.visible.addOnPropertyChangedCallback(refreshObserver)
        viewModel.countdown.addOnPropertyChangedCallback(refreshObserver)
    }

    private fun clearBindingState() {}

    /**
     * Returns early when already hidden, so alpha and animState are reset only on an actual
     * change.
     */
    fun hidePanel(animate: Boolean) {
        if (!isVisible) return
        isVisible = false
        alpha = 1f
        animState = DolphinRoundViewAnimState.NONE
    }

    /**
     * Mirrors hidePanel: it acts only when the view is currently hidden.
     */
    fun showPanel(animate: Boolean) {
        if (isVisible) return
        isVisible = true
        alpha = 1f
        animState = DolphinRoundViewAnimState.NONE
    }

    /**
     * If redVisible is false or null, the panel hides and playback stops. For the later checks, a
     * null required field, a NONE result or an UNKNOWN team hides the view after the pending job
     * has been cancelled.
     */
    private fun refreshPanel() {
        val vm = viewModel ?: return
        if (vm.redVisible.get() != true) {
            isVisible = false
            stopPlayback()
            return
        }

        refreshJob?.cancel()
        val grabRespondType = vm.scoreText.get() ?: run {
            isVisible = false
            return
        }

        val dolphinGardaTorTeamType = vm.bonusText.get() ?: run {
            isVisible = false
            return
        }

        val respondResult = vm.sideText.get() ?: run {
            isVisible = false
            return
        }

        val ownerName = vm.headerText.get() ?: run {
            isVisible = false
            return
        }

        val avatarUrl = vm.resultText.get() ?: run {
            isVisible = false
            return
        }

        if (respondResult == DolphinGardaTorGrabRespondResult.NONE ||
            dolphinGardaTorTeamType == DolphinGardaTorTeamType.UNKNOWN
        ) {
            isVisible = false
            return
        }

        // Stops the current job and effect before replaying, so a repeated refresh replaces the
        // animation instead of overlapping it.
        stopPlayback()
        isVisible = true

        // The sound starts right away, before the images finish loading.
        playResultSound(vm)

        // RANDOM is passed to selectResultRes as its isSystem flag.
        val isRandom = respondResult == DolphinGardaTorGrabRespondResult.RANDOM
        val winnerScore = vm.redScore.get() ?: 0
        val loserScore = vm.blueScore.get() ?: 0
        // Missing scores count as 0. With both scores absent, 0 >= 0 makes this true; scores of 3
        // and 5 make it false.
        val isLastRound = winnerScore >= loserScore
        val dynamicEntity = DolphinEffectDynamicEntity()

        dynamicEntity.addText("name", ellipsizeText(ownerName))

        // Example: RESPOND with TEAM_B, a non-random result and scores 2 and 4 gives isLastRound
        // false, which selects respondByUserRes and nextGrabTextBlueRes.
        val (resultImg01Res, resultImg02Res) = selectResultRes(vm, grabRespondType, dolphinGardaTorTeamType,
            isRandom, isLastRound)
        val (bg01Res, bg02Res) = selectBgRes(vm, grabRespondType, dolphinGardaTorTeamType, isLastRound)

        // Decoding runs on the IO dispatcher. A resource that decodes to null is left out of the
        // dynamic entity. The avatar is fetched only for a non-blank URL, and any exception is
        // swallowed, so a failed avatar still lets the animation play.
        refreshJob = scope.launch {
            val bitmaps = withContext(Dispatchers.IO) {
                ArrayList<Pair<String, Bitmap>>().apply {
                    BitmapFactory.decodeResource(context.resources, resultImg01Res.drawableRes)
                        ?.let { add("result01" to it) }
                    BitmapFactory.decodeResource(context.resources, resultImg02Res.drawableRes)
                        ?.let { add("result02" to it) }
                    BitmapFactory.decodeResource(context.resources, bg01Res.drawableRes)
                        ?.let { add("bg01" to it) }
                    BitmapFactory.decodeResource(context.resources, bg02Res.drawableRes)
                        ?.let { add("bg02" to it) }
                    if (avatarUrl.isNotBlank()) {
                        try {
                            ImageLoaderFacade.loadBitmap(context, avatarUrl)
                                ?.let { add("avatar" to it) }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // This runs back on the main dispatcher; if the job was cancelled during loading,
            // withContext throws on resumption and nothing is played.
            for ((layerName, bitmap) in bitmaps) {
                dynamicEntity.addImage(layerName, bitmap)
            }

            val selectedPag = selectPanelPag(vm, dolphinGardaTorTeamType)
            effectPlayer.playAnim(
                DolphinEffectPlayParams(selectedPag).apply {
                    // A single loop means the finish callback fires once per result, which
                    // dismisses the panel.
                    loopCount = 1
                    this.dynamicEntity = dynamicEntity
                }
            )
        }
    }

    /**
     * The trigger is recorded before the switch is checked. A result skipped because the switch
     * was off is therefore not replayed later for the same trigger value. The sound path comes
     * from countdown and the switch from visible.
     */
    private fun playResultSound(vm: DolphinRoundResultViewModel) {
        val trigger = vm.blueVisible.get() ?: false
        if (lastReplayTrigger == trigger) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "skip result sound, replay trigger consumed",
                    metadata = mapOf("trigger" to trigger)
                )
            )
            return
        }
        lastReplayTrigger = trigger
        val resultSoundPath = vm.countdown.get()
        val soundSwitch = vm.visible.get() ?: false
        if (!soundSwitch) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "skip result sound, switch off",
                    metadata = mapOf("path" to (resultSoundPath ?: ""))
                )
            )
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "play result panel sound",
                metadata = mapOf("path" to (resultSoundPath ?: ""), "trigger" to trigger)
            )
        )
        soundPlayer.play(resultSoundPath)
    }

    /**
     * The observer picks up this change, and the resulting refresh hides the view and stops the
     * effect.
     */
    private fun dismissPanel() {
        viewModel?.redVisible?.set(false)
    }

    /**
     * By default the result sound keeps playing while the panel closes; only unbindViewModel
     * passes true to stop it.
     */
    private fun stopPlayback(stopResultSound: Boolean = false) {
        refreshJob?.cancel()
        EffectPlayerUtil.stopIfPlaying(effectPlayer)
        if (stopResultSound) {
            soundPlayer.stop()
        }
    }

    /**
     * Removes the shared callback from the same eleven fields that bindResultViewModel registered
     * it on. It then stops the effect and the sound, and clears the replay trigger.
     */
    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind result viewModel"))
        viewModel?.let { vm ->
            vm.scoreText.removeOnPropertyChangedCallback(refreshObserver)
            vm.bonusText.removeOnPropertyChangedCallback(refreshObserver)
            vm.sideText.removeOnPropertyChangedCallback(refreshObserver)
            vm.headerText.removeOnPropertyChangedCallback(refreshObserver)
            vm.resultText.removeOnPropertyChangedCallback(refreshObserver)
            vm.redScore.removeOnPropertyChangedCallback(refreshObserver)
            vm.blueScore.removeOnPropertyChangedCallback(refreshObserver)
            vm.redVisible.removeOnPropertyChangedCallback(refreshObserver)
            vm.blueVisible.removeOnPropertyChangedCallback(refreshObserver)
            vm.visible.removeOnPropertyChangedCallback(refreshObserver)
            vm.countdown.removeOnPropertyChangedCallback(refreshObserver)
        }
        stopPlayback(true)
        lastReplayTrigger = null
        animState = DolphinRoundViewAnimState.NONE
        viewModel = null
    }

    /**
     * Scales both width and font by the current width relative to a 375dp reference, falling back
     * to the screen width before layout. Example: density 2 and width 750px give 375dp, scale 1, a
     * 144px limit and 24px text. Text that fits is returned unchanged. Otherwise a binary search
     * over code points finds the longest prefix that fits with "..." appended.
     */
    fun ellipsizeText(
        name: String,
        maxWidthDp: Float = 72f,
        fontSizeDp: Float = 12f
    ): String {
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density
        val actualWidthDp = if (width > 0) width / density else displayMetrics.widthPixels / density
        val actualScale = if (actualWidthDp > 0f) actualWidthDp / 375f else 1f
        val maxWidthPx = floor(maxWidthDp * actualScale * density)
        val textPaint = android.graphics.Paint().apply {
            typeface = android.graphics.Typeface.DEFAULT
            textSize = fontSizeDp * actualScale * density
        }

        fun measureTextWidth(text: String): Float {
            return ceil(textPaint.measureText(text)).toFloat()
        }

        val adjustedMaxWidthPx = (1f * maxWidthPx)

        if (measureTextWidth(name) <= adjustedMaxWidthPx) {
            return name
        }

        var left = 0
        // Counting code points keeps the cut from splitting a surrogate pair. A bestLenCP of 0
        // yields just "...".
        var right = name.codePointCount(0, name.length)
        var bestLenCP = 0

        while (left <= right) {
            val midCP = (left + right) / 2
            val subText = name.substring(0, name.offsetByCodePoints(0, midCP)) + "..."
            if (measureTextWidth(subText) <= adjustedMaxWidthPx) {
                bestLenCP = midCP
                left = midCP + 1
            } else {
                right = midCP - 1
            }
        }

        val end = name.offsetByCodePoints(0, bestLenCP)
        return name.substring(0, end) + "..."
    }

    /**
     * The view unbinds and releases the sound player on detach, so it needs a new bind if it is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
        soundPlayer.release()
    }

    /**
     * Setting isVisible to false makes the view GONE, so any hide done through isVisible also
     * stops the animation here.
     */
    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == GONE) {
            effectPlayer.stopAnim()
        }
    }

    companion object {
        private const val TAG = "DolphinRoundResultView"

        /**
         * refreshPanel already rejects UNKNOWN, so the red fallback only matters for other
         * callers.
         */
        private fun selectPanelPag(vm: DolphinRoundResultViewModel, side: DolphinGardaTorTeamType): String {
            return when (side) {
                DolphinGardaTorTeamType.TEAM_A   -> vm.pagRed
                DolphinGardaTorTeamType.TEAM_B   -> vm.pagBlue
                DolphinGardaTorTeamType.UNKNOWN    -> vm.pagRed
            }
        }

        /**
         * GRAB pairs the team's success text with the other team's next-turn image. RESPOND uses
         * the system image for random results. Otherwise it uses the user image, paired with
         * noneSoundRes when isLastRound is true, or with the team's next-grab text when it is
         * false.
         */
        private fun selectResultRes(
            vm: DolphinRoundResultViewModel,
            type: DolphinGardaTorGrabRespondType,
            side: DolphinGardaTorTeamType,
            isSystem: Boolean,
            isLastRound: Boolean
        ): Pair<DolphinImageRes, DolphinImageRes> {
            return when (type) {
                DolphinGardaTorGrabRespondType.GRAB -> when (side) {
                    DolphinGardaTorTeamType.TEAM_A   -> Pair(vm.successTextRedRes, vm.nextTurnBlueRes)
                    DolphinGardaTorTeamType.TEAM_B   -> Pair(vm.successTextBlueRes, vm.nextTurnRedRes)
                    DolphinGardaTorTeamType.UNKNOWN    -> Pair(vm.successTextRedRes, vm.nextTurnBlueRes)
                }
                DolphinGardaTorGrabRespondType.RESPOND -> if (isSystem) when (side) {
                    DolphinGardaTorTeamType.TEAM_A   -> Pair(vm.respondBySystemRes, vm.nextGrabTextRedRes)
                    DolphinGardaTorTeamType.TEAM_B   -> Pair(vm.respondBySystemRes, vm.nextGrabTextBlueRes)
                    DolphinGardaTorTeamType.UNKNOWN    -> Pair(vm.respondByUserRes, vm.nextGrabTextRedRes)
                } else if (isLastRound) {
                    when (side) {
                        else   -> Pair(vm.respondByUserRes, vm.noneSoundRes)
                    }
                } else {
                    when (side) {
                        DolphinGardaTorTeamType.TEAM_A   -> Pair(vm.respondByUserRes, vm.nextGrabTextRedRes)
                        DolphinGardaTorTeamType.TEAM_B   -> Pair(vm.respondByUserRes, vm.nextGrabTextBlueRes)
                        DolphinGardaTorTeamType.UNKNOWN    -> Pair(vm.respondByUserRes, vm.nextGrabTextRedRes)
                    }
                }
            }
        }

        /**
         * The first background always follows the team. The second follows the opposite team for
         * GRAB; for RESPOND it is noneBackgroundRes when isLastRound is true and
         * grabInfoBackgroundRes otherwise.
         */
        private fun selectBgRes(
            vm: DolphinRoundResultViewModel,
            type: DolphinGardaTorGrabRespondType,
            side: DolphinGardaTorTeamType,
            isLastRound: Boolean
        ): Pair<DolphinImageRes, DolphinImageRes> {
            val bg01Res = when (side) {
                DolphinGardaTorTeamType.TEAM_A   -> vm.largeBackgroundRedRes
                DolphinGardaTorTeamType.TEAM_B   -> vm.largeBackgroundBlueRes
                DolphinGardaTorTeamType.UNKNOWN    -> vm.largeBackgroundRedRes
            }
            val bg02Res = when (type) {
                DolphinGardaTorGrabRespondType.GRAB -> when (side) {
                    DolphinGardaTorTeamType.TEAM_A   -> vm.infoBackgroundBlueRes
                    DolphinGardaTorTeamType.TEAM_B   -> vm.infoBackgroundRedRes
                    DolphinGardaTorTeamType.UNKNOWN    -> vm.infoBackgroundBlueRes
                }
                DolphinGardaTorGrabRespondType.RESPOND -> if (isLastRound) vm.noneBackgroundRes else vm.grabInfoBackgroundRes
            }
            return Pair(bg01Res, bg02Res)
        }
    }
}

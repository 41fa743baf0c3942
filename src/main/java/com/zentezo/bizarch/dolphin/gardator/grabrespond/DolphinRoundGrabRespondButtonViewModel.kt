/*
 * Keeps the display state for a round grab/respond button: ring gradients for two teams at top and
 * bottom, four button images, the mode and team side, and a whole-second countdown. Constructor
 * arguments override the companion defaults, with ring styles merged onto the default gradients
 * and images replaced only when non-empty. Callers feed reported remaining seconds to
 * updateCountdown, which anchors a local clock to SystemClock.elapsedRealtime and restarts it when
 * it drifts. Changes to the countdown are announced by posting every registered listener to the
 * main looper.
 */
package com.zentezo.bizarch.dolphin.gardator.grabrespond

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import java.util.concurrent.CopyOnWriteArrayList
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill

class DolphinRoundGrabRespondButtonViewModel(
    bottomTeamA: BackgroundStyle? = null,
    bottomTeamB: BackgroundStyle? = null,
    topTeamA: BackgroundStyle? = null,
    topTeamB: BackgroundStyle? = null,
    grabRed: DolphinImageRes? = null,
    respondRed: DolphinImageRes? = null,
    grabBlue: DolphinImageRes? = null,
    respondBlue: DolphinImageRes? = null
) : IDolphinViewModel {

    /**
     * Mode and team side start as GRAB and TEAM_A, and setModeAndTeam sets them together.
     */
    val mode = ObservableField(DolphinGardaTorGrabRespondType.GRAB)
    val teamSide = ObservableField(DolphinGardaTorTeamType.TEAM_A)
    /**
     * Both countdown fields are written only when a countdown starts, resyncs or ends, so
     * remainingSeconds does not tick down between reports.
     */
    internal val maxSeconds = ObservableField(0)
    internal val remainingSeconds = ObservableField(0)



    internal var bottomTeamARing: BackgroundStyle
    internal var bottomTeamBRing: BackgroundStyle

    internal var topTeamARing: BackgroundStyle
    internal var topTeamBRing: BackgroundStyle

    internal var grabRedImage: DolphinImageRes
    internal var respondRedImage: DolphinImageRes
    internal var grabBlueImage: DolphinImageRes
    internal var respondBlueImage: DolphinImageRes

    /**
     * Length the local clock counts down from: at least 1 once counting, 0 after reset, and raised
     * when a report exceeds it.
     */
    private var totalSeconds: Int = 0
    /**
     * Stays false until the first positive report arrives and goes back to false when a report of
     * zero or less resets the state.
     */
    private var counting: Boolean = false
    /**
     * Virtual start time on the elapsedRealtime clock, so now minus this value is the time already
     * used.
     */
    private var baseElapsedTime: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write list, so a listener may add or remove listeners while notifyListeners is
     * iterating.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    companion object {

        private val defaultGrabRedRes: DolphinImageRes =
            DolphinImageRes(
                R.drawable.gardator_grabrespondbutton_grabbutton_redteam
            )

        private val defaultRespondRedRes: DolphinImageRes =
            DolphinImageRes(
                R.drawable.gardator_grabrespondbutton_respondbutton_redteam
            )

        private val defaultGrabBlueRes: DolphinImageRes =
            DolphinImageRes(
                R.drawable.gardator_grabrespondbutton_grabbutton_blueteam
            )

        private val defaultRespondBlueRes: DolphinImageRes =
            DolphinImageRes(
                R.drawable.gardator_grabrespondbutton_respondbutton_blueteam
            )


        // Both bottom rings end on the same shared color, while each top ring has three colors of
        // its own; all four use the same stops and end point.
        private val bottomTeamAConfig = BackgroundStyle(
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_grab_ring_team_a_bottom_start.toDColorRes(),
                    R.color.gardator_grab_ring_team_a_bottom_middle.toDColorRes(),
                    R.color.gardator_grab_ring_bottom_end.toDColorRes()
                ),
                locations = listOf(0f, 0.2452f, 1f),
                endPoint = PointF(1f, 0f)
            )
        )

        private val bottomTeamBConfig = BackgroundStyle(
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_grab_ring_team_b_bottom_start.toDColorRes(),
                    R.color.gardator_grab_ring_team_b_bottom_middle.toDColorRes(),
                    R.color.gardator_grab_ring_bottom_end.toDColorRes()
                ),
                locations = listOf(0f, 0.2452f, 1f),
                endPoint = PointF(1f, 0f)
            )
        )

        private val topTeamAConfig = BackgroundStyle(
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_grab_ring_team_a_top_start.toDColorRes(),
                    R.color.gardator_grab_ring_team_a_top_middle.toDColorRes(),
                    R.color.gardator_grab_ring_team_a_top_end.toDColorRes()
                ),
                locations = listOf(0f, 0.2452f, 1f),
                endPoint = PointF(1f, 0f)
            )
        )

        private val topTeamBConfig = BackgroundStyle(
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_grab_ring_team_b_top_start.toDColorRes(),
                    R.color.gardator_grab_ring_team_b_top_middle.toDColorRes(),
                    R.color.gardator_grab_ring_team_b_top_end.toDColorRes()
                ),
                locations = listOf(0f, 0.2452f, 1f),
                endPoint = PointF(1f, 0f)
            )
        )



    }

    init {
        // Each ring starts from its companion gradient and merges in the caller's style, which may
        // be null.
        this.bottomTeamARing = bottomTeamAConfig.merge(bottomTeamA)
        this.bottomTeamBRing = bottomTeamBConfig.merge(bottomTeamB)
        this.topTeamARing = topTeamAConfig.merge(topTeamA)
        this.topTeamBRing = topTeamBConfig.merge(topTeamB)
        // A null or empty image falls back to the matching default drawable.
        this.grabRedImage = grabRed?.takeIf { !it.isEmpty() } ?: defaultGrabRedRes
        this.respondRedImage = respondRed?.takeIf { !it.isEmpty() } ?: defaultRespondRedRes
        this.grabBlueImage = grabBlue?.takeIf { !it.isEmpty() } ?: defaultGrabBlueRes
        this.respondBlueImage = respondBlue?.takeIf { !it.isEmpty() } ?: defaultRespondBlueRes
    }

    /**
     * Passes the Context to all four ring styles.
     */
    fun bindContext(context: Context) {
        bottomTeamARing.apply(context)
        bottomTeamBRing.apply(context)
        topTeamARing.apply(context)
        topTeamBRing.apply(context)
    }

    fun getBottomTeamARing(): BackgroundStyle {
        return bottomTeamARing
    }

    fun getBottomTeamBRing(): BackgroundStyle {
        return bottomTeamBRing
    }

    fun getTopTeamARing(): BackgroundStyle {
        return topTeamARing
    }

    fun getTopTeamBRing(): BackgroundStyle {
        return topTeamBRing
    }

    fun getMaxSeconds(): ObservableField<Int> = maxSeconds

    fun getRemainingSeconds(): ObservableField<Int> = remainingSeconds

    fun getGrabRedImage(): DolphinImageRes = grabRedImage

    fun getRespondRedImage(): DolphinImageRes = respondRedImage

    fun getGrabBlueImage(): DolphinImageRes = grabBlueImage

    fun getRespondBlueImage(): DolphinImageRes = respondBlueImage

    /**
     * Example: a first call (8, 10) sets totalSeconds to 10 and anchors the clock 2 s in, showing
     * 8 of 10. Three seconds later (5, 10) computes 5, so nothing changes. A report of 1 at that
     * moment differs by 4 and restarts the clock at 1.
     */
    fun updateCountdown(remaining: Int, fallbackTotal: Int) {
        val safeRemaining = remaining.coerceAtLeast(0)
        val safeFallback = fallbackTotal.coerceAtLeast(0)

        if (safeRemaining <= 0) {
            reset()
            // Listeners are notified only when the visible values actually change.
            val needNotify = (remainingSeconds.get() ?: 0) != 0 || (maxSeconds.get() ?: 0) != safeFallback
            maxSeconds.set(safeFallback)
            remainingSeconds.set(0)
            if (needNotify) postNotify()
            return
        }

        if (!counting) {
            // Total is the largest of fallback, remaining and 1; for example, (12, 10) gives 12.
            totalSeconds = safeFallback.coerceAtLeast(safeRemaining).coerceAtLeast(1)
            startCountdown(safeRemaining)
            postNotify()
            return
        }

        // A report above the current total raises it. This updates maxSeconds without posting a
        // notification unless the drift check below also fires.
        if (safeRemaining > totalSeconds) {
            totalSeconds = safeRemaining
            maxSeconds.set(safeRemaining)
        }

        // Resync only when the local countdown drifts more than 2 seconds from the reported value
        val computed = computeRemainingSeconds()
        if (kotlin.math.abs(computed - safeRemaining) > 2) {
            startCountdown(safeRemaining)
            postNotify()
        }
    }

    /**
     * Backdates the anchor by the seconds already used, so a countdown that starts at 8 of 10 sets
     * baseElapsedTime to now minus 2000 ms.
     */
    private fun startCountdown(remaining: Int) {
        counting = true
        val total = totalSeconds.coerceAtLeast(1)
        val remain = remaining.coerceAtLeast(0)
        val elapsed = (total - remain) * 1000L
        baseElapsedTime = SystemClock.elapsedRealtime() - elapsed
        remainingSeconds.set(remain)
        maxSeconds.set(totalSeconds)
    }

    /**
     * Integer division floors the elapsed time to whole seconds, and the result never drops below
     * zero. At 2999 ms into a 10 s total, it returns 8.
     */
    private fun computeRemainingSeconds(): Int {
        val now = SystemClock.elapsedRealtime()
        val elapsed = ((now - baseElapsedTime) / 1000L).toInt()
        val remain = (totalSeconds.coerceAtLeast(1) - elapsed).coerceAtLeast(0)
        return remain
    }

    fun setModeAndTeam(mode: DolphinGardaTorGrabRespondType, teamSide: DolphinGardaTorTeamType) {
        this.mode.set(mode)
        this.teamSide.set(teamSide)

    }

    fun addListener(handler: () -> Unit) {
        // Deduplication relies on lambda equality, so only the same function instance is skipped;
        // removeListener needs that same instance.
        if (!listeners.contains(handler)) listeners.add(handler)
    }

    fun removeListener(handler: () -> Unit) {
        listeners.remove(handler)
    }

    private fun notifyListeners() {
        listeners.forEach { it.invoke() }
    }

    /**
     * Posting defers the callbacks to the main thread, so they run after updateCountdown returns.
     */
    private fun postNotify() {
        mainHandler.post { notifyListeners() }
    }

    /**
     * Clears only the clock state; the observable fields are left for the caller to set.
     */
    private fun reset() {
        counting = false
        totalSeconds = 0
        baseElapsedTime = 0L
    }
}

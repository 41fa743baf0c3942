/*
 * Runs a background-music control panel with play/pause, play-mode switching, add-music and a
 * volume seek bar with step buttons. Clicks go to an outside MusicControlListener or straight to
 * the LiveMusicController and BackgroundMusicManager singletons, and the view then refreshes its
 * labels from them. When the controller is ready, volume moves between the bar and the controller
 * through a square and square-root mapping: VolumeSeekListener writes it and applyVolume reads it
 * back. The play icon is never set at once, because every trigger posts a delayed read of the
 * player state.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.ui.widget.CommonLzSeekBar
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewControlMusicLiveBinding
import backgroundmusic.BackgroundMusicManager
import backgroundmusic.LiveMusicController
import kotlin.math.pow
import kotlin.math.sqrt

class LiveMusicControlView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var musicControlListener: MusicControlListener? = null
    /**
     * Seek bar range; a volume in 0..1 is scaled by this, so 0.5 shows as 5000.
     */
    private val maxProgress = 10000.0f
    /**
     * One step is 1% of the bar, 100 units, used by the two step buttons.
     */
    private val progressStep = maxProgress / 100
    private var playing: Boolean? = null

    /**
     * Inflated as a field initializer, which runs before the init block below, so initListeners
     * can use it.
     */
    val binding = LiveViewControlMusicLiveBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        initListeners()
    }

    fun initListeners() {
        binding.liveMicoLayout.setOnClickListener { view ->
            this.handlePlayClick(view)
        }
        binding.manualAddLocationBtn.setOnClickListener { view ->
            this.handleAddMusicClick(view)
        }
        binding.refreshBtn.setOnClickListener { view ->
            this.handleOrderClick(view)
        }
        val playSeekBar = binding.playSeekBar
        playSeekBar?.max = maxProgress
        binding.playSeekBar?.setOnSeekBarChangeListener(VolumeSeekListener())

        binding.playVolumeMin?.setOnClickListener { view ->
            this.handleRewindClick(view)
        }
        binding.playVolumeMax?.setOnClickListener { view ->
            this.handleForwardClick(view)
        }

        // After wiring, the view pulls the current state: the play icon (delayed), the bar
        // position from the controller volume, and the mode label.
        schedulePlayButtonUpdate()
        syncVolume()
        updatePlayModeText()
    }

    private fun handleForwardClick(view: View) {
        binding.playSeekBar.let { binding ->
            val newProgress = binding.getProgress() + progressStep
            binding.setProgress(newProgress)
            // A new listener is built just to reuse its mapping; fromUser true makes it write the
            // bar position to the controller, e.g. 5000 to 5100 gives 0.51, squared to about 0.26
            // when ready.
            VolumeSeekListener().onProgressChanged(binding, binding.getProgress(), true)
        }
    }

    private fun handleRewindClick(view: View) {
        binding.playSeekBar.let { binding ->
            val newProgress = binding.getProgress() - progressStep
            // Clamps at zero, so a step taken below 100 lands on 0 and not on a negative position.
            if (newProgress < 0.0f) {
                binding.setProgress(0.0f)
            } else {
                binding.setProgress(newProgress)
            }
            VolumeSeekListener().onProgressChanged(binding, binding.getProgress(), true)
        }
    }

    private fun handleOrderClick(view: View) {
        musicControlListener?.onOrderControlClicked()
        val live = BackgroundMusicManager.getLiveInstance()
        // The listener hears the click before the mode is switched, and the label is refreshed
        // afterwards from the new mode.
        live.switchMode()
        updatePlayModeText()
    }

    private fun handleAddMusicClick(view: View) {
        musicControlListener?.onAddMusicClicked()
    }

    private fun handlePlayClick(view: View) {
        musicControlListener?.onPlayControlClicked()
        schedulePlayButtonUpdate()
    }

    fun onMusicChanged() {
        schedulePlayButtonUpdate()
    }

    fun onPlayerStateChanged() {
        schedulePlayButtonUpdate()
    }

    fun applyVolume(volume: Float) {
        // When ready, the seek bar shows the square root of the volume
        var progress: Float
        // Inverse of VolumeSeekListener: volume 0.25 gives a square root of 0.5, shown as 5000.
        // Zero and the not-ready case skip the mapping and use the raw value.
        progress = if (LiveMusicController.getInstance().isReady && volume != 0.0f) {
            sqrt(volume)
        } else {
            volume
        }
        binding.playSeekBar.let {
            it.setProgress(progress * it.max)
        }
    }

    fun schedulePlayButtonUpdate() {
        // The state is read 200 ms later on the main thread, not right after the call that
        // triggered it; each trigger posts its own update.
        TaskExecutor.postDelayedToMain(Runnable { this.updatePlayButton() }, 200L)
    }

    private fun updatePlayButton() {
        // Only this read sets the icon: pause while playing, play otherwise.
        val isPlaying = LiveMusicController.getInstance().isPlaying()
        playing = isPlaying
        if (isPlaying) {
            binding.playControlView?.setText(R.string.ic_mask_pause)
        } else {
            binding.playControlView?.setText(R.string.ic_mask_play)
        }
    }

    fun updatePlayModeText() {
        val live = BackgroundMusicManager.getLiveInstance()
        val mode = live.getMode()
        // Mode 0 plays one song, 2 plays in order and 1 repeats one song, as the music-bank
        // report labels them. For any other mode value, the icon and text are left as they were.
        if (mode == BackgroundMusicManager.MODE_DEFAULT) {
            binding.orderControlView?.setText(R.string.live_play_song_mode_single_icon)
            binding.orderControlText?.setText(R.string.live_play_song_mode_single)
        } else if (mode == BackgroundMusicManager.MODE_SINGLE) {
            binding.orderControlView?.setText(R.string.live_play_song_mode_order_icon)
            binding.orderControlText?.setText(R.string.live_play_song_mode_order)
        } else if (mode == BackgroundMusicManager.MODE_ALL) {
            binding.orderControlView?.setText(R.string.live_play_song_mode_single_repeat_icon)
            binding.orderControlText?.setText(R.string.live_play_song_mode_single_repeat)
        }
    }

    fun onSongChanged() {
        schedulePlayButtonUpdate()
    }

    interface MusicControlListener {
        fun onPlayControlClicked()

        fun onOrderControlClicked()

        fun onAddMusicClicked()
    }

    class VolumeSeekListener : CommonLzSeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: CommonLzSeekBar,
            progress: Float,
            fromUser: Boolean
        ) {
            // Normalises to 0..1, e.g. 5000 of 10000 gives 0.5.
            var volume = (progress * 1.0f) / seekBar.max
            // When ready, the volume is the square of the seek bar position
            if (LiveMusicController.getInstance().isReady && volume != 0.0f) {
                volume = volume.toDouble().pow(2.0).toFloat()
            }
            // Only changes with fromUser true reach the controller; other calls compute the value
            // and drop it.
            if (fromUser) {
                LiveMusicController.getInstance().volume = volume
            }
        }

        override fun onStartTrackingTouch(seekBar: CommonLzSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: CommonLzSeekBar?) {
        }
    }

    fun setMusicControlListener(mMusicControlListener: MusicControlListener) {
        // Only one listener is kept and a later call replaces it; before any call, clicks do only
        // their local work.
        this.musicControlListener = mMusicControlListener
    }

    fun syncVolume() {
        // Reads the controller's current volume and positions the bar through applyVolume's
        // mapping.
        applyVolume(LiveMusicController.getInstance().volume)
    }
}

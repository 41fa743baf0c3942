/*
 * Hosts a virtual character in `characterContainer` and hands the work to a delegate that is
 * created lazily. Each delegate callback first adjusts the container's visibility where needed,
 * then forwards the call to `virtualCharacterListener`. `showState` installs that listener and
 * then shows or resets the character. The attach and detach hooks resume and pause the delegate,
 * and `release` detaches the listener before releasing the delegate.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.hy.component.telroto.decision.HYTelroToMode
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.delegate.LiveLanmeBexMusicPersonalVirtualCharacterDelegate
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.uiState.LiveLanmeBexMusicPersonalVirtualCharacterUiState
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMusicPersonalViewVirtualBinding

class LiveLanmeBexMusicPersonalVirtualView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view.
     */
    private val binding =
        LiveLanmeBexMusicPersonalViewVirtualBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The delegate is created on first access, which can happen in `onAttachedToWindow` before any
     * state has been shown.
     */
    private val virtualCharacterDelegate by lazy {
        LiveLanmeBexMusicPersonalVirtualCharacterDelegate(
            container = binding.characterContainer,
            listener = object : LiveLanmeBexMusicPersonalVirtualCharacterDelegate.Listener {
                // The container is hidden before the outer listener hears about the fallback.
                override fun onVirtualCharacterFallback(userId: Long, reason: String) {
                    binding.characterContainer.setGone()
                    this@LiveLanmeBexMusicPersonalVirtualView.virtualCharacterListener?.onVirtualCharacterFallback(
                        userId,
                        reason
                    )
                }

                // The container is made visible again only when the delegate reports a shown
                // character.
                override fun onVirtualCharacterShown(userId: Long) {
                    binding.characterContainer.setVisible()
                    this@LiveLanmeBexMusicPersonalVirtualView.virtualCharacterListener?.onVirtualCharacterShown(
                        userId
                    )
                }

                // Background and mode changes are passed through without touching the container's
                // visibility.
                override fun onVirtualCharacterBackgroundChanged(userId: Long, background: String?) {
                    this@LiveLanmeBexMusicPersonalVirtualView.virtualCharacterListener?.onVirtualCharacterBackgroundChanged(
                        userId,
                        background
                    )
                }

                override fun onVirtualCharacterModeChanged(userId: Long, mode: HYTelroToMode) {
                    this@LiveLanmeBexMusicPersonalVirtualView.virtualCharacterListener?.onVirtualCharacterModeChanged(
                        userId,
                        mode
                    )
                }
            }
        )
    }

    /**
     * Each `showState` call replaces this listener and `release` clears it; because forwarding
     * uses a safe call, callbacks that arrive while it is null are dropped.
     */
    var virtualCharacterListener: LiveLanmeBexMusicPersonalVirtualCharacterDelegate.Listener? = null

    fun release() {
        // Clearing the listener first keeps anything the delegate reports from then on away from
        // the old listener.
        virtualCharacterListener = null
        virtualCharacterDelegate.release()
    }

    fun showState(
        state: LiveLanmeBexMusicPersonalVirtualCharacterUiState,
        listener: LiveLanmeBexMusicPersonalVirtualCharacterDelegate.Listener
    ) {
        virtualCharacterListener = listener
        // Only `VirtualState` shows a character; any other state hides the container and resets
        // the delegate.
        when (state) {
            is LiveLanmeBexMusicPersonalVirtualCharacterUiState.VirtualState -> {
                virtualCharacterDelegate.show(state.userId, state.config)
            }

            else -> {
                binding.characterContainer.setGone()
                virtualCharacterDelegate.reset()
            }
        }
    }

    fun updateLevel(level: Int?) {
        // Null levels, and the null lines and position below, are handed to the delegate
        // unchanged.
        virtualCharacterDelegate.setSoundLevel(level)
    }

    fun updateLines(lines: List<*>?, position: Long?) {
        virtualCharacterDelegate.setLyricContext(lines, position)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The delegate resumes after the superclass attach, and in detach it pauses before the
        // superclass call.
        virtualCharacterDelegate.resume()
    }

    override fun onDetachedFromWindow() {
        virtualCharacterDelegate.pause()
        super.onDetachedFromWindow()
    }
}

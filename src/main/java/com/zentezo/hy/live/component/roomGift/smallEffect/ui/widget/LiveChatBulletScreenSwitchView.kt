/*
 * A closed-or-open toggle icon for the chat bullet screen. Every change goes through
 * stateChangeActionListener, which gets the current state and must return true before the state
 * flips and the icon is swapped. resetSwitch uses the same veto to force the switch back to
 * closed. The switch starts closed.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.click
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveChildViewBulletScreenBinding

class LiveChatBulletScreenSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflates the layout with this FrameLayout as its parent, so the layout is attached as a
     * child.
     */
    private var binding = LiveChildViewBulletScreenBinding.inflate(LayoutInflater.from(context), this)
    private var state: Int = STATE_OR_CLOSE
    /**
     * Receives the state before the change. A null listener or a false result refuses the change,
     * so without a listener the switch never moves.
     */
    var stateChangeActionListener: ((state: Int) -> Boolean)? = null

    init {
        initView()
    }

    /**
     * Does nothing when the switch is already closed. Otherwise it passes the open state to the
     * listener and closes only if the listener returns true.
     */
    fun resetSwitch() {
        if (state == STATE_OR_CLOSE) {
            return
        }
        if (stateChangeActionListener?.invoke(state) == true) {
            state = STATE_OR_CLOSE
            binding.ivIcon.setImageResource(R.drawable.live_chat_bullet_screen_switch_close)
        }
    }

    /**
     * Called from init. Calling it again registers a new click handler in place of the old one.
     */
    fun initView() {
        binding.ivIcon.click {
            if (stateChangeActionListener?.invoke(state) == true) {
                if (isOpen()) {
                    state = STATE_OR_CLOSE
                    binding.ivIcon.setImageResource(R.drawable.live_chat_bullet_screen_switch_close)
                } else {
                    state = STATE_OR_OPEN
                    binding.ivIcon.setImageResource(R.drawable.live_chat_bullet_screen_switch_open)
                }
            }
        }
    }


    fun isOpen() = state == STATE_OR_OPEN

    companion object {
        /**
         * 关闭
         */
        const val STATE_OR_CLOSE = 0

        /**
         * 开启
         */
        const val STATE_OR_OPEN = 1
    }
}

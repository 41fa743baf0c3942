/*
 * Shows an icon that toggles a chat bullet-screen switch between closed and open, changing state
 * only when a registered listener approves. Taps, open() and close() each pass the current state
 * to the listener and, on a true result, flip the state and swap the icon drawable.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.hy.basic.ext.onClick
import com.dorvinia.cylavik.livebusiness.R

/**
 *直播间弹幕开关入口类
 *
 */
class LiveChatBulletScreenSwitch @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null):FrameLayout(context, attrs) {

    /**
     * Receives the state before the change and returns whether to apply it; while null, nothing
     * ever toggles.
     */
    private var stateChangeActionListener:((state:Int) ->Boolean)? = null

    companion object{
        const val STATE_CLOSED = 0//关闭
        const val STATE_OPEN = 1//打开
    }

    private var state = STATE_CLOSED

    init {
        LayoutInflater.from(context).inflate(R.layout.live_child_view_bullet_screen, this)
        initView()
    }

    private fun initView(){
        findViewById<ImageView>(R.id.ivIcon).onClick{
            // Taps flip whichever way the state points: an approved tap at 1 (open) sets 0.
            if (stateChangeActionListener?.invoke(state) == true){
                if (isOpen()){
                    state = STATE_CLOSED
                    findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.live_chat_bullet_screen_switch_close)
                }else{
                    state = STATE_OPEN
                    findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.live_chat_bullet_screen_switch_open)
                }
            }
        }
    }

    fun isOpen():Boolean {
        return state == STATE_OPEN
    }

    fun open(){
        // When already open it returns early, so the listener is not asked about a no-op.
        if (state == STATE_OPEN) return
        if(stateChangeActionListener?.invoke(state) == true){
            //开关成功
            state = STATE_OPEN
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.live_chat_bullet_screen_switch_open)
        }
    }

    fun setStateChangeActionListener(listener:((state:Int) ->Boolean)? = null){
        stateChangeActionListener = listener
    }

    fun close(){
        if (state == STATE_CLOSED) return
        // Mirrors open(): an approved close passes 1 to the listener.
        if (stateChangeActionListener?.invoke(state) == true){
            //开关成功
            state = STATE_CLOSED
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.live_chat_bullet_screen_switch_close)
        }
    }
}

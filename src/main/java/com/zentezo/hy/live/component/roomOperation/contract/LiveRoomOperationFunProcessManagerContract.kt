/*
 * Contract for a room play-mode manager: it supplies the start fragment, the page now shown
 * (nullable, from a nullable context), whether play is running, and an Int type.
 */
package com.zentezo.hy.live.component.roomOperation.contract

import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.hy.live.component.roomOperation.main.ui.widget.FunFragmentHolder

interface LiveRoomOperationFunProcessManagerContract {

    /**
     * 获取玩法的启动页面
     */
    fun getStartUpPage(): Fragment

    /**
     * 被调用时，获取当前正在显示的玩法页面
     */
    fun getCurrentShowPage(context: Context?): FunFragmentHolder?

    /**
     * 被调用时，判断当前是否处于玩法状态中
     */
    fun isPlaying(): Boolean

    /**
     * 玩法类型
     */
    fun gameType(): Int
}

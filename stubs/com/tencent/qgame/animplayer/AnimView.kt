// Stand-in for the VAP animation player's AnimView: shows nothing. startPlay reports, on the main
// thread, config ready, start, first frame, complete, as an animation that finished at once.
package com.tencent.qgame.animplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File

open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var animListener: IAnimListener? = null
    private var running = false
    private var generation = 0

    fun setAnimListener(listener: IAnimListener?) {
        animListener = listener
    }

    fun startPlay(file: File) {
        val run = ++generation
        running = true
        mainHandler.post {
            if (run != generation) return@post
            val listener = animListener
            val config = AnimConfig()
            listener?.onVideoConfigReady(config)
            listener?.onVideoStart()
            listener?.onVideoRender(0, config)
            running = false
            listener?.onVideoComplete()
            listener?.onVideoDestroy()
        }
    }

    fun stopPlay() {
        generation++
        running = false
    }

    fun isRunning(): Boolean = running
}

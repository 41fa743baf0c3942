/*
 * Turns a view's raw touch events into tap or long-press callbacks that subclasses implement. Each
 * down event starts a Timer. If, after timeoutMillis (200 ms by default), the finger is still
 * within 5 px of the down point, the timer is cleared and onLongPress is posted to the main
 * thread. Moving more than 5 px cancels and clears the timer. An up event reports a tap only while
 * the timer reference is still set.
 */
package touch

import android.view.MotionEvent
import android.view.View
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

abstract class LongPressTouchHandler() {

    private var currentX = 0
    private var currentY = 0
    private var downX = 0
    private var downY = 0
    private var timer: Timer? = null
    private var timeoutMillis: Long = 200
    constructor(timeoutMillis: Long) : this() {
        this.timeoutMillis = timeoutMillis
    }

    fun onTouchEvent(view: View, motionEvent: MotionEvent) {
        // The position is stored on every event before the switch, so the timer task, which runs
        // on the Timer's own thread, compares against the latest known position.
        currentX = motionEvent.x.toInt()
        currentY = motionEvent.y.toInt()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = currentX
                downY = currentY
                // A fresh Timer is created for each down event, and the reference is kept so that
                // move and up events can cancel it.
                Timer().also { timer = it }.schedule(object : TimerTask() {
                    override fun run() {
                        // only a press that stayed within 5 px counts as a long press
                        if (abs((downX - currentX).toFloat()) > 5 || abs((downY - currentY).toFloat()) > 5) {
                            return
                        } else {
                            timer?.cancel()
                            timer = null
                            TaskExecutor.postToMain {
                                onLongPress(view)
                            }
                        }
                    }
                }, timeoutMillis)
            }

            // A tap is reported only if the timer is still set, since both a fired long press and
            // a large move clear it. For example, down at (10,10) followed by a move to (20,10)
            // produces no tap.
            MotionEvent.ACTION_UP -> {
                timer?.let {
                    timer?.cancel()
                    onTap(view)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (abs((currentX - downX).toFloat()) > 5 ||
                    abs((currentY - downY).toFloat()) > 5) {
                    if (timer != null) {
                        timer?.cancel()
                    }
                    timer = null
                }
            }

            else -> Unit
        }
    }

    abstract fun onTap(view: View)

    abstract fun onLongPress(view: View)
}

/*
 * Plays a timed sequence of device vibrations for an animation and lets the caller cancel them or
 * mute them while hidden. startVibrate posts one task per item on a main-looper Handler, delayed
 * by that item's startTime. Each task checks the shared volatile isVisible flag only when it
 * fires, so setVisible can silence tasks that were already scheduled. cancelAll drops every queued
 * callback on the handler at once.
 */
package com.zentezo.walrus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.walrus.bridge.model.WalrusAnimVibrateInfoItem
import com.zentezo.walrus.common.utils.WalrusLogger

class VibrateScheduler {

    /**
     * Holds the vibration tasks that have been posted but have not yet fired. Each entry is
     * removed by a companion callback that runs at the same delay.
     */
    private val pendingTasks = mutableListOf<Runnable>()
    /**
     * Bound to the main looper, so every vibration task and every cleanup callback runs on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Written by setVisible and read inside posted tasks when they fire. A task that fires while
     * this is false is skipped and is not posted again.
     */
    @Volatile
    private var isVisible = true

    /**
     * Removes every callback queued on this handler, including the pendingTasks cleanup callbacks,
     * so the list is cleared here directly.
     */
    fun cancelAll() {
        WalrusLogger.logInfo(WalrusLogger.vibrateTag, "remove All Vibrate")
        // 同步清理
        handler.removeCallbacksAndMessages(null)
        pendingTasks.clear()
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    @SuppressLint("MissingPermission")
    fun startVibrate(vibrateInfo: List<WalrusAnimVibrateInfoItem>?) {
        WalrusLogger.logInfo(WalrusLogger.vibrateTag, "startVibrate size=${vibrateInfo?.size}")
        // A null list schedules nothing. Example: items (startTime 0, level 1) and (startTime 500,
        // level 2) give a strong 400 ms pulse at once and a weak 200 ms pulse 500 ms later.
        vibrateInfo?.forEach { item ->
            WalrusLogger.logInfo(WalrusLogger.vibrateTag, "vibrate item $item")
            val task = Runnable {
                WalrusLogger.logInfo(
                    WalrusLogger.vibrateTag, "vibrate isVisible=$isVisible"
                )
                if (!isVisible) return@Runnable
                kotlin.runCatching {
                    val vibrator = ApplicationUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    when (item.level) {
                        // Level 1 is a 400 ms pulse at amplitude 255, the maximum. Every other
                        // level, including unknown values, is a 200 ms pulse at amplitude 10.
                        1 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(400, 255))
                            } else {
                                vibrator.vibrate(400, null)
                            }
                        }

                        else -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(200, 10))
                            } else {
                                vibrator.vibrate(200, null)
                            }
                        }
                    }
                }.onFailure {
                    WalrusLogger.logError(
                        WalrusLogger.vibrateTag, "onFailure=${it.message}"
                    )
                }
            }
            handler.postDelayed(task, item.startTime)
            pendingTasks.add(task)
            // Posted after the task with the same delay, so on the same queue it runs after the
            // task and then removes the task from pendingTasks.
            handler.postDelayed({ pendingTasks.remove(task) }, item.startTime)
        }
    }
}

/*
 * Plays queued welcome effect URLs one at a time on an HYEffectView. playEffect appends a URL and
 * calls playNextEffect, which does nothing while the playing flag is set. Each effect ends either
 * when the animation listener calls stopEffect or when a 3-second hideTask posted on the main
 * handler fires; both clear playing and pull the next URL. Once the queue is empty the view is
 * hidden. release drops the queue, the pending timeout, the listener and the view reference.
 */
package com.zentezo.hy.live.component.roomChat.main.useCase

import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState
import java.util.LinkedList

/**
 * 房间聊天入场特效播放用例。
 *
 * 维护待播队列并驱动 HYEffectView：
 * - 按入队顺序播放，同一时刻只播放一条，当前播放结束自动拉起下一条；
 * - 以 3 秒作为超时兜底，到点若动画监听未触发则强制结束并播放下一条。
 */
class LiveRoomChatMainWelcomeEffectUseCase(
    /** 特效容器。 */
    private var effectView: HYEffectView?,
) {

    /**
     * 待播队列：每项为一条特效的 URL。
     */
    private val effectUrlQueue = LinkedList<String>()

    /**
     * Created lazily by attachAnimListener and then reused; its end, cancel and error callbacks
     * all go to stopEffect.
     */
    private var animListener: WalrusAnimListener? = null

    /**
     * Timeout path for when no listener callback arrives; it has already fired, so it only clears
     * playing before advancing.
     */
    private val hideTask = Runnable {
        playing = false
        playNextEffect()
    }

    /** 是否正在播放。 */
    private var playing = false

    /**
     * 将非空白的特效 URL 加入待播队列末尾。
     */
    fun addEffectUrl(url: String?) {
        // Null, empty or whitespace-only URLs are dropped without error.
        val value = url?.takeIf(String::isNotBlank) ?: return
        effectUrlQueue.addLast(value)
    }

    /** 释放：清空队列、移除监听与定时任务。 */
    fun release() {
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(hideTask)
        effectUrlQueue.clear()
        animListener = null
        effectView = null
    }

    /** 结束当前特效并播放下一条。 */
    private fun stopEffect() {
        // Cancelling the timeout first stops a later hideTask from advancing the queue a second
        // time for the same effect.
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(hideTask)
        playing = false
        playNextEffect()
    }

    /**
     * 将特效加入待播队列并尝试播放。
     */
    fun playEffect(effectURL: String) {
        addEffectUrl(effectURL)
        playNextEffect()
    }

    /**
     * 从待播队列取出下一条播放。
     * 队列为空则隐藏特效视图；播放时长未知，以 3 秒兜底判定，到点即视为结束。
     */
    fun playNextEffect() {
        // Keeps playback serial: new URLs wait in the queue until stopEffect or hideTask clears
        // the flag.
        if (playing) return
        val effectView = this.effectView ?: return
        val url = pollEffectUrl()
        // An empty queue hides the view and leaves playing false, so the next playEffect starts at
        // once.
        if (url.isNullOrBlank()) {
            effectView.setGone()
            return
        }
        playing = true
        effectView.setVisible()
        attachAnimListener()
        val entry = EffectState(url).also { it.pending = true }
        entry.repeatCount = 1
        effectView.playAnim(entry)
        // 无法判断动画时长，以 3 秒作为兜底
        val handler = SpiderCoreComponent.get().getMainHandler()
        // Removing any earlier timeout keeps at most one hideTask pending.
        handler.removeCallbacks(hideTask)
        handler.postDelayed(hideTask, 3000L)
    }

    private fun pollEffectUrl(): String? = effectUrlQueue.poll()

    private fun attachAnimListener() {
        if (animListener == null) {
            animListener = object : WalrusAnimListener {
                override fun onAnimationEnd() {
                    stopEffect()
                }

                override fun onAnimationCancel() {
                    stopEffect()
                }

                override fun onError(error: String?) {
                    stopEffect()
                }
            }
        }
        effectView?.setAnimListener(animListener)
    }
}

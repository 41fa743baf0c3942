/*
 * Pauses and restores the animated parts of room-state avatar views while a RecyclerView list
 * scrolls. The scroll listener added by bindRecyclerView sets a shared isScrolling flag. SETTLING
 * sets the flag, hides widgets and living backgrounds and puts waves in their static state. IDLE
 * and DRAGGING clear the flag and re-show and restart every part. The bind methods register each
 * view weakly, check the flag, and return whether the part may animate now. detachRecyclerView
 * removes the listener and forgets all views.
 */
package com.zentezo.hy.common.roomStateAvatar.ui.widget

import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class CommonRoomStateAvatarViewAnimController {
    companion object {}

    /**
     * Views are held weakly so that recycled or destroyed views are not kept alive. Both iteration
     * loops drop entries whose view is collected or no longer attached to a window.
     */
    private val views = mutableSetOf<WeakReference<CommonRoomStateAvatarView>>()

    /**
     * This is true only while the list is in SETTLING, and it is read by every bind method.
     */
    private var isScrolling = false

    fun bindRecyclerView(recyclerView: RecyclerView){
        recyclerView.addOnScrollListener(mScrollListener)
    }

    fun detachRecyclerView(recyclerView: RecyclerView){
        recyclerView.removeOnScrollListener(mScrollListener)
        // Forgetting all views here means that a later bind starts with an empty set.
        views.clear()
    }

    /**
     * Dragging counts as idle, so animations keep running under the finger and are suppressed only
     * while a fling settles on its own.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                /**
                 * 静止，没有滚动
                 */
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isScrolling = false
                    resumeViewStates()
                }
                /**
                 * 正在被外部拖拽,一般为用户正在用手指滚动
                 */
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isScrolling = false
                    resumeViewStates()
                }
                /**
                 * 自动滚动开始
                 */
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    isScrolling = true
                    updateViews()
                }
                else -> {}
            }
        }
    }

    /**
     * Every live registered view gets all three parts shown and started, whichever bind method
     * registered it. The widget animation is loaded from the view's userAvatarWidgetUrl.
     */
    private fun resumeViewStates(){
        val iterator = views.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next().get()
            if (view == null || !view.isAttachedToWindow) {
                // Removing through the iterator keeps the walk free of
                // ConcurrentModificationException.
                iterator.remove()
                continue
            }
            view.showWidget()
            view.loadWidgetAnim(view.userAvatarWidgetUrl)
            view.showLivingBackground()
            view.startLivingBackgroundAnim()
            view.showWaveAnim()
            view.startWaveAnim()
        }
    }

    private fun registerView(view: CommonRoomStateAvatarView) {
        // WeakReference compares by identity, so adding a second reference to the same view would
        // duplicate it. Removing first keeps one entry per view and also prunes cleared
        // references.
        unregisterView(view)
        views.add(WeakReference(view))
    }

    private fun unregisterView(view: CommonRoomStateAvatarView) {
        views.removeAll { it.get() == view || it.get() == null }
    }

    /**
     * 用户头像挂件
     */
    fun bindWidget(view: CommonRoomStateAvatarView, widgetUrl: String?): Boolean {
        // A null or empty URL returns false without registering the view.
        if (widgetUrl.isNullOrEmpty()) {
            return false
        }
        registerView(view)
        // For example, binding during a fling hides the widget and returns false. The widget
        // reappears when the scroll state returns to IDLE or DRAGGING.
        if (isScrolling) {
            view.hideWidget()
            return false
        } else {
            view.showWidget()
            return true
        }
    }

    /**
     * 波纹
     */
    fun bindAvatar(view: CommonRoomStateAvatarView): Boolean {
        registerView(view)
        if (isScrolling) {
            view.showWaveState()
            return false
        }
        view.showWaveAnim()
        return true
    }

    /**
     * 直播中背景
     */
    fun bindStatus(view: CommonRoomStateAvatarView): Boolean {
        registerView(view)
        if (isScrolling) {
            view.hideLivingBackground()
            return false
        }
        view.showLivingBackground()
        return true
    }
    /**
     * This runs on entering SETTLING. It suppresses animations on every live registered view and
     * prunes collected or detached entries.
     */
    private fun updateViews() {
        val iterator = views.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next().get()
            if (view == null || !view.isAttachedToWindow) {
                iterator.remove()
                continue
            }
            // Only parts that are showing or running are changed; idle parts are
            // left alone.
            if (view.isWidgetShowing()) {
                view.hideWidget()
            }
            if (view.isLivingBackgroundRunning()) {
                view.hideLivingBackground()
            }
            if (view.isWaveRunning()) {
                view.showWaveState()
            }
        }
    }
}

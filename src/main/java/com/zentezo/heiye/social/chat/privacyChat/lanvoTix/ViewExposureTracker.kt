/*
 * Reports an exposure for the private-chat top intro card once the card is actually visible inside
 * its enclosing AbsListView. attach registers a scroll listener and posts a first check. Each
 * check installs a one-shot pre-draw listener, which removes itself and calls reportExposure
 * before the next draw. reportExposure needs on-screen visibility, a positive user id, an
 * enclosing PrivateChatActivity, and approval from SocialChatPrivacyChatLanvoTixCacheManager keyed
 * by the activity's identity hash. Call detach to undo everything attach set up.
 */
package com.zentezo.heiye.social.chat.privacyChat.lanvoTix

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.AdapterView
import com.zentezo.heiye.social.chat.privacyChat.manager.SocialChatPrivacyChatLanvoTixCacheManager
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity

/**
 * 私聊页顶部介绍卡片的曝光检测：视图处于所在列表的可见区域时上报曝光。
 */
class ViewExposureTracker(
    private val mView: View,
    private val isSinger: Boolean,
    private val mUserIdProvider: () -> Long
) {
    private var scrollObserver: ViewTreeObserver? = null
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Becomes true only when the posted checkTask runs. Scroll events that arrive before then are
     * ignored.
     */
    private var scrolled = false

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (scrolled) {
            addPreDrawListener()
        }
    }

    private val checkTask = Runnable {
        scrolled = true
        addPreDrawListener()
    }

    fun attach() {
        scrollObserver = mView.viewTreeObserver.apply {
            addOnScrollChangedListener(scrollListener)
        }
        mView.post(checkTask)
    }

    fun detach() {
        mView.removeCallbacks(checkTask)
        removePreDrawListener()
        // Removal goes through the saved observer, and only if it is still alive. A dead
        // ViewTreeObserver throws on removal.
        scrollObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(scrollListener)
        scrollObserver = null
    }

    fun removePreDrawListener() {
        val listener = preDrawListener ?: return
        // The listener may have been added to an observer that has since been replaced. When the
        // view's current observer is dead, removal falls back to the saved scroll observer.
        val observer = if (mView.viewTreeObserver.isAlive) {
            mView.viewTreeObserver
        } else {
            scrollObserver
        }
        observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(listener)
        preDrawListener = null
    }

    fun addPreDrawListener() {
        // At most one pre-draw listener is pending at a time. Extra scroll events before the next
        // draw add nothing.
        if (preDrawListener != null) {
            return
        }
        val listener = ViewTreeObserver.OnPreDrawListener {
            removePreDrawListener()
            reportExposure()
            // Returning true lets the current draw continue.
            true
        }
        preDrawListener = listener
        mView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    fun reportExposure() {
        if (!isVisibleOnScreen()) {
            return
        }
        val userId = mUserIdProvider()
        if (userId <= 0) {
            return
        }
        val context = mView.context
        val activity = findChatActivity(context) ?: return
        // A false result from updateCurrentIndex skips the report. The key is the activity's
        // identity hash, not its equals or hashCode.
        if (!SocialChatPrivacyChatLanvoTixCacheManager.get().updateCurrentIndex(System.identityHashCode(activity))) {
            return
        }
        SocialChatPrivacyChatLanvoTixService.get().reportChatMusicianCardElementExposure(isSinger, userId)
    }

    fun isVisibleOnScreen(): Boolean {
        if (!mView.isShown || mView.height <= 0 || mView.width <= 0) {
            return false
        }
        val listView = findListView() ?: return false
        // An exception here is mapped to INVALID_POSITION (-1). That value fails the range check
        // below whenever firstVisiblePosition is 0 or more.
        val position = try {
            listView.getPositionForView(mView)
        } catch (e: IllegalArgumentException) {
            AdapterView.INVALID_POSITION
        }
        if (position < listView.firstVisiblePosition || position > listView.lastVisiblePosition) {
            return false
        }
        val viewRect = Rect()
        val listRect = Rect()
        // Both rects must be non-empty. intersect clips the view rect to the list, so a card
        // partly scrolled out still counts as long as some area overlaps.
        if (!mView.getGlobalVisibleRect(viewRect) || !listView.getGlobalVisibleRect(listRect)) {
            return false
        }
        return viewRect.intersect(listRect) && viewRect.height() > 0 && viewRect.width() > 0
    }

    fun findListView(): AbsListView? {
        // Walks up the parent chain and returns the nearest AbsListView ancestor, or null if there
        // is none.
        var parent = mView.parent
        while (parent != null) {
            if (parent is AbsListView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    fun findChatActivity(context: Context): PrivateChatActivity? {
        var currentContext = context
        // Unwraps nested ContextWrapper layers until it reaches the chat activity. It stops with
        // null at the first context that is not a wrapper.
        while (currentContext is ContextWrapper) {
            if (currentContext is PrivateChatActivity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }
}

/*
 * Shows a bar of followed users and reports an exposure analytics event at most once per visible
 * period. requestRefresh asks the presenter to refresh, and the presenter answers through
 * updateFollowUsers. That method binds the list to the adapter, sets the empty flag, notifies
 * refreshFinishedListener and may send the event. The visibility callback and the update path
 * share isCobubed, so whichever of them first sees items sends the event.
 */
package com.zentezo.zalnera.livebusiness.kotlin.follows.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.component.ILivePPHomeFollowComponent
import com.dorvinia.cylavik.livebusiness.common.presenters.LivePPHomeFollowPresenter
import app.common.AppContextHolder
import com.zentezo.zalnera.livebusiness.kotlin.follows.FollowUserItemListener
import kotlin.jvm.JvmStatic

class LiveFollowUserListBarFragment : BaseRefreshFragment(), ILivePPHomeFollowComponent.IView {

    /**
     * The presenter is built with this fragment as its view, and start(false) runs only on the
     * first read of mPresenter, such as the first requestRefresh call.
     */
    private val mPresenterDelegate: Lazy<ILivePPHomeFollowComponent.IPresenter> = lazy {
        LivePPHomeFollowPresenter(this).apply {
            start(false)
        }
    }

    private val mPresenter
            by mPresenterDelegate

    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null

    override fun isEmpty(): Boolean {
        return isEmpty
    }

    /**
     * Backing value for isEmpty(). It is true after an update with a null or empty list, or when
     * there is no adapter to bind to.
     */
    private var isEmpty = false

    // Whether the exposure event has already been reported while visible
    private var isCobubed = false

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // The event is sent only if it was not yet sent for this visible period and the
            // adapter already holds items. Otherwise updateFollowUsers can send it once data
            // arrives.
            if (!isCobubed) {
                mAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        // runCatching discards any exception from the analytics call, and the flag
                        // is still set, so a failed report is not retried until the fragment is
                        // hidden again.
                        runCatching {
                            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_FOLLOW_PEOPLE_EXPOSURE", 0)
                        }
                        isCobubed = true
                    }
                }
            }
        } else {
            // Hiding the fragment clears the flag, so the event can fire again the next time it
            // becomes visible.
            isCobubed = false
        }
    }

    private var recyclerViewHeight = 0

    companion object {
        @JvmStatic
        fun newInstance(): LiveFollowUserListBarFragment {
            return LiveFollowUserListBarFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_follow_user_list_bar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun requestRefresh() {
        mPresenter.checkRefresh(true)
    }

    override fun updateFollowUsers(users: List<LiveFollowUser>?) {
        // Elvis binds tighter than >, so a null list counts as size 0 and takes the empty branch.
        if (users?.size ?: 0 > 0) {
            isEmpty = false
            mAdapter?.let {
                it.bindData(users)
                if (users?.isNotEmpty() == true) {
                    it.addViewClickEffect(FollowUserItemListener())
                }
                it.refreshItems()
            } ?: run {
                isEmpty = true
            }
        } else {
            isEmpty = true
        }
        // The listener is notified after every update, whether the list was empty or not.
        refreshFinishedListener?.refreshFinished(this)
        if (!isCobubed) {
            mAdapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    runCatching {
                        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_FOLLOW_PEOPLE_EXPOSURE", 0)
                    }
                    isCobubed = true
                }
            }
        }
    }

    override fun toTop() {
    }
}

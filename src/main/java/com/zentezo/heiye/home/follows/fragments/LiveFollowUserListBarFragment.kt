/*
 * Shows a bar-style list of followed live users in a refreshable fragment and reports one exposure
 * event for each period in which the fragment is visible. requestRefresh goes to a presenter that
 * is built lazily. updateFollowUsers is the view callback of the presenter contract. It fills the
 * adapter, appends a tail item, sets the empty flag and tells the refresh listener the load has
 * finished. The exposure report comes either from a visibility change or from a data update. Both
 * paths share the isCobubed flag, which resets when the fragment is hidden.
 */
package com.zentezo.heiye.home.follows.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.lib.home.follow.item.FollowUserBarTailItem
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.follows.contract.ILivePPHomeFollowComponent
import com.zentezo.heiye.home.follows.presenter.LivePPHomeFollowPresenter
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.hy.basic.ui.activity.BaseRefreshFragment
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import org.json.JSONObject

class LiveFollowUserListBarFragment : BaseRefreshFragment(),
    ILivePPHomeFollowComponent.IView {

    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    // Whether the exposure event was already reported for the current visibility
    private var isCobubed = false
    /**
     * Returned by isEmpty(). It becomes true after an update with null or zero users and false
     * after a non-empty one. It starts false before any data arrives.
     */
    private var isEmpty = false
    private var recyclerViewHeight = 0
    /**
     * Created on first use, so the presenter only exists once something touches it, such as
     * requestRefresh. Load-more is disabled on it right after construction.
     */
    private val mPresenter: ILivePPHomeFollowComponent.IPresenter by lazy {
        MethodTracer.d(48304)
        LivePPHomeFollowPresenter(this).apply {
            setLoadMoreEnabled(false)
        }.apply {
            MethodTracer.e(48304)
        }
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.d(70770)
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser) {
            // Reports only if the adapter already holds items. An empty or missing adapter leaves
            // the flag false, so the next data update can report instead.
            if (!isCobubed) {
                mAdapter?.itemCount?.apply {
                    if (this > 0) {
                        // runCatching keeps a failing analytics call from breaking visibility
                        // handling. The flag is still set afterwards, so a failed post is not
                        // retried until the fragment is hidden again.
                        runCatching {
                            SpiderLanvoTixManager.Companion.getInstance().postEvent("EVENT_PUBLIC_FOLLOW_PEOPLE_EXPOSURE", JSONObject(), false)
                        }
                        isCobubed = true
                    }
                }
            }
        } else {
            // Hiding clears the flag, so each return to visibility can report once more.
            isCobubed = false
        }
        MethodTracer.e(70770)
    }

    override fun isEmpty(): Boolean {
        return isEmpty
    }

    override fun requestRefresh() {
        MethodTracer.d(70768)
        mPresenter.checkRefresh(true)
        MethodTracer.e(70768)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.d(70765)
        return inflater.inflate(
            R.layout.home_fragment_follow_user_list_bar,
            container,
            false
        ).apply {
            MethodTracer.e(70765)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.d(70766)
        super.onViewCreated(view, savedInstanceState)

        MethodTracer.e(70766)
    }

    override fun toTop() {
    }

    override fun  updateFollowUsers(users: List<LiveFollowUser>?) {
        MethodTracer.d(70771)
        // A missing adapter also leaves the list marked as empty
        users?.run {
            // For example, three users add three user items plus one FollowUserBarTailItem, which
            // is four items in total.
            if (size > 0) {
                isEmpty = false
                mAdapter?.apply {
                    addDatas(this@run)
                    if (this@run.size > 0) {
                        addItem(FollowUserBarTailItem())
                    }
                    notifyDataChanged()
                }
            } else {
                isEmpty = true
            }
        } ?: kotlin.run {
            isEmpty = true
        }
        // Called on every update, whether or not users arrived, so the refresh always finishes.
        onRefreshFinishedListener?.refreshFinished(this)
        // Runs regardless of visibility. Once data exists it reports and sets the flag, so a later
        // onUserVisible(true) does not report again until the fragment has been hidden.
        if (!isCobubed) {
            mAdapter?.itemCount?.apply {
                if (this > 0) {
                    runCatching {
                        SpiderLanvoTixManager.Companion.getInstance().postEvent("EVENT_PUBLIC_FOLLOW_PEOPLE_EXPOSURE", JSONObject(), false)
                    }
                    isCobubed = true
                }
            }
        }
        MethodTracer.e(70771)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LiveFollowUserListBarFragment {
            MethodTracer.d(66216)
            return LiveFollowUserListBarFragment().apply {
                MethodTracer.e(66216)
            }
        }
    }
}

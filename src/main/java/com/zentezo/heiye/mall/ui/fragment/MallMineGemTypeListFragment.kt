package com.zentezo.heiye.mall.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.account.user.session.login.manager.UserSessionManager
import com.zentezo.heiye.mall.R
import com.zentezo.heiye.mall.bean.MallMineGemItemBean
import com.zentezo.heiye.mall.mvvm.vm.MallMineGemViewModel
import com.zentezo.heiye.mall.ui.activity.MallMineGemDetailActivity
import com.zentezo.heiye.mall.ui.adapter.MallMineGemItemProvider
import com.zalnera.base.ext.setVisible
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

class MallMineGemTypeListFragment : VmV2BaseFragment<MallMineGemViewModel>() {
    override val layoutResId: Int = R.layout.mall_fragment_mine_gem_type_list
    override val viewModel: MallMineGemViewModel by lazy {
        ViewModelProviders.of(this).get(MallMineGemViewModel::class.java)
    }

    companion object {
        const val userIdKey = "keyUserId"
        fun newInstance(userId: Long): MallMineGemTypeListFragment {
            return MallMineGemTypeListFragment().apply {
                arguments = Bundle().apply { putLong(userIdKey, userId) }
            }
        }
    }

    private var userId = 0L
    private lateinit var adapter: LzMultipleItemAdapter<MallMineGemItemBean>

    private fun initRecycleView() {
        view!!.run {

            // Two-column grid that never scrolls by itself
            val ltRecyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = object :
                    GridLayoutManager(activity, 2) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            }

            LtRcvGridLayoutSpanOption.Builder(ltRecyclerView, 2)
                .horizontalMargin(7f)
                .addItemDecoration()
            // The layout manager refuses to scroll either way, so nested scrolling is turned off
            // as well.
            ltRecyclerView.isNestedScrollingEnabled = false
            adapter = LzMultipleItemAdapter(
                ltRecyclerView,
                MallMineGemItemProvider().apply {
                    // A tapped item opens the detail for its own gem type. The "View all" button
                    // opens it with the user id only.
                    setOnItemClickListener { context, view, item, position ->
                        MallMineGemDetailActivity.start(
                            context,
                            userId,
                            item.gemTypeId
                        )
                    }
                })
            ltRecyclerView.adapter = adapter
        }

    }

    override fun getBundleData(isRestore: Boolean, bundle: Bundle) {
        super.getBundleData(isRestore, bundle)
        // A missing key reads as 0, which is the same as the field's default.
        userId=bundle.getLong(userIdKey)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the key newInstance writes, so getBundleData finds the id again after the
        // fragment is recreated.
        outState.putLong(userIdKey,userId)
    }
    override fun initListener() {
        super.initListener()
        view!!.findViewById<TextView>(R.id.tvViewAll).setOnClickListener {
            MallMineGemDetailActivity.start(activity, userId)
        }
    }

    /**
     * initRecycleView runs before the request so the lateinit adapter is assigned before the
     * observer can call setNewData on it.
     */
    override fun onMouted() {
        initRecycleView()
        viewModel.getMineGemInfoList(userId)
        // Without a session the label is left untouched
        val cacheUserId = UserSessionManager.getSession()?.getUserId() ?: return
        // The label reads "me" only when the shown user is the logged-in user.
        val isSelf = userId == cacheUserId
        if (isSelf) {
            view!!.findViewById<TextView>(R.id.tvMineGemLabel)
                .setText(getString(R.string.mall_gem_me))
        } else {
            view!!.findViewById<TextView>(R.id.tvMineGemLabel)
                .setText(getString(R.string.mall_gam_ta))
        }
    }

    override fun onObserver() {
        viewModel.mallMineGemType.observe(this, Observer {

            // A null or empty list leaves clRootView's visibility unchanged and skips setNewData,
            // so items already shown are kept.
            if (!it.data.isNullOrEmpty()) {
                view!!.findViewById<View>(R.id.clRootView).setVisible()
                adapter.setNewData(it.data)
            }

        })
    }

}

/*
 * Shows a user's collection as one vertical list of mixed rows: nav titles, gem types, and the
 * gift wall's info, gift, "more" and empty items, each drawn by its own provider. The user id
 * comes in through the arguments built by newInstance, is read back in onBundleReady and is saved
 * again on state save. initView builds the adapter, then observes the view model's list and asks
 * it to load the tab for that user. Each emitted list replaces the adapter's data.
 */
package com.zentezo.heiye.mine.profile.collect.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectFragmentMainBinding
import com.zentezo.heiye.mine.profile.collect.mvvm.viewModel.MineProfileCollectMainViewModel
import com.zentezo.heiye.mine.profile.collect.ui.activity.MineProfileCollectGemDetailActivity
import com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider.MineProfileCollectGiftWallEmptyItemProvider
import com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider.MineProfileCollectGiftWallInfoItemProvider
import com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider.MineProfileCollectGiftWallItemProvider
import com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider.MineProfileCollectGiftWallMoreItemProvider
import com.zentezo.heiye.mine.profile.collect.ui.adapter.itemProvider.MineProfileCollectNavBarItemProvider
import com.zentezo.heiye.mine.profile.collect.ui.dialog.MineProfileCollectGiftWallItemDetailDialog
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment
import cymelin.MineProfileCollectGemTypeItemProvider

/**
 * 收藏：个人主页的收藏页，矿石分类与礼物墙排成一个列表
 */
class MineProfileCollectMainFragment : BaseWrapperFragment() {

    /**
     * Stays 0 until onBundleReady reads the argument; Bundle.getLong gives 0 when the key is
     * missing.
     */
    private var userId: Long = 0

    /**
     * Null until setupList runs, which is why the observer calls it through a safe call.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Lazy, so the binding is inflated on first use by getCustomView and then kept by the
     * fragment.
     */
    private val mBinding by lazy { MineProfileCollectFragmentMainBinding.inflate(LayoutInflater.from(context)) }

    private val mViewModel by lazy { ViewModelProviders.of(this).get(MineProfileCollectMainViewModel::class.java) }

    companion object {

        /**
         * The wall preview shows at most 14 gifts, so one more is asked for to know whether a
         * "more" item is needed.
         */
        private const val GIFT_WALL_LIMIT = 15

        fun newInstance(userId: Long): MineProfileCollectMainFragment {
            // Creates the fragment through its no-argument constructor and attaches the id as
            // arguments, which the platform keeps across recreation.
            return MineProfileCollectMainFragment::class.java.newInstance().apply {
                val args = Bundle()
                args.putLong("keyUserId", userId)
                arguments = args
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.mine_profile_collect_fragment_main
    }

    override fun getCustomView(): View? {
        return mBinding.root
    }

    override fun initView(view: View?) {
        super.initView(view)
        setupList()
        // Observing with the view lifecycle stops updates once the view is destroyed, so a late
        // result never reaches a dead list.
        mViewModel.getCollectListLiveData().observe(viewLifecycleOwner) {
            adapter?.setNewData(it)
        }
        // Asks for GIFT_WALL_LIMIT wall gifts; the result arrives through the LiveData observed
        // above.
        mViewModel.fetchMineProfileCollectTabList(userId, GIFT_WALL_LIMIT)
    }

    private fun setupList() {
        // Titles of type 1 head the gem types and open the gem detail; other titles carry the
        // gift wall's own page as their action.
        val listAdapter = LzMultipleItemAdapter<ItemBean>(
            mBinding.recyclerView,
            MineProfileCollectNavBarItemProvider(userId) { title ->
                if (title.type == 1) {
                    MineProfileCollectGemDetailActivity.startAty(context, userId)
                } else {
                    title.action.goAction(context)
                }
            },
            MineProfileCollectGemTypeItemProvider(0L) { gemType ->
                MineProfileCollectGemDetailActivity.startAty(context, userId, gemType.typeId)
            },
            MineProfileCollectGiftWallInfoItemProvider(userId) { info ->
                info.h5Action.goAction(context)
            },
            MineProfileCollectGiftWallItemProvider { wallGift ->
                MineProfileCollectGiftWallItemDetailDialog.show(childFragmentManager, wallGift)
            },
            MineProfileCollectGiftWallMoreItemProvider { more ->
                more.action.goAction(context)
            },
            MineProfileCollectGiftWallEmptyItemProvider()
        )
        // Kept in the field so the observer in initView can pass new lists to it.
        adapter = listAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = listAdapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the id under the same key newInstance uses, so a restored bundle carries it
        // again.
        outState.putLong("keyUserId", userId)
    }

    override fun onBundleReady(saved: Boolean, arguments: Bundle) {
        super.onBundleReady(saved, arguments)
        userId = arguments.getLong("keyUserId")
    }
}

/*
 * Displays the profile detail screen as a fragment whose content is a view-binding layout with a
 * RecyclerView of song rows. getCustomView inflates the binding and stores it in mBinding.
 * initView then calls setupRecyclerView, which attaches a multi-type adapter and a vertical linear
 * layout manager to that list. mBinding is assigned only in getCustomView, so initView must run
 * after it or the lateinit access throws.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileInfoMainFragmentBinding
import com.zentezo.heiye.mine.profile.info.ui.adapter.itemProvider.MineProfileInfoMainSongItemProvider
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment

/**
 *个人信息详情页
 */
class UserProfileDetailsFragment : BaseWrapperFragment() {

    private lateinit var mBinding: MineProfileInfoMainFragmentBinding



    companion object{
        fun newInstance(): UserProfileDetailsFragment {
            MethodTracer.begin(109586)
            val fragment = UserProfileDetailsFragment()
            MethodTracer.end(109586)
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
       return R.layout.mine_profile_info_main_fragment
    }

    override fun getCustomView(): View {
        MethodTracer.begin(109615)
        // Inflated with no parent, so attaching the root and giving it layout params is left to
        // the caller.
        mBinding = MineProfileInfoMainFragmentBinding.inflate(LayoutInflater.from(context))
        val view = mBinding.root
        MethodTracer.end(109615)
        return view
    }
    /**
     * Public and null until setupRecyclerView runs; the only item provider registered on it is
     * MineProfileInfoMainSongItemProvider.
     */
    var adapter: LzMultipleItemAdapter<ItemBean>? = null
    var content = ""


    override fun initView(view: View?) {
        MethodTracer.begin(109617)
        super.initView(view)
        setupRecyclerView()
        MethodTracer.end(109617)
    }

    private fun setupRecyclerView() {
        MethodTracer.begin(109618)
        // The adapter receives the RecyclerView itself as well as the provider that renders song
        // rows.
        adapter = LzMultipleItemAdapter(
            mBinding.rvSongList,
            MineProfileInfoMainSongItemProvider()
        )

        mBinding.rvSongList.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        mBinding.rvSongList.layoutManager = layoutManager

        // Turns off nested scrolling, so the list does not pass its scrolling to a
        // nested-scrolling parent.
        mBinding.rvSongList.isNestedScrollingEnabled = false
        MethodTracer.end(109618)
    }


}

/*
 * Shows a target user's buddy-elf items in a three-column grid, with two entrance buttons that
 * open the rank and strategy actions. newInstance stores the user id in the arguments, and
 * onViewCreated reads it back before it builds the list, the click handlers and the observers, in
 * that order. The list is built before any data is requested, so the adapter already exists when
 * the first LiveData value replaces its data. Each emitted state is kept in listInfoState, which
 * the two click handlers read. A change in visibility is broadcast as a tab-selected event.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileBuddyElfMainFragmentBinding
import com.zentezo.heiye.mine.profile.buddy.event.MineProfileBuddyElfTabSelectedEvent
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyElfMainViewModel
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider.MineProfileBuddyElfEmptyItemProvider
import com.zentezo.heiye.mine.profile.buddy.ui.adapter.itemProvider.MineProfileBuddyElfItemProvider
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyElfListInfoUiState
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import shape.ShapeUtils

class MineProfileBuddyElfMainFragment : BaseLazyFragment(), IBaseHomeNavChildFragment {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var targetUserId: Long = 0L
    /**
     * Becomes true only when a session helper exists and its user id equals targetUserId.
     */
    private var isSelfProfile = false

    /**
     * Stays null until the first LiveData emission, so clicks on either entrance before then do
     * nothing.
     */
    private var listInfoState: MineProfileBuddyElfListInfoUiState? = null
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Inflated without a parent. Because it is lazy, it is created once per fragment instance and
     * its clRoot is the view returned from onCreateView.
     */
    private val binding by lazy {
        MineProfileBuddyElfMainFragmentBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * Scoped to this fragment, so the same view model survives configuration changes of the
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MineProfileBuddyElfMainViewModel::class.java)
    }

    private val elfEntranceBackground: Drawable by lazy {
        ShapeUtils.create(0)
            .solid(R.color.mine_color_dceaff)
            .mixtureRadius(15f)
            .radius(15f)
            .build()
    }

    private val elfRankBackground: Drawable by lazy {
        ShapeUtils.create(0)
            .solid(R.color.mine_color_d3f2ff)
            .mixtureRadius(15f)
            .radius(15f)
            .build()
    }

    companion object {
        private const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"

        /**
         * Puts the id into the arguments so it is read in onViewCreated and not passed through a
         * constructor.
         */
        fun newInstance(targetUserId: Long): MineProfileBuddyElfMainFragment {
            MethodTracer.i(26775)
            val fragment = MineProfileBuddyElfMainFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putLong(KEY_TARGET_USER_ID, targetUserId)
            fragment.arguments = bundle
            MethodTracer.o(26775)
            return fragment
        }
    }

    /**
     * Posts the current visibility so other listeners can react when this tab is shown or hidden.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(26801)
        MineProfileBuddyElfTabSelectedEvent.post(isVisibleToUser)
        MethodTracer.o(26801)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.i(26799)
        val view = binding.clRoot
        MethodTracer.o(26799)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(26800)
        super.onViewCreated(view, savedInstanceState)
        // Both a null bundle and a missing key give 0.
        targetUserId = arguments?.getLong(KEY_TARGET_USER_ID) ?: 0L
        SessionManager.getSessionHelper()?.let {
            isSelfProfile = targetUserId == it.getUserId()
        }
        // This order matters: initObservers triggers the load, and its callback needs the adapter
        // that initRecyclerView creates.
        initRecyclerView()
        initClickListeners()
        initObservers()
        MethodTracer.o(26800)
    }

    private fun initRecyclerView() {
        MethodTracer.i(26802)
        binding.flElfStrategy.background = elfEntranceBackground
        binding.flElfRank.background = elfRankBackground

        // The item provider receives targetUserId, so it must be read before this point.
        adapter = LzMultipleItemAdapter<ItemBean>(
            binding.rvElf,
            MineProfileBuddyElfItemProvider(targetUserId),
            MineProfileBuddyElfEmptyItemProvider()
        )
        binding.rvElf.adapter = adapter

        /**
         * 空数据占满一行
         */
        binding.rvElf.layoutManager =
            GridLayoutManager(context, 3).apply {
                // An empty-item placeholder spans all 3 columns, and every other item takes 1. For
                // example, an empty list shows one full-width placeholder.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        MethodTracer.i(26782)
                        val spanSize =
                            if (adapter?.getItemViewType(position) != R.layout.mine_profile_buddy_elf_empty_item_provider) 1 else 3
                        MethodTracer.o(26782)
                        return spanSize
                    }
                }
            }
        /**
         * 三列排列，按列设置左右间距：
         * 第一列 左0 右6，第二列 左3 右3，第三列 左6 右0
         * 每项顶部间距12，最后一项底部间距80
         */
        while (binding.rvElf.itemDecorationCount > 0) binding.rvElf.removeItemDecorationAt(0)
        // The decorations were cleared just above, so a repeated call does not stack these
        // offsets.
        binding.rvElf.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.i(26783)
                // The default implementation zeroes outRect. If the position is -1 (a view being
                // removed), -1 % 3 gives -1, no column branch matches, and the sides stay 0.
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Example: position 4 gives column 1, which gets 3dp on each side. The column is
                // taken from the position even though the placeholder spans the full row.
                val column = position % 3
                /**
                 * 设置左右间距
                 */
                setColumnSpacing(column, outRect)
                /**
                 * 设置垂直间距
                 * top设置
                 * bottom最后一个设置，其他留空
                 */
                outRect.top = 12.getDp()
                // outRect is reused between calls, so bottom has to be reset for items that are
                // not last.
                outRect.bottom = 0
                adapter?.getData()?.let {
                    // Example: with 7 items, only position 6 gets the 80dp bottom offset.
                    if (position + 1 == it.size) {
                        outRect.bottom = 80.getDp()
                    }
                }
                MethodTracer.o(26783)
            }
        })
        MethodTracer.o(26802)
    }

    /**
     * Each column gives up 6dp in total (0+6, 3+3, 6+0), so the cells stay equal in width. The gap
     * between neighbouring columns is 9dp (6+3 and 3+6), and the outer edges have none.
     */
    fun setColumnSpacing(column: Int, outRect: Rect) {
        MethodTracer.i(26803)
        when (column) {
            0 -> {
                outRect.left = 0
                outRect.right = 6.getDp()
            }

            1 -> {
                outRect.left = 3.getDp()
                outRect.right = 3.getDp()
            }

            2 -> {
                outRect.left = 6.getDp()
                outRect.right = 0
            }
        }
        MethodTracer.o(26803)
    }

    private fun initClickListeners() {
        MethodTracer.i(26804)
        // limitClick wraps the handler. A null state or a null action makes the click a no-op.
        binding.flElfRank.limitClick {
            MethodTracer.i(26776)
            listInfoState?.rankAction?.goAction(context)
            MethodTracer.o(26776)
        }
        binding.flElfStrategy.limitClick {
            MethodTracer.i(26778)
            listInfoState?.strategyAction?.goAction(context)
            MethodTracer.o(26778)
        }
        MethodTracer.o(26804)
    }

    private fun initObservers() {
        MethodTracer.i(26805)
        // Bound to the view lifecycle, so it stops observing when the view is destroyed. The
        // stored state is updated before the adapter data is replaced.
        viewModel.mineProfileBuddyElfListInfoLiveData.observe(viewLifecycleOwner, Observer {
            MethodTracer.i(26780)
            listInfoState = it
            adapter?.setNewData(it.elfInfoList)
            MethodTracer.o(26780)
        })
        // Requested after the observer is registered, so the result reaches it.
        viewModel.getElfListInfo(targetUserId, 1)
        MethodTracer.o(26805)
    }
}

/*
 * List fragment built on VmBaseFragment. It inflates a binding that holds a RecyclerView and a
 * smart refresh layout. After the view model is bound, it installs the subclass's layout manager,
 * adapter and optional decoration, then wires pull-to-refresh and load-more to refresh and
 * loadMore. Both gestures stay off unless a subclass enables them.
 */
package com.zentezo.hy.common.mvvm.view

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonFragmentVmBaseListBinding
import com.dorvinia.cylavik.lzlogan.Logz

abstract class VmBaseListFragment<T : BaseViewModel<*>> : VmBaseFragment<T>() {


    /**
     * Assigned only in getCustomView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CommonFragmentVmBaseListBinding

    override fun getCustomView(): View? {
        mBinding = CommonFragmentVmBaseListBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    private fun setupRefreshLayout() {
        val refreshHeader = ClassicsHeader(context)
        val refreshFooter = ClassicsFooter(context)
        context?.let {
            // The header accent is set only when a context is present; the footer keeps its
            // default look.
            refreshHeader.setAccentColor(ContextCompat.getColor(it, R.color.black))

        }

        mBinding.refreshLayout.setRefreshHeader(refreshHeader)
        mBinding.refreshLayout.setRefreshFooter(refreshFooter)

        // enable LoadMore
        mBinding.refreshLayout.setEnableLoadMore(isLoadMoreEnabled())
        // enable Refreshing
        mBinding.refreshLayout.setEnableRefresh(isRefreshEnabled())
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            Logz.d("setOnRefreshListener.....")
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            Logz.d("setOnLoadMoreListener.....")
            loadMore()
        }
    }

    /**
     * super runs first, so viewModel is set before createAdapter and the other factory methods are
     * called.
     */
    override fun initViewModel(view: View) {
        super.initViewModel(view)
        mBinding.recyclerView.layoutManager = createLayoutManager()
        mBinding.recyclerView.adapter = createAdapter()

        getItemDecoration()?.let {
            mBinding.recyclerView.addItemDecoration(it)

        }
        setupRefreshLayout()
    }

    // Optional decoration added to the list; none by default
    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun isLoadMoreEnabled(): Boolean = false


    open fun isRefreshEnabled(): Boolean = false

    abstract fun loadMore()
    abstract fun refresh()

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * Names the same list layout that getCustomView inflates through the binding.
     */
    override fun getContentLayoutId(): Int = R.layout.common_fragment_vm_base_list
}

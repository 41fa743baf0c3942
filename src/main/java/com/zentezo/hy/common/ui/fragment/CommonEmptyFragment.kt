/*
 * Fragment whose only content is the base_fragment_empty_home layout, which it returns from
 * getContentLayoutId to BaseWrapperFragment.
 */
package com.zentezo.hy.common.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.R

/**
 *
 * 通用数据为空页面
 *
 */
class CommonEmptyFragment : BaseWrapperFragment() {

    override fun getContentLayoutId(): Int {
        return R.layout.base_fragment_empty_home
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle, since the layout needs no data.
         */
        fun newInstance(): CommonEmptyFragment {
            MethodTracer.i(43596)
            val emptyFragment = CommonEmptyFragment()
            MethodTracer.o(43596)
            return emptyFragment
        }
    }
}

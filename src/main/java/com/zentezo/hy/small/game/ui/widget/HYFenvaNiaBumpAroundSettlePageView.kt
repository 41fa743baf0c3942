/*
 * Shows the bump-around game's settle page: a vertical rank list and two buttons whose actions the
 * host supplies. Construction inflates and attaches the layout, then gives the list its layout
 * manager and adapter. setSettleInfo fills the rows, and setOnButtonClickListener wires the
 * buttons.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.small.game.bean.HYFenvaNiaSettleItemBean
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.databinding.HyFenvaNiaViewBumpAroundSettlePageBinding
import com.zentezo.hy.small.game.ui.adapter.provider.HYFenvaNiaBumpAroundSettleItemProvider

/**
 * 碰碰乐结算页：排行列表，"再来一局"与"静观其变"两个按钮。
 */
class HYFenvaNiaBumpAroundSettlePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HyFenvaNiaViewBumpAroundSettlePageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This must be declared after binding, because it reads binding.rvRankList while the view is
     * being constructed.
     */
    private val adapter = LzMultipleItemAdapter<HYFenvaNiaSettleItemBean>(binding.rvRankList, HYFenvaNiaBumpAroundSettleItemProvider())

    init {
        binding.rvRankList.layoutManager = LinearLayoutManager(context)
        binding.rvRankList.adapter = adapter
    }

    /** 结算排行 */
    fun setSettleInfo(settleInfo: HyFenvaNiaSettleInfoBean) {
        // Gives the adapter a new mutable copy of results, not the bean's own list. Each call
        // replaces every row.
        adapter.setNewData(settleInfo.results.toMutableList())
    }

    /**
     * @param onAgainGame 再来一局
     * @param onKeepObserve 静观其变（关闭结算页）
     */
    fun setOnButtonClickListener(onAgainGame: () -> Unit, onKeepObserve: () -> Unit) {
        // Calling this again replaces both earlier listeners.
        binding.viewAgainGame.setOnClickListener { onAgainGame() }
        binding.tvCloseSettle.setOnClickListener { onKeepObserve() }
    }
}

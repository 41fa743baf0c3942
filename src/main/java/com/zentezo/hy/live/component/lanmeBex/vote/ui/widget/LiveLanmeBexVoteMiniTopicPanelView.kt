/*
 * Shows a draggable mini vote panel that lists at most three topic options under a countdown text.
 * The constructor inflates the layout into the panel and builds the option list once, so the
 * binding and adapter exist before any setter runs. Callers push text through setDownCountText and
 * options through setTopicData. During a linkage animation the VS image, icon and countdown are
 * hidden at the start and shown again at the end. getLinkageAnimElement hands out only the VS
 * image.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewGroup
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.itemProvider.LiveLanmeBexVoteTopicMiniOptionItemProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMiniTopicPanelViewBinding

class LiveLanmeBexVoteMiniTopicPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DraggableViewGroup(context, attrs), LiveLanmeBexVoteBasePanelView, LiveLanmeBexVoteIMiniPanelView {

    /**
     * The panel itself serves as both the real root and the animation root; only the background
     * animates as a separate view.
     */
    override fun getRealRootPanelView(): View = this
    override fun getRootPanelAnimView(): View = this
    override fun getBackgroundAnimView(): View {
            MethodTracer.i(10751)
            return binding.ivBackground.also {
                MethodTracer.o(10751)
            }
        }

    /**
     * Holds whatever setMaximizeListener last received; passing null clears it.
     */
    private var handler: ((View) -> Unit)? = null

    private lateinit var binding: LiveLanmeBexVoteMiniTopicPanelViewBinding

    private var optionItemProvider: LiveLanmeBexVoteTopicMiniOptionItemProvider? = null
    private var adapter: LzMultipleItemAdapter<LiveLanmeBexVoteTopicOptionBizModel>? = null

    init {
        // Passing this as the parent attaches the inflated views directly to the panel, so the
        // binding fields are filled before initViews reads them.
        binding = LiveLanmeBexVoteMiniTopicPanelViewBinding.inflate(LayoutInflater.from(context), this)
        initViews()
    }

    private fun initViews() {
        MethodTracer.i(10757)
        setupOptionList()
        MethodTracer.o(10757)
    }

    private fun setupOptionList() {
        MethodTracer.i(10758)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        optionItemProvider = LiveLanmeBexVoteTopicMiniOptionItemProvider()
        // The provider is created first so that the adapter can take it non-null.
        // setHasStableIds(true) tells RecyclerView that item ids stay stable across setNewData
        // calls.
        adapter = StableMultipleItemAdapter<LiveLanmeBexVoteTopicOptionBizModel>(
            binding.rvOptionList,
            optionItemProvider!!
        ).apply {
            setHasStableIds(true)
        }
        binding.rvOptionList.adapter = adapter
        binding.rvOptionList.layoutManager = layoutManager
        // With no item animator, new data redraws the rows without change animations.
        binding.rvOptionList.itemAnimator = null
        binding.rvOptionList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.i(10750)
                // Adds a 1 dp gap below every row, the last one included.
                outRect.bottom = dp2px(1)
                MethodTracer.o(10750)
            }
        })
        adapter?.bindToRecyclerView(binding.rvOptionList)
        MethodTracer.o(10758)
    }

    override fun setMaximizeListener(listener: ((View) -> Unit)?) {
        handler = listener
    }

    override fun setDownCountText(countdownTxt: String) {
        MethodTracer.i(10752)
        binding.tvCountdown.text = countdownTxt
        MethodTracer.o(10752)
    }

    /**
     * Hides the three mini views, whichever way fold points; linkageAnimEnd reverses this.
     */
    override fun linkageAnimStart(fold: Boolean) {
        MethodTracer.i(10754)
        binding.ivMiniVs.setInVisible()
        binding.ivMiniIcon.setInVisible()
        binding.tvCountdown.setInVisible()
        MethodTracer.o(10754)
    }

    /**
     * Restores exactly the views hidden in linkageAnimStart.
     */
    override fun linkageAnimEnd(fold: Boolean) {
        MethodTracer.i(10755)
        binding.ivMiniVs.setVisible()
        binding.ivMiniIcon.setVisible()
        binding.tvCountdown.setVisible()
        MethodTracer.o(10755)
    }

    override fun getLinkageAnimElement(): MutableList<View> {
        MethodTracer.i(10753)
        // Builds a new list on each call, so a caller may change it without affecting the panel.
        return mutableListOf<View>().apply {
            add(binding.ivMiniVs)
        }.also {
            MethodTracer.o(10753)
        }
    }

    /**
     * 展示话题选项
     */
    fun setTopicData(optionList: List<LiveLanmeBexVoteTopicOptionBizModel>) {
        MethodTracer.i(10756)
        // Caps the shown options at three. For example, five options become subList(0, 3), which
        // is items 0, 1 and 2. An empty list clears the rows.
        if (optionList.size > 3) {
            adapter?.setNewData(optionList.subList(0, 3))
        } else {
            adapter?.setNewData(optionList)
        }
        MethodTracer.o(10756)
    }

    companion object
}

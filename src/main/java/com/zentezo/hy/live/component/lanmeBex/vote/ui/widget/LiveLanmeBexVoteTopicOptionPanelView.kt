/*
 * Vertical RecyclerView of vote topic options in which one option at a time can be chosen. The
 * constructor calls refresh, which wraps a VoteTopicOptionAdapter provider in a
 * StableMultipleItemAdapter and binds it to the list, and setTopicData then feeds the models in. A
 * tap does one of two things. When optionClickable is false it opens the records page. Otherwise
 * it moves the isSelected flag to the tapped row, records selectedIndex and selectedOption, and
 * then notifies optionItemClickListener. selectedIndex survives setTopicData, so a chosen row
 * stays marked across data updates until resetSelection or detachment clears it.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteTopicOptionPanelViewBinding
import live.lanmebex.vote.VoteTopicOptionAdapter
import org.json.JSONObject

class LiveLanmeBexVoteTopicOptionPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {}

    private val binding by lazy {
        LiveLanmeBexVoteTopicOptionPanelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var optionItemClickListener: (() -> Unit)? = null
    var adapter: LzMultipleItemAdapter<LiveLanmeBexVoteTopicOptionBizModel>? = null
    private var optionProvider: VoteTopicOptionAdapter? = null
    var selectedOption: LiveLanmeBexVoteTopicOptionBizModel? = null
        private set

    /**
     * This runs before the fields declared below it are initialised. setupRecyclerView reads them
     * only inside the click listener, which fires later.
     */
    init {
        refresh()
    }

    /**
     * 选中索引
     */
    private var selectedIndex = -1

    /**
     * 选项是否可选，不可选时点击打开记录页
     */
    var optionClickable = true

    /**
     * 记录点击跳转
     */
    var recordAction = ""

    private fun openRecords() {
        try {
            // Any failure, such as recordAction not being valid JSON, is caught below and nothing
            // opens. Missing vote info yields the text "null" as the query value.
            val action = Action.parseJson(JSONObject(recordAction), "")
            val uriBuilder = Uri.parse(action.url).buildUpon()
            uriBuilder.appendQueryParameter("voteType", LiveLanmeBexVoteDataManager.get().voteInfo?.voteType.toString())
            uriBuilder.appendQueryParameter("voteId", LiveLanmeBexVoteDataManager.get().voteInfo?.basicInfo?.voteId.toString())
            // The records route goes in the fragment, after the appended query parameters.
            action.url = uriBuilder.build().toString() + "#/records"
            ModuleServiceUtil.HostService.module.action(action, context)
        } catch (e: Throwable) {
        }
    }

    private fun setupRecyclerView() {
        val gridLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        optionProvider = VoteTopicOptionAdapter()
        adapter = StableMultipleItemAdapter(binding.optionContainer, optionProvider!!)
        optionProvider?.setOnItemClickListener { context, view, bean, i ->
            if (!optionClickable) {
                openRecords()
                return@setOnItemClickListener
            }
            // Tapping the row that is already chosen changes nothing, but it still calls
            // optionItemClickListener. Example: with row 1 chosen, tapping row 3 clears every
            // flag, sets row 3's flag, stores index 3 and redraws all rows.
            if (selectedIndex != i) {
                if (bean is LiveLanmeBexVoteTopicOptionBizModel) {
                    val list = adapter?.getData() ?: emptyList()
                    list.forEachIndexed { index, itemBean ->
                        if (itemBean is LiveLanmeBexVoteTopicOptionBizModel) {
                            itemBean.isSelected = false
                            if (index == i) {
                                itemBean.isSelected = true
                                selectedIndex = index
                                selectedOption = itemBean
                            }
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            optionItemClickListener?.invoke()
        }

        adapter?.setHasStableIds(true)
        binding.optionContainer.adapter = adapter
        binding.optionContainer.layoutManager = gridLayoutManager
        binding.optionContainer.itemAnimator = null
        // The pool keeps zero views for the type keyed by this layout id, so those rows are never
        // taken back from the pool.
        binding.optionContainer.recycledViewPool.setMaxRecycledViews(R.layout.live_room_seating_vote_topic_option_item_layout, 0)
        binding.optionContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every row, including the last, gets a 10dp gap below it.
                outRect.bottom = this@LiveLanmeBexVoteTopicOptionPanelView.dp2px(10)
            }
        })
        adapter?.bindToRecyclerView(binding.optionContainer)
    }

    fun refresh() {
        setupRecyclerView()
    }

    fun resetSelection() {
        // Only the stored choice is cleared. Model flags and the displayed rows are left
        // unchanged.
        selectedIndex = -1
        selectedOption = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selectedIndex = -1
    }

    fun setTopicData(optionList: List<LiveLanmeBexVoteTopicOptionBizModel>) {
        // Flags are only set here, never cleared. Example: with selectedIndex 2, a new list of
        // four marks row 2 and a list of two marks nothing, while selectedOption still points to
        // the earlier model.
        if (selectedIndex >= 0) {
            optionList.forEachIndexed { index, model ->
                if (index == selectedIndex) {
                    model.isSelected = true
                }
            }
        }
        adapter?.setNewData(optionList)
    }
}

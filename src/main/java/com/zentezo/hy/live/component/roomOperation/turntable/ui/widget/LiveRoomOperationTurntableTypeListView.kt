/*
 * Lists a room's turntable types vertically, or shows an empty-state image and text when there are
 * none. The data comes from the activity-scoped turntable view model. showForLive stores the room
 * id on the item provider, makes the view visible and asks the view model to fetch. The observer
 * set up in init then fills in the title and the list whenever the LiveData changes.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomOperation.turntable.mvvm.viewModel.LiveRoomOperationTurntableOperateViewModel
import com.zentezo.hy.live.component.roomOperation.turntable.ui.adapter.itemProvider.LiveRoomOperationTurntableTypeItemProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationViewTurntableTypeListBinding

/**
 * 聊天面板的转盘 tab：列出该直播间可用的转盘类型，每项自己处理点击
 */
class LiveRoomOperationTurntableTypeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomOperationViewTurntableTypeListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The view must be created with a FragmentActivity as its context, or this cast fails during
     * construction.
     */
    private val activity = context as FragmentActivity

    /**
     * Scoped to the activity, so other views in the same activity share this view model and its
     * LiveData.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity).get(LiveRoomOperationTurntableOperateViewModel::class.java) }

    private val typeProvider = LiveRoomOperationTurntableTypeItemProvider(0L)

    private val adapter = LzMultipleItemAdapter<ItemBean>(binding.recyclerView, typeProvider)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The observer lives as long as the activity, not this view. A null value is treated as an
        // empty list.
        viewModel.liveRoomOperationTurntableTypeListLiveData.observe(activity) { data ->
            binding.tvPageTitle.text = data?.title
            val list = data?.turntableTypeInfoList.orEmpty()
            val isEmpty = list.isEmpty()
            binding.ivEmpty.quickVisible(isEmpty)
            binding.tvEmptyDesc.quickVisible(isEmpty)
            binding.recyclerView.quickVisible(!isEmpty)
            // An empty result still replaces the adapter data, so old items do not remain behind
            // the empty state.
            adapter.setNewData(ArrayList<ItemBean>(list))
        }
    }

    /**
     * 显示并拉取该直播间的转盘类型
     */
    fun showForLive(liveId: Long) {
        // The provider's liveId is set before the fetch, so items bound from the result use this
        // room's id.
        typeProvider.liveId = liveId
        quickVisible(true)
        viewModel.fetchTurntableList(liveId)
    }

    fun hide() {
        quickVisible(false)
    }
}

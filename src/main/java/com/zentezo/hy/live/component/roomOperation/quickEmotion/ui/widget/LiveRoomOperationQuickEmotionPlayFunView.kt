/*
 * Lists the room's play entries inside the chat panel and opens one when tapped. The view model is
 * scoped to the hosting activity, so the context must be a FragmentActivity; init observes the
 * entry list and the go-to result for the activity's lifecycle. showForLive stores the live id,
 * shows the view and requests the list. A tap asks the view model to open that entry for the
 * stored id, and a successful result calls the listener set by setOnGotoFunPlaySuccessListener.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget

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
import com.zentezo.hy.live.component.roomOperation.quickEmotion.mvvm.viewModel.LiveRoomOperationQuickEmotionViewModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemProvider.LiveRoomOperationQuickEmotionPlayFunItemProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationQuickEmotionViewPlayFunBinding

/**
 * 聊天面板的房间玩法 tab：列出快捷面板玩法，点击后跳转到对应玩法
 */
class LiveRoomOperationQuickEmotionPlayFunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomOperationQuickEmotionViewPlayFunBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The cast throws if the view is created with a context that is not a FragmentActivity.
     */
    private val activity = context as FragmentActivity

    /**
     * Scoped to the activity, so other users of this view model in the same activity share its
     * data; init touches it, so it is created at construction.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity).get(LiveRoomOperationQuickEmotionViewModel::class.java) }

    /**
     * 0 until showForLive runs, so a tap before that sends live id 0.
     */
    private var liveId: Long = 0

    private var gotoFunPlaySuccessListener: (() -> Unit)? = null

    private val funPlayProvider = LiveRoomOperationQuickEmotionPlayFunItemProvider { model, _ ->
        viewModel.gotoFunPlay(liveId, model.funPlayType)
    }

    /**
     * Must stay below binding, because property initializers run in order.
     */
    private val adapter = LzMultipleItemAdapter<ItemBean>(binding.funList, funPlayProvider)

    init {
        binding.funList.layoutManager = LinearLayoutManager(context)
        binding.funList.adapter = adapter
        // With the activity as owner, list updates keep arriving for as long as the activity
        // lives, even while this view is hidden.
        viewModel.mFunPlayConfigListLiveData.observe(activity) { list ->
            val isEmpty = list.isNullOrEmpty()
            binding.emptyDesc.quickVisible(isEmpty)
            binding.funList.quickVisible(!isEmpty)
            adapter.setNewData(ArrayList<ItemBean>(list.orEmpty()))
        }
        viewModel.mGotoFunPlayLiveData.observe(activity) { status ->
            if (status?.isSuccess == true) {
                gotoFunPlaySuccessListener?.invoke()
            }
        }
    }

    fun setOnGotoFunPlaySuccessListener(listener: (() -> Unit)?) {
        gotoFunPlaySuccessListener = listener
    }

    /**
     * 显示并拉取该直播间的玩法列表
     */
    fun showForLive(liveId: Long) {
        this.liveId = liveId
        // Shows this whole view, not just the list.
        quickVisible(true)
        viewModel.getFunPlayConfigList(liveId)
    }

    fun hide() {
        quickVisible(false)
    }
}

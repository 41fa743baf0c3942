/*
 * Shows a horizontal strip of quick-emotion items fetched for an emotion id and turned into
 * adapter items by the use case. loadQuickEmotionList throttles repeat requests for the same id
 * and builds the adapter on the first call. In the network callback it drops results while
 * detached, can set this view's visibility from the result and the assist view, and replaces the
 * list only when the content changed. The select and red-dot updates patch single items through
 * the use case, which passes back an index and a new item for setItemAt. The detached flag is
 * shared between the window callbacks and the network callback.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.ExpiryTimer
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.live.component.roomOperation.quickEmotion.lanvoTix.LiveRoomOperationQuickEmotionLanvoTixService
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.LiveRoomOperationQuickEmotionNetworkService
import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionBizModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionBaseMainItemBean
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainContentItemBean
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemProvider.LiveRoomOperationQuickEmotionMainContentItemProvider
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemProvider.LiveRoomOperationQuickEmotionMainDividerItemProvider
import com.zentezo.hy.live.component.roomOperation.quickEmotion.useCase.LiveRoomOperationQuickEmotionMainUseCase
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager
import com.zentezo.spider.view.core.ext.isVisible
import com.zentezo.spider.view.core.ext.quickVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationQuickEmotionViewMainBinding
import java.lang.ref.WeakReference

class LiveRoomOperationQuickEmotionMainView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Passing this as the parent puts the inflated views under this layout at construction, so
     * binding.emotionList exists before setupAdapter runs.
     */
    private val binding = LiveRoomOperationQuickEmotionViewMainBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val quickEmotionMainUseCaseLazy = lazy { LiveRoomOperationQuickEmotionMainUseCase() }
    private val quickEmotionMainUseCase by quickEmotionMainUseCaseLazy

    private val quickEmotionNetworkServiceLazy = lazy { LiveRoomOperationQuickEmotionNetworkService() }
    private val quickEmotionNetworkService by quickEmotionNetworkServiceLazy

    var adapter: LzMultipleItemAdapter<LiveRoomOperationQuickEmotionBaseMainItemBean>? = null

    /**
     * Starts at 0, so a first call with emotionId 0 counts as a repeat and goes through the
     * throttler check.
     */
    private var lastEmotionId = 0L
    /**
     * Restarted on every accepted load. A repeated id is refused until isExpired() returns true.
     */
    var throttler = ExpiryTimer(300L)

    /**
     * Read only when setupAdapter creates the content provider, so setting it after the first load
     * does not reach that provider.
     */
    var onItemClickListener: ((LiveRoomOperationQuickEmotionMainContentItemBean, Int) -> Unit)? = null

    private var contentItemProvider: LiveRoomOperationQuickEmotionMainContentItemProvider? = null

    @Volatile
    private var detached = false

    /**
     * Builds the provider and adapter together, so contentItemProvider is set whenever adapter is.
     * Later calls return early.
     */
    private fun setupAdapter() {
        if (adapter != null) {
            return
        }

        contentItemProvider =
            LiveRoomOperationQuickEmotionMainContentItemProvider(onItemClickListener)

        adapter = LzMultipleItemAdapter(
            binding.emotionList,
            *arrayOf(
                contentItemProvider as LiveRoomOperationQuickEmotionMainContentItemProvider,
                LiveRoomOperationQuickEmotionMainDividerItemProvider()
            )
        )

        binding.emotionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.emotionList.adapter = adapter
    }

    /**
     * Example: load(5) followed by load(5) inside the window returns at the check, while load(6)
     * always fetches.
     */
    fun loadQuickEmotionList(emotionId: Long, updateVisibility: Boolean, assistView: View) {
        // The same id is only fetched again once the throttle window has expired
        if (lastEmotionId == emotionId) {
            if (!throttler.isExpired()) return
        }
        throttler.restart()
        lastEmotionId = emotionId

        setupAdapter()

        // Held weakly so the pending request does not keep assistView alive. If it has been
        // collected when the result arrives, isShow is false.
        val assistViewRef = WeakReference(assistView)

        quickEmotionNetworkService.fetchQuickEmotionList(
            emotionId,
            object : CommonArchitectureNetworkCallContract<List<LiveRoomOperationQuickEmotionBizModel>> {
                override fun onResult(
                    isSuccess: Boolean,
                    result: List<LiveRoomOperationQuickEmotionBizModel>?,
                    requestCode: Int,
                    errorMessage: String?
                ) {
                    // The detached flag is set by onDetachedFromWindow, and isAttachedToWindow
                    // also rejects a result that arrives before the view is first attached.
                    if (detached || !isAttachedToWindow) {
                        return
                    }

                    // result is passed through as received, including null. An empty list hides
                    // the bar when updateVisibility is true.
                    val itemList = quickEmotionMainUseCase.buildItemList(result)

                    if (updateVisibility) {
                        val currentAssistView = assistViewRef.get()
                        // Example: three items with the assist view gone or not visible gives
                        // isShow false and hides the bar.
                        val isShow = itemList.isNotEmpty() &&
                            currentAssistView != null &&
                            currentAssistView.isVisible
                        this@LiveRoomOperationQuickEmotionMainView.quickVisible(isShow)
                        // Exposure is reported and the turntable bubble delay is cancelled on
                        // every result that shows the bar, not only the first one.
                        if (isShow) {
                            LiveRoomOperationQuickEmotionLanvoTixService.get().reportQuickEmotionBarElementExposure(emotionId)
                            LiveRoomOperationTurntableGuideBubbleDelayShowManager.get().cancelDelay()
                        }
                    }

                    // Example: four content items and one divider set a span count of 4. Skipping
                    // unchanged content avoids rebinding the list.
                    if (quickEmotionMainUseCase.isContentChanged(adapter?.getData(), itemList)) {
                        contentItemProvider?.setSpanCount(itemList.count { it is LiveRoomOperationQuickEmotionMainContentItemBean })

                        adapter?.setNewData(itemList)
                    }
                }
            }
        )
    }

    /**
     * Before the first load the adapter is null, so the use case receives null data.
     */
    fun updateItemSelectedState(emotionId: Long, isSelected: Boolean) {
        quickEmotionMainUseCase.setItemChecked(adapter?.getData(), emotionId, isSelected) { index, newItem ->
            adapter?.setItemAt(index, newItem)
        }
    }

    fun updateRedDotShowState(emotionId: Long, isShowRedDot: Boolean) {
        quickEmotionMainUseCase.updateItemRedDot(adapter?.getData(), emotionId, isShowRedDot) { index, newItem ->
            adapter?.setItemAt(index, newItem)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Results are ignored while detached. The flag is cleared again when the view is
        // attached again.
        detached = true
        // The provider keeps the listener it was given at creation, so clearing this field leaves
        // that copy in place.
        onItemClickListener = null
    }
}

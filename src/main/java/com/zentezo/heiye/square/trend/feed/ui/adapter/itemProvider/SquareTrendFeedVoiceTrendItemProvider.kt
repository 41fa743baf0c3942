/*
 * Renders voice trend cards, which have resource type 5, on top of the shared base trend provider.
 * It inflates the voice layout, and renderMedia routes the card's listen reports to the event
 * listener before binding state. Play-state changes reach the view as visibility. All work goes
 * through SquareTrendFeedVoiceCardChildItemView, so if the inflated root is another class, those
 * calls are skipped.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemView.SquareTrendFeedVoiceCardChildItemView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState

class SquareTrendFeedVoiceTrendItemProvider(onItemEventListener: SquareTrendFeedCardOnItemEventListener) :
    SquareTrendFeedBaseTrendItemProvider(onItemEventListener) {

    companion object {}

    /**
     * A null view or a view of another class is ignored without error.
     */
    override fun onPlayStateChanged(playing: Boolean, view: View?) {
        MethodTracer.i(36694)
        (view as? SquareTrendFeedVoiceCardChildItemView)?.onVisibleToUser(playing)
        MethodTracer.o(36694)
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(36691)
        // Resource type 5 is the voice card
        val result = item is SquareTrendFeedCardItemUiState &&
                item.resourceType == 5
        MethodTracer.o(36691)
        return result
    }

    override fun getViewType(): Int {
        // This value matches the resourceType checked in isForViewType.
        return 5
    }

    override fun createView(parent: ViewGroup): View {
        MethodTracer.i(36692)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.square_trend_feed_voice_trend_item_provider, parent, false)
        MethodTracer.o(36692)
        return view
    }

    override fun renderMedia(
        itemView: View,
        state: SquareTrendFeedCardItemUiState,
        listener: SquareTrendFeedCardOnItemEventListener
    ) {
        MethodTracer.i(36693)
        (itemView as? SquareTrendFeedVoiceCardChildItemView)?.run {
            // The reporter is reassigned on every bind, so a recycled view reports to the current
            // listener.
            voiceListenReporter = { voiceId, position, duration ->
                listener.reportVoiceListen(voiceId, position, duration)
            }
            // The property reference lets the view read scrollState's current value when it needs
            // it, not a copy taken at bind time.
            bind(state, ::scrollState)
        }
        MethodTracer.o(36693)
    }
}

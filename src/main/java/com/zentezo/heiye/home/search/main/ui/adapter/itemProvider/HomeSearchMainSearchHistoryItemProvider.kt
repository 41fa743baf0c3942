/*
 * Provides the multi-type adapter's search-history row. It claims any HistoryItemBean, inflates
 * its layout and builds a HistoryItemHolder that binds a HomeSearchMainSearchHistoryView. The
 * keyword-click and clear listeners given to the provider are passed into each holder, which
 * forwards the view's callbacks to them. Whether a bean carries hot words decides whether the row
 * shows as a hot list or as a history list. The provider's convert only casts and calls onConvert,
 * which does nothing.
 */
package com.zentezo.heiye.home.search.main.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.zalnera.ZalneRaBusiness.structPPHotWord

class HomeSearchMainSearchHistoryItemProvider(private val viewListener: HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener? = null,
                                              private val clearListener: HomeSearchMainSearchHistoryView.OnSearchHistoryClearListener? = null)
    : ItemProvider() {

    /**
     * keywords are the strings handed to the view; hotWords is only checked for emptiness during
     * binding.
     */
    class HistoryItemBean(keywords: List<String>) : ItemBean {
        var hotWords: List<HotWord>? = null
        var keywords: List<String> = keywords
            set(value) {
                field = value
            }

        companion object {
            /**
             * Copies name, type and action from the struct into a new HotWord.
             */
            fun toHotWord(struct: structPPHotWord): HotWord {
                return HotWord().apply {
                    this.name = struct.name
                    this.type = struct.type
                    this.action = struct.action
                }
            }
        }

        class HotWord {
            var name: String = ""
            /**
             * A HotWord built directly, not through toHotWord, keeps type 1 and empty name and
             * action.
             */
            var type: Int = 1
            var action: String = ""
        }
    }

    /**
     * The default body does nothing; convert calls it after casting.
     */
    open fun onConvert(context: Context, helper: HistoryItemHolder, data: HistoryItemBean, position: Int) = Unit

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HistoryItemBean
    }

    /**
     * Returning the layout id as the view type keeps it distinct from providers that use other
     * layouts.
     */
    override fun getViewType(): Int {
        return R.layout.home_search_main_search_history_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_search_main_search_history_item_provider
    }

    /**
     * The casts hold only because matchesItem admits just HistoryItemBean and create builds a
     * HistoryItemHolder; any other pairing throws ClassCastException.
     */
    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        onConvert(context, holder as HistoryItemHolder, data as HistoryItemBean, position)
    }

    override fun create(itemView: View, parent: ViewGroup): BaseViewHolder {
        return createHolder(itemView, parent)
    }

    open fun createHolder(view: View, parent: ViewGroup): HistoryItemHolder {
        return HistoryItemHolder(view, viewListener, clearListener)
    }

    class HistoryItemHolder(view: View,
                            private val viewListener: HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener?,
                            private val clearListener: HomeSearchMainSearchHistoryView.OnSearchHistoryClearListener?)
        : LzViewHolder<HistoryItemBean>(view) {
        private var searchHistoryView: HomeSearchMainSearchHistoryView? = null

        override fun convert(context: Context, provider: ItemProvider, data: HistoryItemBean, position: Int) {
            bindData(context, provider, data as HistoryItemBean, position)
        }

        open fun bindData(context: Context, provider: ItemProvider, data: HistoryItemBean, position: Int) {
            // Lets the base holder bind first, before the view lookups below.
            super.convert(context, provider, data, position)

            // The view is looked up again on every bind, and each setter replaces the listener
            // left by an earlier bind of a recycled holder.
            searchHistoryView = getView<HomeSearchMainSearchHistoryView>(R.id.item_search_history_view)
            if (searchHistoryView != null) {
                searchHistoryView?.setOnSearchHistoryViewListener { keyword, index -> dispatchKeyWordClick(this, keyword, index) }
            }
            if (searchHistoryView != null) {
                searchHistoryView?.setOnSearchHistoryClearListener { dispatchClearClick(this) }
            }

            // With non-empty hotWords the row passes false, false and mode 2 with the hot title.
            // With null or empty hotWords it passes true, true and mode 1 with the history title.
            // Either way the displayed words come from keywords.
            if (ObjectUtils.isNotEmpty(data.hotWords)) {
                searchHistoryView?.setHistory(data.keywords, false, false)
                searchHistoryView?.showTitle(getString(R.string.home_search_hot_title), false, 2)
            } else {
                searchHistoryView?.setHistory(data.keywords, true, true)
                searchHistoryView?.showTitle(getString(R.string.home_search_history_title), true, 1)
            }
        }

        private fun dispatchKeyWordClick(holder: HistoryItemHolder, keyword: String, position: Int) {
            // With no listener the click is dropped; the index comes from the history view's
            // callback.
            if (holder.viewListener != null) {
                holder.viewListener.onHistoryKeyWordClick(keyword, position)
            }
        }

        private fun dispatchClearClick(holder: HistoryItemHolder) {
            // A clear tap does nothing when no clear listener was supplied.
            if (holder.clearListener != null) {
                holder.clearListener.onHistoryKeyWordClear()
            }
        }
    }
}

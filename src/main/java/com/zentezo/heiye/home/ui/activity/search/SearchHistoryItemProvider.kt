/*
 * Supplies the search history row for a multi-type list adapter. matchesItem claims every
 * HistoryData item. create hands back a HistoryItemHolder that carries the provider's listener,
 * and the holder's own convert binds the data into a HomeSearchMainSearchHistoryView. The
 * provider-level convert casts the holder and bean, then calls bindHistoryItem, which binds
 * nothing itself. HistoryData holds the history strings and optional hotWords; whether hotWords
 * has entries decides which title and flags the view gets.
 */
package com.zentezo.heiye.home.ui.activity.search

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.zentezo.zalnera.ZalneRaBusiness

class SearchHistoryItemProvider(val listener: HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener) : ItemProvider() {
    override fun getLayoutRes() = R.layout.home_app_item_search_history_layout
    /**
     * The layout resource id doubles as the view type, so this row's type differs from any
     * provider that uses another layout.
     */
    override fun getViewType() = R.layout.home_app_item_search_history_layout

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.enter(103443)
        val matched = item is HistoryData
        MethodTracer.exit(103443)
        return matched
    }
    class HistoryItemHolder(view: View,  val listener: HomeSearchMainSearchHistoryView.OnSearchHistoryViewListener) : LzViewHolder<HistoryData>(view) {
        var searchView: HomeSearchMainSearchHistoryView ?= null

        @Throws(Exception::class)
        fun bindData(context: Context, provider: ItemProvider, data: HistoryData, position: Int) {
            MethodTracer.enter(103440)
            // The base convert runs first, before the view lookup below.
            super.convert(context, provider, data, position)
            // The view is looked up again and the listener reattached on every bind, so a recycled
            // holder always points at this provider's listener.
            searchView = getView<HomeSearchMainSearchHistoryView>(R.id.item_search_history_view)
            searchView?.setOnSearchHistoryViewListener(listener)
            // When hotWords has entries, history is shown with both flags false and the hot title
            // with 2. Otherwise it gets both flags true and the history title with 1. Example:
            // hotWords = [one word] gives setHistory(history, false, false).
            if (CollectionUtils.isNotEmpty(data.hotWords)) {
                searchView?.setHistory(data.history, false, false)
                searchView?.showTitle(getString(R.string.home_search_hot_title), false, 2)
            } else {
                searchView?.setHistory(data.history, true, true)
                searchView?.showTitle(getString(R.string.home_search_history_title), true, 1)
            }
            MethodTracer.exit(103440)
        }

        @Throws(Exception::class)
        override fun convert(context: Context, provider: ItemProvider, data: HistoryData, position: Int) {
            MethodTracer.enter(103441)
            bindData(context, provider, data, position)
            MethodTracer.exit(103441)
        }
    }
    override fun convert(context: Context, holder: DevViewHolder, contentBean: ItemBean, position: Int) {
        MethodTracer.enter(103446)
        // These casts hold because create only returns HistoryItemHolder and matchesItem only
        // accepts HistoryData; any other pairing throws ClassCastException.
        bindHistoryItem(context, holder as HistoryItemHolder, contentBean as HistoryData, position)
        MethodTracer.exit(103446)
    }

    /**
     * Binding is done by HistoryItemHolder.convert, so this method only records a trace.
     */
    fun bindHistoryItem(context: Context, helper: HistoryItemHolder, data: HistoryData, position: Int) {
        MethodTracer.enter(103444)
        // 数据绑定在 HistoryItemHolder 中完成
        MethodTracer.exit(103444)
    }

    override fun create(resView: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.enter(103447)
        val holder = createHolder(resView, parent)
        MethodTracer.exit(103447)
        return holder
    }

    fun createHolder(view: View, parent: ViewGroup): HistoryItemHolder {
        MethodTracer.enter(103445)
        val holder = HistoryItemHolder(view, listener)
        MethodTracer.exit(103445)
        return holder
    }

    /**
     * The constructor list becomes the initial history and can be replaced later through the
     * traced setter.
     */
    class HistoryData (source: List<String>) : ItemBean {
        companion object HotWordConverter {
            /**
             * Despite sitting in HistoryData's companion, this returns a HotWord and copies only
             * name, type and action from the struct.
             */
            fun from(struct : ZalneRaBusiness.structPPHotWord): HotWord {
                MethodTracer.enter(103432)
                val targetBean = HotWord()
                targetBean.name = struct.name

                targetBean.type = struct.type

                targetBean.action = struct.action

                MethodTracer.exit(103432)
                return targetBean
            }
        }
        /**
         * Left null by the constructor; callers fill it with converted HotWord items to turn on
         * the hot-words layout.
         */
        var hotWords : List<HotWord>? = null
        class HotWord{
             var name : String = ""
                 set(value) {
                     MethodTracer.enter(103433)
                     field = value
                     MethodTracer.exit(103433)
                 }
             /**
              * Defaults to 1 and, unlike name and action, has a plain setter with no trace.
              */
             var type: Int = 1
             var action: String = ""
                 set(value) {
                     MethodTracer.enter(103434)
                     field = value
                     MethodTracer.exit(103434)
                 }
         }
        var history: List<String> = source
            set(value) {
                MethodTracer.enter(103437)
                field = value
                MethodTracer.exit(103437)
            }
    }
}

/*
 * Holds the list of tab beans behind a tab layout and tells registered DataSetObservers when it
 * changes. setData replaces the contents and notifies the observers. Edits made through getData()
 * notify no one until notifyDataChanged is called. Subclasses supply the view for each tab index.
 */
package com.zentezo.hy.basic.ui.widget.tab.constract

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean

/**
 * tabLayout适配器
 */

abstract class SpiderAbsTabLayoutAdapter {

    companion object {}

    private val dataSetObservable = DataSetObservable()
    /**
     * Created on first access; getData hands out this same instance every time.
     */
    private val dataList by lazy { mutableListOf<SpiderAbsPageTabItemBean>() }

    /**
     * This binder is only stored and returned here, and its parameter and return types are
     * unchecked.
     */
    private var itemBinder: Function2<*, *, *>? = null

    abstract fun createView(context: Context, index: Int): View

    fun notifyDataChanged() {
        MethodTracer.i(47582)
        dataSetObservable.notifyChanged()
        MethodTracer.o(47582)
    }

    /**
     * DataSetObservable throws IllegalStateException if the same observer is registered twice.
     */
    fun registerDataSetObserver(observer: DataSetObserver) {
        MethodTracer.i(47580)
        dataSetObservable.registerObserver(observer)
        MethodTracer.o(47580)
    }

    fun unregisterDataSetObserver(observer: DataSetObserver) {
        MethodTracer.i(47581)
        dataSetObservable.unregisterObserver(observer)
        MethodTracer.o(47581)
    }

    fun setItemBinder(itemBinder: Function2<*, *, *>?) {
        this.itemBinder = itemBinder
    }

    fun getItemBinder(): Function2<*, *, *>? {
        return itemBinder
    }

    fun getCount(): Int {
        MethodTracer.i(47578)
        val size = getData().size
        MethodTracer.o(47578)
        return size
    }

    /**
     * Returns null instead of throwing for negative or out-of-range positions, for example
     * position 3 on a three-item list.
     */
    fun getItem(position: Int): SpiderAbsPageTabItemBean? {
        MethodTracer.i(47576)
        if (position >= 0 && position < getData().size) {
            val item = getData()[position]
            MethodTracer.o(47576)
            return item
        }
        MethodTracer.o(47576)
        return null
    }

    fun getData(): MutableList<SpiderAbsPageTabItemBean> {
        MethodTracer.i(47575)
        return dataList.apply {
            MethodTracer.o(47575)
        }
    }

    /**
     * Elements are copied after clearing, so the caller's list is not kept; passing getData()
     * itself would leave the list empty.
     */
    fun setData(data: List<SpiderAbsPageTabItemBean>) {
        MethodTracer.i(47577)
        getData().apply {
            clear()
            addAll(data)
        }
        // Observers are notified only after the list is fully replaced.
        notifyDataChanged()
        MethodTracer.o(47577)
    }
}

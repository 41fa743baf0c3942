/*
 * Keeps a per-view-type stack of views inflated ahead of time. prefetch asks AsyncLayoutInflater
 * to inflate a provider's layout getPrefetchCount() times, and each finished view is pushed
 * through recycle. obtain pops the most recently added view for a type, or returns null when none
 * is pooled. A type's list is removed once its last view is taken, so any entry still present
 * holds at least one view, and onDestroy empties the whole pool.
 */
package app.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.Dispose
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * Holds views inflated ahead of time, keyed by view type.
 */
class ViewPool : Dispose {

    /**
     * Each list is used as a stack: the last element is the next view handed out.
     */
    private val views = SparseArray<ArrayList<View>>()

    fun recycle(type: Int, view: View) {
        MethodTracer.i(47481)
        when {
            views[type] == null -> {
                views.put(type, arrayListOf(view))
            }
            else -> {
                views[type].add(view)
            }
        }
        MethodTracer.o(47481)
    }

    /**
     * parent and layoutId are not used here; a miss returns null instead of inflating anything.
     */
    fun obtain(type: Int, parent: ViewGroup?, layoutId: Int): View? {
        MethodTracer.i(47484)
        val view = when {
            views[type] != null -> {
                pop(type)
            }
            else -> {
                null
            }
        }
        MethodTracer.o(47484)
        return view
    }

    /**
     * Precondition: the type must have a pooled list, which obtain checks before calling.
     */
    fun pop(type: Int): View? {
        MethodTracer.i(47483)
        val view = views[type].let {
            it[it.size - 1]
        }

        // Reading and then removing the last element gives LIFO order: with [a, b], pop returns b
        // and leaves [a].
        discardLast(type)
        MethodTracer.o(47483)
        return view
    }

    fun discardLast(type: Int) {
        MethodTracer.i(47482)
        views[type]?.apply {
            when {
                // When one view remains, the whole entry is dropped so that obtain's null check
                // sees the type as empty.
                size <= 1 -> {
                    views.remove(type)
                }
                else -> {
                    removeAt(size - 1)
                }
            }
        }
        MethodTracer.o(47482)
    }

    /**
     * Starts getPrefetchCount() asynchronous inflations, and only when that value is positive. Each
     * finished view is pooled under the item's view type.
     */
    fun prefetch(item: ItemProvider, parent: RecyclerView) {
        MethodTracer.i(47480)
        if (item.getPrefetchCount() > 0) {
            repeat(item.getPrefetchCount()) {
                // A new inflater is made per view, and views reach the pool only as their
                // inflations finish, in completion order.
                AsyncLayoutInflater(parent.context)
                    .inflate(item.getLayoutRes(), parent) { view: View, resid: Int, parent: ViewGroup? ->
                        onItemInflated(item, parent, view, resid)
                    }
            }
        }
        MethodTracer.o(47480)
    }

    private fun onItemInflated(item: ItemProvider, parent: ViewGroup?, view: View, resid: Int) {
        MethodTracer.i(47486)
        recycle(item.getViewType(), view)
        MethodTracer.o(47486)
    }

    override fun onDestroy() {
        MethodTracer.i(47485)
        views.clear()
        MethodTracer.o(47485)
    }
}

/*
 * Keeps the adapter's rows in an AsyncListDiffer: each edit copies the last submitted list,
 * changes the copy and hands it to submitList, which records it and gives the differ its own copy.
 * The differ works out the changes off the main thread and reports them through
 * AdapterUpdateCallback, which shifts every position past the header views before notifying the
 * RecyclerView. When a list commits, onListSubmitted refills the base class's data from it, has
 * the provider registry prepare again, then runs the caller's callback. Count, item and view-type
 * reads use the differ's current list, so they lag a submit until it commits.
 */
package com.zentezo.hy.basic.ui.multiadapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import app.adapter.ListItemProvider

/**
 * Every mutation copies the list last submitted, edits the copy and submits it; positions given
 * to callers and to the update callback count data items only.
 */
class LzMultipleItemDifferAdapter<T : BasicDiffItemBean>(
    recyclerView: RecyclerView,
    vararg providers: ItemProvider
) : LzMultipleItemAdapter<T>(recyclerView, *providers) {

    /**
     * Runs only after the differ commits; syncing first means the caller's callback sees data and
     * providers that match the committed list.
     */
    private fun onListSubmitted(commitCallback: Runnable?) {
        MethodTracer.i(47465)
        syncProviders()
        commitCallback?.run()
        MethodTracer.o(47465)
    }

    class AdapterUpdateCallback(
        private val adapter: RecyclerView.Adapter<*>
    ) : ListUpdateCallback {

        /**
         * Zero unless the wrapped adapter is a BaseQuickAdapter, whose header layouts then count;
         * e.g. with one header, an insert reported at 0 is notified at adapter position 1.
         */
        fun headerCount(): Int {
            MethodTracer.i(47441)
            val count = (this.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0
            MethodTracer.o(47441)
            return count
        }

        override fun onInserted(
            position: Int,
            count: Int,
        ) {
            MethodTracer.i(47442)
            adapter.notifyItemRangeInserted(
                position + this.headerCount(),
                count
            )
            MethodTracer.o(47442)
        }

        override fun onMoved(
            fromPosition: Int,
            toPosition: Int,
        ) {
            MethodTracer.i(47444)
            // Both ends shift by the same header count, so a move from 2 to 5 with one header is
            // notified as 3 to 6.
            val startIndex = this.headerCount()
            adapter.notifyItemMoved(
                fromPosition + startIndex,
                toPosition + startIndex
            )
            MethodTracer.o(47444)
        }

        override fun onRemoved(
            position: Int,
            count: Int,
        ) {
            MethodTracer.i(47443)
            adapter.notifyItemRangeRemoved(
                position + this.headerCount(),
                count
            )
            MethodTracer.o(47443)
        }

        override fun onChanged(
            position: Int,
            count: Int,
            payload: Any?,
        ) {
            MethodTracer.i(47445)
            val startIndex = position + this.headerCount()
            // A null payload asks for a full rebind; a non-null one is passed on so binding can
            // apply a partial update.
            if (payload == null) {
                adapter.notifyItemRangeChanged(startIndex, count)
            } else {
                adapter.notifyItemRangeChanged(startIndex, count, payload)
            }
            MethodTracer.o(47445)
        }
    }

    /**
     * Declared before differ because property initializers run in order; moved below it, the
     * differ would be built with a null callback.
     */
    private val updateCallback = AdapterUpdateCallback(this)

    protected val diffCallback: DiffUtil.ItemCallback<BasicDiffItemBean> = BasicDiffItemCallbacks.createDiffCallback()

    /**
     * The differ notifies this same adapter through updateCallback, using diffCallback to match
     * items and compare their contents.
     */
    protected val differ: AsyncListDiffer<BasicDiffItemBean> = AsyncListDiffer(
        updateCallback,
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    /**
     * The list last given to the differ. Edits start from it, as the differ's current list stays
     * behind until the pending diff commits.
     */
    private var submittedList: List<BasicDiffItemBean> = emptyList()

    /**
     * Reads the committed list, so right after a submit this is still the old size until the diff
     * commits.
     */
    override fun getDataItemCount(): Int {
        MethodTracer.i(47450)
        val size = differ.currentList.size
        MethodTracer.o(47450)
        return size
    }

    override fun getItem(position: Int): T? {
        MethodTracer.i(47466)
        val item = getDiffItem(position) as T?
        MethodTracer.o(47466)
        return item
    }

    override fun getDataItemViewType(position: Int): Int {
        MethodTracer.i(47451)
        // Without an item type source the base class picks the type; with one, the source decides
        // from the committed list, and positions outside it fall back to the base class.
        val itemTypeSource = getItemTypeSource() as ListItemProvider?
        if (itemTypeSource == null) {
            val type = super.getDataItemViewType(position)
            MethodTracer.o(47451)
            return type
        }

        val dataList: List<Any> = differ.currentList
        val type = if (position >= 0 && position < dataList.size) {
            itemTypeSource.getItemType(dataList, position)
        } else {
            super.getDataItemViewType(position)
        }
        MethodTracer.o(47451)
        return type
    }

    override fun addAllItems(newData: Collection<T>) {
        MethodTracer.i(47455)
        // The submitted list must not be modified, so edits go to a copy.
        val list = ArrayList<BasicDiffItemBean>(submittedList)
        list.addAll(newData)
        submitList(list)
        MethodTracer.o(47455)
    }

    // -------------------- Adapter Specific API --------------------

    fun getDiffItem(position: Int): BasicDiffItemBean? {
        MethodTracer.i(47449)
        // Yields null for a negative position or one at or past the end, rather than throwing.
        val item = differ.currentList
            .takeIf { it.size > position }
            ?.getOrNull(position)
        MethodTracer.o(47449)
        return item
    }

    // 写时复制：先复制当前列表，修改后再整体提交
    fun insertDiffItem(position: Int, data: BasicDiffItemBean) {
        MethodTracer.i(47456)
        // Unlike replaceDiffItem, the position is not checked: it must lie in 0..size of the
        // submitted list, or ArrayList.add throws.
        val list = ArrayList(submittedList)
        list.add(position, data)
        submitList(list)
        MethodTracer.o(47456)
    }

    fun appendItem(data: BasicDiffItemBean) {
        MethodTracer.i(47457)
        val list = ArrayList(submittedList)
        list.add(data)
        submitList(list)
        MethodTracer.o(47457)
    }

    fun replaceDiffItem(index: Int, data: BasicDiffItemBean) {
        MethodTracer.i(47458)
        val list = ArrayList(submittedList)
        // An out-of-range index submits nothing, so no diff runs and the callback stays silent.
        if (index in list.indices) {
            list[index] = data
            submitList(list)
        }
        MethodTracer.o(47458)
    }

    fun removeDiffItem(data: BasicDiffItemBean): Boolean {
        MethodTracer.i(47460)
        val list = ArrayList(submittedList)
        // Removes only the first element equal to data; when none matches, nothing is submitted.
        val removed = list.remove(data)
        if (removed) {
            submitList(list)
        }
        MethodTracer.o(47460)
        return removed
    }

    fun submitList(newList: List<BasicDiffItemBean>?, commitCallback: Runnable? = null) {
        MethodTracer.i(47446)
        // The copy keeps later changes to newList by the caller away from both the differ and
        // submittedList; null clears the rows, and later edits then start from an empty list.
        val copy = newList?.let { ArrayList(it) }
        submittedList = copy ?: emptyList()
        // If a newer list is submitted before this diff finishes, the differ drops this result and
        // this commit callback may not run.
        differ.submitList(copy) {
            onListSubmitted(commitCallback)
        }
        MethodTracer.o(47446)
    }

    // -------------------- LzMultipleItemAdapter Same API --------------------

    override fun setItemAt(
        index: Int,
        data: T,
    ) {
        MethodTracer.i(47471)
        replaceDiffItem(index, data)
        MethodTracer.o(47471)
    }

    override fun addAllAt(
        index: Int,
        newData: Collection<T>,
    ) {
        MethodTracer.i(47454)
        val list = ArrayList<BasicDiffItemBean>(submittedList)
        // The index must lie in 0..size of the submitted list, or ArrayList.addAll throws.
        list.addAll(index, newData)
        submitList(list)
        MethodTracer.o(47454)
    }

    override fun removeAt(position: Int) {
        MethodTracer.i(47459)
        val list = ArrayList(submittedList)
        if (position in list.indices) {
            list.removeAt(position)
            submitList(list)
        }
        MethodTracer.o(47459)
    }

    override fun setItems(data: List<T>?) {
        MethodTracer.i(47452)
        submitList(data)
        MethodTracer.o(47452)
    }

    override fun addItem(data: T) {
        MethodTracer.i(47469)
        appendItem(data)
        MethodTracer.o(47469)
    }

    override fun removeItem(data: T): Boolean {
        MethodTracer.i(47473)
        val removed = removeDiffItem(data)
        MethodTracer.o(47473)
        return removed
    }

    override fun resetItems() {
        MethodTracer.i(47462)
        // Null empties the differ's list and resets submittedList to empty.
        submitList(null)
        MethodTracer.o(47462)
    }

    override fun addItemAt(index: Int, data: T) {
        MethodTracer.i(47467)
        insertDiffItem(index, data)
        MethodTracer.o(47467)
    }

    // 将差分提交后的列表同步到缓存数据，并刷新 Provider 管理器
    internal fun syncProviders() {
        MethodTracer.i(47463)
        // Called from onListSubmitted after each commit, so this is the list the RecyclerView was
        // just notified about.
        val dataList = differ.currentList
        // Refilled in place from the committed list so the base class's reads agree with what the
        // differ reported.
        data.clear()
        data.addAll(dataList as List<T>)

        itemProviderRegistry?.let { manager ->
            manager.clearCache()
            // Runs after the data list is refilled, so providers prepare against the committed data.
            manager.prepareItems(currentItems())
        }
        MethodTracer.o(47463)
    }
}

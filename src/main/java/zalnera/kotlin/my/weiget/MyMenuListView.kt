/*
 * Hosts a vertical list of user menu groups: renderMenuListAdapter installs a vertical
 * LinearLayoutManager, adds a spacing decoration the first time it is called, and then attaches
 * the given adapter, so the list is empty until that method runs.
 */
package zalnera.kotlin.my.weiget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dpToPx
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import zalnera.kotlin.my.bean.UserInfoMenuGroup

class MyMenuListView : RecyclerView {

    /**
     * Kept so the decoration is created and added only once, since each call to addItemDecoration
     * would stack another set of offsets.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * The non-null assertion throws if a null Context reaches any constructor, because the two
     * shorter constructors forward to this one.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {

    }

    fun renderMenuListAdapter(adapter: LzMultipleItemAdapter<UserInfoMenuGroup>) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The decoration is built on the first call only, so it keeps comparing against the
        // itemCount of the adapter passed that first time.
        if (itemDecoration == null) {
            itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 0
                    outRect.top = 16.dpToPx()
                    outRect.right = 0
                    // Every item gets 16dp above it and only the last gets 16dp below it; with 3
                    // items, positions 0 to 2 get top spacing and position 2 also gets bottom
                    // spacing.
                    if (this@MyMenuListView.getChildAdapterPosition(view) == (adapter.itemCount - 1)) {
                        outRect.bottom = 16.dpToPx()
                    } else {
                        outRect.bottom = 0
                    }
                }
            }
            addItemDecoration(itemDecoration!!)
        }
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }
}

package com.zentezo.heiye.mine.profile.buddy.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.mine.databinding.MineProfileBuddyViewAcolyteListBinding
import com.zentezo.heiye.mine.ui.provider.UserAcolyteItemProvider
import com.zentezo.hy.basic.ext.dpToPxInt
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 个人主页密友页：精友列表（一行头像）
 *
 * The whole panel is one click target: it takes every touch, so the row's own click (the follower
 * list) runs and the avatars inside do not react.
 */
class MineProfileBuddyAcolytePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MineProfileBuddyViewAcolyteListBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = LzMultipleItemAdapter<ItemBean>(
        binding.recyclerView,
        UserAcolyteItemProvider { _, _ ->
        }
    )

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 4 dp on each side, so neighbours sit 8 dp apart.
                outRect.left = dpToPxInt(4)
                outRect.top = dpToPxInt(8)
                outRect.bottom = dpToPxInt(8)
                outRect.right = dpToPxInt(4)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Replaces the shown acolytes with the given ones.
     */
    fun bindData(data: List<ItemBean>) {
        // A copy, so the adapter never shares the caller's list.
        adapter.setNewData(data.toMutableList())
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}

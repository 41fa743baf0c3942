/*
 * Shows one menu group as a card with a title, a rounded container and a RecyclerView of menu
 * items. renderMenuGroupData is the entry point: it applies corner radii and refills a private
 * item list. When the style is unchanged and an adapter exists, it only refreshes the adapter;
 * otherwise it rebuilds the decoration, padding, adapter and layout manager for the new style.
 * Taps from both item providers are bounds-checked against that shared list and forwarded to the
 * listener from setOnItemClickListener. Because the click lambdas read the listener field at tap
 * time, the listener may be set before or after rendering.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserItemViewMinePageBottomFirstMenuBinding
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuGroupBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeBottomGridMenuProvider
import com.zentezo.heiye.mine.home.main.ui.adapter.itemProvider.MineHomeMainBottomSecondMenuHorizontalStyleItemProvider
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.decoration.CommonSpaceItemDecoration
import menu.ItemTypeRegistry
import ui.util.ScreenUtils

/**
 * 我的主页-底部功能区域
 */
class MineHomeMainBottomFirstMenuItemView : FrameLayout {

    /**
     * Assigned in the three-argument constructor, which both shorter constructors chain into, so
     * it is always set after construction.
     */
    lateinit var binding: UserItemViewMinePageBottomFirstMenuBinding

    /**
     * Exists only for the second style; kept so it can be removed before a rebuild.
     */
    var decoration: CommonSpaceItemDecoration? = null

    /**
     * Null until the first render. Together with style, it decides whether a later render can
     * reuse the adapter.
     */
    var adapter: LzMultipleItemAdapter<UserMinePageMenuItemBean>? = null

    /**
     * Starts at firstStyle, yet the first render still rebuilds because adapter is null then.
     */
    private var style: Int = ItemTypeRegistry.firstStyle()
    /**
     * The same list instance is handed to the adapter and read by the click lambdas, so it is
     * cleared and refilled in place, never replaced.
     */
    private var items: MutableList<UserMinePageMenuItemBean> = mutableListOf()
    private var itemClickListener: ((item: UserMinePageMenuItemBean, position: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding =
            UserItemViewMinePageBottomFirstMenuBinding.inflate(LayoutInflater.from(context), this, true)
        // Insets the card 16dp on the left, right and bottom, with no top padding.
        this.setPadding(
            ScreenUtils.dpToPx(16f), 0, ScreenUtils.dpToPx(16f),
            ScreenUtils.dpToPx(16f)
        )
    }

    private fun setRadius(menuGroupBean: UserMinePageMenuGroupBean) {
        MethodTracer.i(26012)
        // Custom radii are applied in a posted runnable. When the group's radius array is empty,
        // every corner falls back to dp2px(8) for both its x and y radius, hence eight values.
        if (menuGroupBean.radius.isNotEmpty() && binding.menuContainer.background is GradientDrawable) {
            binding.menuContainer.post {
                val drawable = binding.menuContainer.background
                (drawable as GradientDrawable?)?.cornerRadii = menuGroupBean.radius
            }
        } else {
            val floatDp25 = dp2px(8).toFloat()
            (binding.menuContainer.background as GradientDrawable?)?.cornerRadii =
                floatArrayOf(
                    floatDp25,
                    floatDp25,
                    floatDp25,
                    floatDp25,
                    floatDp25,
                    floatDp25,
                    floatDp25,
                    floatDp25
                )
        }
        MethodTracer.o(26012)
    }

    fun renderMenuGroupData(menuGroup: UserMinePageMenuGroupBean, menuStyle: Int) {
        MethodTracer.i(26010)
        setRadius(menuGroup)
        // Clearing first keeps items from piling up across renders; for example, two renders of a
        // five-item group leave five items, not ten.
        items.clear()
        items.addAll(menuGroup.items)
        binding.groupTitleText.text = menuGroup.name
        // Fast path: same style and an existing adapter means only the data changes.
        if (style == menuStyle && adapter != null) {
            adapter?.setNewData(items)
            MethodTracer.o(26010)
            return
        }

        style = menuStyle
        // The previous decoration is removed so repeated rebuilds do not stack spacing.
        decoration?.let {
            binding.menuList.removeItemDecoration(it)
        }
        decoration = null
        // First style shows the title with 16dp bottom list padding. Second style hides the title
        // and adds a 4dp spacing decoration with no padding. Any other style shows the title with
        // no padding.
        if (style == ItemTypeRegistry.firstStyle()) {
            binding.groupTitleText.setVisible()
            binding.menuList.setPadding(0, 0, 0, 16.dp)
        } else if (style == ItemTypeRegistry.secondStyle()) {
            binding.groupTitleText.setGone()
            val spaceWidth = 4.dp
            decoration = CommonSpaceItemDecoration(context, spaceWidth)
            binding.menuList.setPadding(0, 0, 0, 0)
        } else {
            binding.groupTitleText.setVisible()
            binding.menuList.setPadding(0, 0, 0, 0)
        }

        // Both providers get the current style. Their click callbacks ignore the item argument and
        // index items by position, skipping out-of-range positions.
        val providers = arrayOf(
            MineHomeMainBottomSecondMenuHorizontalStyleItemProvider(style) { item, position ->
                if (position >= 0 && position < items.size) {
                    itemClickListener?.invoke(items[position], position)
                }
            },
            MineHomeBottomGridMenuProvider(style) { item, position ->
                if (position >= 0 && position < items.size) {
                    itemClickListener?.invoke(items[position], position)
                }
            }
        )
        val adapter = LzMultipleItemAdapter<UserMinePageMenuItemBean>(
            binding.menuList,
            *providers
        )?.apply {
            setNewData(items)
            decoration?.let {
                // The spacing decoration is given a transparent color before it is attached.
                it.setColor(ContextCompat.getColor(context, R.color.transparent))
                binding.menuList.addItemDecoration(it)
            }
        }
        // First and second styles use a four-column grid, so ten items fill three rows of 4, 4 and
        // 2; other styles use a vertical list.
        binding.menuList.layoutManager = if (style == ItemTypeRegistry.secondStyle() || style == ItemTypeRegistry.firstStyle()) {
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Stores the new adapter so the next render with the same style takes the fast path.
        this.adapter = adapter
        binding.menuList.adapter = adapter
        MethodTracer.o(26010)
    }

    fun setOnItemClickListener(listener: (item: UserMinePageMenuItemBean, position: Int) -> Unit) {
        MethodTracer.i(26011)
        // Replaces any earlier listener; only one is kept.
        itemClickListener = listener
        MethodTracer.o(26011)
    }

}

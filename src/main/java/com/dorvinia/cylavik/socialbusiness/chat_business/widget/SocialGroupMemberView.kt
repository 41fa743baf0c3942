/*
 * Shows group members in a horizontal RecyclerView where a fixed number of equally wide items is
 * spread across the view's width. The init block inflates the layout and wires the adapter and
 * item provider. bindGroupMembers copies the member list into mData and hands it to the adapter.
 * The first onMeasure that has a width computes itemSpacing and attaches the spacing decoration.
 * That decoration reads mData to leave out the gap after the last item, so mData must track the
 * adapter's contents.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialGroupMemberBean
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.provider.SocialGroupMemberItemProvider
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewGroupMemberBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo

/**
 * 群成员列表
 */
class SocialGroupMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val memberBinding: SocialViewGroupMemberBinding
    // 每个Item的宽度
    private val itemWidth = 60.getDp()
    // 可见项数
    private var visibleCount = 5
    // Item之间的间距
    private var itemSpacing = 0

    /**
     * Created on first access; from then on the mData getter returns this same list instance.
     */
    private val memberDataLazy by lazy {
        MethodTracer.i(21730)
        val list = mutableListOf<SocialGroupMemberBean>()
        MethodTracer.o(21730)
        list
    }

    private val mData: MutableList<SocialGroupMemberBean>
        get() {
            MethodTracer.i(21733)
            val value = memberDataLazy
            MethodTracer.o(21733)
            return value
        }

    // 创建适配器
    private var adapter: LzMultipleItemAdapter<SocialGroupMemberBean>? = null
    // 创建ItemProvider
    private var itemProvider: SocialGroupMemberItemProvider? = null


    /**
     * Gives every item a right gap of itemSpacing except the position equal to mData.size - 1, so
     * the row ends flush with the last member.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            MethodTracer.i(21732)
            super.getItemOffsets(outRect, view, parent, state)

            // 仅对非最后一项设置右间距
            if (parent.getChildAdapterPosition(view) != mData.size - 1) {
                outRect.right = itemSpacing
            }
            MethodTracer.o(21732)
        }
    }

    /**
     * Must stay above the init block: initializers run in source order, and initRecyclerView reads
     * this value when it creates the item provider.
     */
    private var txtColor = getColor(R.color.social_color_0b051a)

    init {
        memberBinding = SocialViewGroupMemberBinding.inflate(LayoutInflater.from(context), this, true)
        // 初始化 RecyclerView
        initRecyclerView()
    }

    /**
     * 更新RecyclerView的间距
     */
    fun updateItemSpacing() {
        MethodTracer.i(21737)
        // 计算可用总宽度（减去左右Padding，measuredWidth 已不含Margin）
        if (measuredWidth > 0) {
            // Example: at 3x density itemWidth is 180px; with width 1080 and no padding, five
            // items take 900px, so spacing is (1080 - 900) / 4 = 45px. Integer division drops any
            // remainder, and visibleCount must stay above 1 because it is used as a divisor.
            val totalWidth = measuredWidth - paddingStart - paddingEnd
            // 计算所有Item的总宽度（可见项数 * 单个宽度）
            val totalItemWidth = itemWidth * visibleCount

            // 计算间距：（总可用宽度 - 总Item宽度）/（可见项数 - 1）
            itemSpacing = (totalWidth - totalItemWidth) / (visibleCount - 1)
        }
        MethodTracer.o(21737)
    }

    /**
     * 初始化 RecyclerView
     */
    fun initRecyclerView() {
        MethodTracer.i(21734)
        // 设置布局管理器为水平方向
        memberBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 创建ItemProvider
        itemProvider = SocialGroupMemberItemProvider(txtColor)

        // itemProvider was assigned on the line above, so the non-null assertion holds here.
        adapter = LzMultipleItemAdapter(memberBinding.recyclerView, itemProvider!!)
        // 设置适配器
        memberBinding.recyclerView.adapter = adapter
        MethodTracer.o(21734)
    }

    /**
     * 绑定群成员列表
     */
    fun bindGroupMembers(groupBizInfo: SocialGroupChatBizInfo) {
        MethodTracer.i(21735)
        // A null or empty member list is ignored, and whatever data was shown before stays on
        // screen.
        groupBizInfo.groupMembers?.takeIf { it.isNotEmpty() }?.let {
            mData.clear()
            mData.addAll(it)
            // The adapter receives the incoming list itself, while mData holds its own copy of the
            // items for the decoration.
            adapter?.setNewData(it)
        }
        MethodTracer.o(21735)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(21736)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs only while spacing is not yet positive. After a positive value is set, later
        // measure passes skip this step, so later width changes do not recompute the spacing.
        if (itemSpacing <= 0 && measuredWidth > 0){
            // 重新计算间隔
            updateItemSpacing()
            // 重新设置RecyclerView的间距
            memberBinding.recyclerView.removeItemDecoration(itemDecoration)
            // Removing the decoration before adding it again keeps the same instance from being
            // registered twice and stacking the offsets.
            memberBinding.recyclerView.addItemDecoration(itemDecoration)
            // 刷新RecyclerView
            adapter?.notifyDataSetChanged()
        }
        MethodTracer.o(21736)
    }

    /**
     * Updates both the stored color and the live provider, since the stored value is read only
     * once, when the provider is created in init.
     */
    fun setTxtColor(@ColorInt txtColor: Int) {
        MethodTracer.i(21738)
        this.txtColor = txtColor
        itemProvider?.updateTextColor(txtColor)
        MethodTracer.o(21738)
    }
}

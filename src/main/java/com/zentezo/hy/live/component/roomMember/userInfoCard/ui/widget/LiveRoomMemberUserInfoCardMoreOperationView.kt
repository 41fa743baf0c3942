/*
 * A vertical list view for the user info card's extra operations. On construction it inflates its
 * layout into itself, gives the list a vertical LinearLayoutManager and attaches a multi-type
 * adapter built from a content item provider and a divider provider. Callers push rows through
 * setData and register one click callback. Taps on content rows travel from the content provider
 * through operateItemClick to that callback.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider.LiveRoomMemberUserInfoCardMoreOperateDividerItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider.LiveRoomMemberUserInfoCardMoreOperationContentItemProvider
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardMoreOperationViewBinding

class LiveRoomMemberUserInfoCardMoreOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    companion object {}


    /**
     * Assigned once in initRecyclerView while the view is constructed, so it is already set for
     * any call made after the constructor returns.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    /**
     * Inflating with attach set to true adds the layout as this view's child. The first access
     * happens from init through initRecyclerView, so inflation takes place during construction.
     */
    private val mBinding: LiveRoomMemberUserInfoCardMoreOperationViewBinding by lazy {
        LiveRoomMemberUserInfoCardMoreOperationViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Only one listener is held: setting it again replaces the old one, and passing null stops
     * clicks from being forwarded.
     */
    private var onItemClickListener: ((data: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) -> Unit)? =
        null

    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        MethodTracer.i(4666)
        mBinding.rvOperate.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = LzMultipleItemAdapter(
            mBinding.rvOperate,
            LiveRoomMemberUserInfoCardMoreOperationContentItemProvider(this::operateItemClick),
            LiveRoomMemberUserInfoCardMoreOperateDividerItemProvider()
        )
        mBinding.rvOperate.adapter = adapter
        MethodTracer.o(4666)
    }


    /**
     * Clicks that arrive before any listener is set are dropped without effect.
     */
    private fun operateItemClick(data: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
        MethodTracer.i(4667)
        onItemClickListener?.invoke(data)
        MethodTracer.o(4667)
    }

    fun setData(items: List<ItemBean>) {
        MethodTracer.i(4664)
        // The adapter is created in init, so the safe call only guards the nullable type and items
        // are always handed on.
        adapter?.setNewData(items)
        MethodTracer.o(4664)
    }

    fun setOnItemClickListener(l: ((data: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) -> Unit)?) {
        this.onItemClickListener = l
    }
}

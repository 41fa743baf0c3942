/*
 * A bottom sheet lists operation items, passes the tapped item to a caller-supplied callback and
 * then closes. The binding is inflated and styled during construction, and createContentView hands
 * that same root to the base dialog. Callers fill it with setData and register the callback with
 * setListener.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardMoreOperateDialogBinding
import shape.ShapeUtils

/**
 * 直播间 成员用户信息卡弹窗 更多操作弹窗
 */
class LiveRoomMemberUserInfoCardMoreOperateDialog(context: FragmentActivity) :
    SimpleBottomDialog(context) {

    private val mBinding: LiveRoomMemberUserInfoCardMoreOperateDialogBinding by lazy {
        LiveRoomMemberUserInfoCardMoreOperateDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }


    private val mBackgroundDrawable: Drawable by lazy {
        // Only the top corners are rounded, since the sheet sits on the bottom edge.
        ShapeUtils.getShape(0).solidColorRes(R.color.white).setTopLeftRadius(20f).setTopRightRadius(20f).build()
    }


    /**
     * The click lambda reads listener only when an item is tapped, so it sees what setListener
     * stored later, even though listener's initializer runs after this block.
     */
    init {
        mBinding.root.background = mBackgroundDrawable
        initListener()
    }

    override fun createContentView(): View {
        return mBinding.root
    }

    private fun initListener() {
        mBinding.operationView.setOnItemClickListener { item: LiveRoomMemberUserInfoCardMoreOperateContentItemBean ->
            // 类型7只关闭弹窗,不回调
            if (item.type != 7) {
                listener?.invoke(item)
            }
            // Runs on every tap, after the callback.
            dismiss()
        }
    }

    fun setData(data: List<ItemBean>) {
        mBinding.operationView.setData(data)
    }

    private var listener: ((item: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) -> Unit)? =
        null

    /**
     * Passing null leaves taps only dismissing the sheet.
     */
    fun setListener(listener: ((item: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) -> Unit)?) {
        this.listener = listener
    }

}

/*
 * Shows the super-permission count of room admins as "current/max" text in a view inflated from
 * its binding and attached to itself. bindCountInfo sets both numbers from the model and keeps the
 * maximum. updateCount then changes only the current number and reuses that stored maximum, so it
 * must follow a non-null bindCountInfo, or the text reads like "3/0".
 */
package com.zentezo.hy.live.component.roomMember.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomMember.bean.LiveRoomMemberAdminCountBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberViewAdminViewTopAreaBinding

class LiveRoomMemberAdminTopAreaView : ConstraintLayout {

    companion object {}

    private var binding: LiveRoomMemberViewAdminViewTopAreaBinding =
            LiveRoomMemberViewAdminViewTopAreaBinding.inflate(LayoutInflater.from(context), this, true)

    private var maxCount: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    }

    fun bindCountInfo(info: LiveRoomMemberAdminCountBizModel?) {
        MethodTracer.i(4241)
        // A null model leaves both the shown text and the stored maximum unchanged.
        if (info != null) {
            binding.tvSuperPermissionCount.text = "${info.superPermissionCount}/${info.superPermissionMaxCount}"
            maxCount = info.superPermissionMaxCount
        }
        MethodTracer.o(4241)
    }

    fun updateCount(currentCount: Int) {
        MethodTracer.i(4242)
        binding.tvSuperPermissionCount.text = "$currentCount/$maxCount"
        MethodTracer.o(4242)
    }
}

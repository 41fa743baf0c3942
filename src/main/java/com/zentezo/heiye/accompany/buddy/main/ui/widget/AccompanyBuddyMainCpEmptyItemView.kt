/*
 * A ConstraintLayout card item with an idle partner slot: the left side shows the user's own
 * portrait and nickname, and the right side shows a fixed string-resource label. bindData stores
 * the buddy info, the editing flag and the source, then fills the views. Taps on the right
 * portrait or nickname go through the companion onCpClick to goAction, which reads those stored
 * fields, so nothing happens on a tap until bindData has run.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainViewBuddyCpEmptyItemBinding
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 *
 * 伴侣卡片列表空闲item
 *
 */
class AccompanyBuddyMainCpEmptyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the child views exist before the init block registers
     * their click handlers.
     */
    private val binding =
        AccompanyBuddyMainViewBuddyCpEmptyItemBinding.inflate(LayoutInflater.from(context), this)

    var buddyInfo: AccompanyBuddMainBuddyInfo? = null
    var dragSortEditing: Boolean = false
    var source = ""

    /**
     * Does nothing while buddyInfo or its action is null; relationId is sent as a string and
     * becomes "null" when cpRelationId is null.
     */
    fun goAction() {
        MethodTracer.i(34072)
        buddyInfo?.let {
            it.action?.goAction(
                context,
                hashMapOf(
                    "relationId" to buddyInfo?.cpRelationId.toString(),
                    "source" to source
                ),
                null
            )
        }
        MethodTracer.o(34072)
    }

    private fun initEvent() {
        MethodTracer.i(34071)
        binding.ivPortraitRight.limitClick {
            onCpClick(this)
        }
        binding.tvNicknameRight.limitClick {
            onCpClick(this)
        }
        MethodTracer.o(34071)
    }

    fun bindData(buddyInfo: AccompanyBuddMainBuddyInfo, dragSortEditing: Boolean, source: String) {
        MethodTracer.i(34073)
        this.buddyInfo = buddyInfo
        this.dragSortEditing = dragSortEditing
        this.source = source
        // Right-side taps are disabled during drag-sort editing, so a tap while reordering does
        // not trigger the action.
        binding.ivPortraitRight.isClickable = !dragSortEditing
        binding.tvNicknameRight.isClickable = !this.dragSortEditing
        // When mySelfInfo is null, the portrait and both texts keep whatever an earlier bind put
        // there.
        buddyInfo.mySelfInfo?.let { mySelfInfo ->
            binding.run {
                GlideImageLoader.loadPortrait(
                    context,
                    mySelfInfo.portrait.toString(),
                    ivPortraitLeft,
                    2,
                    defaultImageRes = R.drawable.base_default_user_cover,
                    errorImageRes = R.drawable.base_default_user_cover,
                )
                tvNicknameLeft.text = mySelfInfo.nickName
                tvNicknameRight.text = getString(R.string.accompany_relation_cp_compos)
            }
        }
        MethodTracer.o(34073)
    }

    init {
        initEvent()
    }

    companion object {
        private fun onCpClick(view: AccompanyBuddyMainCpEmptyItemView) {
            MethodTracer.i(34074)
            view.goAction()
            MethodTracer.o(34074)
        }
    }
}

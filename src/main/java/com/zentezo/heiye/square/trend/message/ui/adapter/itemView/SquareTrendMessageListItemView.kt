/*
 * Custom ConstraintLayout row that shows one trend message. The first bind inflates its own
 * binding into itself. Each bind then loads the avatar, sets the name, content and time texts, and
 * passes the trend detail to a nested view.
 */
package com.zentezo.heiye.square.trend.message.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.databinding.SquareTrendMessageItemViewMessageListBinding
import com.zentezo.heiye.square.trend.message.ui.adapter.itemBean.SquareTrendMessageListItemBean
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.view.core.ext.dp

import kotlin.jvm.JvmOverloads

class SquareTrendMessageListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Inflation is deferred to the first access, which happens in bind. Because attachToParent is
     * true, the inflated views become children of this layout, and later binds reuse the same
     * binding.
     */
    private val mBinding by lazy {
        MethodTracer.i(37442)
        val binding = SquareTrendMessageItemViewMessageListBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        MethodTracer.o(37442)
        binding
    }

    /**
     * A null bean leaves the views unchanged, and if no bind has happened yet, nothing is
     * inflated.
     */
    fun bind(itemBean: SquareTrendMessageListItemBean?) {
        MethodTracer.i(37445)
        itemBean?.run {
            with(mBinding) {
                // A null avatar URL is passed as an empty string, and the image is requested at
                // 64dp by 64dp.
                GlideImageLoader.loadAvatarWithSize(
                    context,
                    ivAvatar,
                    avatarUrl ?: "",
                    64.dp,
                    64.dp
                )
                tvUserName.text = nickName
                // The this@run labels make these reads come from the bean, since inside
                // with(mBinding) the binding is the innermost receiver and would win for any
                // member with the same name.
                tvContent.text = this@run.content
                tvTime.text = this@run.time
                // A null trendSimpleDetail is passed as is, so bindData has to handle null.
                simpleDetailView.bindData(this@run.trendSimpleDetail)
            }
        }
        MethodTracer.o(37445)
    }
}

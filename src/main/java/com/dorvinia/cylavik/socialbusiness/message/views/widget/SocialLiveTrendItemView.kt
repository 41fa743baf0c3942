/*
 * A FrameLayout that shows one followed user: a room-state avatar and a nickname with text
 * effects. The layout is inflated and attached during construction, so mBinding is ready before
 * bindFollowUser runs. bindFollowUser first sets the avatar and then the name, and it can be
 * called again to rebind the view.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.FollowUserInfoBean
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewLiveTrendItemBinding
import com.dorvinia.cylavik.socialbusiness.message.views.provider.SocialLiveTrendItemProvider

class SocialLiveTrendItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: SocialViewLiveTrendItemBinding // databinding 会根据 layout 名称生成对应的 binding

    init {
        mBinding = SocialViewLiveTrendItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindFollowUser(followInfo: FollowUserInfoBean) {
        MethodTracer.i(22510)
        with(mBinding.roomStateAvatarViewMineFollow) {
            // The follow info is turned into the avatar's room state by the provider's
            // roomStateTranslator, and the image URL is passed alongside it.
            applyState(SocialLiveTrendItemProvider.roomStateTranslator(followInfo), followInfo.imgUrl)
        }
        bindNameText(followInfo)
        MethodTracer.o(22510)
    }

    private fun bindNameText(user: FollowUserInfoBean) {
        MethodTracer.i(22511)
        mBinding.tvNickname.apply {
            // When textEffectConfig is null, null colour lists are passed to the builder, and 70
            // is converted with getDp.
            configBuilder.setTexts(user.textEffectConfig?.fontColors)
                .setLabels(user.textEffectConfig?.shiningColors)
                .setGap(70.getDp())
                .setClickable(true)
                .build()
                .let { withOption(it) }
        }
        // A non-empty remark wins over the name, and an empty or null remark falls back to name.
        if (!user.remark.isNullOrEmpty()) {
            mBinding.tvNickname.setText(user.remark)
        } else {
            mBinding.tvNickname.setText(user.name)
        }
        MethodTracer.o(22511)
    }

}

/*
 * A title bar holding a title text and a back icon, whose child views come from a binding inflated
 * into this layout.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.limitClick
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatTitleSimpleViewBinding

class SocialChatTitleSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * Inflation waits until setTitle or setOnBackClickListener first reads mBinding; until then
     * the layout has no children.
     */
    private val bindingLazy = lazy {
        SocialChatTitleSimpleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val mBinding get() = bindingLazy.value

    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        mBinding.ivBack.limitClick(listener)
    }

    companion object
}

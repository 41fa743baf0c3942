/*
 * A ConstraintLayout that, when constructed, inflates its item layout through the generated view
 * binding directly into itself.
 */
package com.zentezo.hy.login.verify.main.ui.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnera.login.databinding.LoginVerifyMainItemViewBinding

class LoginVerifyMainItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet
) : ConstraintLayout(ctx, attrs)  {
    init {
        // With this view as parent and attachToParent true, the inflated views become children of
        // this layout.
        LoginVerifyMainItemViewBinding.inflate(
            /* inflater = */ LayoutInflater.from(getContext()),
            /* parent = */ this,
            /* attachToParent = */ true
        )

    }
}

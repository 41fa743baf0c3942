/*
 * A ConstraintLayout that only inflates social_view_group_privilege into itself and adds no
 * behaviour of its own.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvinia.cylavik.socialbusiness.R

class SocialGroupPrivilegeView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
     init {
         // Passing this as the root attaches the layout's views as children.
         LayoutInflater.from(getContext()).inflate(R.layout.social_view_group_privilege, this)
     }


}

package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The footer row closing a group of the buddy list: the root of its layout, which the footer
 * provider shows as it is (it binds nothing).
 */
class AccompanyBuddyMainFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)

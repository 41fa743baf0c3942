package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyHeader
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainItemBuddyHeaderBinding
import com.zentezo.hy.basic.ext.quickVisible

/**
 * A group header of the buddy list: the group's title, its icon unless only the title is wanted,
 * and the guide mark when the group needs a guide.
 */
class AccompanyBuddyMainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: AccompanyBuddyMainItemBuddyHeaderBinding =
        AccompanyBuddyMainItemBuddyHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: AccompanyBuddMainBuddyHeader) {
        val onlyTitle = data.onlyTitle == true
        binding.tvGroupName.text = data.title
        binding.ivIcon.quickVisible(!onlyTitle)
        binding.ivGuide.quickVisible(!onlyTitle && data.needGuide == true)
    }
}

/*
 * Shows one mention candidate. bindItem loads the avatar, writes the name, and toggles the
 * selected marker and the dark overlay together from the bean's isSelected flag. The layout is
 * inflated into this view once, and binding a null bean leaves whatever was shown before.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.heiye.square.databinding.SquareTrendPublishItemViewMentionBinding
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishAtUserItemBean
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.basic.ext.getDp

class SquareTrendPublishMentionItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private val mBinding =
        SquareTrendPublishItemViewMentionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindItem(itemBean: SquareTrendPublishAtUserItemBean?) {
        itemBean?.run {
            // The avatar is requested at 72 by 72 dp, which getDp converts to pixels.
            GlideImageLoader.loadAvatarWithSize(
                context,
                mBinding.ivAvatar,
                image,
                72.getDp(),
                72.getDp()
            )
            mBinding.tvName.text = name
            mBinding.ivSelected.quickVisible(isSelected)
            mBinding.viewSelectedBlackLayer.quickVisible(isSelected)
        }
    }

    companion object
}

/*
 * A profile header view that shows the avatar, nickname, follow and fan counts, and user level
 * badges from one UserMinePageMenuHeadInfoBean. lastThumbUrl remembers the last avatar URL, so
 * binding again with the same URL does not reload the image. The presence of level badges sets the
 * nickname width limit. The click setters each route one caller lambda to a pair of views.
 */
package com.zentezo.heiye.mine.home.main.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.zentezo.heiye.mine.databinding.UserItemViewMinePageHeadBinding
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.dorvinia.cylavik.library.LZImageLoader
import ui.util.ScreenUtils

class MineHomeMainHeadInfoItemView @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet? = null, defAttr: Int = -1
) : RelativeLayout(context!!, attributeSet, defAttr) {

    private lateinit var mBinding: UserItemViewMinePageHeadBinding

    private var lastThumbUrl: String = ""

    init {
        mBinding = UserItemViewMinePageHeadBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    fun bindHeadInfo(headBean: UserMinePageMenuHeadInfoBean?) {
        // A null headBean leaves the view unchanged. A null user skips the avatar, name and
        // counts, but the level badges are still updated.
        headBean?.let { infoBean ->
            infoBean.user?.let {
                // The image is reloaded only when the thumbnail URL differs from the one last
                // loaded.
                if (lastThumbUrl != it.user.portrait.thumbUrl) {
                    lastThumbUrl = it.user.portrait.thumbUrl
                    LZImageLoader.getInstance().displayImage(lastThumbUrl, mBinding.avatar)
                }
                mBinding.nickName?.text = it.user.name

                mBinding.followCount?.text = it.userPlusExProperty.followCount.toString()

                mBinding.fansCount?.text = it.userPlusExProperty.fansCount.toString()
            }

            // With badges present, the nickname is capped at 5 ems; with none, it is capped at 8
            // ems and the badge row is hidden.
            if (!infoBean.userLevels.isNullOrEmpty()) {
                mBinding.nickName.maxEms=5
                mBinding.userLevels.setItems(
                    infoBean.userLevels!!,
                    ScreenUtils.dpToPx(16f),
                    ProviderBuilder.FlowLayoutConfigBuilder()
                        .itemSpace(ScreenUtils.dpToPx(4f)).build()
                )
            } else {
                mBinding.nickName.maxEms=8
                mBinding.userLevels.setGone()
            }

        }
    }

    /**
     * Taps on either the avatar or homeLayout call the same listener.
     */
    fun setOnClickToUserHomePage(l: (View) -> Unit) {
        mBinding.avatar?.setOnClickListener(l)
        mBinding.homeLayout?.setOnClickListener(l)
    }

    /**
     * Taps on either the follow count or its label call the same listener.
     */
    fun setOnClickToFollowPaege(l: (View) -> Unit) {
        mBinding.followCount?.setOnClickListener(l)
        mBinding.followLabel?.setOnClickListener(l)
    }

    /**
     * Taps on either the fan count or its label call the same listener.
     */
    fun setOnClickToFanPaege(l: (View) -> Unit) {
        mBinding.fansCount?.setOnClickListener(l)
        mBinding.fansLabel?.setOnClickListener(l)
    }
}

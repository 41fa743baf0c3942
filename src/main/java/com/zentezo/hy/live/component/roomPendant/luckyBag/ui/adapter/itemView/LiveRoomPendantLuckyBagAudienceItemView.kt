/*
 * Renders one audience row of the lucky bag result: a circle-cropped avatar, the user name and,
 * for a positive winValues, a count label capped at "9999+" with a resource suffix appended. When
 * the count shows, the avatar and name constraints are rewritten so the name sits before the
 * count. The binding is inflated lazily, so the layout only appears once bindAudience first runs.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagAudienceItemBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagItemAudienceBinding

class LiveRoomPendantLuckyBagAudienceItemView : FrameLayout {
    /**
     * Inflated and attached to this view on first access, which is the first bindAudience call.
     */
    private val mBinding by lazy { LiveRoomPendantLuckyBagItemAudienceBinding.inflate(LayoutInflater.from(context), this, true) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * 绑定数据
     * @param audience LiveRoomPendantLuckyBagAudienceItemBizModel?
     */
    fun bindAudience(audience: LiveRoomPendantLuckyBagAudienceItemBizModel?) {
        // A null audience leaves the row showing whatever it held before.
        audience?.let {
            GlideImageLoader.loadCircleCrop(context, it.userAvatarUrl, mBinding.civAvatar)
            mBinding.tvUserName.text = it.userName

            if (it.winValues > 0) {
                mBinding.tvCount.setVisible()
                mBinding.tvCount.text = it.winValues.toString()

                // 超出展示逻辑
                val s: String = if (it.winValues > 9999) {
                    "9999+"
                } else {
                    it.winValues.toString()
                }

                mBinding.tvCount.text = "${s}" +
                        getString(R.string.live_room_pendant_lucky_bag_result_count)

                // 调整头像位置
                (mBinding.civAvatar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    marginStart = getDp(24)
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }.let {
                    mBinding.civAvatar.layoutParams = it
                }

                // 重新设置名字 控件长度
                (mBinding.tvUserName.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    endToStart = R.id.tvCount
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    width = 0
                }.let {
                    mBinding.tvUserName.width = 0
                    mBinding.tvUserName.layoutParams = it
                }
            } else {
                // Non-positive counts hide the label entirely, so a zero count is never shown.
                mBinding.tvCount.setGone()
            }
        }
    }

    companion object
}

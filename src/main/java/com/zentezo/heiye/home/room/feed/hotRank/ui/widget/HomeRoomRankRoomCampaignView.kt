/*
 * Shows a campaign's icon and a one-line title built from its title and description, inflating its
 * layout once at construction and refilling it on every bindInfo call.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.home.databinding.HomeRoomRankViewRoomCampaignBinding
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankCampaignInfoBizModel
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomRankRoomCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    private var binding: HomeRoomRankViewRoomCampaignBinding

    init {
        binding = HomeRoomRankViewRoomCampaignBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    fun bindInfo(info: HomeRoomRankCampaignInfoBizModel) {
        GlideImageLoader.loadUrlImage(context, binding.ivIcon, info.iconUrl)
        // Title and description are joined with a vertical bar, e.g. title "A" and desc "B" give
        // "A | B".
        binding.tvTitle.text = "${info.title} | ${info.desc}"
    }
}

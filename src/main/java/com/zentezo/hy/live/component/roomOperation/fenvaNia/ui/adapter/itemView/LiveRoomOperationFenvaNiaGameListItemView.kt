/*
 * Row view that inflates its binding into itself and fills it from a game bean in bind. The name,
 * description and a rounded icon are set directly. The background image loads asynchronously, and
 * its callback resizes the image view to the given width at the source aspect ratio. The label is
 * either played as a looping effect scaled to 14 dp high, or hidden with its animation stopped
 * when no label URL is given.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemBean.LiveRoomOperationFenvaNiaGameListItemBean
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationFenvaNiaItemViewGameListBinding
import effect2.EffectState

class LiveRoomOperationFenvaNiaGameListItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationFenvaNiaItemViewGameListBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * A null bean returns without touching any view, so the row keeps whatever a previous bind
     * set.
     */
    fun bind(viewWidth : Int ,itemBean: LiveRoomOperationFenvaNiaGameListItemBean?) {
        itemBean?.let {
            binding.tvName.isSelected = true
            binding.tvName.text = itemBean.name
            binding.tvDesc.text = itemBean.introduce
            GlideImageLoader.loadRoundedImage(context, itemBean.iconUrl
                ?: "", binding.ivIcon, 12)
            CommSvgaResEasyUtil.loadImage(context, binding.ivBackground,
                itemBean.backgroundUrl, object : CommSvgaResEasyUtil.ILoadCallback{
                    override fun onResult(
                        isSuccess: Boolean,
                        srcWidth: Int,
                        srcHeight: Int
                    ) {
                        // Zero source dimensions would divide by zero or give a zero height, so
                        // the view keeps its current size when loading fails or reports no size.
                        if(isSuccess && srcWidth != 0 && srcHeight != 0){
                            // Keeps the source aspect ratio at the given width: viewWidth 300 with
                            // a 600x200 image gives 300*200/600 = 100. Multiplying before dividing
                            // means integer truncation happens only once.
                            val dstHeight = viewWidth * srcHeight / srcWidth
                            val layoutParams = binding.ivBackground.layoutParams
                            layoutParams.width = viewWidth
                            layoutParams.height = dstHeight
                            // Assigning layoutParams back asks for a new layout, so the changed
                            // width and height take effect.
                            binding.ivBackground.layoutParams = layoutParams
                        }
                    }
                })
            val labelUrl = itemBean.labelUrl
            // Views are reused across binds, so a blank or missing label both hides the effect
            // view and stops any animation left from an earlier item.
            if(labelUrl.isNullOrBlank()){
                binding.effectView.setGone()
                binding.effectView.stopAnim()
            }else{
                val effectState = EffectState(labelUrl)
                effectState.resizeParams = HYEffectResizeParams().apply {
                    resizeType = HYEffectResizeType.TYPE_HEIGHT
                    // TYPE_HEIGHT resizes the effect by its height, here fixed at 14 dp.
                    size = getDp(14)
                }
                effectState.clearRepeatCount()
                effectState.looping = true //重复播放
                binding.effectView.playAnim(effectState)
            }

        }

    }
}

/*
 * Renders one decoration gift cell: name, price, a looping animated cover, an offline time, a
 * corner image or text tag, and a selection highlight. bind resets every view and then fills it
 * from a ui state. It keeps that state so async image loads and delayed callbacks can tell whether
 * the cell was rebound in the meantime. updateSelection animates a later selection change in
 * place. Taps and a one-time delayed auto click both go to ICustomClickListener, told apart by the
 * isAuto flag.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.itemView

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.ViewAnimationUtil
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding
import effect2.EffectState
import effect2.LoadConfig

@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelGiftPageDecorationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding

    /**
     * The last bound state; isOffline reads it, and async and delayed callbacks compare against it
     * to ignore work meant for an earlier bind.
     */
    private var uiState: LiveRoomGiftGiftPanelDecorationGiftItemUiState? = null // 礼物数据
    private var clickListener: ICustomClickListener? = null

    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout.
        binding = LiveRoomGiftGiftPanelGiftPageDecorationItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            // A user tap always reports isAuto false; the trace calls wrap the listener call.
            view?.let { clickListener?.onClick(view, false) }
            CobraClickReport.reportSafely(0)
        }
    }

    fun bind(data: LiveRoomGiftGiftPanelDecorationGiftItemUiState) {
        uiState = data
        // Back-reference from the state to the view currently showing it.
        data.view = this
        //显示礼物名
        binding.tvGiftName.text = data.name
        //显示礼物价值
        binding.tvGiftPrice.text = "${data.value}"
        // Cells are reused, so every optional view is reset before this state decides what to
        // show; that is why the price is made visible again below.
        resetViews()
        //显示下架
        setOfflineShow(data)

        binding.tvGiftName.text = data.name
        // isOffline returns the bound state's isSelected flag, so a selected cell skips the
        // offline text and the label or tag and gets the gradient name.
        if (isOffline()) {
            binding.tvGiftName.setGradientColors(arrayListOf(getColor(R.color.white_90), getColor(R.color.live_room_gift_color_d7abff)))
        }
        // 显示标签或者图标
        showImageOrTag(data)
        // A cover plays on loop with a cleared repeat count; with no cover the effect view is
        // hidden.
        data.cover?.let {
            val effectState = EffectState(it)
            // Under this flag the cover is loaded at a 50dp by 50dp size.
            if (ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
                val preLoadImageWidth = getDp(50)
                val config = LoadConfig().also { config ->
                    config.setSize(preLoadImageWidth, preLoadImageWidth)
                }
                effectState.setOwner(config)
            }
            effectState.clearRepeatCount()
            effectState.setLooping(true)
            binding.hyEffectViewGiftItem.playAnim(effectState)
        } ?: binding.hyEffectViewGiftItem.setGone()

        // 显示价格
        binding.ivGiftCoin.setVisible()
        binding.tvGiftPrice.setVisible()
        binding.tvGiftPrice.text = "${data.value}"
        // 显示选中背景

        binding.ivGiftSelectBackground.visibility = if (data.isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Selected cells start at 1.2 scale directly without animating; resetViews has already
        // brought unselected ones back to 1.
        if (data.isSelected) {
            binding.hyEffectViewGiftItem.scaleX = 1.2f
            binding.hyEffectViewGiftItem.scaleY = 1.2f
        }
        // 自动点击，自动展示效果
        if (data.isAvailable) {
            // Consumed before posting, so rebinding the same state does not auto click twice; the
            // click fires 200 ms later.
            data.isAvailable = false
            postDelayed({ revealAfterDelay(data) }, 200L)
        }
    }

    private fun revealAfterDelay(state: LiveRoomGiftGiftPanelDecorationGiftItemUiState) {
        // If the cell was rebound to another state within those 200 ms, the auto click is dropped.
        if (uiState !== state) return
        clickListener?.onClick(this, true)
    }

    private fun setOfflineShow(uiState: LiveRoomGiftGiftPanelDecorationGiftItemUiState) {
        // Offline text shows only for an unselected state with a non-empty offlineTime; otherwise
        // it stays gone from resetViews.
        if (!isOffline()) {
            if (!uiState.offlineTime.isNullOrEmpty()) {
                binding.tvGiftOffline.setVisible()
                binding.tvGiftOffline.text = uiState.offlineTime
            }
        }
    }

    fun isOffline(): Boolean {
        return uiState?.isSelected ?: false
    }

    fun showImageOrTag(uiState: LiveRoomGiftGiftPanelDecorationGiftItemUiState) {
        if (!isOffline()) {
            // A corner image takes precedence over the text tag; the tag shows only when
            // cornerImageUrl is null or empty.
            if (!uiState.cornerImageUrl.isNullOrEmpty()) {
                binding.ivGiftLabel.setVisible()
                val requestedUrl = uiState.cornerImageUrl
                LZImageLoader.getInstance().loadImage(uiState.cornerImageUrl, object : ImageLoadingListener {

                    override fun onResourceReady(imageUrl: String?, view: View?, bitmap: Bitmap?) {
                        // The load can finish after the cell was rebound, so results for a URL the
                        // cell no longer shows are ignored.
                        if (this@LiveRoomGiftGiftPanelGiftPageDecorationItemView.uiState?.cornerImageUrl != requestedUrl) return
                        bitmap?.let {
                            val layoutParams = binding.ivGiftLabel.layoutParams
                            // Width keeps the bitmap's aspect ratio at the label's height: height
                            // 40 with a 60x30 bitmap gives 40 * 60 / 30.0 = 80.
                            layoutParams.width = (layoutParams.height * it.width / it.height.times(1.0f)).toInt()
                            binding.ivGiftLabel.layoutParams = layoutParams
                            binding.ivGiftLabel.setImageBitmap(it)
                        }
                    }

                    override fun onException(imageUrl: String?, view: View?, e: Exception?) {
                        if (this@LiveRoomGiftGiftPanelGiftPageDecorationItemView.uiState?.cornerImageUrl != requestedUrl) return
                        binding.ivGiftLabel.setGone()
                    }
                })
            } else {
                val tag = uiState.tag.takeIf { !it.isNullOrEmpty() }
                if (tag != null) {
                    binding.tvGiftTag.setVisible()
                    binding.tvGiftTag.text = tag
                } else {
                    binding.tvGiftTag.setGone()
                }
            }
        }
    }

    fun resetViews() {
        binding.tvGiftOffline.setGone()
        binding.ivGiftLabel.setGone()
        binding.tvGiftTag.setGone()
        binding.ivGiftCoin.setInVisible()
        binding.tvGiftPrice.setInVisible()
        val startColor = getColor(R.color.white)
        val endColor = getColor(R.color.white)
        binding.tvGiftName.setGradientColors(arrayListOf(startColor, endColor))
        // Alpha and scale are reset because updateSelection animates them and a reused cell may
        // still carry those values.
        listOf<View>(binding.tvGiftTag, binding.ivGiftLabel, binding.tvGiftOffline, (binding.ivGiftSelectBackground)).forEach {
            it.alpha = 1f
        }
        binding.hyEffectViewGiftItem.scaleX = 1f
        binding.hyEffectViewGiftItem.scaleY = 1f
    }

    fun updateSelection(decorationGiftItemUiState: LiveRoomGiftGiftPanelDecorationGiftItemUiState?, isAuto: Boolean) {
        if (decorationGiftItemUiState != null) {
            // Copied first so that isOffline already reflects the new selection when the deselect
            // branch redraws the offline text and label.
            uiState?.isSelected = decorationGiftItemUiState.isSelected
            if (decorationGiftItemUiState.isSelected) {
                // Selecting fades out the tag, label and offline text, fades in the highlight,
                // animates the cover scale and applies the gradient name.
                listOf<View>(binding.tvGiftTag, binding.ivGiftLabel, binding.tvGiftOffline).forEach {
                    ViewAnimationUtil.animateAlpha(it, false)
                }
                binding.ivGiftSelectBackground.setVisible()
                ViewAnimationUtil.animateAlpha(binding.ivGiftSelectBackground, true)
                ViewAnimationUtil.animateScale(binding.hyEffectViewGiftItem)
                binding.tvGiftName.setGradientColors(arrayListOf(getColor(R.color.white_90), getColor(R.color.live_room_gift_color_d7abff)))
            } else {
                listOf<View>(binding.tvGiftTag, binding.ivGiftLabel, binding.tvGiftOffline).forEach {
                    ViewAnimationUtil.animateAlpha(it, true)
                }
                binding.ivGiftSelectBackground.setInVisible()
                ViewAnimationUtil.animateAlpha(binding.ivGiftSelectBackground, false)
                ViewAnimationUtil.animateScale(binding.hyEffectViewGiftItem, true)
                // Deselecting redraws the offline text and the corner image or tag from the passed
                // state, since selecting had faded them out.
                setOfflineShow(decorationGiftItemUiState)
                showImageOrTag(decorationGiftItemUiState)
                binding.tvGiftName.setGradientColors(arrayListOf(getColor(R.color.white), getColor(R.color.white)))
            }
        }
    }

    fun setOnCustomClickListener(listener: ICustomClickListener?) {
        clickListener = listener
    }

    companion object

    /**
     * isAuto is true only for the delayed auto click from bind and false for a tap.
     */
    interface ICustomClickListener {
        fun onClick(view: View, isAuto: Boolean)
    }
}

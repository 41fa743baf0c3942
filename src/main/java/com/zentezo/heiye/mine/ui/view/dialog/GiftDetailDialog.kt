/*
 * Dialog fragment showing one WallGift: a looping highlight SVGA, the icon, name, description,
 * coin amount and an optional tag image. show2 passes the gift through the constructor; the
 * default argument also lets it be built with no arguments, in which case a fresh WallGift() is
 * shown. Views are found through a cache filled lazily from the fragment's current view and
 * cleared in onDestroyView. Tapping anywhere on the root view dismisses the dialog.
 */
package com.zentezo.heiye.mine.ui.view.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.opensource.svgaplayer.SVGAImageView
import vh.DensityUtil
import yi.ImageLoader

/**
 * 礼物墙 礼物详情
 */
class GiftDetailDialog constructor(private val wallGift: WallGift = WallGift()) : BaseDialogFragment() {

    companion object {
        fun show2(fragmentManager: FragmentManager, wallGift: WallGift, tag: String = "GiftDetailDialog") {
            GiftDetailDialog(wallGift).show(fragmentManager, tag)
        }
    }

    /**
     * Values are typed nullable, but only non-null views are ever stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun findViewCached(@IdRes id: Int): View? {
        // Reads the fragment's view property rather than initView's parameter. While that property
        // is null, the lookup returns null and caches nothing.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId() = R.layout.user_fragment_gift_detail

    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = getDefaultDialogHeight()

    override fun initView(view: View) {
        PPResxManager.loadSvga(findViewCached(R.id.svgaHighLight) as SVGAImageView, "key_svga_bg_gift_wall_gift", true)
        ImageLoader.loadImage(requireContext(), wallGift.imageUrl, findViewCached(R.id.ivGiftIcon) as AppCompatImageView)
        (findViewCached(R.id.tvGiftName) as AppCompatTextView).text = wallGift.name
        (findViewCached(R.id.tvGiftDesc) as AppCompatTextView).text = wallGift.giftDesc
        (findViewCached(R.id.tvGiftValue) as IconFontTextView).text = "${wallGift.coinAmount}"
        // The tag is shown 16dp high, and its width is scaled to keep the aspect ratio.
        // Multiplying before dividing limits integer truncation. For example, at 42px per 16dp, a
        // 60x20 image gives a width of 42*60/20 = 126px.
        val maxWIdth = DensityUtil.dpToPx(16f)
        if (!wallGift.giftTagUrl.isNullOrEmpty()) {
            CommSvgaResEasyUtil.loadImage(requireContext(), findViewCached(R.id.ivGiftTag) as AppCompatImageView, wallGift.giftTagUrl, object : CommSvgaResEasyUtil.ILoadCallback {
                override fun onResult(downloadOk: Boolean, width: Int, height: Int) {
                    // Zero sizes are rejected here, because the width calculation below divides by
                    // height.
                    if (downloadOk && width != 0 && height != 0) {
                        findViewCached(R.id.ivGiftTag)?.visible()
                        findViewCached(R.id.ivGiftTag)?.layoutParams?.width = maxWIdth * width / height
                        findViewCached(R.id.ivGiftTag)?.layoutParams?.height = maxWIdth
                    } else {
                        // A failed download or a zero size hides the tag instead of leaving an
                        // empty slot.
                        findViewCached(R.id.ivGiftTag)?.gone()
                    }
                }
            })
        } else {
            (findViewCached(R.id.ivGiftTag) as AppCompatImageView).gone()
        }
    }

    override fun isFullScreen() = false

    override fun initListeners(view: View) {
        // dismissAllowingStateLoss does not throw when the fragment's state has already been
        // saved.
        view.onClick { dismissAllowingStateLoss() }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache means a recreated view hierarchy is looked up again, rather than
        // being served views from the destroyed one.
        viewCache.clear()
    }
}

/*
 * A dialog fragment that shows the details of one WallGift, centered and full height. show()
 * builds it with the gift and displays it. initView then fills the views from wallGift: a
 * highlight animation, the gift image, name, description and coin value. It also loads an optional
 * tag image and sizes it to the image's aspect ratio. A tap on the root view closes the dialog.
 */
package com.zentezo.heiye.user.ui.view.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.WallGift
import com.zalnera.base.ext.click
import com.zalnera.base.ext.setGone
import com.zalnera.base.ext.setVisible
import com.zalnera.base.resx.PPResxManager
import com.zalnera.base.widgets.BaseDialogFragment
import com.zalnera.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import image.loader.ImageLoader
import ui.dimen.DimenUtils

class GiftDetailDialog(val wallGift: WallGift) : BaseDialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            wallGift: WallGift,
            tag: String = "GiftDetailDialog"
        ) {
            // The MethodTracer d/e calls with the same number bracket the method body, so every
            // exit path calls e before it returns.
            MethodTracer.d(36652)
            GiftDetailDialog(wallGift).show(fragmentManager, tag)
            MethodTracer.e(36652)
        }

    }

    /**
     * The fragment framework needs a no-argument constructor to re-create a fragment, and this one
     * passes a default WallGift().
     */
    constructor() : this(WallGift())

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_gift_detail
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {

    }

    override fun initView(view: View) {
        MethodTracer.d(29444)
        PPResxManager.loadSvga(
            requireView().findViewById(R.id.svgaHighLight),
            "key_svga_bg_gift_wall_gift",
            true
        )
        ImageLoader.loadImage(
            requireContext(),
            wallGift.imageUrl,
            requireView().findViewById(R.id.ivGiftIcon)
        )
        // The !! makes a missing view in the layout fail right away with a NullPointerException.
        requireView().findViewById<AppCompatTextView>(R.id.tvGiftName)!!.text = wallGift.name
        requireView().findViewById<AppCompatTextView>(R.id.tvGiftDesc)!!.text = wallGift.giftDesc
        requireView().findViewById<IconFontTextView>(R.id.tvGiftValue)!!.text =
            wallGift.coinAmount.toString()
        // The tag is always shown at this fixed height, and only its width follows the image.
        val iconSize = DimenUtils.dp2px(16f)
        // Null and empty tag URLs both skip loading and hide the tag view in the else branch.
        if (!wallGift.giftTagUrl.isNullOrEmpty()) {
            CommSvgaResEasyUtil.loadImage(
                requireContext(),
                requireView().findViewById(R.id.ivGiftTag),
                wallGift.giftTagUrl,
                object : CommSvgaResEasyUtil.ILoadCallback {
                    // This callback runs after the load ends, so view is read with safe calls
                    // instead of requireView(), which would throw.
                    override fun onResult(success: Boolean, width: Int, height: Int) {
                        MethodTracer.d(69599)
                        // The fragment's view may already be gone when the load finishes
                        if (success.not() || width == 0 || height == 0) {
                            view?.findViewById<AppCompatImageView>(R.id.ivGiftTag)
                                ?.setGone()

                            MethodTracer.e(69599)
                            return
                        }
                        view?.findViewById<AppCompatImageView>(R.id.ivGiftTag)?.setVisible()
                        // The width keeps the aspect ratio: if iconSize is 48 px and the image is
                        // 60x20, the width is 48*60/20 = 144. Multiplying before dividing keeps
                        // integer precision.
                        view?.findViewById<ImageView>(R.id.ivGiftTag)?.layoutParams?.width =
                            iconSize * width / height
                        view?.findViewById<AppCompatImageView>(R.id.ivGiftTag)?.layoutParams?.height =
                            iconSize

                        MethodTracer.e(69599)
                    }

                }
            )
        } else {
            requireView().findViewById<View>(R.id.ivGiftTag)?.setGone()
        }
        MethodTracer.e(29444)
    }

    override fun showBackground(): Boolean {
        return false
    }

    override fun getAnimMode(): Int {
        MethodTracer.d(29442)
        val none = none
        MethodTracer.e(29442)
        return none
    }

    /**
     * The dialog fills the whole height, so the root view covers the screen and a tap anywhere
     * reaches the click handler.
     */
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initListener(view: View) {
        MethodTracer.d(29445)
        // dismissAllowingStateLoss avoids the exception that dismiss() throws after the state has
        // been saved.
        view.click {
            dismissAllowingStateLoss()
        }
        MethodTracer.e(29445)
    }


}

/*
 * Shows a user's avatar frame as an SVGA animation or as a static image. bindWeight picks the mode
 * from the UserAvatarWeight URLs, the support_svga attribute and the Android version, always after
 * a reset. The chosen mode is recorded in displayType, which gates pauseSvga and startSvga; window
 * attach and detach call those two. A separate id-to-view cache is filled by findCachedView and
 * emptied by clearViewCache.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import image.loader.SvgaLoader

class AvatarFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Maps resource ids to views already looked up; only non-null results are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    val imageOptions: ImageLoaderOptions =
        ImageLoaderOptions.Builder()
            .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
            .animation(R.anim.base_anim_load_img)
            .build()
    /**
     * Holds STATE_NONE, STATE_IMAGE or STATE_SVGA for what is currently shown.
     */
    var displayType = STATE_NONE
    /**
     * Overwritten in init from the support_svga attribute, which defaults to true.
     */
    var supportSvga = true

    private var svgaView: LtSvgaImageView? = null
    private var imageView: ImageView? = null

    companion object {
        const val STATE_NONE = 0
        const val STATE_IMAGE = 1
        const val STATE_SVGA = 2
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseAvatarFrameView, defStyleAttr, 0)
        supportSvga = a.getBoolean(R.styleable.BaseAvatarFrameView_support_svga, true)
        a.recycle()
        // The attributes are read and recycled before inflating, and both children are looked up
        // once here.
        LayoutInflater.from(context).inflate(R.layout.base_view_head_frame, this)
        svgaView = findViewById(R.id.svga_avatar_frame)
        svgaView?.needCache = false
        svgaView?.memoryKey = "cacheRoomAvatarWidget"
        imageView = findViewById(R.id.iv_avatar_frame)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * On a miss this falls back to findViewById and caches a hit; an id that is not found returns
     * null and is looked up again on the next call.
     */
    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            view?.let {
                viewCache[resId] = it
            }
        }
        return view
    }

    /**
     * Stops and clears the animation and hides both children, so nothing shows until bindWeight
     * picks a mode.
     */
    fun reset() {
        displayType = STATE_NONE
        svgaView?.stopAnimation(true)
        svgaView?.setImageDrawable(null)
        svgaView?.hide()
        imageView?.hide()
    }

    /**
     * A null weight leaves the view reset and empty. The SVGA URL wins over materialUrl, and if
     * both are empty nothing is shown and displayType stays STATE_NONE.
     */
    fun bindWeight(weight: UserAvatarWeight?) {
        reset()
        weight?.let {
            if (supportSvga) {
                if (!TextUtils.isEmpty(weight.materialSvgaUrl)) {
                    displayType = STATE_SVGA
                    imageView?.hide()
                    loadSvga(weight.materialSvgaUrl)
                } else if (!TextUtils.isEmpty(weight.materialUrl)) {
                    displayType = STATE_IMAGE
                    imageView?.show()
                    svgaView?.hide()
                    LZImageLoader.getInstance().displayImage(weight.materialUrl, imageView, imageOptions)
                }
            } else {
                // With supportSvga false, API 25 and lower show only the thumbUrl image. Newer
                // versions use the same SVGA-then-image order as the supportSvga branch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    if (!TextUtils.isEmpty(weight.thumbUrl)) {
                        displayType = STATE_IMAGE
                        imageView?.show()
                        svgaView?.hide()
                        LZImageLoader.getInstance().displayImage(weight.thumbUrl, imageView, imageOptions)
                    }
                } else {
                    if (!TextUtils.isEmpty(weight.materialSvgaUrl)) {
                        displayType = STATE_SVGA
                        imageView?.hide()
                        loadSvga(weight.materialSvgaUrl)
                    } else if (!TextUtils.isEmpty(weight.materialUrl)) {
                        displayType = STATE_IMAGE
                        imageView?.show()
                        svgaView?.hide()
                        LZImageLoader.getInstance().displayImage(weight.materialUrl, imageView, imageOptions)
                    }
                }
            }
        }
    }

    /**
     * Pause and start do nothing unless the current mode is STATE_SVGA.
     */
    fun pauseSvga() {
        if (displayType != STATE_SVGA) return
        svgaView?.pauseAnimation()
    }

    fun startSvga() {
        if (displayType != STATE_SVGA) return
        svgaView?.startAnimation()
    }

    /**
     * Does not hide imageView or set displayType; bindWeight does both before calling it. Any
     * previous callback is dropped before the new load.
     */
    fun loadSvga(url: String) {
        svgaView?.show()
        svgaView?.setCallback(null)
        svgaView?.setLoops(0)
        SvgaLoader.loadSvga(svgaView, url, true)
    }

    /**
     * Resumes the animation when the view is attached again, only in SVGA mode.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSvga()
    }

    /**
     * Pauses on detach, and onAttachedToWindow resumes the animation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseSvga()
    }

}

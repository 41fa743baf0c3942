/*
 * Image view that plays SVGA while SVGA is enabled and otherwise shows a static fallback drawable.
 * XML attributes set the initial flag and fallback, then each fallback update reads the app
 * setting off the main thread and applies it.
 */
package com.zalnera.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.commonbusiness.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *<p>
 * 根据SVGA的开关状态来判断展示SVGA还是加载SrcImage
 *</p>
 *
 *@see [SVGAImageView], 在使用原有的SVGAImageView基础上，添加了SVGA关闭再SRC展示的功能
 */
class SVGAEnableImageView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private val mMainScope : CoroutineScope by lazy { MainScope() }
    private var svgaEnable = true
    private var svgaSrc: Drawable? = null
    /**
     * Is false while the superclass constructor runs, because initializers run after it, so
     * setImageDrawable passes images through unchanged then.
     */
    private var fieldsReady = true

    init {
        attrs?.let {
            initAttr(context, it)
        }
        initView()
    }

    private fun initView() {
        scaleType = ImageView.ScaleType.CENTER_CROP
        svgaSrc?.let {
            setSvgaImageDrawable(it)
        }
    }

    private fun setDrawable() {
        // The handler logs a failed settings read instead of letting it reach the scope unhandled.
        mMainScope.launch(LogExceptionHandler(CoroutineExceptionHandler.Key)){
            val isEnable = withContext(Dispatchers.Default) {
                app.prefs.AppSettings.isSvgaEnabled()
            }
            svgaEnable = isEnable
            // When enabled, nothing is set here.
            if (!svgaEnable){
                setImageDrawable(svgaSrc)
            }
        }
    }

    fun setSvgaImageDrawable(drawable: Drawable?) {
        svgaSrc = drawable
        setDrawable()
    }

    fun setSvgaImageResource(@DrawableRes resId: Int){
        svgaSrc = ContextCompat.getDrawable(context, resId)
        setDrawable()
    }

    override fun getDrawable(): Drawable? {
        // While disabled, this returns the fallback even if super holds another drawable.
        return if (svgaEnable) super.getDrawable() else svgaSrc
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // For example, with SVGA disabled and a drawable X passed in, the fallback is shown
        // instead of X.
        if (svgaEnable || !fieldsReady) super.setImageDrawable(drawable) else super.setImageDrawable(svgaSrc)
    }

    fun setSvgaEnable(enable: Boolean) {
        svgaEnable = enable
        // Enabling does not restore any earlier drawable.
        if (!enable){
            setImageDrawable(svgaSrc)
        }
    }

    private fun initAttr(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonSVGAEnableImageView)
        // Defaults to true when the attribute is absent.
        svgaEnable = ta.getBoolean(R.styleable.CommonSVGAEnableImageView_lz_svga_enable,true)
        svgaSrc = ta.getDrawable(R.styleable.CommonSVGAEnableImageView_lz_svga_src)
        ta.recycle()
    }

}

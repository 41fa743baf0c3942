/*
 * Shows either an SVGA animation or a static fallback drawable, depending on a switch set from the
 * XML attribute, from setSvgaEnable, or from AppSettings. Whenever a fallback is supplied, a
 * coroutine reads the setting on the IO dispatcher and applies the result on the main thread.
 * While the switch is off, getDrawable reports the fallback and setImageDrawable swaps any
 * incoming drawable for it, so the animation is not shown.
 */
package com.zentezo.hy.common.svga

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppSettings

/**
 *用于需要动态更改svg开关状态的view
 */
class SVGAEnableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private val mMainScope by lazy {
        return@lazy MainScope()
    }

    private var svgaEnabled: Boolean = true
    private var fallbackDrawable: Drawable? = null
    /**
     * Kotlin assigns this only after the superclass constructor returns, so a setImageDrawable
     * call made during that constructor sees false and passes straight through.
     */
    private var fieldsReady = true

    init {
        attrs?.let {
            readAttributes(context, attrs)
        }
        // An XML fallback goes through setSvgaImageDrawable, which starts the asynchronous
        // settings check, and that check can overwrite the switch value read from XML.
        initDrawable()
    }

    //初始化
    private fun initDrawable() {
        this.scaleType = ImageView.ScaleType.CENTER_CROP
        fallbackDrawable?.let {
            setSvgaImageDrawable(it)
        }
    }

    //开关变化刷新
    private fun setDrawable() {
        val coroutineErrorHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
        mMainScope.launch(coroutineErrorHandler) {
            val isEnable = withContext(Dispatchers.IO) {
                AppSettings.isSvgaEnabled()
            }
            svgaEnabled = isEnable
            if (!isEnable) {
                setImageDrawable(fallbackDrawable)
            }
        }
    }

    override fun getDrawable(): Drawable? {
        return if (svgaEnabled) {
            super.getDrawable()
        } else {
            fallbackDrawable
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // When disabled, the argument is ignored and the fallback is shown instead.
        if (svgaEnabled || !fieldsReady) {
            super.setImageDrawable(drawable)
        } else {
            super.setImageDrawable(fallbackDrawable)
        }
    }

    fun setSvgaEnable(enabled: Boolean) {
        svgaEnabled = enabled
        // Enabling does not bring back an earlier drawable; it only lets later setImageDrawable
        // calls through.
        if (!enabled) {
            setImageDrawable(fallbackDrawable)
        }
    }

    fun setSvgaImageDrawable(drawable: Drawable?) {
        fallbackDrawable = drawable
        setDrawable()
    }

    fun setSvgaImageResource(@DrawableRes resId: Int) {
        fallbackDrawable = ContextCompat.getDrawable(context, resId)
        setDrawable()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonSVGAEnableImageView)
        svgaEnabled = a.getBoolean(R.styleable.CommonSVGAEnableImageView_lz_svga_enable, true)
        fallbackDrawable = a.getDrawable(R.styleable.CommonSVGAEnableImageView_lz_svga_src)
        a.recycle()
    }

    /**
     * Registered under the standard handler key so that failures in setDrawable's coroutine, such
     * as an error while reading the setting, are logged instead of being rethrown.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logz.e(exception)
        }
    }

}

/*
 * Renders a charm badge made of an optional MVP icon, a background effect, a charm icon that is
 * either an effect or a drawable, and a charm value drawn with a gradient. renderData fills all of
 * it from a LiveLanmeBexCharmBean and stores the bean only at the end. Because of that, the two
 * effect helpers compare new URLs with the previous render's URLs and skip restarting a non-image
 * effect that is still running. A separate land-mine status view is driven by playResourceEffect,
 * showMiniGrayIcon, hideEffect and stopEffect; showing it re-anchors the charm icon effect after
 * it.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.effect.EffectUtils
import app.ui.FontManager
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.main.util.LiveLanmeBexMainLogUtil
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexCharmBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexViewCharmBinding
import effect2.DisplayConfig
import effect2.EffectState

class LiveLanmeBexCharmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = LiveLanmeBexViewCharmBinding.inflate(LayoutInflater.from(context), this, true)
    private var charmBean: LiveLanmeBexCharmBean? = null

    companion object

    /**
     * @param showCharmIcon 展示魅力图标
     * @param showTeamWarIcon 展示组队大作战
     */
    fun renderData(
        info: LiveLanmeBexCharmBean?,
        charmValue: String,
        showCharmIcon: Boolean = true,
        showTeamWarIcon: Boolean = false,
    ) {
        // A null bean hides the whole view and leaves the stored bean unchanged.
        info?.apply {
            this@LiveLanmeBexCharmView.setVisible()
            // With the team-war flag, the charm icon effect is anchored after the MVP icon
            // (ivMvp). Without it, only the MVP icon is hidden and the constraint is left as it
            // was.
            if (showTeamWarIcon) {
                (binding.charmIconEffectView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.startToEnd = com.dorvinia.cylavik.livebusiness.R.id.ivMvp
                    binding.charmIconEffectView.layoutParams = it
                }
                binding.mvpIconView.setVisible()
            } else {
                binding.mvpIconView.setGone()
            }
            playBackgroundEffect(charmBgUrl)
            playCharmIconEffect(showCharmIcon, charmIconUrl)
            setCharmIconResource(charmIconRes)
            FontManager.applyProductSansBoldTypeface(binding.charmTextView)
            binding.charmTextView.text = charmValue
            (binding.charmTextView.layoutParams as ConstraintLayout.LayoutParams).let {
                // The text follows the drawable icon when a resource is set and the effect icon
                // otherwise, so charmIconRes 0 anchors it to hyEffectViewCharmIcon.
                it.startToEnd =
                    if (charmIconRes > 0) {
                        R.id.ivCharm
                    } else {
                        R.id.hyEffectViewCharmIcon
                    }
                binding.charmTextView.layoutParams = it
            }
            // Color.parseColor throws on any malformed entry, so one bad string skips the whole
            // gradient and only logs the message.
            runCatching {
                val colorList = this.charmColorList.map { Color.parseColor(it) }.toCollection(ArrayList())
                binding.charmTextView.setGradientColors(colorList)
            }.exceptionOrNull()?.apply {
                LiveLanmeBexMainLogUtil.getCharmLogProvider()
                    .logError("LiveLanmeBexCharmView", "renderData", this.message.toString())
            }
            LiveLanmeBexMainLogUtil.getCharmLogProvider().logInfoWithArgs(
                "LiveLanmeBexCharmView",
                "renderData",
                "charmBgUrl : $charmBgUrl, charmIconUrl: $charmIconUrl, charmValue: $charmValue, charmColorList: ${charmColorList.size} $charmColorList"
            )
            // Must stay after the effect calls, which read the previous bean's URLs.
            charmBean = this
        } ?: run {
            setGone()
        }
    }

    private fun playCharmIconEffect(
        isShowCharmIcon: Boolean,
        url: String,
    ) {
        if (url.isEmpty() || !isShowCharmIcon) {
            binding.charmIconEffectView.setGone()
            return
        }
        binding.charmIconEffectView.setVisible()
        // Image files are always replayed. Other effects are skipped only when they are already
        // running with the same URL as the last rendered bean.
        if (!EffectUtils.isImageFile(url)) {
            if (binding.charmIconEffectView.isRunning() && charmBean?.charmIconUrl == url) {
                return
            }
        }
        val displayConfig = DisplayConfig().apply {
            animated = false
            shown = true
            text = LiveMiddlewareEffectMemoryCacheManager.get().musicianCharmIcon
        }
        val effectState = EffectState(url).apply {
            setCallback(displayConfig)
            setSpeed(0.8f)
            clearRepeatCount()
        }
        binding.charmIconEffectView.playAnim(effectState)
    }

    private fun playBackgroundEffect(url: String) {
        // Here the same-URL check runs before the empty-URL check, the reverse of the order in
        // playCharmIconEffect.
        if (!EffectUtils.isImageFile(url)) {
            if (binding.bgEffectView.isRunning() && charmBean?.charmBgUrl == url) {
                return
            }
        }
        if (url.isEmpty()) {
            binding.bgEffectView.setGone()
            return
        }
        binding.bgEffectView.setVisible()
        val displayConfig = DisplayConfig().apply {
            animated = false
            shown = true
            text = LiveMiddlewareEffectMemoryCacheManager.get().musicianCharmBg
        }
        val effectState = EffectState(url).apply {
            setCallback(displayConfig)
            setSpeed(0.8f)
            clearRepeatCount()
        }
        binding.bgEffectView.playAnim(effectState)
    }

    /**
     * Any positive id shows the view and sets the drawable; 0 or a negative id hides the view and
     * keeps the old image.
     */
    fun setCharmIconResource(res: Int) {
        binding.charmIconView.run {
            setVisibility(
                if (res > 0) VISIBLE else GONE
            )
            if (res > 0) {
                setImageResource(res)
            }
        }
    }

    /**
     * Sets both the minimum and the exact width to the value, whereas setMiniWidth below changes
     * only the minimum.
     */
    fun setMniLayoutWidth(minimumWidth: Int) {
        binding.containerLayout.minWidth = minimumWidth
        binding.containerLayout.layoutParams.width = minimumWidth
    }

    /**
     * Skips the replay while the current effect runs and its URL contains resxKey as a substring.
     * Otherwise it shows the view, moves the charm icon effect after it, and plays resxKey as
     * pending with loop repeats.
     */
    fun playResourceEffect(resxKey: String, loop: Int) {
        val isRunningAndResFinish =
            binding.landMineStatusView.isRunning() && binding.landMineStatusView.getEffectUrl()?.contains(
                resxKey
            ) == true
        if (isRunningAndResFinish) return
        binding.landMineStatusView.setVisible()
        (binding.charmIconEffectView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.startToEnd = com.dorvinia.cylavik.livebusiness.R.id.effectViewLandMineStatus
            binding.charmIconEffectView.layoutParams = it
        }
        val effectState = EffectState(resxKey)
        effectState.setPending(true)
        effectState.setRepeatCount(loop)
        binding.landMineStatusView.playAnim(effectState)
    }

    fun showMiniGrayIcon() {
        (binding.charmIconEffectView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.startToEnd = com.dorvinia.cylavik.livebusiness.R.id.effectViewLandMineStatus
            binding.charmIconEffectView.layoutParams = it
        }
        binding.landMineStatusView.setVisible()
        // Shows a static gray drawable as the background instead of an effect.
        binding.landMineStatusView.setBackgroundResource(com.dorvinia.cylavik.livebusiness.R.drawable.live_icon_land_mini_gray)
    }

    fun hideEffect() {
        // Resource id 0 removes the background set by showMiniGrayIcon; stopping a running
        // animation is left to stopEffect.
        binding.landMineStatusView.setBackgroundResource(0)
        binding.landMineStatusView.setGone()
    }

    fun stopEffect() {
        // Stops and clears only when an animation is running, so calling this on an idle view does
        // nothing.
        if (binding.landMineStatusView.isRunning()) {
            binding.landMineStatusView.stopAnim()
            binding.landMineStatusView.clear()
        }
    }

    fun setMiniWidth(width:Int) {
        binding.containerLayout.minWidth = width
        requestLayout()
    }
}

/*
 * Converts an elf IM page business model into the buoy UI state for the privacy chat page.
 * buildElfInfoUiState copies the show flag. Only when that flag is set does it derive a
 * progress-bar width from the guard value and its maximum, build a "guard/max" label with
 * formatCount, and copy the action. The full and minimum bar widths come from SizeExt.dpToPx(68)
 * and SizeExt.dpToPx(15), and each is computed once per instance on its first read.
 */
package com.zentezo.heiye.social.chat.privacyChat.useCase

import android.annotation.SuppressLint
import bizmodel.ElfIMPageInfoBizModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil
import com.zentezo.hy.basic.ext.SizeExt
import kotlin.Lazy
import uistate.ElfInfo4IMPageUiState

/**
 * 精灵浮标数据加工快的类
 */
class SocialChatPrivacyChatElfBuoyUseCase() {
    val tag = "SocialChatPrivacyChatElfBuoyUseCase"
    private val progressWidth: Lazy<Int> = lazy {
        MethodTracer.enter(30876)
        MethodTracer.enter(30875)
        val invoke = SizeExt.dpToPx(68)
        MethodTracer.exit(30875)
        MethodTracer.exit(30876)
        invoke
    }
    private val minProgressWidth: Lazy<Int> = lazy {
        MethodTracer.enter(30838)
        MethodTracer.enter(30837)
        val invoke = SizeExt.dpToPx(15)
        MethodTracer.exit(30837)
        MethodTracer.exit(30838)
        invoke
    }

    @SuppressLint("DefaultLocale")
    fun formatCount(guardValues: Long): String {
        MethodTracer.enter(31029)
        var result = "$guardValues"
        // 0-1000 整数显示
        if (0L <= guardValues && guardValues < 1000L) {
            result = "$guardValues"
        } else if (1000L <= guardValues && guardValues < 10000L) {
            // If the block throws, runCatching drops the error and result keeps the plain digits
            // assigned above.
            runCatching {
                val up: Float = guardValues.toFloat() / 1000
                val scaled: Int = (up * 10).toInt()
                result = "${scaled / 10.0}k"
            }
        } else if (10000L <= guardValues && guardValues < 10000000L) {
            runCatching {
                val up = guardValues.toFloat() / 10000
                val scaled: Int = (up * 10).toInt()
                result = "${scaled / 10.0}w"
            }
        } else if (guardValues >= 10000000L) {
            runCatching {
                val up = guardValues.toFloat() / 10000000
                val scaled: Int = (up * 10).toInt()
                result = "${scaled / 10.0}kw"
            }
        }
        MethodTracer.exit(31029)
        return result
    }

    fun buildElfInfoUiState(elfIMPageInfoBizModel: ElfIMPageInfoBizModel?): ElfInfo4IMPageUiState {
        MethodTracer.enter(31028)
        var elfInfo4IMPageUiState = ElfInfo4IMPageUiState()
        // A null model, or a model whose showBuoy is false, yields a state in which only the flag
        // may differ from the defaults.
        if (elfIMPageInfoBizModel != null) {
            // 精灵浮标
            elfInfo4IMPageUiState.setShowBuoy(elfIMPageInfoBizModel.showBuoy())
            if (elfInfo4IMPageUiState.isShowBuoy()) {
                // 计算进度条显示宽度
                var progressBarWidth = ((getProgressWidth() - getMinProgressWidth()) * elfIMPageInfoBizModel.guardValue() / elfIMPageInfoBizModel.maxGuardValue()).toInt()
                progressBarWidth = getMinProgressWidth() + progressBarWidth
                // Caps the width at the full bar width. For example, a guard of 200 out of 100
                // would compute 363 px, but 204 is stored instead.
                elfInfo4IMPageUiState.setProgressBarWidth(
                    if (progressBarWidth > getProgressWidth()) getProgressWidth() else progressBarWidth
                )
                SocialChatPrivacyChatLogUtil.getLogItem().d(tag, "getElfInfo4IMPageUiState", "progressBarWidth = ${elfInfo4IMPageUiState.getProgressBarWidth()}")
                // 计算精灵进度条显示文案
                val progressText = formatCount(elfIMPageInfoBizModel.guardValue()) + "/" + formatCount(elfIMPageInfoBizModel.maxGuardValue())
                elfInfo4IMPageUiState.setProgressText(progressText)
                elfInfo4IMPageUiState.setAction(elfIMPageInfoBizModel.action())
            }
        }
        MethodTracer.exit(31028)
        return elfInfo4IMPageUiState
    }

    fun getMinProgressWidth(): Int {
        MethodTracer.enter(31027)
        val intValue: Int = minProgressWidth.value
        MethodTracer.exit(31027)
        return intValue
    }

    fun getProgressWidth(): Int {
        MethodTracer.enter(31026)
        val intValue: Int = progressWidth.value
        MethodTracer.exit(31026)
        return intValue
    }

}

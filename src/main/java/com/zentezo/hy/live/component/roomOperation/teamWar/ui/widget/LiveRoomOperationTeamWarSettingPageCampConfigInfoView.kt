/*
 * A ConstraintLayout for one field of the team setting page, with a title, a length-limited input
 * that shows a live "n/max" counter, and an optional right button that clears the input.
 * Construction inflates the binding, then reads the XML attributes, then installs the listeners.
 * That order matters because the length limiter is set up with whatever maxLength holds at install
 * time. Callers read the trimmed text through getContent and switch the input's activated state
 * with activateInput and deactivateInput. Each callback from the limiter clears that state.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding
import app.text.TextLimiter
import editing.moveCursorToEnd

/**
 * @Description: 直播房间活动战队 设置页战队信息  设置单个字段View ，包含：标题、输入框、右按钮【输入框有字数变化】
 */
@StabilityInferred(parameters = 0)
class LiveRoomOperationTeamWarSettingPageCampConfigInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view in init; every setter and listener below reaches the
     * child views only through it.
     */
    private var binding: LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding

    /**
     * Default limit of 6 characters; the max_length attribute can replace it, and both the limiter
     * and the counter read it.
     */
    private var maxLength = 6

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LiveRoomOperationTeamWarViewSettingPageCampConfigInfoBinding.inflate(layoutInflater, this, true)

        // Must run before initListeners so that the limiter and counter use the attribute's limit
        // rather than the default 6.
        readAttributes(attrs)

        initListeners()
    }

    /***
     * 初始化监听
     */
    private fun initListeners() {
        MethodTracer.i(6801)
        // The right button clears the field; setContent turns null into an empty string.
        binding.llRightButton.click {
            setContent(null)
        }
        // In each limiter callback the activated state is cleared, the cursor is moved to the end
        // when the input went over the limit, and the counter is refreshed with the new length.
        TextLimiter.limitLength(binding.etContent, maxLength) { exceed, newLength ->
            deactivateInput()
            // 重新矫正光标位置
            if (exceed) {
                binding.etContent.moveCursorToEnd()
            }
            // 刷新当前字数
            updateCountText(newLength)
        }
        MethodTracer.o(6801)
    }

    /**
     * 设置不激活
     */
    fun deactivateInput() {
        MethodTracer.i(6799)
        // Writes the flag only when it is set, so an input that is already inactive is left
        // untouched.
        if (binding.etContent.isActivated) {
            binding.etContent.isActivated = false
        }
        MethodTracer.o(6799)
    }

    /**
     * 读取自定义属性
     */
    fun readAttributes(attrs: AttributeSet?) {
        MethodTracer.i(6800)
        // 读取自定义属性
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView,
            0, 0
        )
        // getString gives null for an attribute that is not set; setTitle then shows an empty
        // string.
        val title = array.getString(R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView_camp_config_info_title)
        val hint = array.getString(R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView_camp_config_info_hint)
        val rightButtonText = array.getString(R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView_camp_config_info_right_button_text)
        // The right button is shown unless the layout turns it off.
        val showRightButton = array.getBoolean(
            R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView_camp_config_info_show_right_button,
            true
        )
        // Falls back to the current value (6) when the attribute is absent.
        maxLength = array.getInt(
            R.styleable.LiveRoomOperationTeamWarSettingPageCampConfigInfoView_camp_config_info_max_length,
            maxLength
        )
        // 设置属性
        this.setTitle(title)
        // A missing or empty attribute keeps whatever button text the inflated layout already has.
        if (!rightButtonText.isNullOrEmpty()) {
            this.setRightButtonText(rightButtonText)
        }
        setRightButtonVisible(showRightButton)
        // Same rule for the hint: the layout's own hint stays when none is given.
        if (!hint.isNullOrEmpty()) {
            this.setContentHint(hint)
        }
        // 刷新字数(默认第一次进来肯定是 0 字)
        updateCountText(0)
        // 设置完属性要recycle
        array.recycle()
        MethodTracer.o(6800)
    }

    /**
     * 设置激活
     */
    fun activateInput() {
        MethodTracer.i(6798)
        binding.etContent.isActivated = true
        MethodTracer.o(6798)
    }

    /**
     * 获得内容
     */
    fun getContent(): String {
        MethodTracer.i(6797)
        val editable = binding.etContent.text
        // Leading and trailing spaces are dropped, so "  Red  " returns "Red"; a null text returns
        // "".
        val content = editable?.trim()?.toString() ?: ""
        MethodTracer.o(6797)
        return content
    }

    /**
     * 设置内容
     */
    fun setContent(content: String?) {
        MethodTracer.i(6796)
        // Passing null clears the field instead of showing "null".
        binding.etContent.setText(content ?: "")
        MethodTracer.o(6796)
    }

    /**
     * 设置中间输入框的 hint
     */
    fun setContentHint(hint: String?) {
        MethodTracer.i(6795)
        binding.etContent.hint = hint ?: ""
        MethodTracer.o(6795)
    }

    /**
     * 设置右侧按钮的文案
     */
    fun setRightButtonText(rightButtonText: String?) {
        MethodTracer.i(6793)
        binding.tvRightButtonText.text = rightButtonText ?: ""
        MethodTracer.o(6793)
    }

    /**
     * 设置右侧按钮
     */
    fun setRightButtonVisible(showRightButton: Boolean) {
        MethodTracer.i(6794)
        binding.llRightButton.isVisible = showRightButton
        MethodTracer.o(6794)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?) {
        MethodTracer.i(6792)
        binding.tvTitle.text = title ?: ""
        MethodTracer.o(6792)
    }

    /**
     * 更新文案
     */
    private fun updateCountText(length: Int) {
        MethodTracer.i(6802)
        // A length above the limit leaves the previous counter in place; with maxLength 6, a
        // length of 4 shows "4/6" and a length of 7 changes nothing. The early return still closes
        // the tracer so that i/o calls stay paired.
        if (length > maxLength) {
            MethodTracer.o(6802)
            return
        }
        binding.tvWordCount.text = "${length}/${maxLength}"
        MethodTracer.o(6802)
    }

    companion object
}

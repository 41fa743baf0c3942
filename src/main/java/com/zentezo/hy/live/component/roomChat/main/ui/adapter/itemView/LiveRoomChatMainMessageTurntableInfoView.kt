/*
 * Shows a turntable chat message as a rounded translucent card holding a wheel that either spins
 * to the result option or jumps straight to it. bind stores the message model, finds the result
 * option and its index, loads the options into the wheel, and hides the whole view when there is
 * no result. While the wheel spins, the title follows the wheel's current text; when the animation
 * ends, the title gets the coloured result and the model is marked played. Clicks are handled only
 * while the wheel is not running.
 */
package com.zentezo.hy.live.component.roomChat.main.ui.adapter.itemView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.LiveRoomOperationTurntableLanvoTixService
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableOptionInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.ui.activity.LiveRoomOperationTurntableOperateActivity
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatMainViewMessageTurntableInfoBinding
import shape.ShapeUtils

class LiveRoomChatMainMessageTurntableInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated into this layout on first access, which happens during init when initListeners
     * reaches the wheel.
     */
    private val bindingLazy = lazy {
        LiveRoomChatMainViewMessageTurntableInfoBinding.inflate(LayoutInflater.from(context), this)
    }
    private val binding get() = bindingLazy.value

    private val backgroundDrawableLazy = lazy {
        ShapeUtils.getShape(GradientDrawable.RECTANGLE)
            .solidColorRes(R.color.white_10)
            .setCornerRadius(16f)
            .build()
    }
    private val backgroundDrawable get() = backgroundDrawableLazy.value

    private var turntableInfo: LiveRoomOperationTurntableInfoBizModel? = null
    /**
     * Derived from turntableInfo on every bind; holds the option's index so the wheel can be moved
     * to it.
     */
    private var selectedOption: ResultOption? = null

    init {
        initListeners(context)
        background = backgroundDrawable
    }

    /**
     * 转盘结果选项及其在选项列表中的位置
     */
    private class ResultOption(
        val option: LiveRoomOperationTurntableOptionInfoBizModel,
        val index: Int,
    )

    private fun buildTitleSpan(optionTitle: String): SpannableString {
        val text = string(
            R.string.live_room_chat_message_turntable_title,
            optionTitle
        )
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(getColor(R.color.live_color_f9b2ff))
        val result = spannableString.apply {
            // The colour runs from the first place the option title appears to the end of the
            // formatted string, so any text after the title is coloured too.
            val start = text.indexOf(optionTitle)
            setSpan(colorSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    private fun findResultOption(
        data: LiveRoomOperationTurntableInfoBizModel?,
    ): ResultOption? {
        if (data == null) {
            return null
        }
        // Only positive ids are searched; zero or less means there is no result, giving null and a
        // hidden view.
        if (data.resultOptionId > 0) {
            data.turntableTypeInfo?.optionList?.forEachIndexed { index, item ->
                if (item.optionId == data.resultOptionId) {
                    // The first option with a matching id wins, so duplicate ids resolve to the
                    // lowest index.
                    return ResultOption(item, index)
                }
            }
        }
        return null
    }

    private fun initListeners(context: Context) {
        limitClick {
            // Ignores taps while the wheel is still animating.
            if (binding.turntableView.isRunning.not()) {
                turntableInfo?.let {
                    LiveRoomOperationTurntableOperateActivity.start(
                        context,
                        LivePlayerHelper.instance.liveId,
                        it,
                        1
                    )
                    // Reports turntable id 0 when the model has no type info.
                    LiveRoomOperationTurntableLanvoTixService.get()
                        .onTurntableMessageChatAppClick(
                            it.turntableTypeInfo?.turntableId ?: 0L,
                            LivePlayerHelper.instance.channelId
                        )
                }
            }
        }
        binding.turntableView.setOnTextChangeListener {
            binding.tvMessageTitle.text = it
        }
        binding.turntableView.setOnAnimationEndListener {
            binding.tvMessageTitle.text = buildTitleSpan(binding.turntableView.currentText)
            turntableInfo?.apply {
                // Sets the flag on the shared model, so a later bind of the same object jumps
                // instead of spinning again.
                this.isPlayed = true
            }
        }
    }

    fun bind(data: LiveRoomOperationTurntableInfoBizModel) {
        this.turntableInfo = data
        this.selectedOption = findResultOption(data)
        // Options must be loaded before jumpTo or spinTo below, because both take an index into
        // this list.
        data.turntableTypeInfo?.optionList?.let {
            binding.turntableView.setTurntableDataList(it)
        }
        selectedOption?.let {
            setVisible()
            binding.tvTurntableTitle.text = data.turntableTypeInfo?.title
            // An already played result skips the animation, so the final coloured title is set
            // here directly; otherwise spinTo animates and the listeners update the title and the
            // played flag.
            if (data.isPlayed) {
                binding.tvMessageTitle.text = buildTitleSpan(it.option.title.toString())
                binding.turntableView.jumpTo(it.index)
            } else {
                binding.turntableView.spinTo(it.index)
            }
        } ?: setGone()
    }

    companion object

}

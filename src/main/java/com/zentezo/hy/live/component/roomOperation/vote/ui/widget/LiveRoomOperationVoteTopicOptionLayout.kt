/*
 * Manages an editable list of vote option inputs, capped at maxOptionCount, with an add row below
 * the list. Tapping the add row appends a new option only when the last option already has text;
 * otherwise it shows a tip. Each option view reports deletes and focus changes through a listener
 * that removes the view, renumbers the remaining options, moves focus and notifies statusCallback
 * and scrollYCallback. optionViews and the container's children are kept parallel, so position i
 * in the list is child i. getTopicList collects the non-empty option texts.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewTopicOptionLayoutBinding
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.ResourceStrings

/**
 *<p>添加副题目的布局</p>
 */
class LiveRoomOperationVoteTopicOptionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationVoteViewTopicOptionLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Kept in the same order as containerLayout's children; the index given to each view through
     * setIndex refers to a position in both.
     */
    private val optionViews = mutableListOf<LiveRoomOperationVoteTopicOptionView>()
    /**
     * From the calls below, the first argument is whether deleting is still possible and the
     * second is whether a new option has taken focus.
     */
    private var statusCallback: ((isTopicDeleteEnable: Boolean, isSubTopicFocused: Boolean) -> Unit)? = null//是否有删除的按钮
    /**
     * Checked by addOptionView and updateAddButtonState; setMaxOptionCount does not recheck the
     * current count until the next add or remove.
     */
    private var maxOptionCount: Int = 8
    private var scrollYCallback: ((Int) -> Unit)? = null

    init {
        initClickListeners()
    }

    fun initClickListeners() {
        binding.blockView.setOnClickListener {
            // An empty list also shows the tip, because appending needs an existing last option
            // that has text.
            if (optionViews.isNotEmpty() && optionViews.last().optionContent.isNotEmpty()) {
                addOptionView()
            } else {
                toastShort(ResourceStrings.getString(R.string.live_room_operation_vote_topic_option_tips))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An attach with no options appends one empty, unfocused option, then the add row follows the count.
        if (optionViews.isEmpty()) {
            addOptionView(needFocus = false)
        }
        updateAddButtonState()
    }

    /**
     * Leaves exactly one empty, unfocused option and shows the add row directly.
     */
    fun resetOptions() {
        binding.containerLayout.removeAllViews()
        optionViews.clear()
        addOptionView(needFocus = false)
        setAddOptionStatus(true)
    }

    /**
     * Returns without adding anything once the cap is reached. The index is taken from the child
     * count before the view is added, so it equals the view's later position in both lists.
     */
    fun addOptionView(needFocus: Boolean = true, content: String = "", showDelete: Boolean = false) {
        if (optionViews.size >= maxOptionCount) {
            return
        }
        val itemView = LiveRoomOperationVoteTopicOptionView(context)
        val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemView.dp2px(72))
        params.topMargin = dp2px(12)
        itemView.layoutParams = params

        if (content.isNotEmpty()) {
            itemView.setContent(content)
        } else {
            itemView.editText.hint = ResourceStrings.getString(R.string.live_room_seating_vote_empty_option_tips)
        }
        if (showDelete) {
            itemView.setDeleteBtnStatus(true)
        }
        itemView.setIndex(binding.containerLayout.childCount)
        itemView.setFocusListener(object : LiveRoomOperationVoteTopicOptionView.IOptionViewListener {
            override fun onDelete(index: Int, autoDeleteType: Boolean) {
                // The only remaining option can't be deleted.
                if (optionViews.size == 1) {
                    return
                }
                // A manual delete (autoDeleteType false) hides the keyboard and clears focus from
                // all options; an automatic delete keeps the current focus.
                removeOption(index, autoDeleteType)
                statusCallback?.invoke(true, false)//还有option删除，还是可以继续删除，当前无focus children view
                if (!autoDeleteType) {
                    focusOption(-1)
                }
                if (optionViews.isEmpty()) {
                    addOptionView()
                }
            }

            override fun onFocusChanged(index: Int, focused: Boolean, fromUser: Boolean) {
                if (focused) {
                    focusOption(index)
                }
                // When an option loses focus and no other option holds it, scrollYCallback
                // receives that option's top offset within the container; the bounds check covers
                // an index that is out of date after a removal.
                if (!focused && index < optionViews.size) {
                    if (!hasEditTextFocus()) {
                        scrollYCallback?.invoke(optionViews[index].top)
                    }
                }
            }
        })
        binding.containerLayout.addView(itemView)
        optionViews.add(itemView)
        updateAddButtonState()
        // needFocus true reports the status and focuses the new last option; the attach, reset and
        // setOptionData paths pass false, so focus stays where it is.
        if (needFocus) {
            statusCallback?.invoke(true, true)//还有option删除，还是可以继续删除
            focusOption(optionViews.size - 1)
        }

    }

    /**
     * Empty options are skipped, so ["A", "", "B"] returns ["A", "B"].
     */
    fun getTopicList(): List<String> {
        val topicList = mutableListOf<String>()
        optionViews.forEach { child ->
            val content = child.optionContent
            if (content.isNotEmpty()) {
                topicList.add(content)
            } else {
                Logz.tag("LiveRoomOperationVoteTopicOptionLayout").i("getTopicList option content is null")
            }
        }
        return topicList
    }

    fun clearOptionsFocus() {
        focusOption(-1)
    }

    /**
     * Loops over a copy, so focus callbacks that change optionViews don't disturb the loop. Only
     * targetIndex gets focus, while -1 or focus=false clears focus from every option; any
     * Throwable is swallowed.
     */
    fun focusOption(targetIndex: Int, focus: Boolean = true) {
        try {
            optionViews.toList().forEachIndexed { index, view ->
                if (index == targetIndex && focus) {
                    view.requestEditFocus()
                } else {
                    view.clearEditTextFocus()
                }
            }
        } catch (ignore: Throwable) {

        }

    }

    fun hasEditTextFocus(): Boolean {
        optionViews.forEach {
            if (it.editText.hasFocus()) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the child and the list entry at the same index, then renumbers the rest to 0..n-1;
     * removing index 1 from three options makes the old index 2 become 1.
     */
    fun removeOption(index: Int, autoDeleteType: Boolean) {
        try {
            if (binding.containerLayout.childCount > 0 && index >= 0) {
                binding.containerLayout.removeViewAt(index)
            }
            optionViews.removeAt(index)
            updateAddButtonState()
            optionViews.forEachIndexed { position, view ->
                view.setIndex(position)
                if (!autoDeleteType) {
                    view.hideKeyboard()
                }
            }
            if (!autoDeleteType) {
                focusOption(-1)
            }
        } catch (ignore: Throwable) {

        }


    }

    private fun setAddOptionStatus(show: Boolean) {
        if (show) {
            binding.blockView.setVisible()
            binding.logoView.setVisible()
            binding.addOptionText.setVisible()
        } else {
            binding.blockView.setGone()
            binding.logoView.setGone()
            binding.addOptionText.setGone()
        }
    }

    /**
     * Posted to the container's message queue, so the reset runs after the current message, such
     * as a layout pass, has finished.
     */
    fun resetAfterLayout() {
        binding.containerLayout.post {
            resetOptions()
        }
    }

    fun updateAddButtonState() {
        if (optionViews.size >= maxOptionCount) {
            setAddOptionStatus(false)
        } else {
            setAddOptionStatus(true)
        }
    }

    fun setMaxOptionCount(maxCount: Int) {
        maxOptionCount = maxCount
    }

    /**
     * An empty list leaves the current options untouched. Otherwise every option is replaced by
     * one with the given text and a delete button and no focus, and addOptionView drops entries
     * beyond maxOptionCount.
     */
    fun setOptionData(optionList: List<String>) {
        if (optionList.isEmpty()) return
        optionViews.clear()
        binding.containerLayout.removeAllViews()
        optionList.forEach {
            addOptionView(false, it, true)
        }
    }

    fun setScrollYCallback(callback: ((Int) -> Unit)?) {
        scrollYCallback = callback
    }

    fun setStatusCallback(callback: ((Boolean, Boolean) -> Unit)?) {
        statusCallback = callback
    }
}

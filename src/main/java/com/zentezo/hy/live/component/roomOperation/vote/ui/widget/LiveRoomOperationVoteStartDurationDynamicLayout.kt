/*
 * Builds equal-width, selectable option buttons from a list of config beans and reports taps
 * through an OnClickListener. setTextList pads the list with placeholders to a multiple of four.
 * It then lays the items out either as one horizontal row or, when there are more than four, as
 * vertical rows of four. Selection is shown by swapping each button's background drawable. The
 * item at defaultIndex is selected and reported while the buttons are built, so setDefaultIndex
 * and setClickListener must be called before setTextList to take effect.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewDynamicLayoutBinding
import com.dorvinia.cylavik.lzlogan.Logz

class LiveRoomOperationVoteStartDurationDynamicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {



    private val binding =
        LiveRoomOperationVoteViewDynamicLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds every built button in list order, placeholders included, so positions match the padded
     * list; setTextList clears it before rebuilding.
     */
    private val textViews = mutableListOf<TextView>()
    private var selectedIndex = -1

    private var defaultIndex = 0

    fun setDefaultIndex(index: Int) {
        defaultIndex = index
    }

    /**
     * Used when the padded list has eight or more items; a new horizontal row is added at every
     * index divisible by four, so eight items give two rows.
     */
    private fun addGridItems(textList: List<LiveRoomOperationVoteConfigBean>) {
        binding.containerLayout.removeAllViews()
        binding.containerLayout.orientation = LinearLayout.VERTICAL

        var rowLayout = LinearLayout(context)
        rowLayout.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textList.forEachIndexed { index, text ->
            if (index % 4 == 0) {
                Logz.tag("LiveRoomOperationVoteStartDurationDynamicLayout").d("new line")

                // 每行最多4个item，创建一个新的LinearLayout作为一行
                rowLayout = LinearLayout(context)
                rowLayout.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.containerLayout.addView(rowLayout)
            }
            val textView = TextView(context).apply {
                if (text.isPlaceHolder) {
                    setInVisible()
                }
                setText(text.text)
                gravity = Gravity.CENTER
                textSize = 14f
                setTextColor(resources.getColor(R.color.standard_white))
                layoutParams =
                    LinearLayout.LayoutParams(0, dp2px(50), 1f).apply {
                        // The fourth item of a row and the last item get no right margin so each
                        // row ends flush; for example, indexes 3 and 7 get 0dp and the others 9dp.
                        if ((index + 1) % 4 == 0 || index == textList.size - 1) {
                            // 当前Item是每行的最后一个或者是最后一个Item
                            rightMargin = dp2px(0)
                        } else {
                            rightMargin = dp2px(9)
                        }
                        topMargin = dp2px(9)
                    }
                setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
                // The default item is passed in directly because it is not in textViews yet. The
                // listener is told about it at once, so a listener set afterwards misses this
                // call.
                if (index == defaultIndex) {
                    setSelectedIndex(true,index, this)
                    clickListener?.onClick(text)
                }

                setOnClickListener {
                    // 处理点击事件
                    setSelectedIndex(true, index)
                    clickListener?.onClick(text)
                }
            }
            textViews.add(textView)
            rowLayout.addView(textView)
        }
    }

    /**
     * Used for four or fewer padded items, which after padding means exactly four or none; every
     * item except the last gets a 9dp right margin.
     */
    private fun addRowItems(textList: List<LiveRoomOperationVoteConfigBean>) {
        binding.containerLayout.removeAllViews()
        binding.containerLayout.orientation = LinearLayout.HORIZONTAL

        textList.forEachIndexed { index, text ->
            val textView = TextView(context).apply {
                if (text.isPlaceHolder) {
                    setInVisible()
                }
                setText(text.text)
                gravity = Gravity.CENTER
                textSize = 14f
                setTextColor(resources.getColor(R.color.standard_white))
                layoutParams =
                    LinearLayout.LayoutParams(0, dp2px(50), 1f).apply {
                        if (index < textList.size - 1) {
                            rightMargin = dp2px(9)
                        }
                    }
                setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
                if (index == defaultIndex) {
                    setSelectedIndex(true,index, this)
                    clickListener?.onClick(text)
                }

                setOnClickListener {
                    // 处理点击事件
                    setSelectedIndex(true, index)
                    clickListener?.onClick(text)
                }
            }
            textViews.add(textView)
            binding.containerLayout.addView(textView)
        }
    }

    /**
     * Appends copies of the same placeholder instance to the caller's list; for example, 5 items
     * leave remainder 1 and get 3 fillers, making 8. A size that is a multiple of four, including
     * zero, is left unchanged.
     */
    private fun padList(list: MutableList<LiveRoomOperationVoteConfigBean>, fillValue: LiveRoomOperationVoteConfigBean) {
        val remainder = list.size % 4
        if (remainder != 0) {  // 当Item数量除以4有余数时才进行填充
            val fillCount = 4 - remainder
            val fillList = ArrayList<LiveRoomOperationVoteConfigBean>(fillCount).apply {
                repeat(fillCount) {
                    add(fillValue)
                }
            }
            list.addAll(fillList)
        }
    }

    /**
     * With a view given, only that view's background changes. Otherwise the item at index gets the
     * selected state and every other item the opposite, so passing selected as false inverts the
     * highlight. The index is stored in both cases.
     */
    fun setSelectedIndex(selected: Boolean, index: Int, textView: TextView? = null) {
        if (textView != null) {
            updateItemBackground(textView, selected)
        } else {
            textViews.forEachIndexed { i, textView ->
                if (index == i) {
                    updateItemBackground(textView,selected)
                } else {
                    updateItemBackground(textView,!selected)
                }
            }
        }
        selectedIndex = index
    }

    private fun updateItemBackground(textView: TextView,selected: Boolean){
        if (selected) {
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
        } else {
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
        }
    }

    private var clickListener: OnClickListener? = null

    fun setClickListener(onClickListener: OnClickListener) {
        clickListener = onClickListener
    }

    /**
     * The list passed in is padded in place, so the caller sees the added placeholders. The size
     * check runs after padding, so five real items, padded to eight, take the grid layout.
     */
    fun setTextList(textList: MutableList<LiveRoomOperationVoteConfigBean>) {
        textViews.clear()
        val fillValue = LiveRoomOperationVoteConfigBean().apply {
            isPlaceHolder = true
        }
        padList(textList,fillValue)
        if (textList.size > 4) {
            addGridItems(textList)
        } else {
            addRowItems(textList)
        }
    }

    /**
     * Receives the bean of the tapped item, and also the bean of the default item when the buttons
     * are built.
     */
    interface OnClickListener {
        fun onClick(selectedConfig: LiveRoomOperationVoteConfigBean)
    }

    companion object
}

/*
 * Builds a single row or a two-column grid of selectable buttons from a list of vote config beans,
 * highlights one button and reports the chosen bean to a listener. setTextList clears the tracked
 * buttons, then uses the grid only when the supportMultipleLine attribute is set and there are at
 * least 4 items; otherwise it builds one row of equal-width cells. A click goes through
 * updateSelection, which repaints every tracked button so that only the clicked one has the
 * selected background, and then forwards that button's bean. setClickListener and setDefaultIndex
 * must be called before setTextList, because the default item is highlighted and reported while
 * the buttons are being built.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.dp2px
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewDynamicLayoutBinding
import com.dorvinia.cylavik.lzlogan.Logz

/**
 *<p>发起投票时的配置布局</p>
 */
class LiveRoomOperationVoteStartDynamicLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {}

    /**
     * Inflated with attachToRoot true, so the inflated views become children of this FrameLayout
     * during construction.
     */
    private val binding =
        LiveRoomOperationVoteViewDynamicLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Read once from the XML attribute in init and never set anywhere else.
     */
    private var supportMultipleLine = false
    /**
     * Holds the buttons in list order across all rows, so a position passed to updateSelection
     * maps directly to a view; setTextList clears it before each rebuild.
     */
    private val textViews = mutableListOf<TextView>()
    /**
     * Set to the last index passed to updateSelection; stays -1 until something is selected.
     */
    private var selectedIndex = -1
    private var clickListener: OnClickListener? = null
    /**
     * Index that is highlighted and reported while the buttons are built; an index outside the
     * list preselects nothing.
     */
    private var defaultIndex: Int = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LiveRoomOperationVoteStartDynamicLayout)
        supportMultipleLine =
            typedArray.getBoolean(R.styleable.LiveRoomOperationVoteStartDynamicLayout_supportMultipleLine, false)
        typedArray.recycle()
    }

    /**
     * Calling updateSelection without a view repaints every tracked button, and only then is the
     * listener given this button's bean.
     */
    private fun onClickVertical(index: Int, bean: LiveRoomOperationVoteConfigBean, _v: View) {
        updateSelection(true, index)
        clickListener?.onClick(bean)
    }

    private fun onClickHorizontal(index: Int, bean: LiveRoomOperationVoteConfigBean, _v: View) {
        updateSelection(true, index)
        clickListener?.onClick(bean)
    }

    /**
     * Puts two buttons in each row, and every even index starts a new horizontal row; for example,
     * 5 items give rows [0,1], [2,3] and [4], and the lone last button fills its row through
     * weight 1.
     */
    fun layoutMultipleLines(textList: List<LiveRoomOperationVoteConfigBean>) {
        binding.containerLayout.removeAllViews()
        binding.containerLayout.orientation = LinearLayout.VERTICAL
        // This first row is never added to the container; it only gives rowView a value, and index
        // 0 replaces it.
        var rowView = LinearLayout(context)
        rowView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        textList.forEachIndexed { index, bean ->
            if (index % 2 == 0) {
                Logz.tag("LiveRoomOperationVoteStartDynamicLayout").d("new line")
                rowView = LinearLayout(context)
                rowView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                binding.containerLayout.addView(
                    rowView
                )
            }
            val textView = TextView(context)
            textView.text = bean.text
            textView.gravity = Gravity.CENTER
            textView.textSize = 14f
            textView.setTextColor(textView.resources.getColor(R.color.standard_white))
            // A width of 0 with weight 1 splits the row width equally among that row's buttons,
            // and the height is fixed at 50dp.
            val layoutParams = LinearLayout.LayoutParams(0, textView.dp2px(50), 1f)
            if (index % 2 == 0) {
                // Only the left column (even index) gets a right margin, which leaves a 9dp gap
                // between the two columns.
                layoutParams.rightMargin = dp2px(9)
            }
            // Every cell gets a top margin, so rows are spaced 9dp apart, including above the
            // first row.
            layoutParams.topMargin = dp2px(9)
            textView.layoutParams = layoutParams
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
            // The default button is painted through the view passed in, so later buttons are left
            // untouched; because the listener fires during layout, a listener set afterwards
            // misses this first report.
            if (index == defaultIndex) {
                updateSelection(true, index, textView)
                clickListener?.onClick(bean)
            }

            textView.setOnClickListener {
                onClickVertical(index, bean, it)
            }
            textViews.add(textView)
            rowView.addView(textView)
        }
    }

    /**
     * Every cell except the last gets a 9dp right margin; with 3 items, indexes 0 and 1 get
     * margins and index 2 does not.
     */
    fun layoutSingleLine(textList: List<LiveRoomOperationVoteConfigBean>) {
        binding.containerLayout.removeAllViews()
        binding.containerLayout.orientation = LinearLayout.HORIZONTAL
        textList.forEachIndexed { index, bean ->
            val textView = TextView(context)
            textView.text = bean.text
            textView.gravity = Gravity.CENTER
            textView.textSize = 14f
            textView.setTextColor(textView.resources.getColor(R.color.standard_white))
            val layoutParams = LinearLayout.LayoutParams(0, textView.dp2px(50), 1f)
            if (index < textList.size - 1) {
                layoutParams.rightMargin = dp2px(9)
            }
            textView.layoutParams = layoutParams
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
            if (index == defaultIndex) {
                updateSelection(true, index, textView)
                clickListener?.onClick(bean)
            }
            textView.setOnClickListener {
                onClickHorizontal(index, bean, it)
            }
            textViews.add(textView)
            binding.containerLayout.addView(textView)
        }
    }

    /**
     * When a view is given, only that view is repainted. Without one, the button at index gets
     * isSelected and every other button gets the opposite, so passing false would paint all the
     * others as selected.
     */
    fun updateSelection(isSelected: Boolean, index: Int, selectView: TextView? = null) {
        if (selectView != null) {
            updateBackground(selectView, isSelected)
        } else {
            textViews.forEachIndexed { position, textView ->
                if (index == position) {
                    updateBackground(textView, isSelected)
                } else {
                    updateBackground(textView, !isSelected)
                }
            }
        }

        selectedIndex = index
    }

    fun updateBackground(textView: TextView, selected: Boolean) {
        if (selected) {
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
        } else {
            textView.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
        }
    }

    fun setClickListener(onClickListener: OnClickListener) {
        clickListener = onClickListener
    }

    fun setDefaultIndex(index: Int) {
        defaultIndex = index
    }

    /**
     * For example, 4 items with supportMultipleLine true give a grid of 2 rows, while 3 items
     * always give a single row.
     */
    fun setTextList(textList: List<LiveRoomOperationVoteConfigBean>) {
        textViews.clear()
        if (textList.size >= 4 && supportMultipleLine) {
            layoutMultipleLines(textList)
        } else {
            layoutSingleLine(textList)
        }

    }

    interface OnClickListener {
        fun onClick(selectedConfig: LiveRoomOperationVoteConfigBean)
    }
}

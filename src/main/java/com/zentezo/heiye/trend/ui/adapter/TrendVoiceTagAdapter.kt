/*
 * Binds a list of voice tags as selectable chips: a tag flagged as the edit tag shows an EditText,
 * and every other tag shows plain text. Selection lives in each TrendVoiceTag's chosen flag.
 * setSelect, clearSelect and unSelectNotEdit rewrite that flag and refresh rows, and bindItemView
 * copies it into the views' selected states. Text typed in the edit chip is capped at five
 * characters and copied back into every edit tag in the list. Pressing Done on the keyboard
 * reaches onEditorAction, which force-selects the first edit tag.
 */
package com.zentezo.heiye.trend.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.bean.TrendVoiceTag
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.ToastUtils

/**
 * The adapter is itself the editor-action listener, so every edit chip reports Done to this one
 * instance.
 */
class TrendVoiceTagAdapter(list: ArrayList<TrendVoiceTag>) :
    BaseRecylerAdapter<TrendVoiceTag>(list), TextView.OnEditorActionListener {
    // Last time the length limit toast was shown, used to throttle it
    private var longToastShowTime = 0L
    /**
     * The parent is force-unwrapped, so a null parent throws here.
     */
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        MethodTracer.enter(52085)
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.view_trend_voice_tag_layout, parent, false)
        MethodTracer.exit(52085)
        return view
    }

    /**
     * A null data item binds nothing. A non-null item needs a non-null holder, because the holder
     * is force-unwrapped.
     */
    override fun bindItemView(holder: ViewHolder?, position: Int, data: TrendVoiceTag?) {
        MethodTracer.enter(52087)
        data?.apply {
            val llVoiceTagLayout = holder!!.getView(R.id.llVoiceTagLayout) as FrameLayout
            val editVoiceTagLayout =
                holder.getView(R.id.editVoiceTagLayout) as LinearLayout
            val editText = holder.getView(R.id.editVoiceTag) as EditText
            val tvVoiceTag = holder.getTextView(R.id.tvVoiceTag)
            val icVoiceTag = holder.getView(R.id.icVoiceTag) as IconFontTextView
            llVoiceTagLayout?.apply {
                isSelected = isChosen()
            }
            if (isEditTag()) {
                editVoiceTagLayout.visibleOrGone(true)
                tvVoiceTag.visibleOrGone(false)
                editText.apply {
                    isSelected = isChosen()
                    icVoiceTag.isSelected = isChosen()
                    setOnEditorActionListener(this@TrendVoiceTagAdapter)
                    // Gaining focus marks this chip selected and deselects the other tags through
                    // unSelectNotEdit. Losing focus changes nothing here.
                    onFocusChangeListener = object : View.OnFocusChangeListener {
                        override fun onFocusChange(v: View?, hasFocus: Boolean) {
                            MethodTracer.enter(57317)
                            if (hasFocus) {
                                llVoiceTagLayout?.isSelected = hasFocus
                                isSelected = hasFocus
                                icVoiceTag.isSelected = hasFocus
                                unSelectNotEdit()
                            }
                            MethodTracer.exit(57317)
                        }
                    }
                    // The watcher is created once per EditText and kept in its tag
                    val textWatcher = if (getTag(R.id.editVoiceTag) == null) {
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                MethodTracer.enter(64172)
                                // The visibility check stops the watcher from acting while the
                                // edit chip is hidden.
                                if (isEditTag() && editText.visibility == View.VISIBLE && s != null) {
                                    s.apply {
                                        // For example, typing a sixth character gives length 6.
                                        // The text is cut to its first five characters, and
                                        // setText runs this watcher again with length 5, so that
                                        // pass skips the cut and goes straight to the copy below.
                                        if (length > 5) {
                                            // Shows the length toast at most once every 500 ms,
                                            // however fast characters arrive.
                                            if (System.currentTimeMillis() - longToastShowTime >= 500) {
                                                ToastUtils.showToast(
                                                    AppContextHolder.getContext(),
                                                    "标签不超过5个字"
                                                )
                                                longToastShowTime = System.currentTimeMillis()
                                            }
                                            val subStr = toString().substring(0, 5)
                                            editText?.setText(subStr)
                                            // Moves the cursor to the end, since setText does not
                                            // keep the old cursor position.
                                            editText?.setSelection(editText.text.length)
                                        }
                                    }
                                    // Writes the text into every tag flagged as an edit tag, not
                                    // only the one bound to this row.
                                    mDataList.forEach {
                                        if (it.isEditTag()) {
                                            it.setTagName(editText.text.toString())
                                        }
                                    }
                                }
                                MethodTracer.exit(64172)
                            }
                        }.also { setTag(R.id.editVoiceTag, it) }
                    } else {
                        getTag(R.id.editVoiceTag) as TextWatcher
                    }
                    // Removing the watcher before adding it keeps exactly one registration when
                    // the same view is bound again.
                    removeTextChangedListener(textWatcher)
                    addTextChangedListener(textWatcher)
                    hint = "输入标签…"
                    // This setText fires afterTextChanged, which writes the same name back into
                    // the edit tags.
                    setText(getTagName())
                }
            } else {
                editText.apply {
                    // Detaches the watcher first, so clearing the text below cannot overwrite an
                    // edit tag's name.
                    if (getTag(R.id.editVoiceTag) != null && getTag(R.id.editVoiceTag) is TextWatcher) {
                        removeTextChangedListener(getTag(R.id.editVoiceTag) as TextWatcher)
                    }
                }
                editVoiceTagLayout.visibleOrGone(false)
                tvVoiceTag.visibleOrGone(true)
                tvVoiceTag.apply {
                    isSelected = isChosen()
                }
                editText.apply {
                    setText("")
                }
            }
            // Both branches give focus to the chip container. The unchosen branch first takes
            // focus away from the EditText.
            if (isChosen()) {
                llVoiceTagLayout.requestFocus()
            } else {
                editText.clearFocus()
                llVoiceTagLayout.requestFocus()
            }
            tvVoiceTag.setText(this.getTagName())
        }
        MethodTracer.exit(52087)
    }

    /**
     * Clears every chosen flag and rebinds all rows.
     */
    fun clearSelect() {
        MethodTracer.enter(52096)
        mDataList.forEach {
            it.setChosen(false)
        }
        notifyDataSetChanged()
        MethodTracer.exit(52096)
    }

    // Deselects all tags, keeping an editable first tag selected
    fun unSelectNotEdit() {
        MethodTracer.enter(52095)
        mDataList.forEach {
            it.setChosen(false)
        }
        // Only position 0 counts as the edit tag here. It stays chosen and is not rebound, so its
        // focused EditText is left alone while rows 1 to size-1 refresh. With one item,
        // notifyItemRangeChanged(1, 0) refreshes nothing. If the first item is not an edit tag, no
        // row is refreshed.
        if (mDataList.size > 0 && mDataList.get(0).isEditTag()) {
            mDataList.get(0).setChosen(true)
            notifyItemRangeChanged(1, mDataList.size - 1)
        }
        MethodTracer.exit(52095)
    }

    /**
     * Makes exactly one tag chosen. Out-of-range positions are ignored, and an edit tag is chosen
     * only when force is true. Passing refreshUI as false lets the caller do the refresh itself.
     */
    fun setSelect(position: Int, force: Boolean, refreshUI: Boolean = true) {
        MethodTracer.enter(52091)
        if (position in 0 until mDataList.size) {
            if (mDataList[position].isEditTag() && !force) {
                MethodTracer.exit(52091)
                return
            }
            mDataList.forEach {
                it.setChosen(false)
            }
            mDataList[position].setChosen(true)
            if (refreshUI)
                notifyDataSetChanged()
        }
        MethodTracer.exit(52091)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        MethodTracer.enter(52090)
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val editIndex = mDataList.indexOfFirst { it.isEditTag() }
            if (editIndex >= 0) {
                // Passing force is needed here, since setSelect refuses an edit tag without it.
                setSelect(editIndex, true)
            }
        }
        MethodTracer.exit(52090)
        // Returning false leaves the event unconsumed, so the system's default Done handling still
        // runs.
        return false
    }


}

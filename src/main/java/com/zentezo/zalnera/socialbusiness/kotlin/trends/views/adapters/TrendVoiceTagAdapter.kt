/*
 * Binds a list of voice tags into rows. Each row is either a plain label or, for an editable tag,
 * a text field with an icon. Only one tag is selected at a time: setSelect, clearSelect and
 * unSelectNotEdit rewrite isSelected on the items and refresh rows, and onBindViewHolder paints
 * that flag onto the views. The field's focus listener and text watcher call back into this
 * adapter, and the IME Done key selects the editable tag.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters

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
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoiceTag
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.socialbusiness.R

class TrendVoiceTagAdapter(list: ArrayList<TrendVoiceTag>) : BaseRecylerAdapter<TrendVoiceTag>(
    list
),
    TextView.OnEditorActionListener {
    /**
     * Time in milliseconds of the last too-long toast, shared by all TagTextWatchers; starting at
     * 0 lets the first toast show at once.
     */
    internal var longToastShowTime: Long = 0
    override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(parent!!.context)
            .inflate(R.layout.view_trend_voice_tag_layout, parent, false)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int, data: TrendVoiceTag?) {
        data?.let {
            val llVoiceTagLayout =
                holder!!.getView<FrameLayout>(R.id.llVoiceTagLayout)

            val editVoiceTagLayout =
                holder.getView<LinearLayout>(R.id.editVoiceTagLayout)
            val editVoiceTag = holder.getView<EditText>(R.id.editVoiceTag)
            val tvVoiceTag = holder.getTextView(R.id.tvVoiceTag)
            val icVoiceTag = holder.getView<IconFontTextView>(R.id.icVoiceTag)

            llVoiceTagLayout?.run {
                isSelected = data.isSelected
            }
            if (data.isEdit) {
                editVoiceTagLayout.visibility = View.VISIBLE
                tvVoiceTag.visibility = View.GONE
                editVoiceTag.isSelected = data.isSelected
                icVoiceTag.isSelected = data.isSelected
                editVoiceTag.setOnEditorActionListener(this)
                editVoiceTag.onFocusChangeListener =
                    FocusListener(llVoiceTagLayout, editVoiceTag, icVoiceTag, this, holder, data)
                // The watcher is kept in the view's tag so a recycled EditText reuses the same one
                val watcher: TextWatcher? = if (editVoiceTag.getTag(R.id.editVoiceTag) == null) {
                    val watcher = TagTextWatcher(editVoiceTag, this, holder, data)
                    editVoiceTag.setTag(R.id.editVoiceTag, watcher)
                    watcher
                } else {
                    editVoiceTag.getTag(R.id.editVoiceTag) as TextWatcher
                }
                watcher?.let { textWatcher ->
                    editVoiceTag.removeTextChangedListener(textWatcher)
                    editVoiceTag.addTextChangedListener(textWatcher)
                }
                editVoiceTag.hint = "输入标签…"
                // The watcher is already attached, so this setText runs it, and a name longer than
                // 5 characters is cut here too.
                editVoiceTag.setText(data.name)
            } else {
                // The watcher is removed before the field is cleared, so clearing a recycled
                // EditText does not write an empty name into the editable tags.
                if (editVoiceTag.getTag(R.id.editVoiceTag) != null && editVoiceTag.getTag(R.id.editVoiceTag) is TextWatcher) {
                    editVoiceTag.removeTextChangedListener(
                        editVoiceTag.getTag(
                            R.id.editVoiceTag
                        ) as TextWatcher
                    )
                }
                editVoiceTagLayout.visibility = View.GONE
                tvVoiceTag.visibility = View.VISIBLE
                tvVoiceTag.isSelected = data.isSelected
                editVoiceTag.setText("")
            }
            // Both branches move focus to the row frame; an unselected row first drops focus from
            // its field.
            if (data.isSelected) {
                llVoiceTagLayout.requestFocus()
            } else {
                editVoiceTag.clearFocus()
                llVoiceTagLayout.requestFocus()
            }
            // The label gets the name in both modes, even while it is hidden.
            tvVoiceTag.text = data.name
        }
    }

    /**
     * Out-of-range positions are ignored, and an editable tag is selected only when force is true:
     * if list[0].isEdit, setSelect(0, false) leaves everything as it was. With refreshUI false,
     * the flags change but no row is redrawn.
     */
    fun setSelect(position: Int, force: Boolean, refreshUI: Boolean = true) {
        if (position < 0 || position >= list.size) return
        if (list[position].isEdit) {
            if (!force) {
                return
            }
        }
        list.forEach {
            it.isSelected = false
        }
        list[position].isSelected = true
        if (refreshUI) {
            notifyDataSetChanged()
        }
    }

    fun clearSelect() {
        list.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * If the list is empty or its first tag is not editable, every flag is cleared but no row is
     * refreshed. With 4 items, rows 1 to 3 are redrawn and row 0 is not rebound; with 1 item the
     * range count is 0.
     */
    fun unSelectNotEdit() {
        list.forEach {
            it.isSelected = false
        }
        // Only the editable first tag stays selected; the other items are refreshed
        if (list.size > 0 && list[0].isEdit) {
            list[0].isSelected = true
            notifyItemRangeChanged(1, list.size - 1)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val index = list.indexOfFirst {
                it.isEdit
            }
            if (index >= 0) {
                setSelect(index, true)
            }
            // false is returned in every case, so the Done action is not reported as handled.
            return false
        }
        return false
    }
}

/*
 * Builds one vote-option input row: a text field and a delete icon that report to an
 * IOptionViewListener, tagged with the row's index. A focus change on the field goes to
 * onFocusChanged first and then sets the icon: it is hidden while the field has focus and shown
 * after blur when there is text. An empty field that loses focus asks the listener to delete the
 * row. The owner should call setIndex and setFocusListener, because until then index stays -1 and
 * callbacks are dropped.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.KeyboardUtils2
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteViewTopicOptionBinding

class LiveRoomOperationVoteTopicOptionView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding =
        LiveRoomOperationVoteViewTopicOptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var optionListener: IOptionViewListener? = null
    /**
     * Position sent in every callback; -1 until setIndex assigns it.
     */
    private var index: Int = -1

    init {
        initView()
    }

    interface IOptionViewListener {

        /**
         * autoDeleteType keeps its default of true when an empty row removes itself on blur, and
         * is false when the user taps the delete icon.
         */
        fun onDelete(index: Int, autoDeleteType: Boolean = true)
        fun onFocusChanged(index: Int, focus: Boolean, textIsNotEmpty: Boolean)
    }

    fun clearEditTextFocus() {
        binding.optionEditText.getEditText().clearFocus()
    }

    fun initView() {

        // The listener is told about the focus change before the icon is updated, so
        // onFocusChanged arrives ahead of any blur-triggered onDelete.
        binding.optionEditText.setFocusListener { focus ->
            optionListener?.onFocusChanged(index, focus, binding.optionEditText.getText().isNotEmpty())
            updateDeleteButtonVisibility(focus)
        }

        binding.logoIcon.setOnClickListener {
            optionListener?.onDelete(index,false)
        }
    }

    val editText: EditText
        get() = binding.optionEditText.getEditText()

    /**
     * Focusability is switched on before requestFocus so that the request can take effect, then
     * the soft keyboard is opened on the field.
     */
    fun requestEditFocus() {
        binding.optionEditText.getEditText().isFocusable = true
        binding.optionEditText.getEditText().isFocusableInTouchMode = true
        binding.optionEditText.getEditText().requestFocus()
        KeyboardUtils2.showKeyboard(binding.optionEditText.getEditText())
    }

    val optionContent: String
        get() = binding.optionEditText.getText()

    private fun updateDeleteButtonVisibility(focus: Boolean) {
        if (focus) {
            binding.logoIcon.setGone()
        } else {
            if (binding.optionEditText.getText().isNotEmpty()) {
                binding.logoIcon.setVisible()
            } else {
                // An option left empty after losing focus removes itself
                optionListener?.onDelete(index)
            }
        }
    }

    fun setContent(content: String) {
        binding.optionEditText.getEditText().setText(content)
    }

    /**
     * Turns the flag into a focus state. True runs the blur branch, which shows the icon if there
     * is text and otherwise fires onDelete(index). False hides the icon.
     */
    fun setDeleteBtnStatus(ableDelete: Boolean) {
        updateDeleteButtonVisibility(!ableDelete)
    }

    fun setFocusListener(listener: IOptionViewListener) {
        optionListener = listener
    }

    fun setIndex(index: Int) {
        this.index = index
    }
}

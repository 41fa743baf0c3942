package com.zentezo.heiye.mine.profile.remark.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.FontManager
import app.text.TextLimiter
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileRemarkViewUpdateBinding
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.KeyboardUtils2

/**
 * Starts invisible from init and shows only through showWithKeyboard(). Clicks go to callbacks set
 * by setCallbacks().
 */
class MineProfileRemarkUpdateView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MineProfileRemarkViewUpdateBinding

    private var confirmCallback: ((content: String) -> Unit)? = null

    private var cancelCallback: (() -> Unit)? = null

    init {
        binding = MineProfileRemarkViewUpdateBinding.inflate(LayoutInflater.from(context), this, true)

        setInVisible(this)

        initEditText()

        initTitleBlock()
    }

    private fun initEditText() {
        FontManager.applyProductSansTypeface(binding.tvCount)

        // Zero hides the counter, so an empty field shows no "0/15".
        updateCountText(0)

        binding.etContent.run {
            hint = getString(R.string.mine_profile_remark_hint_remark)

            // Limit input to 15 characters and keep the counter in sync
            TextLimiter.addLengthFilter(binding.etContent, 15) { exceedLimit, count ->
                updateCountText(count)
            }
        }
    }

    private fun initTitleBlock() {
        binding.tvConfirm.limitClick {
            // Sends the raw field text. A click does nothing until a confirm callback is set.
            confirmCallback?.also { callback -> callback(binding.etContent.text.toString()) }
        }

        binding.tvCancel.limitClick {
            cancelCallback?.also { callback -> callback.invoke() }
        }
    }

    /**
     * Passing null clears that callback, so its button does nothing.
     */
    fun setCallbacks(
        confirm: ((content: String) -> Unit)?,
        cancel: (() -> Unit)?,
    ) {
        confirmCallback = confirm

        cancelCallback = cancel
    }

    /**
     * The view is made visible first so the field can take focus for the keyboard.
     */
    fun showWithKeyboard() {
        setVisible(this)

        KeyboardUtils2.showKeyboard(binding.etContent)
    }

    private fun updateCountText(count: Int) {
        if (count == 0) {
            setInVisible(binding.tvCount)
        } else {
            setVisible(binding.tvCount)
        }

        // The "/15" must match the limit passed to addLengthFilter, so change both together. For
        // example, seven characters shows "7/15".
        binding.tvCount.text = "$count/15"
    }

    fun setRemark(remark: String) {
        binding.etContent.run {
            setText(remark)

            // Puts the cursor after the set remark. A null text gives position 0.
            setSelection(this.text?.length ?: 0)
        }
    }

    companion object
}

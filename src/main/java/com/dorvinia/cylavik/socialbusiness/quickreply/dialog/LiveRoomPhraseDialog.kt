/*
 * Shows a centered dialog for adding or editing a quick-reply phrase. A non-null QuickReplyBean
 * selects the edit title and prefills its text, while null selects the add title. Input is limited
 * by CustomByteNameFilter with a limit of 20, and a counter under the field follows each edit.
 * Confirm builds a new bean with the original id and the typed text and passes it to
 * onConfirmListener. It then hides the keyboard, records an analytics click and dismisses. Cancel
 * hides the keyboard, calls onCancelListener and dismisses.
 */
package com.dorvinia.cylavik.socialbusiness.quickreply.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics2.AnalyticsReporter
import app.common.ResourceStrings
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.basic.utils.KeyboardUtils2
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialDialogLiveroomPhraseBinding
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean
import com.dorvinia.cylavik.socialbusiness.quickreply.filter.CustomByteNameFilter

/**
 * 直播间常用语编辑弹窗
 */
class LiveRoomPhraseDialog(activity: FragmentActivity, private var quickReply: QuickReplyBean?

) : SimpleCenterDialog(activity) {
    /**
     * Assigned in createContentView, and initViews reads it. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SocialDialogLiveroomPhraseBinding

    /**
     * Receives the confirm view and a newly built bean. The dialog dismisses itself after the
     * call.
     */
    var onConfirmListener: ((View, QuickReplyBean) -> Unit)? = null

    var onCancelListener: ((View) -> Unit)? = null

    override fun onBeforeShow() {
    }

    override fun createContentView(): View {
        binding = SocialDialogLiveroomPhraseBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun initViews() {
        quickReply?.let {
            binding.tvTitle.text = ResourceStrings.getString(R.string.social_chat_pharse_edit_title)

            binding.etContent.setText(it.content)
            // The count uses CustomByteNameFilter.getActualLength, the same class that limits
            // input below, so prefilled text shows its count before any edit.
            binding.tvContentState.text =
                CustomByteNameFilter.getActualLength(binding.etContent.text).toString() + "/20"
        } ?: kotlin.run {
            binding.tvTitle.text = ResourceStrings.getString(R.string.social_chat_pharse_add_title)

        }

        // The filter is attached after the setText above, so the prefilled content is not passed
        // through it.
        binding.etContent.filters = arrayOf(CustomByteNameFilter("20".toInt()))
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recomputes the counter after every change to the text.
            override fun afterTextChanged(s: Editable?) {
                val length = CustomByteNameFilter.getActualLength(s)
                binding.tvContentState.text = "$length/20"
            }
        })

        binding.tvConfirm.setOnClickListener {

            val content = binding.etContent.text.toString()
            // TextUtils.isEmpty rejects only a zero-length string, so text made only of spaces
            // still passes.
            if (TextUtils.isEmpty(content)) {
                toastShort(ResourceStrings.getString(R.string.social_quick_reply_input_tips))
                return@setOnClickListener
            }

            val bean = QuickReplyBean().apply {
                // In add mode quickReply is null and id stays 0. In edit mode the existing id is
                // copied, so a zero id marks a new phrase.
                quickReply?.id?.let {
                    id = it
                }
                this.content = content
            }

            onConfirmListener?.invoke(it, bean)
            // The keyboard is hidden before dismiss, while the edit field is still attached.
            KeyboardUtils2.hideSoftInput(binding.etContent, true)

            AnalyticsReporter.trackAppClick("确定", "编辑常用语弹窗", "im", encryptType = 1)

            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            KeyboardUtils2.hideSoftInput(binding.etContent, true)
            onCancelListener?.invoke(it)

            dismiss()
        }

        AnalyticsReporter.trackElementExposure("编辑常用语弹窗", encryptType = 1)

        // Runs 200 ms later, opens the keyboard and puts the cursor after any prefilled text. For
        // example, a 5-character phrase gets selection 5.
        binding.etContent?.postDelayed({
            KeyboardUtils2.showSoftInput(binding.etContent)
            binding.etContent.text?.toString()?.let {
                binding.etContent.setSelection(it.length)
            }

        }, 200)
    }

    /**
     * Touches outside the dialog do not close it.
     */
    override fun isOutsideCancelable(): Boolean {
        return false
    }

    companion object
}

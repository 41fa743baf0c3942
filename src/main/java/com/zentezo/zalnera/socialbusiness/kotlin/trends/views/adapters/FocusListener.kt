/*
 * Marks a tag row's frame, text field and icon as selected when the field gains focus, then has
 * the adapter reset selection so only an editable first tag stays selected; losing focus changes
 * nothing.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoiceTag
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView

class FocusListener(
    private val frameLayout: FrameLayout?,
    private val editText: EditText,
    private val iconTextView: IconFontTextView,
    private val adapter: TrendVoiceTagAdapter,
    private val holder: ViewHolder,
    private val data: TrendVoiceTag
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // frameLayout may be null, so only it is guarded.
            frameLayout?.isSelected = hasFocus
            editText.isSelected = hasFocus
            iconTextView.isSelected = hasFocus
            adapter.unSelectNotEdit()
        }
    }
}

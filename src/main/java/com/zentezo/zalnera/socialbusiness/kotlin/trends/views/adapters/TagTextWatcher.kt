/*
 * Watches the editable tag field and keeps every editable tag's name equal to the field's text,
 * cutting input that is too long. Only afterTextChanged does work, and only while the bound tag is
 * editable and the field is visible. The time of the last toast is kept on the adapter, so all
 * watchers share the same throttle.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.TrendVoiceTag
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.viewholder.ViewHolder
import app.common.AppContextHolder

class TagTextWatcher(private val editVoiceTag: EditText, private val adapter: TrendVoiceTagAdapter, private val holder: ViewHolder, private val data: TrendVoiceTag) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (data.isEdit) {
            if (editVoiceTag.visibility == View.VISIBLE) {
                s?.run {
                    // Tags are cut to 5 characters; the warning toast shows at most every 500 ms
                    if (this.length > 5) {
                        if (System.currentTimeMillis() - adapter.longToastShowTime >= 500) {
                            ToastUtils.showToast(AppContextHolder.getContext(), "标签不超过5个字")
                            adapter.longToastShowTime = System.currentTimeMillis()
                        }
                        val editStr = this.toString().substring(0, 5)
                        // setText runs this watcher again; the second pass sees 5 characters, so
                        // it skips the cut and only copies the name.
                        editVoiceTag.setText(editStr)
                        editVoiceTag.setSelection(editVoiceTag.text.length)
                    }
                    // Every item with isEdit gets the field's current text, not just the tag this
                    // watcher was built with.
                    adapter.list.forEach {
                        if (it.isEdit) {
                            it.name = editVoiceTag.text.toString()
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
    }
}

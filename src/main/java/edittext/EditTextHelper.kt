package edittext

import android.widget.EditText

/**
 * Helpers for text that was changed in code rather than typed.
 */
object EditTextHelper {

    /**
     * Moves the cursor to the end of the text, after text was appended in code.
     */
    @JvmStatic
    fun refresh(editText: EditText?) {
        val text = editText?.text ?: return
        editText.setSelection(text.length)
    }
}

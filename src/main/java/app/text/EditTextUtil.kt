/*
 * Places the cursor after the last character of an EditText; a null field or blank text is left
 * untouched.
 */
package app.text

import android.text.Selection
import android.widget.EditText

object EditTextUtil {
    /**
     * 将光标移动到文本末尾
     */
    @JvmStatic
    fun moveCursorToEnd(editText: EditText?) {
        if (editText == null || editText.text.isNullOrBlank()){
            return
        }
        Selection.setSelection(editText.text, editText.text.length)
    }
}

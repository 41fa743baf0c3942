package editing

import android.widget.EditText
import app.text.EditTextUtil

/**
 * Puts the cursor after the last character; blank text leaves it where it is.
 */
fun EditText.moveCursorToEnd() {
    EditTextUtil.moveCursorToEnd(this)
}

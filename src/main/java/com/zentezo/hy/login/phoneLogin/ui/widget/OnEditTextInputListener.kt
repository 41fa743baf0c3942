/*
 * Has the same three hooks and arguments as TextWatcher; the phone login block implements it.
 */
package com.zentezo.hy.login.phoneLogin.ui.widget

import android.text.Editable

interface OnEditTextInputListener {
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    fun afterTextChanged(s: Editable?)
}

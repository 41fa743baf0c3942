package com.zentezo.hy.common.utils;

import android.view.View;

import com.zentezo.hy.basic.utils.KeyboardUtils2;

/**
 * Soft keyboard helpers of the common dialogs; each one works through KeyboardUtils2.
 */
public class KeyboardUtils {

    /** Shows the keyboard for view (giving it the focus) with the given InputMethodManager flags. */
    public static void showSoftInput(View view, int flags) {
        KeyboardUtils2.showKeyboard(view, true, flags);
    }

    /** Hides the keyboard of view; clearFocus also takes its focus away. */
    public static void hideSoftInput(View view, boolean clearFocus) {
        KeyboardUtils2.hideSoftInput(view, clearFocus);
    }
}

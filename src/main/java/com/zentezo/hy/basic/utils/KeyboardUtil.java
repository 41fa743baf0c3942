package com.zentezo.hy.basic.utils;

import android.app.Activity;
import android.view.View;

/**
 * Soft keyboard helpers the search and chat screens call; each one works through KeyboardUtils2.
 */
public class KeyboardUtil {

    /** Shows the keyboard for view, giving it the focus. */
    public static void showSoftKeyboard(View view) {
        KeyboardUtils2.showKeyboard(view, true);
    }

    public static void focusAndShowKeyboard(View view) {
        KeyboardUtils2.showKeyboardWithFocus(view);
    }

    /** Shows the keyboard for view, first giving it the focus when requestFocus. */
    public static void showKeyboardOn(View view, boolean requestFocus) {
        KeyboardUtils2.showKeyboard(view, requestFocus);
    }

    public static void hideKeyboardFrom(View view) {
        KeyboardUtils2.hideKeyboard(view);
    }

    /** Hides the keyboard of the activity's focused view; clearFocus also takes its focus away. */
    public static void hideSoftKeyboard(Activity activity, boolean clearFocus) {
        KeyboardUtils2.hideKeyboard(activity, clearFocus);
    }
}

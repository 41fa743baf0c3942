package com.zentezo.hy.basic.utils;

import android.app.Activity;
import android.view.View;

/**
 * Soft keyboard helpers the screens call through the activity utilities; each one works through
 * KeyboardUtils2.
 */
public class ActivityUtils {

    /** Shows the keyboard for view (giving it the focus) when visible, hides it otherwise. */
    public static void setKeyboardVisible(View view, boolean visible) {
        if (visible) {
            KeyboardUtils2.showKeyboard(view, true);
        } else {
            KeyboardUtils2.hideKeyboard(view, false);
        }
    }

    public static void showKeyboard(View view) {
        KeyboardUtils2.showKeyboard(view);
    }

    public static void showSoftKeyboard(View view) {
        KeyboardUtils2.showKeyboard(view, true);
    }

    public static void showSoftInput(View view) {
        KeyboardUtils2.showSoftInput(view);
    }

    /** Hides the keyboard of the activity's focused view; clearFocus also takes its focus away. */
    public static void hideSoftKeyboard(Activity activity, boolean clearFocus) {
        KeyboardUtils2.hideKeyboard(activity, clearFocus);
    }

    public static void hideSoftInput(View view, boolean clearFocus) {
        KeyboardUtils2.hideSoftInput(view, clearFocus);
    }
}

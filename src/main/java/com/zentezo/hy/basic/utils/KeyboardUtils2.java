package com.zentezo.hy.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Showing and hiding the soft keyboard for a view or an activity. clearFocus also takes the focus
 * off the view the keyboard is hidden for.
 */
public class KeyboardUtils2 {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        showKeyboard(view, true);
    }

    /** Shows the keyboard for view, first giving it the focus when requestFocus. */
    public static void showKeyboard(View view, boolean requestFocus) {
        showKeyboard(view, requestFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    /** As showKeyboard(view, requestFocus), with the given InputMethodManager show flags. */
    public static void showKeyboard(View view, boolean requestFocus, int flags) {
        if (view == null) {
            return;
        }
        if (requestFocus) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        InputMethodManager manager = imm(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, flags);
        }
    }

    public static void showKeyboardWithFocus(View view) {
        showKeyboard(view, true);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view, true);
    }

    /** Shows the keyboard for view once it is laid out (posted to its queue). */
    public static void requestKeyboard(final View view) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view, true);
            }
        });
    }

    public static void hideKeyboard(View view) {
        hideKeyboard(view, false);
    }

    public static void hideKeyboard(View view, boolean clearFocus) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = imm(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (clearFocus) {
            view.clearFocus();
        }
    }

    /** Hides the keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity, boolean clearFocus) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view, clearFocus);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view, false);
    }

    public static void hideSoftInput(View view, boolean clearFocus) {
        hideKeyboard(view, clearFocus);
    }
}

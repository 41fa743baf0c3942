/*
 * Every factory builds the same way: it constructs with the kit's dialog style, sets the content
 * layout, fills title and message, wires the buttons, then sizes and centres the window. That
 * order matters because the bind steps look their views up in the layout just set. Single-button
 * dialogs all pass through the six-argument create, the only path that calls setCancelable. The
 * four- and five-argument overloads pass true to it. Two-button dialogs all pass through the
 * eight-argument createPosiNaviDialog and keep the Dialog's default cancelability.
 */
package com.dorvinia.cylavik.authenticationsdk.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvinia.cylavik.authenticationsdk.R;

/**
 * The verification kit's dialogs: a one-button alert (authentication_confirm_dialog) and a
 * two-button dialog (authentication_common_dialog) whose left button is the cancel slot and
 * right button the OK slot. Every button runs its action, if any, then closes the dialog. Empty
 * button texts keep the layout's own text; an empty title or message is hidden.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.AuthenticationCommonDialog);
    }

    public static CommonDialog createAlertDialog(Context context, String title, String msg, String okStr,
                                                 Runnable okCall) {
        return create(context, title, msg, okStr, okCall, true);
    }

    public static CommonDialog create(Context context, String title, String msg, Runnable okCall) {
        // A null okStr keeps the OK button's text from the layout.
        return create(context, title, msg, null, okCall, true);
    }

    public static CommonDialog create(Context context, String title, String msg, String okStr, Runnable okCall,
                                      boolean cancelable) {
        CommonDialog dialog = new CommonDialog(context);
        // This must come before the bind steps: without a content view findViewById returns null,
        // and the setText and setVisibility calls would throw.
        dialog.setContentView(R.layout.authentication_confirm_dialog);
        dialog.bindTexts(title, msg);
        dialog.bindButton(R.id.dialog_ok, okStr, okCall);
        // With false, the back key and touches outside no longer close the dialog, so the button
        // is left as the way out.
        dialog.setCancelable(cancelable);
        dialog.applyLayout();
        return dialog;
    }

    public static CommonDialog create(Context context, String title, String msg, String cancelStr,
                                      Runnable cancelCall, String okStr, Runnable okCall) {
        // The cancel text and action fill the left slot and the OK text and action the right;
        // hideLeft is false, so both buttons stay visible.
        return createPosiNaviDialog(context, title, msg, cancelStr, cancelCall, okStr, okCall, false);
    }

    public static CommonDialog createPosiNaviDialog(Context context, String title, String msg, String leftBtn,
                                                    Runnable leftClick, String rightBtn, Runnable rightClick) {
        return createPosiNaviDialog(context, title, msg, leftBtn, leftClick, rightBtn, rightClick, false);
    }

    /**
     * hideLeft removes the left (cancel) button, leaving the right one alone.
     */
    public static CommonDialog createPosiNaviDialog(Context context, String title, String msg, String leftBtn,
                                                    Runnable leftClick, String rightBtn, Runnable rightClick,
                                                    boolean hideLeft) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.authentication_common_dialog);
        dialog.bindTexts(title, msg);
        dialog.bindButton(R.id.dialog_cancel, leftBtn, leftClick);
        dialog.bindButton(R.id.dialog_ok, rightBtn, rightClick);
        if (hideLeft) {
            // The button is hidden after binding, so the left action stays attached but can't be
            // tapped.
            dialog.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        }
        dialog.applyLayout();
        return dialog;
    }

    private void bindTexts(String title, String msg) {
        TextView titleView = findViewById(R.id.dialog_title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView messageView = findViewById(R.id.dialog_message);
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
        }
    }

    private void bindButton(int id, String text, final Runnable action) {
        TextView button = findViewById(id);
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        // The action runs while the dialog is still showing, then dismiss closes it; with a null
        // action the click only closes.
        button.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
            dismiss();
        });
    }

    /**
     * Centered, at the kit's dialog width.
     */
    private void applyLayout() {
        Window window = getWindow();
        // Without a window the layout step is skipped, and the dialog is not resized or centred.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // getDimension gives pixels as a float, which the cast truncates; only the width is set,
        // and the height keeps its existing window value.
        lp.width = (int) getContext().getResources().getDimension(R.dimen.authentication_dialog_layout_width);
        window.setAttributes(lp);
    }
}

/*
 * Shows a confirmation dialog whose OK button stays disabled until the user ticks a checkbox,
 * reporting OK, cancel and agreement-text taps to an OnClickListener. The checked flag is the only
 * state; refreshViews maps it to the checkbox glyph and OK's enabled state, in onCreate and on
 * every toggle or setChecked call. show is skipped when the owning activity is gone or finishing,
 * or when the dialog is already showing.
 */
package com.dorvinia.cylavik.livebusiness.live.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import java.lang.ref.WeakReference;

public class LiveBoxGiftTipDialog extends Dialog {

    private Context context;
    private OnClickListener listener;
    private boolean checked;
    private IconFontTextView checkBox;
    private TextView okView;
    private TextView cancelView;
    private TextView agreeView;
    /**
     * Held weakly so the dialog does not keep a closed activity alive; show checks it before
     * displaying.
     */
    private WeakReference<Activity> activityRef;


    public LiveBoxGiftTipDialog(Activity activity, OnClickListener listener) {
        super(activity, R.style.CommonDialog);
        this.listener = listener;
        // Used for the checkbox glyph strings in refreshViews.
        context = activity.getBaseContext();
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_boxgift);
        checkBox = (IconFontTextView) findViewById(R.id.live_checkbox);
        agreeView = (TextView) findViewById(R.id.textView3);
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        okView = (TextView) findViewById(R.id.dialog_ok);
        // Applies any value given to setChecked before the views existed.
        refreshViews();
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                refreshViews();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK and the agreement text only notify the listener; unlike cancel, they do not
                // dismiss the dialog.
                if (listener != null) {
                    listener.onOkClick();
                }
            }
        });
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgreenClick();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }

                // Dismisses whether or not a listener is set.
                LiveBoxGiftTipDialog.this.dismiss();
            }
        });
        setCancelable(true);
    }

    @Override
    public void show() {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()
                && !isShowing()) {
            super.show();
        }
    }

    /**
     * May be called before the dialog is created: refreshViews skips views that are still null,
     * and onCreate applies the value later.
     */
    public LiveBoxGiftTipDialog setChecked(boolean checked) {
        this.checked = checked;
        refreshViews();
        return this;
    }

    private void refreshViews() {
        if (checkBox != null) {
            checkBox.setText(
                    checked ? context.getString(R.string.ic_checkbox_selected) :
                            context.getString(R.string.ic_checkbox_no_selected));
        }
        if (okView != null) {
            okView.setEnabled(checked);
        }
    }


    /**
     * Callbacks for the three tappable views; names are used as they stand.
     */
    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();

        void onAgreenClick();
    }


}

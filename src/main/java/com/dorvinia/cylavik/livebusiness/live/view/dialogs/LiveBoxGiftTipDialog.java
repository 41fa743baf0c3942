/*
 * Shows a confirmation dialog whose OK button is enabled only while its checkbox is ticked.
 * isChecked holds the state, and refreshViews mirrors it into the checkbox icon text and the OK
 * button's enabled flag whenever the state changes. Clicks on OK, the agreement text and Cancel
 * are forwarded to the OnClickListener; only Cancel also dismisses the dialog. show displays the
 * dialog only while the owning activity is alive and not finishing.
 */
package com.dorvinia.cylavik.livebusiness.live.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;

public class LiveBoxGiftTipDialog extends Dialog {
    public Context context;
    /**
     * Read only by show, to check that the activity has not gone away or started finishing.
     */
    public WeakReference<Activity> activityRef;
    public OnClickListener listener;
    public TextView agreeText;
    public TextView okView;
    public TextView cancelView;
    public IconFontTextView checkbox;
    /**
     * Holds the checkbox state; the views only reflect it through refreshViews.
     */
    public boolean isChecked;

    public LiveBoxGiftTipDialog(Activity ctx, OnClickListener listener) {
        super(ctx, R.style.CommonDialog);
        this.listener = listener;
        // The base context is used only to look up the checkbox icon strings.
        this.context = ctx.getBaseContext();
        activityRef = new WeakReference<>(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.begin(108366);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_live_boxgift);
        checkbox = findViewById(R.id.live_checkbox);
        agreeText = findViewById(R.id.textView3);
        cancelView = findViewById(R.id.dialog_cancel);
        okView = findViewById(R.id.dialog_ok);
        // Applies any state set through setChecked before the views existed.
        refreshViews();
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.begin(108329);
                long id = SystemClock.elapsedRealtime();

                // Tapping the checkbox toggles the state, and refreshViews then enables or
                // disables OK to match.
                isChecked = !isChecked;
                refreshViews();
                CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - id, 0);
                MethodTracer.end(108329);
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.begin(78925);
                long id = SystemClock.elapsedRealtime();
                // OK does not dismiss the dialog; the listener decides, and OK is reachable only
                // while the box is ticked because refreshViews disables it otherwise.
                if (listener != null) {
                    listener.onOkClick();
                }
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - id, 0);
                MethodTracer.end(78925);
            }
        });
        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.begin(110632);
                long id = SystemClock.elapsedRealtime();
                if (listener != null) {
                    // The agreement text only notifies the listener; it does not toggle the
                    // checkbox.
                    listener.onAgreenClick();
                }
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - id, 0);
                MethodTracer.end(110632);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.begin(108561);
                long id = SystemClock.elapsedRealtime();
                if (listener != null) {
                    // The listener is notified before the dismissal.
                    listener.onCancelClick();
                }
                dismiss();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - id, 0);
                MethodTracer.end(108561);
            }
        });
        // The back key can close the dialog without calling onCancelClick, which only the Cancel
        // view triggers.
        setCancelable(true);
        MethodTracer.end(108366);
    }

    @Override
    public void show() {
        MethodTracer.begin(108369);
        // Skips showing when the activity is gone, is finishing, or the dialog is already visible.
        if (activityRef != null && activityRef.get() != null
                && !activityRef.get().isFinishing() && !isShowing()) {
            super.show();
        }
        MethodTracer.end(108369);
    }

    /**
     * Before onCreate the views are null, so only the flag is stored; it is applied later. Returns
     * this so calls can be chained.
     */
    public LiveBoxGiftTipDialog setChecked(boolean checked) {
        MethodTracer.begin(108367);
        this.isChecked = checked;
        refreshViews();
        MethodTracer.end(108367);
        return this;
    }

    private void refreshViews() {
        MethodTracer.begin(108368);
        // The null checks cover calls from setChecked made before the layout is set.
        if (checkbox != null) {
            checkbox.setText(
                    isChecked
                            ? context.getString(R.string.ic_checkbox_selected)
                            : context.getString(R.string.ic_checkbox_no_selected)
            );
        }
        if (okView != null) {
            okView.setEnabled(isChecked);
        }
        MethodTracer.end(108368);
    }

    /**
     * The method named onAgreenClick is invoked when the agreement text is tapped.
     */
    public interface OnClickListener {
        void onOkClick();

        void onAgreenClick();

        void onCancelClick();
    }
}

/*
 * Shows a cancelable confirmation dialog with a tick box, an agreement text and cancel and OK
 * buttons, where OK stays disabled until the box is ticked. The ticked state lives in checked and
 * updateViews copies it onto the views, so setChecked may be called before onCreate and is applied
 * there once the views exist. Clicks go to the OnClickListener; cancel always dismisses, OK
 * dismisses only when a listener is set, and the agreement text never does. show goes ahead only
 * while the activity is alive and not finishing.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import java.lang.ref.WeakReference;

public class LiveBoxGiftTipDialog extends Dialog {
    public Context context;
    /**
     * Held weakly so that an open dialog does not keep its activity from being collected; show
     * reads it to check that the activity is still usable.
     */
    public WeakReference activityRef;
    public IconFontTextView checkBox;
    public TextView agreeText;
    public TextView cancelText;
    public TextView okText;
    public boolean checked;
    public OnClickListener listener;

    public LiveBoxGiftTipDialog(Activity activity, OnClickListener listener) {
        super(activity, R.style.CommonDialog);
        this.listener = listener;
        // Base context of the activity, used only to look up the tick-box strings.
        context = activity.getBaseContext();
        activityRef = new WeakReference(activity);
    }

    public final void updateViews() {
        MethodTracer.i(15373);
        // The views are null until onCreate runs, so an early setChecked only stores the flag.
        if (checkBox != null) {
            // The tick box is icon-font text, so its state is shown by swapping the glyph string.
            checkBox.setText(checked ? context.getString(R.string.ic_checkbox_selected) : context.getString(R.string.ic_checkbox_no_selected));
        }

        if (okText != null) {
            okText.setEnabled(checked);
        }
        MethodTracer.o(15373);
    }

    public LiveBoxGiftTipDialog setChecked(boolean checked) {
        MethodTracer.i(15372);
        this.checked = checked;
        updateViews();
        MethodTracer.o(15372);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(15371);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_live_boxgift);
        checkBox = findViewById(R.id.live_checkbox);
        agreeText = findViewById(R.id.textView3);
        cancelText = findViewById(R.id.dialog_cancel);
        okText = findViewById(R.id.dialog_ok);

        // Applies any state set through setChecked before the dialog was created.
        updateViews();

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15367);
                CobraClickReport.startTrace(v);
                checked = !checked;
                updateViews();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15367);

            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15368);
                CobraClickReport.startTrace(v);
                // With no listener the OK click does nothing and the dialog stays open; because
                // dismiss comes first, the listener runs while the dialog is already closing.
                if (listener != null) {
                    dismiss();
                    listener.onOkClick();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15368);
            }
        });

        agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15369);
                CobraClickReport.startTrace(v);
                if (listener != null) {
                    listener.onAgreeClick();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15369);
            }
        });


        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15370);
                CobraClickReport.startTrace(v);
                if (listener != null) {
                    listener.onCancelClick();
                }
                // Unlike OK, cancel dismisses even when no listener is set.
                dismiss();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15370);
            }
        });

        setCancelable(true);

        MethodTracer.o(15371);
    }

    @Override
    public void show() {
        MethodTracer.i(15374);
        // Showing is skipped when the activity has been collected or is finishing, and a dialog
        // that is already visible is not shown a second time.
        if (null != activityRef && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            if (!isShowing()) {
                super.show();
            }
        }
        MethodTracer.o(15374);
    }

    public interface OnClickListener {
        void onOkClick();

        void onCancelClick();

        void onAgreeClick();
    }
}

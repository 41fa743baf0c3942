/*
 * Connects a ShareDialog to its views. The constructor looks up the title, image and content views
 * by id, stores them in the dialog's fields, and hooks both buttons to the dialog's onViewClicked.
 * unbind reverses this once, clearing those fields and detaching the click listeners.
 */
package com.zentezo.hy.basic.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;

    public View cancelView;
    public View okView;

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception carrying the given description if the view is
        // missing or of another type, so the layout must hold all three ids.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogImage =  Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'dialogImage'", ImageView.class);
        target.dialogContent =  Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on from
        // the first, so a quick double tap on either button reaches onViewClicked once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(104225);
                target.onViewClicked(clickedView);
                MethodTracer.exit(104225);
            }
        });
        okView = Utils.findRequiredView(source, R.id.dialog_ok, "method 'onViewClicked'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(104226);
                target.onViewClicked(clickedView);
                MethodTracer.exit(104226);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(104227);
        ShareDialog target = this.target;
        // A second unbind call finds target already null and throws. The tracer is exited first so
        // that enter and exit stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(104227);
            throw illegalStateException;
        }
        this.target = null;

        target.dialogTitle = null;
        target.dialogImage = null;
        target.dialogContent = null;

        // The button views are kept in fields only so that their listeners can be removed here.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;

        MethodTracer.exit(104227);
    }
}

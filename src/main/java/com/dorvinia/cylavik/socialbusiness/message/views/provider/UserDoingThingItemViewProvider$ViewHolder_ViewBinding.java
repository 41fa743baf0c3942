/*
 * Binds the views of one user-doing-thing list row to its ViewHolder and routes taps on the row to
 * the holder, then undoes both on unbind. The constructor looks up each view in the inflated
 * source by id and writes it straight into the holder's package-visible fields. It also keeps the
 * clicked view so the listener can be removed later. The constructor must run first and unbind
 * only once, since a second unbind throws.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

public class UserDoingThingItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    public UserDoingThingItemViewProvider.ViewHolder target;
    public View clickView;

    @UiThread
    public UserDoingThingItemViewProvider$ViewHolder_ViewBinding(final UserDoingThingItemViewProvider.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.portraitView = Utils.findRequiredViewAsType(source, R.id.portrait_view, "field 'portraitView'", RoundedImageView.class);
        target.identityView = Utils.findRequiredViewAsType(source, R.id.identity_view, "field 'identityView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", IconFontTextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
        // The field is a plain View, so this lookup does no type check.
        target.mLlStatus = Utils.findRequiredView(source, R.id.ll_statu, "field 'mLlStatus'");
        // The view is kept in a field because unbind has to detach its listener.
        clickView = Utils.findRequiredView(source, R.id.user_doing_thing_item_layout, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until a posted re-enable runs on the main
        // thread, so a fast double tap calls onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each enter has an exit with the same number around the forwarded call.
                MethodTracer.enter(120891);
                target.onViewClicked();
                MethodTracer.exit(120891);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(120892);
        UserDoingThingItemViewProvider.ViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            // The exit is recorded before throwing so the trace stays paired.
            MethodTracer.exit(120892);
            throw ex;
        }
        this.target = null;
        target.portraitView = null;
        target.identityView = null;
        target.nameView = null;
        target.genderView = null;
        target.statusView = null;
        target.mLlStatus = null;
        // Removing the listener drops the anonymous class's hold on target.
        clickView.setOnClickListener(null);
        clickView = null;
        MethodTracer.exit(120892);
    }
}

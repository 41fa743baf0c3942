/*
 * Binds a LiveFunCallItemView's avatar, name, up-mic button, age and gender views from a source
 * view. Debounced taps on the avatar and on the up-mic button are routed back to the item. The two
 * clickable views are also kept in fields of their own, so unbind() can still detach their
 * listeners after it has nulled the item's fields. unbind() may run once; a second call throws
 * IllegalStateException.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunCallItemView_ViewBinding implements Unbinder {
    public LiveFunCallItemView target;

    /**
     * Set in the constructor and read by unbind() to detach listeners; both are null afterwards.
     */
    public View viewCallItemAvatar;
    public View viewTvUpMic;

    @UiThread
    public LiveFunCallItemView_ViewBinding(final LiveFunCallItemView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.call_item_avatar, "field 'avatarView' and method 'onAvatarClick'");
        target.avatarView = Utils.castView(view, R.id.call_item_avatar, "field 'avatarView'", RoundedImageView.class);
        viewCallItemAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114072);
                // The avatar handler receives the tapped view as a plain View.
                target.onAvatarClick(v);
                MethodTracer.end(114072);
            }
        });
        target.nameView = Utils.findRequiredViewAsType(source, R.id.call_item_name, "field 'nameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvUpMic, "field 'upMicView' and method 'onUpMicClick'");
        target.upMicView = Utils.castView(view, R.id.tvUpMic, "field 'upMicView'", TextView.class);
        viewTvUpMic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114073);
                // castParam converts the View argument to the TextView that onUpMicClick declares,
                // throwing IllegalStateException naming doClick and onUpMicClick on a mismatch.
                // The listener sits on the view already cast to TextView above, so the check
                // passes.
                target.onUpMicClick(Utils.castParam(v, "doClick", 0, "onUpMicClick", 0, TextView.class));
                MethodTracer.end(114073);
            }
        });
        target.ageContainer = Utils.findRequiredViewAsType(source, R.id.llUserAge, "field 'ageContainer'", LinearLayout.class);
        target.ageView = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'ageView'", TextView.class);
        // genderIcon must be a FontTextView, not just any TextView, or the cast throws.
        target.genderIcon = Utils.findRequiredViewAsType(source, R.id.iconGender, "field 'genderIcon'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114074);
        LiveFunCallItemView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114074);
            throw illegalStateException;
        }
        // Nulled before the fields so a repeated unbind() stops at the guard.
        this.target = null;

        target.avatarView = null;
        target.nameView = null;
        target.upMicView = null;
        target.ageContainer = null;
        target.ageView = null;
        target.genderIcon = null;

        // Clearing the listeners breaks the link from these views back to the item through the
        // captured target.
        viewCallItemAvatar.setOnClickListener(null);
        viewCallItemAvatar = null;
        viewTvUpMic.setOnClickListener(null);
        viewTvUpMic = null;

        MethodTracer.end(114074);
    }
}

/*
 * Binds the two avatar images and the match-result text of a LikeMomentResultItemView from a
 * source view, and nulls them in unbind(). No click handlers are attached, so unbinding only
 * clears fields.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public class LikeMomentResultItemView_ViewBinding implements Unbinder {
    public LikeMomentResultItemView target;

    @UiThread
    public LikeMomentResultItemView_ViewBinding(LikeMomentResultItemView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if source lacks the id or the
        // view is not the expected type.
        target.userLeftAvatar = Utils.findRequiredViewAsType(source, R.id.riv_userleft, "field 'userLeftAvatar'", ImageView.class);
        target.userRightAvatar = Utils.findRequiredViewAsType(source, R.id.riv_userright, "field 'userRightAvatar'", ImageView.class);
        target.matchResultText = Utils.findRequiredViewAsType(source, R.id.tv_resultmatch, "field 'matchResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114066);
        LikeMomentResultItemView target = this.target;
        // A null target means unbind() already ran; the tracer is ended before throwing so its
        // begin and end stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114066);
            throw illegalStateException;
        }
        // Cleared ahead of the fields so the guard catches a second call.
        this.target = null;

        target.userLeftAvatar = null;
        target.userRightAvatar = null;
        target.matchResultText = null;

        MethodTracer.end(114066);
    }
}

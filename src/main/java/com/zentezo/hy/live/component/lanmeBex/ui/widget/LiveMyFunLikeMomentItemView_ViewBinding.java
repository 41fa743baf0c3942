package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Binds one like-moment row: avatar, name and rank for the left and right sides, plus the relation
 * icon and the status text.
 */
public class LiveMyFunLikeMomentItemView_ViewBinding implements Unbinder {
    public LiveMyFunLikeMomentItemView target;

    /**
     * All eight views are required. A missing id, or a view that is not of the expected class,
     * throws here and names the field.
     */
    @UiThread
    public LiveMyFunLikeMomentItemView_ViewBinding(LiveMyFunLikeMomentItemView target,
            View source) {
        this.target = target;

        target.mLeftAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_avatar, "field 'mLeftAvatar'", ImageView.class);
        // Names expect EmojiTextView and ranks expect ShapeTvTextView. The layout must declare
        // these classes or subclasses of them for the cast to succeed.
        target.mLeftName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_name, "field 'mLeftName'", EmojiTextView.class);
        target.mLeftRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_rank, "field 'mLeftRank'", ShapeTvTextView.class);
        target.mRightAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_avatar, "field 'mRightAvatar'", ImageView.class);
        target.mRightName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_name, "field 'mRightName'", EmojiTextView.class);
        target.mRightRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_rank, "field 'mRightRank'", ShapeTvTextView.class);
        target.mRelation = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_relation, "field 'mRelation'", IconFontTextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_status, "field 'mStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling this on an already-unbound instance throws. The exit call comes before the throw
        // so tracing stays paired.
        MethodTracer.enter(114253);
        LiveMyFunLikeMomentItemView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(114253);
            throw illegalStateException;
        }
        // Cleared first so the check above rejects any later call.
        this.target = null;

        target.mLeftAvatar = null;
        target.mLeftName = null;
        target.mLeftRank = null;
        target.mRightAvatar = null;
        target.mRightName = null;
        target.mRightRank = null;
        target.mRelation = null;
        target.mStatus = null;
        MethodTracer.exit(114253);
    }
}

/*
 * Binds the eight views of a LiveMyFunLikeMomentItemView, found by layout id, to fields on that
 * target, and clears them on unbind. The views form two mirrored sides, each with an avatar, a
 * name and a rank, plus a shared relation icon view and a status text. All lookups happen in the
 * constructor, so a missing or mistyped view fails construction. unbind may run only once per
 * binding and must null the same set of fields the constructor filled.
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveMyFunLikeMomentItemView_ViewBinding implements Unbinder {
    public LiveMyFunLikeMomentItemView target;

    /**
     * Each lookup searches source's subtree and casts to the named class, such as EmojiTextView
     * for the names and ShapeTvTextView for the ranks. A layout that uses a plain TextView for one
     * of these fails here.
     */
    @UiThread
    public LiveMyFunLikeMomentItemView_ViewBinding(LiveMyFunLikeMomentItemView target,
            View source) {
        this.target = target;

        target.leftAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_avatar, "field 'leftAvatar'", ImageView.class);
        target.leftName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_name, "field 'leftName'", EmojiTextView.class);
        target.leftRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_left_rank, "field 'leftRank'", ShapeTvTextView.class);
        target.rightAvatar = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_avatar, "field 'rightAvatar'", ImageView.class);
        target.rightName = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_name, "field 'rightName'", EmojiTextView.class);
        target.rightRank = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_right_rank, "field 'rightRank'", ShapeTvTextView.class);
        target.relation = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_relation, "field 'relation'", IconFontTextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.fun_like_moment_item_status, "field 'status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(114253);
        LiveMyFunLikeMomentItemView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(114253);
            throw illegalStateException;
        }
        this.target = null;

        target.leftAvatar = null;
        target.leftName = null;
        target.leftRank = null;
        target.rightAvatar = null;
        target.rightName = null;
        target.rightRank = null;
        target.relation = null;
        target.status = null;
        MethodTracer.exit(114253);
    }
}

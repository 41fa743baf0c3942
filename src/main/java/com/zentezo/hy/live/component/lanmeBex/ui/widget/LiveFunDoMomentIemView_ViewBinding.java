/*
 * Binds eight display fields of a LiveFunDoMomentIemView from a source view and nulls them in
 * unbind(). The fields are an avatar frame and image, a status icon, an emoji-capable name, a like
 * icon and count, a heartbeat image and a mask. No listeners are attached, so there is nothing to
 * detach.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunDoMomentIemView_ViewBinding implements Unbinder {
    public LiveFunDoMomentIemView target;

    @UiThread
    public LiveFunDoMomentIemView_ViewBinding(LiveFunDoMomentIemView target, View source) {
        this.target = target;

        // Every lookup throws IllegalStateException naming its field when source lacks the id or
        // the view has another type, so the item layout must provide all eight ids.
        target.mFrameLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.item_do_moment_avatar_layout, "field 'mFrameLayoutAvatar'", FrameLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_do_moment_avatar, "field 'mAvatar'", ImageView.class);
        target.mChairIcon = Utils.findRequiredViewAsType(source, R.id.item_ent_do_fun_status, "field 'mChairIcon'", IconFontTextView.class);
        // mName needs an EmojiTextView; a plain TextView under this id fails the cast.
        target.mName = Utils.findRequiredViewAsType(source, R.id.item_do_moment_name, "field 'mName'", EmojiTextView.class);
        target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.item_do_moment_like_icon, "field 'mLikeIcon'", ImageView.class);
        target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.item_do_moment_like_count, "field 'mLikeCount'", TextView.class);
        target.mHeatBeat = Utils.findRequiredViewAsType(source, R.id.heat_beat, "field 'mHeatBeat'", ImageView.class);
        target.mFunMask = Utils.findRequiredViewAsType(source, R.id.live_fun_mask, "field 'mFunMask'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114102);
        LiveFunDoMomentIemView target = this.target;
        // Reached on a second unbind(); the tracer is ended before the exception so the block
        // stays closed.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114102);
            throw illegalStateException;
        }
        // Cleared before the fields so a repeated call stops at the guard.
        this.target = null;

        target.mFrameLayoutAvatar = null;
        target.mAvatar = null;
        target.mChairIcon = null;
        target.mName = null;
        target.mLikeIcon = null;
        target.mLikeCount = null;
        target.mHeatBeat = null;
        target.mFunMask = null;

        MethodTracer.end(114102);
    }
}

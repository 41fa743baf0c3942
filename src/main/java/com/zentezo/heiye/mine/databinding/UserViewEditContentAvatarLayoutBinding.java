/*
 * Wraps one CircleImageView as a binding root; since the field is public and non-final, getRoot
 * returns whatever it holds at the time of the call.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewEditContentAvatarLayoutBinding implements ViewBinding {
    @NonNull
    public CircleImageView avatarView;

    @NonNull
    public CircleImageView getAvatarView() {
        return avatarView;
    }

    /**
     * Same value as getAvatarView, returned as a plain View between matching tracer enter and exit
     * calls.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29515);
        View view = getAvatarView();
        MethodTracer.onMethodExit(29515);
        return view;
    }
}

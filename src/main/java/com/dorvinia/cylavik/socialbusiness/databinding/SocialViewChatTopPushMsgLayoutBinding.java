/*
 * Binds the views of one ConstraintLayout-rooted layout to typed fields: a circular avatar, four
 * text views and a content layout. inflate builds the layout resource and calls bind. bind looks
 * up five children by ID in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing ID. The content layout is not looked up; bind
 * fills it with the root view itself, so clContent and rootView always hold the same object in
 * bindings that bind creates.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialViewChatTopPushMsgLayoutBinding implements ViewBinding {

    public final CircleImageView civAvatar;

    /**
     * Set by bind to the root view, the same instance as rootView, rather than to a separately
     * found child.
     */
    public final ConstraintLayout clContent;

    public final TextView tvContent;

    public final TextView tvCountdown;

    public final TextView tvGoToSee;

    public final TextView tvTitle;

    public final ConstraintLayout rootView;

    public SocialViewChatTopPushMsgLayoutBinding(ConstraintLayout rootView, CircleImageView civAvatar, ConstraintLayout clContent, TextView tvContent, TextView tvCountdown, TextView tvGoToSee, TextView tvTitle) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.clContent = clContent;
        this.tvContent = tvContent;
        this.tvCountdown = tvCountdown;
        this.tvGoToSee = tvGoToSee;
        this.tvTitle = tvTitle;
    }

    public static SocialViewChatTopPushMsgLayoutBinding bind(View view) {
        // Holds the ID of the first lookup that returned null; later lookups are skipped once one
        // fails.
        int missingId;
        MethodTracer.i(23800);
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.civAvatar);
        if (circleImageView != null) {
            // The root is cast only after civAvatar is found, so a root that is not a
            // ConstraintLayout but lacks the avatar reports the missing civAvatar ID instead of
            // throwing ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (content != null) {
                TextView countdown = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountdown);
                if (countdown != null) {
                    TextView goToSee = (TextView) ViewBindings.findChildViewById(view, R.id.tvGoToSee);
                    if (goToSee != null) {
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (title != null) {
                            // constraintLayout is passed twice, once as rootView and once as
                            // clContent.
                            SocialViewChatTopPushMsgLayoutBinding binding = new SocialViewChatTopPushMsgLayoutBinding(constraintLayout, circleImageView, constraintLayout, content, countdown, goToSee, title);
                            MethodTracer.o(23800);
                            return binding;
                        }
                        missingId = R.id.tvTitle;
                    } else {
                        missingId = R.id.tvGoToSee;
                    }
                } else {
                    missingId = R.id.tvCountdown;
                }
            } else {
                missingId = R.id.tvContent;
            }
        } else {
            missingId = R.id.civAvatar;
        }
        // Example: with tvCountdown absent, civAvatar and tvContent pass, missingId becomes
        // R.id.tvCountdown, and tvGoToSee and tvTitle are never checked; the message ends with
        // tvCountdown's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        MethodTracer.o(23800);
        throw nullPointerException;
    }

    public static SocialViewChatTopPushMsgLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23799);
        // The parent is given only for layout params; addView below attaches the view when z is
        // true.
        View view = layoutInflater.inflate(R.layout.social_view_chat_top_push_msg_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // A missing child makes inflate throw the same NullPointerException from bind.
        SocialViewChatTopPushMsgLayoutBinding binding = bind(view);
        MethodTracer.o(23799);
        return binding;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23801);
        ConstraintLayout root = getRootView();
        MethodTracer.o(23801);
        return root;
    }

    /**
     * Typed accessor for the root; getRoot returns it widened to View.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}

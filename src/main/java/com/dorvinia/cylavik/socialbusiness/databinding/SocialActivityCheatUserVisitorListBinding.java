/*
 * Gives typed access to the views of the social_activity_cheat_user_visitor_list layout. The
 * create methods inflate that layout, attach it to a parent only on request, and pass the root to
 * bind. bind finds three views below the root, casts the root itself to FrameLayout, and builds
 * the binding in one constructor call; getRoot then returns that root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.widget.SocialChatTitleSimpleView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivityCheatUserVisitorListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout rootFrameLayout;
    @NonNull
    public final SocialChatTitleSimpleView headerTitle;
    @NonNull
    public final LinearLayoutCompat llContainer;

    /**
     * The first three parameters share the type FrameLayout, so only their position decides which
     * field each fills: first rootLayout, second flContainer, third rootFrameLayout. A swap
     * compiles without complaint.
     */
    public SocialActivityCheatUserVisitorListBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull SocialChatTitleSimpleView socialChatTitleSimpleView, @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.rootLayout = frameLayout;
        this.flContainer = frameLayout2;
        this.rootFrameLayout = frameLayout3;
        this.headerTitle = socialChatTitleSimpleView;
        this.llContainer = linearLayoutCompat;
    }

    /**
     * Passes a null parent and no attach, so the root's layout_ attributes produce no LayoutParams
     * and the view is left unattached for the caller to place.
     */
    @NonNull
    public static SocialActivityCheatUserVisitorListBinding create(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(23494);
        SocialActivityCheatUserVisitorListBinding binding = create(layoutInflater, null, false);
        MethodTracer.o(23494);
        return binding;
    }

    /**
     * Inflating against viewGroup with attach false still gives the root LayoutParams from
     * viewGroup. Only with z true is the view then added by addView, and that call needs a
     * non-null viewGroup.
     */
    @NonNull
    public static SocialActivityCheatUserVisitorListBinding create(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23495);
        View inflate = layoutInflater.inflate(R.layout.social_activity_cheat_user_visitor_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialActivityCheatUserVisitorListBinding binding = bind(inflate);
        MethodTracer.o(23495);
        return binding;
    }

    @NonNull
    public static SocialActivityCheatUserVisitorListBinding bind(@NonNull View view) {
        MethodTracer.i(23496);
        // holds the id currently looked up, so a missing view can be reported by name
        int id = R.id.flContainer;
        // findChildViewById searches the root's descendants, never the root itself, which is why
        // the root is obtained by a cast rather than by id.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The cast runs only after flContainer is found; a root of another class throws
            // ClassCastException here instead of the missing-view error.
            FrameLayout frameLayout2 = (FrameLayout) view;
            id = R.id.headerTitle;
            SocialChatTitleSimpleView socialChatTitleSimpleView = (SocialChatTitleSimpleView) ViewBindings.findChildViewById(view, id);
            if (socialChatTitleSimpleView != null) {
                id = R.id.llContainer;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat != null) {
                    // frameLayout2 goes in first and third, so getRoot() and rootFrameLayout
                    // return the same view.
                    SocialActivityCheatUserVisitorListBinding socialActivityCheatUserVisitorListBinding = new SocialActivityCheatUserVisitorListBinding(frameLayout2, frameLayout, frameLayout2, socialChatTitleSimpleView, linearLayoutCompat);
                    MethodTracer.o(23496);
                    return socialActivityCheatUserVisitorListBinding;
                }
            }
        }
        // If headerTitle is missing, id is R.id.headerTitle, the message ends with
        // package:id/headerTitle as getResourceName formats it, and llContainer is never checked.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23496);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(23497);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(23497);
        return rootLayout;
    }
}

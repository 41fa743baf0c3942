/*
 * Gives typed access to the views of the social_activity_live_room_conversations layout. The
 * create methods inflate it, attach it to a parent only when asked, and pass the root to bind.
 * bind fetches seven views by id in a fixed order and stops at the first that is missing. The
 * root, cast to FrameLayout, becomes rootLayout and is what getRoot returns.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivityLiveRoomConversationsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Typed as plain View, so bind stores it without a cast and any widget class under bgView is
     * accepted.
     */
    @NonNull
    public final View bgView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final Header header;
    @NonNull
    public final RelativeLayout ivLeft;
    @NonNull
    public final LinearLayout llContentContainer;
    @NonNull
    public final IconFontTextView tvRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are taken by position in field order. frameLayout and frameLayout2 share a type,
     * and view accepts any widget, so a swapped argument in those slots compiles and binds a field
     * to the wrong view.
     */
    public SocialActivityLiveRoomConversationsBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull Header header, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView) {
        this.rootLayout = frameLayout;
        this.bgView = view;
        this.flContainer = frameLayout2;
        this.header = header;
        this.ivLeft = relativeLayout;
        this.llContentContainer = linearLayout;
        this.tvRight = iconFontTextView;
        this.tvTitle = textView;
    }

    @NonNull
    public static SocialActivityLiveRoomConversationsBinding create(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(23502);
        SocialActivityLiveRoomConversationsBinding binding = create(layoutInflater, null, false);
        MethodTracer.o(23502);
        return binding;
    }

    /**
     * With z true, viewGroup must be non-null, because the view is added by addView after
     * inflating with attach false; inflating against viewGroup still gives the root LayoutParams
     * from it.
     */
    @NonNull
    public static SocialActivityLiveRoomConversationsBinding create(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23503);
        View inflate = layoutInflater.inflate(R.layout.social_activity_live_room_conversations, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialActivityLiveRoomConversationsBinding binding = bind(inflate);
        MethodTracer.o(23503);
        return binding;
    }

    @NonNull
    public static SocialActivityLiveRoomConversationsBinding bind(@NonNull View view) {
        MethodTracer.i(23504);
        // holds the id currently looked up, so a missing view can be reported by name
        int id = R.id.bgView;
        // bgView is checked first, so if it is missing it is the id reported, even when later ids
        // are missing too.
        View findViewById = ViewBindings.findChildViewById(view, id);
        if (findViewById != null) {
            id = R.id.flContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.header;
                // Every lookup starts from the root, never from header, so ivLeft, tvRight and
                // tvTitle only need to be somewhere below the root, not inside header.
                Header header = (Header) ViewBindings.findChildViewById(view, id);
                if (header != null) {
                    id = R.id.ivLeft;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.llContentContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.tvRight;
                            // Each cast assumes the declared class; a view of another class under
                            // tvRight or tvTitle throws ClassCastException rather than the
                            // missing-view error.
                            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                            if (iconFontTextView != null) {
                                id = R.id.tvTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // The root is cast to FrameLayout only here, after all seven
                                    // lookups succeed, so a root of the wrong class is caught only
                                    // on layouts that contain every id.
                                    SocialActivityLiveRoomConversationsBinding socialActivityLiveRoomConversationsBinding = new SocialActivityLiveRoomConversationsBinding((FrameLayout) view, findViewById, frameLayout, header, relativeLayout, linearLayout, iconFontTextView, textView);
                                    MethodTracer.o(23504);
                                    return socialActivityLiveRoomConversationsBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // If only ivLeft is missing, the chain stops at the fourth check, id is R.id.ivLeft, and
        // the message ends with package:id/ivLeft.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23504);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Returns View as ViewBinding declares, while getRootLayout keeps the FrameLayout type for
     * callers that need it.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(23505);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(23505);
        return rootLayout;
    }
}

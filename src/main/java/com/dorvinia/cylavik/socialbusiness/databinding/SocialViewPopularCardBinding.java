/*
 * Binds the popular card layout, whose root and inner card are both SocialClipFrameLayout views
 * and whose content is a PlayPopularCardItemView. Both inflate methods lead to bind, which looks
 * up the inner card and the item view, casts the root and returns a final holder. It throws
 * NullPointerException naming the first view that is absent. Every method except the constructor
 * closes its MethodTracer span before it returns or throws.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayPopularCardItemView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPopularCardBinding implements ViewBinding {
    /**
     * The outer layout returned by getRoot; cardLayout is a separate view of the same type, found
     * by id.
     */
    @NonNull
    public final SocialClipFrameLayout rootView;

    @NonNull
    public final SocialClipFrameLayout cardLayout;

    @NonNull
    public final PlayPopularCardItemView cardItemView;

    /**
     * Stores references only; bind performs the checks that keep these fields non-null.
     */
    public SocialViewPopularCardBinding(
            @NonNull SocialClipFrameLayout rootView,
            @NonNull SocialClipFrameLayout cardLayout,
            @NonNull PlayPopularCardItemView cardItemView) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cardItemView = cardItemView;
    }

    @Override
    @NonNull
    public SocialClipFrameLayout getRoot() {
        MethodTracer.begin(117132);
        SocialClipFrameLayout socialClipFrameLayout = rootView;
        MethodTracer.end(117132);
        return socialClipFrameLayout;
    }

    @NonNull
    public static SocialViewPopularCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(117129);
        // No parent, so the root has no layout params from a container and stays unattached.
        SocialViewPopularCardBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(117129);
        return inflate;
    }

    @NonNull
    public static SocialViewPopularCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(117130);
        // The inflater does not attach, and root stays the layout's own root, so bind and its cast
        // see the card layout. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.social_view_popular_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPopularCardBinding bind = bind(root);
        MethodTracer.end(117130);
        return bind;
    }

    @NonNull
    public static SocialViewPopularCardBinding bind(@NonNull View rootView) {
        MethodTracer.begin(117131);
        String missingId;
        // The message names, flPopularCard and playPopularCardItemView, differ from the field
        // names: a missing inner card gives "Missing required view with ID: flPopularCard".
        missingId = "flPopularCard";
        SocialClipFrameLayout cardLayout = rootView.findViewById(R.id.fl_popular_card);
        if (cardLayout != null) {
            missingId = "playPopularCardItemView";
            PlayPopularCardItemView cardItemView = rootView.findViewById(R.id.playPopularCardItemView);
            if (cardItemView != null) {
                // The cast throws ClassCastException for any root that is not a
                // SocialClipFrameLayout.
                SocialViewPopularCardBinding socialViewPopularCardBinding = new SocialViewPopularCardBinding((SocialClipFrameLayout) rootView, cardLayout, cardItemView);
                MethodTracer.end(117131);
                return socialViewPopularCardBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(117131);
        throw nullPointerException;
    }
}

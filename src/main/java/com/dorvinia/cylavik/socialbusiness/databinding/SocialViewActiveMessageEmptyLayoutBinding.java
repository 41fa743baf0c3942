/*
 * Binds a LinearLayout root holding a TextView and an ImageView found by their activeEmpty IDs.
 * There is no inflate method, so callers pass an existing view to bind. bind looks up the text
 * first and then the image, and throws a NullPointerException naming the first one missing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewActiveMessageEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView emptyContent;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * bind passes the same LinearLayout for rootLayout and emptyLayout, so both fields point at
     * one view.
     */
    public SocialViewActiveMessageEmptyLayoutBinding(@NonNull LinearLayout rootLayout,
                                                     @NonNull TextView emptyContent,
                                                     @NonNull ImageView emptyImage,
                                                     @NonNull LinearLayout emptyLayout) {
        this.rootLayout = rootLayout;
        this.emptyContent = emptyContent;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23763);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(23763);
        return linearLayout;
    }

    @NonNull
    public static SocialViewActiveMessageEmptyLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.i(23762);
        int id = R.id.activeEmptyContent;
        TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
        if (emptyContent != null) {
            id = R.id.activeEmptyImage;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage != null) {
                // emptyLayout is the root itself rather than a child; findChildViewById searches
                // only below rootView, so the root is taken by cast instead of by lookup, and a
                // root that is not a LinearLayout throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) rootView;
                SocialViewActiveMessageEmptyLayoutBinding socialViewActiveMessageEmptyLayoutBinding = new SocialViewActiveMessageEmptyLayoutBinding(linearLayout, emptyContent, emptyImage, linearLayout);
                MethodTracer.o(23762);
                return socialViewActiveMessageEmptyLayoutBinding;
            }
        }
        // Only two lookups can fail, so the message names either activeEmptyContent or
        // activeEmptyImage, whichever id was assigned last.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23762);
        throw nullPointerException;
    }
}

/*
 * Binds the small live_view_mic layout, a FrameLayout root holding a mic image and an icon-font
 * placeholder text. Both inflate overloads end in bind, which looks up the two children and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView micImage;
    @NonNull
    public final IconFontTextView placeholderText;

    /**
     * Takes the views as given; bind is the path that checks each one exists.
     */
    public LiveViewMicBinding(@NonNull FrameLayout rootLayout,
                               @NonNull ImageView micImage,
                               @NonNull IconFontTextView placeholderText) {
        this.rootLayout = rootLayout;
        this.micImage = micImage;
        this.placeholderText = placeholderText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.start(77425);
        FrameLayout frameLayout = getRootLayout();
        MethodTracer.end(77425);
        return frameLayout;
    }

    @NonNull
    public static LiveViewMicBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(77421);
        // Inflates with no parent, so the caller must attach the returned root.
        LiveViewMicBinding binding = inflate(inflater, null, false);
        MethodTracer.end(77421);
        return binding;
    }

    @NonNull
    public static LiveViewMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(77423);
        // The layout is never attached by the inflater; attaching happens only below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.live_view_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMicBinding binding = bind(root);
        MethodTracer.end(77423);
        return binding;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewMicBinding bind(@NonNull View rootView) {
        MethodTracer.start(77424);
        // Leaves the block with the name of the first view that is not found.
        String missingId = "ivMic";
        // The name is updated before each lookup, so a break reports whichever view was missing.
        missingId: {
            ImageView micImage = rootView.findViewById(R.id.iv_mic);
            if (micImage == null) { break missingId; }
            missingId = "tvPlaceHolder";
            // The id keeps a capital H, and the reported name is tvPlaceHolder; this view must be
            // an IconFontTextView.
            IconFontTextView placeholderText = rootView.findViewById(R.id.tv_placeHolder);
            if (placeholderText == null) {
                break missingId;
            }

            // Needs a FrameLayout root, or the cast throws a ClassCastException.
            LiveViewMicBinding binding = new LiveViewMicBinding((FrameLayout) rootView,
                    micImage, placeholderText);
            MethodTracer.end(77424);
            return binding;
        }
        MethodTracer.end(77424);
        // Reached only by a break; the tracer end call above runs first, so start and end stay
        // paired.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

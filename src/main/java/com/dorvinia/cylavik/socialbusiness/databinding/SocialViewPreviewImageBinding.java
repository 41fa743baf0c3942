/*
 * Binds an image preview layout of an image, a layout for option buttons, and cancel and save icon
 * text views, all inflated directly into a caller-supplied parent. inflate adds the layout's views
 * to the parent and binds the parent, so the parent is the holder's root. bind resolves all four
 * children in a fixed order and throws NullPointerException naming the first one it cannot find.
 * Only inflate and bind use MethodTracer, each pairing begin with end on both exits.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPreviewImageBinding implements ViewBinding {
    /**
     * Holds the parent container that the layout was inflated into, so its type is plain View.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final IconFontTextView cancel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout optionsBtnLayout;

    @NonNull
    public final IconFontTextView save;

    public SocialViewPreviewImageBinding(
            @NonNull View rootView,
            @NonNull IconFontTextView cancel,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout optionsBtnLayout,
            @NonNull IconFontTextView save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.imageView = imageView;
        this.optionsBtnLayout = optionsBtnLayout;
        this.save = save;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.begin(115050);
        // Because @NonNull is not enforced at run time, this check makes a null parent fail with
        // the message "parent" instead of failing inside the inflater.
        if (parent != null) {
            // With a non-null root, this inflate overload attaches the views to parent, so the
            // layout's views end up under the parent.
            inflater.inflate(R.layout.social_view_preview_image, parent);
            // The parent is bound, not the view the inflater returns.
            SocialViewPreviewImageBinding bind = bind(parent);
            MethodTracer.end(115050);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.end(115050);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewPreviewImageBinding bind(@NonNull View rootView) {
        MethodTracer.begin(115051);
        String missingId;
        // Lookup order is cancel, image, options layout, save; with only save absent the message
        // is "Missing required view with ID: save".
        missingId = "cancel";
        IconFontTextView cancel = rootView.findViewById(R.id.cancel);
        if (cancel != null) {
            missingId = "imageView";
            ImageView imageView = rootView.findViewById(R.id.image_view);
            if (imageView != null) {
                missingId = "optionsBtnLayout";
                RelativeLayout optionsBtnLayout = rootView.findViewById(R.id.options_btn_layout);
                if (optionsBtnLayout != null) {
                    missingId = "save";
                    IconFontTextView save = rootView.findViewById(R.id.save);
                    if (save != null) {
                        // No cast, so any view holding these four children can be bound.
                        SocialViewPreviewImageBinding socialViewPreviewImageBinding = new SocialViewPreviewImageBinding(rootView, cancel, imageView, optionsBtnLayout, save);
                        MethodTracer.end(115051);
                        return socialViewPreviewImageBinding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(115051);
        throw nullPointerException;
    }
}

package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Binds social_view_image_model. Its views are placed into a parent, and the parent is kept as the
 * binding root.
 */
public final class SocialViewImageModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * 关闭图标
     */
    @NonNull
    public final ImageView closeView;

    /**
     * 图
     */
    @NonNull
    public final RoundedImageView imageView;

    public SocialViewImageModelBinding(@NonNull View rootView, @NonNull ImageView closeView,
                                        @NonNull RoundedImageView imageView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into {@code parent} and binds it.
     */
    @NonNull
    public static SocialViewImageModelBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        MethodTracer.begin(116029);
        // The annotation is not enforced at run time, so null is rejected here with the message
        // "parent" before inflating.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.end(116029);
            throw exception;
        }
        // This two-argument inflate attaches the views to parent. bind then searches the whole
        // parent, so a view with the same ID already present would be bound instead.
        inflater.inflate(R.layout.social_view_image_model, parent);
        SocialViewImageModelBinding bind = bind(parent);
        MethodTracer.end(116029);
        return bind;
    }

    /**
     * Binds the specified view to the hierarchy, checking for all subviews referenced in the layout
     * and assigning them to their fields.
     * <p>
     * A missing subview causes a {@link NullPointerException}.
     *
     * @param rootView the root merged view
     * @return a new binding to the merge layout, with its fields and view assigned
     */
    @NonNull
    public static SocialViewImageModelBinding bind(@NonNull View rootView) {
        MethodTracer.begin(116030);
        String idName;
        // Lookup order decides which name the exception reports when several views are missing.
        missingId:
        {
            idName = "closeView";
            ImageView closeView = rootView.findViewById(R.id.close_view);
            if (closeView == null) {
                break missingId;
            }

            idName = "imageView";
            RoundedImageView imageView = rootView.findViewById(R.id.image_view);
            if (imageView == null) {
                break missingId;
            }

            SocialViewImageModelBinding binding = new SocialViewImageModelBinding(rootView, closeView,
                    imageView);
            MethodTracer.end(116030);
            return binding;
        }
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(idName));
        // The tracer is ended before throwing, so begin and end stay paired on failure.
        MethodTracer.end(116030);
        throw exception;
    }
}

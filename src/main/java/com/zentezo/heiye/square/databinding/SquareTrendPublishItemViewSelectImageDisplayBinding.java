/*
 * Binds the square_trend_publish_item_view_select_image_display layout directly into a
 * caller-supplied parent. The parent itself then serves as the binding's root. inflate adds the
 * layout's views to parent and then calls bind on parent. bind looks up an effect view, an
 * add-image icon and a delete image by ID and keeps the root as a plain View, so any view class is
 * accepted as root. A missing child produces a NullPointerException naming the first missing ID.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class SquareTrendPublishItemViewSelectImageDisplayBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView hyEffectView;

    @NonNull
    public final IconFontTextView iftvAddImage;

    @NonNull
    public final ImageView ivDelete;

    public SquareTrendPublishItemViewSelectImageDisplayBinding(@NonNull View rootView,
                                                                @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iftvAddImage,
                                                                @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.hyEffectView = hyEffectView;
        this.iftvAddImage = iftvAddImage;
        this.ivDelete = ivDelete;
    }

    /**
     * Returns the stored root with no tracing. After inflate, that root is the parent ViewGroup
     * that was passed in, not a newly created view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendPublishItemViewSelectImageDisplayBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(38335);
        // parent is annotated non-null, but a null still reaches this check and fails with a
        // NullPointerException whose message is "parent". The trace exit call comes first so it is
        // not skipped by the throw.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(38335);
            throw e;
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent immediately.
        inflater.inflate(R.layout.square_trend_publish_item_view_select_image_display, parent);
        // bind searches under parent rather than a fresh root, so if parent already holds views
        // with these IDs, the lookups may return those instead of the newly inflated ones.
        SquareTrendPublishItemViewSelectImageDisplayBinding result = bind(parent);
        MethodTracer.o(38335);
        return result;
    }

    @NonNull
    public static SquareTrendPublishItemViewSelectImageDisplayBinding bind(@NonNull View rootView) {
        MethodTracer.i(38336);
        // Any missing child view breaks out to the error below.
        int id;
        // Lookups stop at the first missing child. For example, if hyEffectView and iftvAddImage
        // exist but ivDelete does not, id is left at R.id.ivDelete and the message names it.
        missingId: {
            id = R.id.hyEffectView;
            HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectView == null) {
                break missingId;
            }

            id = R.id.iftvAddImage;
            IconFontTextView iftvAddImage = ViewBindings.findChildViewById(rootView, id);
            if (iftvAddImage == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            // No cast is applied to rootView, so unlike ConstraintLayout-rooted bindings, this
            // step cannot throw for the root's class.
            SquareTrendPublishItemViewSelectImageDisplayBinding squareTrendPublishItemViewSelectImageDisplayBinding = new SquareTrendPublishItemViewSelectImageDisplayBinding(rootView, hyEffectView, iftvAddImage, ivDelete);
            MethodTracer.o(38336);
            return squareTrendPublishItemViewSelectImageDisplayBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38336);
        throw e;
    }
}

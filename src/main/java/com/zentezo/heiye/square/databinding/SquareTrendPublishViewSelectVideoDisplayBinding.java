/*
 * Binds a video-thumbnail layout made of a rounded cover image and two AppCompatImageView
 * children, one with id ivDelete and one with id ivPlay. inflate adds the layout into a required
 * parent and delegates to bind on that parent. bind looks up ivCover, ivDelete and ivPlay in that
 * order and builds the binding only when all three are present. A missing child or a null parent
 * is reported with NullPointerException, never with a null return.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SquareTrendPublishViewSelectVideoDisplayBinding implements ViewBinding {
    /**
     * Equals the parent passed to inflate when that path is used, or the view given to bind
     * directly.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final AppCompatImageView deleteImage;
    @NonNull
    public final AppCompatImageView playImage;

    public SquareTrendPublishViewSelectVideoDisplayBinding(@NonNull View rootView, @NonNull RoundedImageView coverImage, @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView playImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.deleteImage = deleteImage;
        this.playImage = playImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SquareTrendPublishViewSelectVideoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(38347);
        if (parent != null) {
            inflater.inflate(R.layout.square_trend_publish_view_select_video_display, parent);
            SquareTrendPublishViewSelectVideoDisplayBinding bind = bind(parent);
            MethodTracer.o(38347);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(38347);
        throw nullPointerException;
    }

    @NonNull
    public static SquareTrendPublishViewSelectVideoDisplayBinding bind(@NonNull View rootView) {
        MethodTracer.i(38348);
        // The checks run in order and stop at the first absence. If ivCover is missing, the
        // message names ivCover even when ivDelete and ivPlay are also missing.
        int id = R.id.ivCover;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (roundedImageView != null) {
            id = R.id.ivDelete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.ivPlay;
                // The first AppCompatImageView found (ivDelete) becomes deleteImage and this one
                // (ivPlay) becomes playImage, matching the constructor's argument order.
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView2 != null) {
                    SquareTrendPublishViewSelectVideoDisplayBinding squareTrendPublishViewSelectVideoDisplayBinding = new SquareTrendPublishViewSelectVideoDisplayBinding(rootView, roundedImageView, appCompatImageView, appCompatImageView2);
                    MethodTracer.o(38348);
                    return squareTrendPublishViewSelectVideoDisplayBinding;
                }
            }
        }
        // id still holds the last id tried, so the message points at the view that failed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38348);
        throw nullPointerException;
    }
}

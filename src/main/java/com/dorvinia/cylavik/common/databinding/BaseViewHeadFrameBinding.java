/*
 * Gives typed access to a head-frame layout that holds a plain frame image and an SVGA frame view.
 * bind looks up both children by id under a given root and throws NullPointerException naming the
 * id it could not find. inflate adds the layout's views straight into the parent and then binds
 * against that parent, so the parent itself becomes rootView.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class BaseViewHeadFrameBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    @androidx.annotation.NonNull
    public final ImageView avatarFrame;

    @androidx.annotation.NonNull
    public final LtSvgaImageView svgaAvatarFrame;

    public BaseViewHeadFrameBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView avatarFrame, @androidx.annotation.NonNull LtSvgaImageView svgaAvatarFrame) {
        this.rootView = rootView;
        this.avatarFrame = avatarFrame;
        this.svgaAvatarFrame = svgaAvatarFrame;
    }

    @androidx.annotation.NonNull
    public static BaseViewHeadFrameBinding bind(@androidx.annotation.NonNull View viewBinding) {
        // Every path calls exit with the same number as this enter, including the throwing path,
        // so the two calls stay paired.
        MethodTracer.enter(113714);
        View rootView = viewBinding;
        // id always holds the id currently being looked up, so when the frame image is found but
        // the SVGA view is not, the message names the SVGA id.
        int id = R.id.iv_avatar_frame;
        ImageView colIconIv = ViewBindings.findChildViewById(rootView, id);
        if (colIconIv != null) {
            id = R.id.svga_avatar_frame;
            LtSvgaImageView svgaAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (svgaAvatarFrame != null) {
                BaseViewHeadFrameBinding baseViewHeadFrameBinding = new BaseViewHeadFrameBinding(viewBinding, colIconIv, svgaAvatarFrame);
                MethodTracer.exit(113714);
                return baseViewHeadFrameBinding;

            }
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.exit(113714);
        throw nullPointerException;
    }

    @androidx.annotation.NonNull
    public static BaseViewHeadFrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        MethodTracer.enter(113711);
        // A null parent throws before anything is inflated, because the layout's views can only be
        // added into an existing parent.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(113711);
            throw nullPointerException;
        } else {
            // The inflater's return value is ignored and bind searches parent, so the children
            // must land directly inside parent for the lookups to succeed.
            inflater.inflate(R.layout.base_view_head_frame, parent);
            BaseViewHeadFrameBinding bind = bind(parent);
            MethodTracer.exit(113711);
            return bind;
        }
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}

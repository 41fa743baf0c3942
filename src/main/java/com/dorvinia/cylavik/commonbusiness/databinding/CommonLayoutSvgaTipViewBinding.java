/*
 * Binds the tip layout's two required children, an SVGAImageView and a TextView, into one holder
 * with final fields. inflate adds the layout to a given parent and then calls bind on that parent,
 * so the parent becomes the binding's root. bind looks the children up in a fixed order and throws
 * when one is absent. Every path leaves MethodTracer with the same tag it entered with.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonLayoutSvgaTipViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final TextView tipText;

    public CommonLayoutSvgaTipViewBinding(@NonNull View rootView, @NonNull SVGAImageView svgaImage,
                                             @NonNull TextView tipText) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutSvgaTipViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(107255);
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with an exception whose message is parent.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107255);
            throw npe;
        }
        inflater.inflate(R.layout.common_layout_svga_tip_view, parent);
        CommonLayoutSvgaTipViewBinding it = CommonLayoutSvgaTipViewBinding.bind(parent);
        MethodTracer.exit(107255);
        return it;
    }

    @NonNull
    public static CommonLayoutSvgaTipViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107256);
        int id;
        // Leaving this block by break means a lookup failed, and id still holds the failing ID.
        // For example, a missing tvTip leaves id at R.id.tvTip for the message below.
        missingId: {
            id = R.id.ivSVAG;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            CommonLayoutSvgaTipViewBinding it = new CommonLayoutSvgaTipViewBinding(rootView, svgaImage,
                    tipText);
            MethodTracer.exit(107256);
            return it;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107256);
        throw nPE;
    }
}

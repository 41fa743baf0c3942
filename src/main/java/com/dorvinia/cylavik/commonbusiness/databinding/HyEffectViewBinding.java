/*
 * Binds the effect view layout's two required views, an LtSvgaImageView and a WalrusAnimView,
 * under one root. inflate attaches the layout to the given parent and binds on that parent. bind
 * looks up svgaImageView and then walrusAnimView and throws a NullPointerException naming the
 * first ID it cannot find. MethodTracer enter and exit calls with a shared tag wrap both static
 * methods on every path.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HyEffectViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LtSvgaImageView svgaImage;

    @NonNull
    public final WalrusAnimView walrusAnim;

    public HyEffectViewBinding(@NonNull View rootView, @NonNull LtSvgaImageView svgaImage,
                                  @NonNull WalrusAnimView walrusAnim) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
        this.walrusAnim = walrusAnim;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HyEffectViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(107943);
        // A null parent is rejected explicitly because @NonNull has no runtime effect. The tracer
        // exits before the throw.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107943);
            throw npe;
        }
        inflater.inflate(R.layout.hy_effect_view, parent);
        HyEffectViewBinding it = HyEffectViewBinding.bind(parent);
        MethodTracer.exit(107943);
        return it;
    }

    @NonNull
    public static HyEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107944);
        int id;
        // If svgaImageView is absent, the break leaves id at R.id.svgaImageView, so walrusAnimView
        // is never searched and only the first name is reported.
        missingId: {
            id = R.id.svgaImageView;
            LtSvgaImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.walrusAnimView;
            WalrusAnimView walrusAnim = ViewBindings.findChildViewById(rootView, id);
            if (walrusAnim == null) {
                break missingId;
            }

            HyEffectViewBinding it = new HyEffectViewBinding(rootView, svgaImage, walrusAnim);
            MethodTracer.exit(107944);
            return it;
        }
        // Converts the failing numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107944);
        throw nPE;
    }
}

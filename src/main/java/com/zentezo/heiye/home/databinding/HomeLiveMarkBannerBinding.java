/*
 * Binds a layout that inflate places directly into the caller's parent, which then serves as the
 * binding's root. bind requires two HYEffectView children, looked up bottom first and then top,
 * and throws a NullPointerException naming the first missing id. getRoot returns the stored root
 * with no tracer calls, while both factories pair enter and exit on every return and throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * HomeLiveMarkBanner对应的viewbinding
 */
public final class HomeLiveMarkBannerBinding implements ViewBinding {
    /**
     * Holds the view bind was given; when built via inflate this is the parent into which the
     * layout was inflated.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView bannerBottomView;

    @NonNull
    public final HYEffectView bannerTopView;

    public HomeLiveMarkBannerBinding(@NonNull View rootView,
                                     @NonNull HYEffectView bannerBottomView,
                                     @NonNull HYEffectView bannerTopView) {
        this.rootView = rootView;
        this.bannerBottomView = bannerBottomView;
        this.bannerTopView = bannerTopView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLiveMarkBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent
    ) {
        MethodTracer.onMethodEnter(32915);
        // @NonNull is not checked at runtime, so this explicit test makes a null parent fail with
        // the message "parent" before inflation.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(32915);
            throw nullPointerException;
        }

        // With a non-null parent, this inflate overload adds the inflated content to parent, so
        // the two effect views end up under it.
        inflater.inflate(R.layout.home_live_mark_banner, parent);
        // bind searches the parent, because the inflated children now live there.
        HomeLiveMarkBannerBinding binding = bind(parent);
        MethodTracer.onMethodExit(32915);
        return binding;
    }

    @NonNull
    public static HomeLiveMarkBannerBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(32916);
        int id;
        missingId:
        {
            // The bottom view is checked before the top one. If only effectViewBannerTop is
            // missing, id remains R.id.effectViewBannerTop when the block is left.
            id = R.id.effectViewBannerBottom;
            HYEffectView effectViewBannerBottom = ViewBindings.findChildViewById(rootView, id);
            if (effectViewBannerBottom != null) {
                id = R.id.effectViewBannerTop;
                HYEffectView effectViewBannerTop = ViewBindings.findChildViewById(rootView, id);
                if (effectViewBannerTop != null) {
                    // rootView is stored uncast, so the root can be any View type.
                    HomeLiveMarkBannerBinding binding = new HomeLiveMarkBannerBinding(rootView,
                            effectViewBannerBottom,
                            effectViewBannerTop);
                    MethodTracer.onMethodExit(32916);
                    return binding;
                }
            }
            // Only reached when one of the two lookups returned null.
            break missingId;
        }
        // The missing id is reported by its full resource name, obtained from the root's
        // resources.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        // Exit 32916 is recorded before the throw so the failure path has an exit matching its
        // enter call.
        MethodTracer.onMethodExit(32916);
        throw exception;
    }
}

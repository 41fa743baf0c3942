/*
 * Binds a tab strip whose views are inflated straight into a caller-supplied parent. inflate adds
 * the layout's views to the parent and then binds the parent itself, so the parent becomes the
 * holder's root. bind needs only the MagicIndicator and throws NullPointerException if it is
 * absent. There is no parentless inflate, so a parent is always required.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPlayerhomeTabBinding implements ViewBinding {
    /**
     * Typed as plain View because the root here is whatever container the views were inflated
     * into.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MagicIndicator indicator;

    public SocialViewPlayerhomeTabBinding(
            @NonNull View rootView,
            @NonNull MagicIndicator indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialViewPlayerhomeTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.begin(113835);
        // @NonNull is not checked at run time, so this explicit test turns a null parent into a
        // NullPointerException with the message "parent".
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent because parent is
            // non-null, so no separate addView is done.
            inflater.inflate(R.layout.social_view_playerhome_tab, parent);
            // parent, not the inflated result, is searched and kept as the root.
            SocialViewPlayerhomeTabBinding bind = bind(parent);
            MethodTracer.end(113835);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.end(113835);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewPlayerhomeTabBinding bind(@NonNull View rootView) {
        MethodTracer.begin(113836);
        String missingId;
        // The message uses this name, which differs from both the field name and the resource id.
        missingId = "indicatorLiveHome";
        MagicIndicator indicator = rootView.findViewById(R.id.indicator_live_home);
        if (indicator != null) {
            // Unlike the other binders, bind keeps the root without a cast, so any view type is
            // accepted.
            SocialViewPlayerhomeTabBinding socialViewPlayerhomeTabBinding = new SocialViewPlayerhomeTabBinding(rootView, indicator);
            MethodTracer.end(113836);
            return socialViewPlayerhomeTabBinding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.end(113836);
            throw nullPointerException;
        }
    }
}

/*
 * Turns the tip toast layout into an object that holds its LinearLayout root and one TextView. The
 * inflate overloads create the tree from R.layout.view_trend_public_tip_toast, optionally add it
 * to a parent, and pass it to bind. bind finds the single text child or throws a
 * NullPointerException. Each traced method brackets its work with matching MethodTracer enter and
 * exit ids.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendPublicTipToastBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTrendPublic;

    public ViewTrendPublicTipToastBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvTrendPublic = textView;
    }

    @NonNull
    public static ViewTrendPublicTipToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(40854);
        // Inflating without a parent gives a detached root with no container layout params.
        ViewTrendPublicTipToastBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(40854);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(40857);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.exit(40857);
        return rootLayout;
    }

    @NonNull
    public static ViewTrendPublicTipToastBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(40855);
        // The parent, when given, is used only for layout params; the addView below attaches it
        // and needs a non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.view_trend_public_tip_toast, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewTrendPublicTipToastBinding binding = bind(inflate);
        MethodTracer.exit(40855);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewTrendPublicTipToastBinding bind(@NonNull View view) {
        MethodTracer.enter(40856);
        TextView textView = (TextView) view.findViewById(R.id.tv_trend_public);
        if (textView != null) {
            // The root cast requires a LinearLayout; any other root type throws
            // ClassCastException.
            ViewTrendPublicTipToastBinding viewTrendPublicTipToastBinding = new ViewTrendPublicTipToastBinding((LinearLayout) view, textView);
            MethodTracer.exit(40856);
            return viewTrendPublicTipToastBinding;
        }
        // There is only one required child, so the message name is fixed: a missing
        // tv_trend_public always reports "tvTrendPublic".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("tvTrendPublic"));
        MethodTracer.exit(40856);
        throw nullPointerException;
    }
}

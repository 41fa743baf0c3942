/*
 * Binds the home_view_net_unconnect layout to a RelativeLayout root, left and right
 * IconFontTextViews and a tips TextView. Both inflate overloads end in bind, which finds
 * left_icon, right_icon and tv_tips in that order. If one is not found, bind throws a
 * NullPointerException naming the first missing field. getRoot returns the same RelativeLayout as
 * getRootLayout, typed as a plain View to meet the ViewBinding interface.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewNetUnconnectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final IconFontTextView leftIcon;
    @NonNull
    public final IconFontTextView rightIcon;
    @NonNull
    public final TextView tvTips;

    public HomeViewNetUnconnectBinding(@NonNull RelativeLayout rootView, @NonNull IconFontTextView leftIcon, @NonNull IconFontTextView rightIcon, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tvTips = tvTips;
    }

    @NonNull
    public static HomeViewNetUnconnectBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(90899);
        // Null parent and no attach: the view gets no layout params from a parent.
        HomeViewNetUnconnectBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(90899);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(90902);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.end(90902);
        return rootLayout;
    }

    @NonNull
    public static HomeViewNetUnconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.begin(90900);
        // Inflated with attachToRoot false, so inflate returns the layout's own root, which bind
        // needs; the optional addView below does the attaching.
        View inflate = inflater.inflate(R.layout.home_view_net_unconnect, viewGroup, false);
        if (attachToParent) {
            // Throws if attachToParent is true but viewGroup is null.
            viewGroup.addView(inflate);
        }
        HomeViewNetUnconnectBinding bind = bind(inflate);
        MethodTracer.end(90900);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static HomeViewNetUnconnectBinding bind(@NonNull View view) {
        String str;
        MethodTracer.begin(90901);
        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.left_icon);
        if (iconFontTextView != null) {
            IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.right_icon);
            if (iconFontTextView2 != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_tips);
                if (textView != null) {
                    // view must be a RelativeLayout, the root of this layout, or the cast fails.
                    HomeViewNetUnconnectBinding homeViewNetUnconnectBinding = new HomeViewNetUnconnectBinding((RelativeLayout) view, iconFontTextView, iconFontTextView2, textView);
                    MethodTracer.end(90901);
                    return homeViewNetUnconnectBinding;
                }
                str = "tvTips";
            } else {
                str = "rightIcon";
            }
        } else {
            str = "leftIcon";
        }
        // For example, a view with left_icon but no right_icon gives "Missing required view with
        // ID: rightIcon". end runs before the throw so the trace span closes.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.end(90901);
        throw nullPointerException;
    }
}

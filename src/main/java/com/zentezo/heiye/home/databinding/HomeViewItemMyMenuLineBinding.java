/*
 * Binds the menu line item layout: a ConstraintLayout root holding an IconFontTextView and a title
 * TextView. The one-argument inflate passes a null parent to the three-argument inflate. That
 * overload inflates home_view_item_my_menu_line and then calls bind, which also works on a view
 * inflated elsewhere. If a child is missing, a NullPointerException naming its field is thrown.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewItemMyMenuLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView iconMore;
    @NonNull
    public final TextView tvMenuTitle;

    public HomeViewItemMyMenuLineBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView iconMore, @NonNull TextView tvMenuTitle) {
        this.rootView = rootView;
        this.iconMore = iconMore;
        this.tvMenuTitle = tvMenuTitle;
    }

    @NonNull
    public static HomeViewItemMyMenuLineBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(91323);
        HomeViewItemMyMenuLineBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(91323);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(91326);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.end(91326);
        return rootLayout;
    }

    @NonNull
    public static HomeViewItemMyMenuLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.begin(91324);
        // viewGroup only supplies layout params here; attaching happens below, so the return value
        // stays the inflated root.
        View inflate = inflater.inflate(R.layout.home_view_item_my_menu_line, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        HomeViewItemMyMenuLineBinding bind = bind(inflate);
        MethodTracer.end(91324);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static HomeViewItemMyMenuLineBinding bind(@NonNull View view) {
        String str;
        MethodTracer.begin(91325);
        // icon_more is checked before tv_menu_title, so if both are absent the message names
        // iconMore.
        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.icon_more);
        if (iconFontTextView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_menu_title);
            if (textView != null) {
                // The view is cast to ConstraintLayout, so bind must receive the layout's root,
                // not a child.
                HomeViewItemMyMenuLineBinding homeViewItemMyMenuLineBinding = new HomeViewItemMyMenuLineBinding((ConstraintLayout) view, iconFontTextView, textView);
                MethodTracer.end(91325);
                return homeViewItemMyMenuLineBinding;
            }
            str = "tvMenuTitle";
        } else {
            str = "iconMore";
        }
        // end is called before the throw, so the tracer span opened above is closed on failure as
        // well.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.end(91325);
        throw nullPointerException;
    }
}

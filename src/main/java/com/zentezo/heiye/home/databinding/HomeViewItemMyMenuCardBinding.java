/*
 * Binds a menu card layout, a CardView holding a background image, a menu icon and a title, into
 * typed fields. Both inflate methods inflate the layout and end in bind, which finds the three
 * children in order and throws on the first one missing, so a constructed binding has no null
 * fields. MethodTracer enter and exit share one id per method, and exit also runs before the
 * throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeViewItemMyMenuCardBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivMenuItemIcon;
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView tvMenuTitle;

    /**
     * The two ImageView arguments share a type, so swapping ivBg and ivMenuItemIcon compiles but
     * binds the wrong images; bind passes them in this order.
     */
    public HomeViewItemMyMenuCardBinding(@NonNull CardView rootView, @NonNull ImageView ivBg, @NonNull ImageView ivMenuItemIcon, @NonNull TextView tvMenuTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivMenuItemIcon = ivMenuItemIcon;
        this.tvMenuTitle = tvMenuTitle;
    }

    @NonNull
    public static HomeViewItemMyMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(88245);
        HomeViewItemMyMenuCardBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(88245);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(88248);
        CardView root = getRootView();
        MethodTracer.exit(88248);
        return root;
    }

    @NonNull
    public static HomeViewItemMyMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(88246);
        // Attach is false so the CardView root comes back for bind, with the parent only providing
        // layout params. addView then attaches it, which requires a non-null parent if
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.home_view_item_my_menu_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeViewItemMyMenuCardBinding bind = bind(inflate);
        MethodTracer.exit(88246);
        return bind;
    }

    @NonNull
    public CardView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeViewItemMyMenuCardBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(88247);
        // If ivBg is present but ivMenuItemIcon and tv_menu_title are both missing, the message
        // names ivMenuItemIcon, because the title is never looked up.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBg);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivMenuItemIcon);
            if (imageView2 != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_menu_title);
                if (textView != null) {
                    // Requires the bound view to be a CardView; any other root type throws
                    // ClassCastException.
                    HomeViewItemMyMenuCardBinding homeViewItemMyMenuCardBinding = new HomeViewItemMyMenuCardBinding((CardView) view, imageView, imageView2, textView);
                    MethodTracer.exit(88247);
                    return homeViewItemMyMenuCardBinding;
                }
                str = "tvMenuTitle";
            } else {
                str = "ivMenuItemIcon";
            }
        } else {
            str = "ivBg";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(88247);
        throw nullPointerException;
    }
}

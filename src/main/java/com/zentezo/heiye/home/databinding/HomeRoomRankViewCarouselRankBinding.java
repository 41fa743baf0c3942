/*
 * Binds one card's views: an icon-font logo, a background image, a "more" text, three plain views
 * and two view stubs. inflate places the layout's views directly inside a parent that must not be
 * null and binds against that parent, so getRoot returns the caller's ViewGroup. bind checks all
 * nine children in order and throws on the first one missing.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class HomeRoomRankViewCarouselRankBinding implements ViewBinding {

    public final IconFontTextView iftvLogo;

    public final ImageView ivBg;

    public final View rootView;

    public final TextView tvMore;

    public final View viewClickBlock;

    public final View viewHotArea;

    public final View viewRankArea;

    /**
     * Holds the stub itself. After ViewStub.inflate the stub leaves the hierarchy but this field
     * still points to it, so the inflated content has to be taken from inflate's return value.
     */
    public final ViewStub vsHotRank;

    public final ViewStub vsRank;

    public HomeRoomRankViewCarouselRankBinding(View view, IconFontTextView iconFontTextView, ImageView imageView, TextView textView, View view2, View view3, View view4, ViewStub viewStub, ViewStub viewStub2) {
        this.rootView = view;
        this.iftvLogo = iconFontTextView;
        this.ivBg = imageView;
        this.tvMore = textView;
        this.viewClickBlock = view2;
        this.viewHotArea = view3;
        this.viewRankArea = view4;
        this.vsHotRank = viewStub;
        this.vsRank = viewStub2;
    }

    public static HomeRoomRankViewCarouselRankBinding bind(View view) {
        // The three plain views are declared up front because they are assigned inside the
        // combined condition below and then passed to the constructor.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        MethodTracer.i(33166);
        int id = R.id.iftvLogo;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
        if (iconFontTextView != null) {
            id = R.id.ivBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tvMore;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                // Each id assignment inside the condition runs just before its lookup, and &&
                // stops at the first null, so id still names the failed view when control reaches
                // the throw. For example, a missing viewHotArea leaves id at R.id.viewHotArea, and
                // viewRankArea is never searched. These three stay plain Views, so no cast can
                // fail for them.
                if (textView != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.viewClickBlock))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = R.id.viewHotArea))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (id = R.id.viewRankArea))) != null) {
                    id = R.id.vsHotRank;
                    // Both stubs must still be in the tree when bind runs. Once a stub has been
                    // inflated it is no longer found, and this method throws.
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (viewStub != null) {
                        id = R.id.vsRank;
                        ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (viewStub2 != null) {
                            HomeRoomRankViewCarouselRankBinding homeRoomRankViewCarouselRankBinding = new HomeRoomRankViewCarouselRankBinding(view, iconFontTextView, imageView, textView, findChildViewById, findChildViewById2, findChildViewById3, viewStub, viewStub2);
                            MethodTracer.o(33166);
                            return homeRoomRankViewCarouselRankBinding;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33166);
        throw nullPointerException;
    }

    public static HomeRoomRankViewCarouselRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33165);
        // A null parent throws NullPointerException("parent") before inflating. Otherwise the
        // layout's views join the parent directly and the parent is then bound.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_rank_view_carousel_rank, viewGroup);
            HomeRoomRankViewCarouselRankBinding bind = bind(viewGroup);
            MethodTracer.o(33165);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33165);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

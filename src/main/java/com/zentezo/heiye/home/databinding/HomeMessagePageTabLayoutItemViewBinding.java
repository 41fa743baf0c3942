/*
 * Binding for a tab item layout that looks up seven required child views by ID under one root view
 * and keeps them in final public fields. bind checks each child in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that ID's resource. inflate
 * inflates the layout into a non-null parent and then binds the parent itself, so the parent
 * becomes rootView. Each exit path, whether a return or a throw, calls MethodTracer.o with the
 * same number that was passed to MethodTracer.i on entry.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

/**
 * Instances come from bind or inflate, or from the constructor when the caller already holds every
 * view. No field is ever reassigned after construction.
 */
public final class HomeMessagePageTabLayoutItemViewBinding implements ViewBinding {

    /**
     * This is the view that was passed to bind, and the child fields were found under it. When the
     * binding comes from inflate, it is the parent ViewGroup rather than the inflated layout.
     */
    public final View rootView;

    public final ConstraintLayout clIndicator;

    public final FrameLayout flScaleAnimView;

    public final ImageView ivIndicator;

    public final ImageView ivIndicatorLine;

    public final ImageView ivIndicatorStart;

    public final View pointView;

    public final TextView tvTitle;

    /**
     * Arguments map to fields in declaration order. The constructor checks nothing, so a direct
     * caller must pass non-null views itself.
     */
    public HomeMessagePageTabLayoutItemViewBinding(View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, View view2, TextView textView) {
        this.rootView = view;
        this.clIndicator = constraintLayout;
        this.flScaleAnimView = frameLayout;
        this.ivIndicator = imageView;
        this.ivIndicatorLine = imageView2;
        this.ivIndicatorStart = imageView3;
        this.pointView = view2;
        this.tvTitle = textView;
    }

    /**
     * Returns a binding only when all seven IDs resolve. Otherwise it throws, and the caller never
     * gets a partial binding.
     */
    public static HomeMessagePageTabLayoutItemViewBinding bind(View view) {
        MethodTracer.i(32918);
        // id is updated before each lookup so that, after a failed check, it still holds the ID
        // that was missing. For example, if ivIndicator is absent, control falls to the throw with
        // id equal to R.id.ivIndicator.
        int id = R.id.clIndicator;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.flScaleAnimView;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.ivIndicator;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ivIndicatorLine;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ivIndicatorStart;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.pointView;
                            // pointView is kept as a plain View, so any widget type with this ID
                            // is accepted and no cast is needed.
                            View findViewById = ViewBindings.findChildViewById(view, id);
                            if (findViewById != null) {
                                id = R.id.tvTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    HomeMessagePageTabLayoutItemViewBinding homeMessagePageTabLayoutItemViewBinding = new HomeMessagePageTabLayoutItemViewBinding(view, constraintLayout, frameLayout, imageView, imageView2, imageView3, findViewById, textView);
                                    MethodTracer.o(32918);
                                    return homeMessagePageTabLayoutItemViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource, for example the resource name of R.id.ivIndicator, by
        // resolving id through the root view's Resources.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(32918);
        throw nullPointerException;
    }

    /**
     * A null parent throws NullPointerException("parent") before anything is inflated.
     */
    public static HomeMessagePageTabLayoutItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(32917);
        if (viewGroup != null) {
            // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
            // viewGroup. That is why the lookups below search the parent.
            layoutInflater.inflate(R.layout.home_message_page_tab_layout_item_view, viewGroup);
            // bind runs on the parent, so the parent must not already hold other views with these
            // same IDs, or findChildViewById may return one of them instead.
            HomeMessagePageTabLayoutItemViewBinding bind = bind(viewGroup);
            MethodTracer.o(32917);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(32917);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the list footer layout, whose LinearLayout root holds a bottom view, a normal hint text, a
 * footer FrameLayout, and a loading layout with its own text and AVLoadingIndicatorView. bind
 * looks up all six children by id in a fixed order and passes them, with the cast root, to the
 * constructor, which only stores them. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id, so a binding returned by bind has every field non-null.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.common.R;

public final class BaseViewListFooterLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View listFooterBottomView;

    @NonNull
    public final TextView listFooterHintNormal;

    @NonNull
    public final FrameLayout listFooterLayout;

    @NonNull
    public final LinearLayout listFooterLoadingLayout;

    @NonNull
    public final TextView listFooterLoadingText;

    @NonNull
    public final AVLoadingIndicatorView listFooterLoadingView;

    /**
     * Stores each view as given, with no checks; bind is the path that ensures they are non-null
     * and were found under the same root.
     */
    public BaseViewListFooterLoadingBinding(@NonNull LinearLayout rootView, @NonNull View listFooterBottomView,
            @NonNull TextView listFooterHintNormal, @NonNull FrameLayout listFooterLayout,
            @NonNull LinearLayout listFooterLoadingLayout, @NonNull TextView listFooterLoadingText,
            @NonNull AVLoadingIndicatorView listFooterLoadingView) {
        this.rootView = rootView;
        this.listFooterBottomView = listFooterBottomView;
        this.listFooterHintNormal = listFooterHintNormal;
        this.listFooterLayout = listFooterLayout;
        this.listFooterLoadingLayout = listFooterLoadingLayout;
        this.listFooterLoadingText = listFooterLoadingText;
        this.listFooterLoadingView = listFooterLoadingView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51889);
        LinearLayout root = getRootLayout();
        MethodTracer.o(51889);
        return root;
    }

    /**
     * rootView must be the inflated footer root, and the cast to LinearLayout at the end throws
     * ClassCastException if it is another type.
     */
    public static BaseViewListFooterLoadingBinding bind(@NonNull View rootView) {
        MethodTracer.i(51888);
        int id;
        // id is reassigned before each lookup, so when one returns null and breaks out, id still
        // names that view; for example, if only list_footer_layout is absent, the first two
        // lookups succeed and the error reports list_footer_layout.
        missingId: {
            id = R.id.list_footer_bottom_view;
            View listFooterBottomView = ViewBindings.findChildViewById(rootView, id);
            if (listFooterBottomView == null) {
                break missingId;
            }

            id = R.id.list_footer_hint_normal;
            TextView listFooterHintNormal = ViewBindings.findChildViewById(rootView, id);
            if (listFooterHintNormal == null) {
                break missingId;
            }

            id = R.id.list_footer_layout;
            FrameLayout listFooterLayout = ViewBindings.findChildViewById(rootView, id);
            if (listFooterLayout == null) {
                break missingId;
            }

            id = R.id.list_footer_loading_layout;
            LinearLayout listFooterLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (listFooterLoadingLayout == null) {
                break missingId;
            }

            id = R.id.list_footer_loading_text;
            TextView listFooterLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (listFooterLoadingText == null) {
                break missingId;
            }

            id = R.id.list_footer_loading_view;
            AVLoadingIndicatorView listFooterLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (listFooterLoadingView == null) {
                break missingId;
            }

            BaseViewListFooterLoadingBinding binding = new BaseViewListFooterLoadingBinding((LinearLayout) rootView,
                    listFooterBottomView, listFooterHintNormal, listFooterLayout, listFooterLoadingLayout,
                    listFooterLoadingText, listFooterLoadingView);
            MethodTracer.o(51888);
            return binding;
        }
        // The message is the fixed prefix joined with the resource's full name, and the matching
        // tracer call is made before throwing so it happens on this path too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(51888);
        throw exception;
    }
}

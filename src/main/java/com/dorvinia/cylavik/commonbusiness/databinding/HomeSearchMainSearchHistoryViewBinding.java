/*
 * Binds a layout whose root is a ConstraintLayout holding a LinearLayout and a title TextView.
 * inflate creates the layout detached, adds it to parent only when asked, and binds the newly
 * inflated view. The root is therefore the layout's own top view, not the parent. bind looks up
 * the two children and then casts the root to ConstraintLayout.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 搜索历史记录
 */
public final class HomeSearchMainSearchHistoryViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout icClearAll;

    public final TextView searchHistoryTitle;

    public HomeSearchMainSearchHistoryViewBinding(ConstraintLayout rootView,
                                                  LinearLayout icClearAll,
                                                  TextView searchHistoryTitle) {
        this.rootView = rootView;
        this.icClearAll = icClearAll;
        this.searchHistoryTitle = searchHistoryTitle;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(45916);
        ConstraintLayout root = getRootView();
        MethodTracer.o(45916);
        return root;
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView runs
     * and a null parent throws NullPointerException.
     */
    public static HomeSearchMainSearchHistoryViewBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent,
                                                                 boolean attachToParent) {
        MethodTracer.i(45914);
        // Passing false stops the inflater from attaching the view, while parent can still supply
        // layout parameters for the root. The addView below then attaches the view explicitly.
        View inflate = inflater.inflate(R.layout.home_search_main_search_history_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeSearchMainSearchHistoryViewBinding binding = bind(inflate);
        MethodTracer.o(45914);
        return binding;
    }

    public static HomeSearchMainSearchHistoryViewBinding bind(View rootView) {
        MethodTracer.i(45915);
        // If ic_clear_all is found but search_history_title is not, id holds
        // R.id.search_history_title at the throw, so the message names the title view.
        int id = R.id.ic_clear_all;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.search_history_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                HomeSearchMainSearchHistoryViewBinding homeSearchMainSearchHistoryViewBinding =
                        new HomeSearchMainSearchHistoryViewBinding((ConstraintLayout) rootView, linearLayout, textView);
                MethodTracer.o(45915);
                return homeSearchMainSearchHistoryViewBinding;
            }
        }
        NullPointerException nullPointerException =
                new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        MethodTracer.o(45915);
        throw nullPointerException;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}

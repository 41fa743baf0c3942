/*
 * Binds the tab-strip layout: inflate builds the view tree and hands it to bind, which finds the
 * indicator FrameLayout and the tab LinearLayoutCompat by id and wraps them with the root. The
 * root must be a HorizontalScrollView and fills both rootView and scrollView. If a child is
 * absent, bind throws a NullPointerException naming that id rather than returning a partly filled
 * binding.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public final class BaseSpiderPageTabLayoutBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final FrameLayout indicatorContainer;

    @NonNull
    public final LinearLayoutCompat tabContainer;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    public BaseSpiderPageTabLayoutBinding(@NonNull HorizontalScrollView rootView,
            @NonNull FrameLayout indicatorContainer, @NonNull LinearLayoutCompat tabContainer,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.tabContainer = tabContainer;
        this.scrollView = scrollView;
    }

    @NonNull
    public HorizontalScrollView getRootScrollView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(51827);
        HorizontalScrollView root = getRootScrollView();
        MethodTracer.o(51827);
        return root;
    }

    /**
     * Inflates without attaching so the root still gets layout params built from parent, then adds
     * it by hand when attachToRoot is true; parent must be non-null in that case.
     */
    public static BaseSpiderPageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        MethodTracer.i(51825);
        View root = inflater.inflate(R.layout.base_spider_page_tab_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        BaseSpiderPageTabLayoutBinding binding = bind(root);
        MethodTracer.o(51825);
        return binding;
    }

    public static BaseSpiderPageTabLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.i(51826);
        int id;
        // A failed lookup breaks out of this block to the error path below with id still set to
        // the view that was not found; lookups run in order, so the first absent one is reported.
        missingId: {
            id = R.id.flIndicatorContainer;
            FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.llTabContainer;
            LinearLayoutCompat tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a HorizontalScrollView.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

            BaseSpiderPageTabLayoutBinding binding = new BaseSpiderPageTabLayoutBinding((HorizontalScrollView) rootView,
                    indicatorContainer, tabContainer, scrollView);
            MethodTracer.o(51826);
            return binding;
        }
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // the second tracer call runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(51826);
        throw exception;
    }
}

/*
 * Binds the loading layout, a ConstraintLayout root holding one required child view, to typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks up the child, and if
 * it is absent, throws a NullPointerException that names the missing id. getRoot returns the root
 * through getRootLayout. Each public method pairs a MethodTracer.i call with an o call that
 * carries the same number on every exit path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * A view binding for loading view.
 */
public final class AccompanyElfMainViewLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final View viewIcon;

    public AccompanyElfMainViewLoadingBinding(ConstraintLayout $rootLayout, View $viewIcon) {
        this.rootLayout = $rootLayout;
        this.viewIcon = $viewIcon;
    }

    /**
     * The view passed in must be a ConstraintLayout, or the cast in the constructor call fails
     * with ClassCastException. The child is searched for below this view, so a root that carries
     * the viewIcon id itself does not satisfy the lookup.
     */
    public static  AccompanyElfMainViewLoadingBinding bind(View view) {
        MethodTracer.i(35702);
        int id = R.id.viewIcon;
        View viewIcon = ViewBindings.findChildViewById(view, id);
        if (viewIcon == null) {
            // The resource name is looked up only on this failure path, so the message reads as
            // the readable resource name of viewIcon rather than a bare number.
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(35702);
            throw exception;
        }
        AccompanyElfMainViewLoadingBinding binding = new AccompanyElfMainViewLoadingBinding((ConstraintLayout) view, viewIcon);
        MethodTracer.o(35702);
        return binding;
    }

    public static  AccompanyElfMainViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                    boolean attachToParent) {
        MethodTracer.i(35701);
        // The layout is inflated against parent without attaching it, so parent supplies the
        // layout params while inflate still returns the layout's own root for bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewLoadingBinding binding = bind(root);
        MethodTracer.o(35701);
        return binding;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35703);
        View it = getRootLayout();
        MethodTracer.o(35703);
        return it;
    }

}

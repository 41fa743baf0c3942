/*
 * Binds the semicircle selector layout to typed fields: a FrameLayout root, a plain RecyclerView
 * and a custom circle recycler view. inflate builds the tree and calls bind. bind resolves the
 * large list, then the tiny list, and constructs the binding only when both are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainCircleRecyclerView;

/**
 * A view binding for mine elf semicircle selector view.
 */
public final class AccompanyElfMainViewSemicircleSelectorBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final RecyclerView largeList;

    public final AccompanyElfMainCircleRecyclerView tinyList;

    public AccompanyElfMainViewSemicircleSelectorBinding(FrameLayout $rootLayout,
                                                         RecyclerView $largeList, AccompanyElfMainCircleRecyclerView $tinyList) {
        this.rootLayout = $rootLayout;
        this.largeList = $largeList;
        this.tinyList = $tinyList;
    }

    public static AccompanyElfMainViewSemicircleSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                        boolean attachToParent) {
        MethodTracer.i(35741);
        // The root is inflated with parent's layout params but not attached, so bind receives the
        // layout's own root. Attaching is a separate step that requires a non-null parent.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_semicircle_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewSemicircleSelectorBinding binding = bind(root);
        MethodTracer.o(35741);
        return binding;
    }

    /**
     * rootView must be a FrameLayout for the final cast. Both lists are searched for below it.
     */
    public static AccompanyElfMainViewSemicircleSelectorBinding bind(View rootView) {
        MethodTracer.i(35742);
        // Leaving the block means the view with the current id was not found.
        int id;
        // A break leaves id at the failing lookup's id for the message after the block. Lookup
        // order decides which id is named: if rvLarge is missing, the message names rvLarge even
        // when rvTiny is missing too.
        missingId:
        {
            id = R.id.rvLarge;
            RecyclerView largeList = ViewBindings.findChildViewById(rootView, id);
            if (largeList == null) {
                break missingId;
            }

            id = R.id.rvTiny;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view with id rvTiny of another class fails here with
            // ClassCastException rather than returning null.
            AccompanyElfMainCircleRecyclerView tinyList = ViewBindings.findChildViewById(rootView, id);
            if (tinyList == null) {
                break missingId;
            }

            AccompanyElfMainViewSemicircleSelectorBinding binding = new AccompanyElfMainViewSemicircleSelectorBinding((FrameLayout) rootView, largeList,
                    tinyList);
            MethodTracer.o(35742);
            return binding;
        }
        // The numeric id is turned into its resource name only on failure, so the exception states
        // which list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35742);
        throw exception;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35743);
        View it = getRootLayout();
        MethodTracer.o(35743);
        return it;
    }

}

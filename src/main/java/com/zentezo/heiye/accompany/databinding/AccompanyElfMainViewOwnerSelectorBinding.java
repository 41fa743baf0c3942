/*
 * Binds the owner selector layout, a ConstraintLayout root with one required list, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the list by id and
 * throws a NullPointerException naming the id when it is absent. getRoot returns the root layout
 * through getRootLayout.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * A view binding for mine elf owner selector list.
 */
public final class AccompanyElfMainViewOwnerSelectorBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView ownerContainer;

    public AccompanyElfMainViewOwnerSelectorBinding(ConstraintLayout $rootLayout,
                                                    RecyclerView $ownerContainer) {
        this.rootLayout = $rootLayout;
        this.ownerContainer = $ownerContainer;
    }

    public static AccompanyElfMainViewOwnerSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                   boolean attachToParent) {
        MethodTracer.i(35729);
        // Inflating against parent without attaching keeps parent's layout params on the root and
        // makes inflate return that root for bind. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_owner_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewOwnerSelectorBinding binding = bind(root);
        MethodTracer.o(35729);
        return binding;
    }

    /**
     * view must be a ConstraintLayout, or the constructor call's cast throws ClassCastException.
     * The list is searched for below view only.
     */
    public static AccompanyElfMainViewOwnerSelectorBinding bind(View view) {
        MethodTracer.i(35730);
        int id = R.id.rvOwnerContainer;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            // Resolving the resource name here makes the exception name the rvOwnerContainer id in
            // readable form instead of as a number.
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // The o call runs before the throw so the failure exit is paired with the entry call
            // as well.
            MethodTracer.o(35730);
            throw exception;
        }
        AccompanyElfMainViewOwnerSelectorBinding binding = new AccompanyElfMainViewOwnerSelectorBinding((ConstraintLayout) view, recyclerView);
        MethodTracer.o(35730);
        return binding;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35731);
        View it = getRootLayout();
        MethodTracer.o(35731);
        return it;
    }

}

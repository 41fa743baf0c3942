/*
 * Binds two children, ivSelectMark and tvSelectStatus, which the live_dating_seat_choice_status
 * layout places directly into a parent supplied by the caller. inflate attaches the layout's
 * content to that parent and then binds the parent itself, so the parent becomes the binding's
 * root. bind can also be called on a parent that has already been filled this way.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaSeatChoiceStatusBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivSelectMark;

    @androidx.annotation.NonNull
    public final com.zentezo.hy.basic.ui.widget.IconFontTextView tvSelectStatus;

    public MiteViaSeatChoiceStatusBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull android.widget.ImageView ivSelectMark,
            @androidx.annotation.NonNull com.zentezo.hy.basic.ui.widget.IconFontTextView tvSelectStatus) {
        this.rootView = rootView;
        this.ivSelectMark = ivSelectMark;
        this.tvSelectStatus = tvSelectStatus;
    }

    /**
     * Unlike getRoot in the other bindings, this return is not wrapped in MethodTracer calls.
     */
    @Override
    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws NullPointerException("parent") before anything is inflated, whatever
     * the annotation says about callers.
     */
    @androidx.annotation.NonNull
    public static MiteViaSeatChoiceStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        MethodTracer.i(17775);
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(17775);
            throw exception;
        }
        // The two-argument inflate attaches the inflated content to parent. Its return value is
        // not used, because the binding's root is parent rather than a new view.
        inflater.inflate(R.layout.live_dating_seat_choice_status, parent);
        // Lookups search all of parent's descendants. If parent already held a view with one of
        // these ids, bind may bind that view instead of the newly inflated one.
        MiteViaSeatChoiceStatusBinding binding = bind(parent);
        MethodTracer.o(17775);
        return binding;
    }

    /**
     * rootView is kept as a plain View with no cast, so any ViewGroup that holds both ids will
     * work. A missing or wrongly typed child ends in a NullPointerException or a
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static MiteViaSeatChoiceStatusBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(17776);
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivSelectMark;
            android.widget.ImageView ivSelectMark = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectMark == null) {
                break missingId;
            }

            id = R.id.tvSelectStatus;
            com.zentezo.hy.basic.ui.widget.IconFontTextView tvSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectStatus == null) {
                break missingId;
            }

            MiteViaSeatChoiceStatusBinding binding = new MiteViaSeatChoiceStatusBinding(rootView, ivSelectMark, tvSelectStatus);
            MethodTracer.o(17776);
            return binding;
        }
        // id names the first absent view. For example, a missing tvSelectStatus produces a message
        // ending in :id/tvSelectStatus.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(17776);
        throw exception;
    }
}

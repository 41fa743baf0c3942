/*
 * Binds the skin-selector layout: a root ConstraintLayout with six plain views forming three
 * colour pairs, each pair having a normal and a selected view. inflate creates the tree and bind
 * looks up all six children in order, stopping with an exception at the first absent id. The
 * binding only holds the references; which view of a pair is shown is left to callers.
 * getRootLayout and getRoot both expose the one root object.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyElfMainViewSkinSelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewBlueNormal;
    @NonNull
    public final View viewBlueSelected;
    @NonNull
    public final View viewPurpleNormal;
    @NonNull
    public final View viewPurpleSelected;
    @NonNull
    public final View viewYellowNormal;
    @NonNull
    public final View viewYellowSelected;

    /**
     * Parameters map in order to blue normal and selected, purple normal and selected, then yellow
     * normal and selected; swapping arguments would silently mislabel the views.
     */
    public AccompanyElfMainViewSkinSelectorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
        this.rootView = constraintLayout;
        this.viewBlueNormal = view;
        this.viewBlueSelected = view2;
        this.viewPurpleNormal = view3;
        this.viewPurpleSelected = view4;
        this.viewYellowNormal = view5;
        this.viewYellowSelected = view6;
    }

    @NonNull
    public static AccompanyElfMainViewSkinSelectorBinding bind(@NonNull View view) {
        // Tracer entry and exit use the same number, and the exit is called on both the return and
        // the throw paths.
        MethodTracer.i(35754);
        // Each step overwrites i before searching, so after a failed lookup i names the missing
        // view; for example, a layout lacking viewPurpleSelected passes the first three checks and
        // stops at the fourth, and the message names viewPurpleSelected.
        int i = R.id.viewBlueNormal;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.viewBlueSelected;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                i = R.id.viewPurpleNormal;
                View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                if (findChildViewById3 != null) {
                    i = R.id.viewPurpleSelected;
                    View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById4 != null) {
                        i = R.id.viewYellowNormal;
                        View findChildViewById5 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById5 != null) {
                            i = R.id.viewYellowSelected;
                            View findChildViewById6 = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById6 != null) {
                                // The root is cast to ConstraintLayout; a root of a different type
                                // throws ClassCastException instead of the missing-view error.
                                AccompanyElfMainViewSkinSelectorBinding accompanyElfMainViewSkinSelectorBinding = new AccompanyElfMainViewSkinSelectorBinding((ConstraintLayout) view, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6);
                                MethodTracer.o(35754);
                                return accompanyElfMainViewSkinSelectorBinding;
                            }
                        }
                    }
                }
            }
        }
        // Built only after one of the six lookups returned null, using the id left in i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35754);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyElfMainViewSkinSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(35753);
        // attachToRoot is false, so viewGroup, which may be null, only provides layout parameters
        // at this point.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_view_skin_selector, viewGroup, false);
        // Attaching when z is true requires a non-null viewGroup, because addView is called on it
        // without a check.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child still throws even though the view has
        // already been added to the parent.
        AccompanyElfMainViewSkinSelectorBinding bind = bind(inflate);
        MethodTracer.o(35753);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(35755);
        // Both root accessors return the same object; this one widens it to View.
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35755);
        return rootLayout;
    }
}

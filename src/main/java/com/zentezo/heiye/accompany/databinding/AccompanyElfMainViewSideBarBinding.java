/*
 * Holds typed references to the side-bar layout's root ConstraintLayout and its six required
 * children: three labels (tvSkill, tvSkin, tvTask) and three plain views with matching names.
 * inflate builds the view tree and passes it to bind, which resolves every child by id and throws
 * as soon as one is absent, so a binding made through these factories has every field resolved.
 * getRootLayout and getRoot return the same root object, the first with its concrete type and the
 * second as View for the ViewBinding contract.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyElfMainViewSideBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSkill;
    @NonNull
    public final TextView tvSkin;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final View viewSkill;
    @NonNull
    public final View viewSkin;
    @NonNull
    public final View viewTask;

    /**
     * Stores the given views without checking them; only bind ensures they come from one inflated
     * tree.
     */
    public AccompanyElfMainViewSideBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = constraintLayout;
        this.tvSkill = textView;
        this.tvSkin = textView2;
        this.tvTask = textView3;
        this.viewSkill = view;
        this.viewSkin = view2;
        this.viewTask = view3;
    }

    @NonNull
    public static AccompanyElfMainViewSideBarBinding bind(@NonNull View view) {
        // MethodTracer.i and MethodTracer.o bracket the method with the same number, and the exit
        // call is placed before both the return and the throw so each entry has a matching exit.
        MethodTracer.i(35746);
        // i is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing id; for example, if tvSkin is missing the chain stops at the second check and
        // the message below names tvSkin's resource.
        int i = R.id.tvSkill;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tvSkin;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.tvTask;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.viewSkill;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.viewSkin;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById2 != null) {
                            i = R.id.viewTask;
                            View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById3 != null) {
                                // The root itself is cast to ConstraintLayout, so a root of
                                // another type fails here with ClassCastException rather than the
                                // missing-view error.
                                AccompanyElfMainViewSideBarBinding accompanyElfMainViewSideBarBinding = new AccompanyElfMainViewSideBarBinding((ConstraintLayout) view, textView, textView2, textView3, findChildViewById, findChildViewById2, findChildViewById3);
                                MethodTracer.o(35746);
                                return accompanyElfMainViewSideBarBinding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id held in i into its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35746);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyElfMainViewSideBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(35745);
        // attachToRoot is false, so the parent only supplies layout parameters during inflation
        // and attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_view_side_bar, viewGroup, false);
        // When z is true viewGroup must be non-null, or addView throws; the view is added before
        // bind runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        AccompanyElfMainViewSideBarBinding bind = bind(inflate);
        MethodTracer.o(35745);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same instance.
        MethodTracer.i(35747);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35747);
        return rootLayout;
    }
}

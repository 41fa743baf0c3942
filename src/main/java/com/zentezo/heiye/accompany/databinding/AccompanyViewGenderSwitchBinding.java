/*
 * Binds the gender-switch layout: a ConstraintLayout root holding two icon-font text views and two
 * image views, one of each for female and one of each for male. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, and then passes it to bind. bind
 * finds the children in the order female text, male text, female image, male image. It reassigns
 * one id variable before each lookup so that a failure reports the id that was missing.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AccompanyViewGenderSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final IconFontTextView genderFemale;
    @NonNull
    public final IconFontTextView genderMale;
    @NonNull
    public final ImageView femaleIcon;
    @NonNull
    public final ImageView maleIcon;

    /**
     * Stores the four child views as given, with no checks, in the same order that bind finds
     * them.
     */
    public AccompanyViewGenderSwitchBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull IconFontTextView genderFemale,
                                             @NonNull IconFontTextView genderMale,
                                             @NonNull ImageView femaleIcon,
                                             @NonNull ImageView maleIcon) {
        this.rootView_ = rootView;
        this.genderFemale = genderFemale;
        this.genderMale = genderMale;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView_;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The tracer calls wrap the delegation to getRootView, so getRoot and getRootView always
        // return the same ConstraintLayout.
        MethodTracer.i(35841);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(35841);
        return rootView;
    }

    @NonNull
    public static AccompanyViewGenderSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35839);
        // Passing parent while not attaching supplies layout params, and the addView below
        // attaches only on request. That call needs a non-null parent whenever attachToParent is
        // true.
        View view = inflater.inflate(R.layout.accompany_view_gender_switch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyViewGenderSwitchBinding bind = bind(view);
        MethodTracer.o(35839);
        return bind;
    }

    @NonNull
    public static AccompanyViewGenderSwitchBinding bind(@NonNull View rootView) {
        MethodTracer.i(35840);
        int iftGenderFemale = R.id.iftGenderFemale;
        IconFontTextView iconFontTextView = ViewBindings.findChildViewById(rootView, iftGenderFemale);
        if (iconFontTextView != null) {
            // From here the variable holds the next id to look up, so the throw after the nesting
            // names exactly the view that was not found.
            iftGenderFemale = R.id.iftGenderMale;
            IconFontTextView iconFontTextView2 = ViewBindings.findChildViewById(rootView, iftGenderFemale);
            if (iconFontTextView2 != null) {
                iftGenderFemale = R.id.ivFemale;
                ImageView imageView = ViewBindings.findChildViewById(rootView, iftGenderFemale);
                if (imageView != null) {
                    iftGenderFemale = R.id.ivMale;
                    ImageView imageView2 = ViewBindings.findChildViewById(rootView, iftGenderFemale);
                    if (imageView2 != null) {
                        // The cast means the root passed to bind must be a ConstraintLayout, or a
                        // ClassCastException is thrown.
                        AccompanyViewGenderSwitchBinding accompanyViewGenderSwitchBinding = new AccompanyViewGenderSwitchBinding((ConstraintLayout) rootView, iconFontTextView, iconFontTextView2, imageView, imageView2);
                        MethodTracer.o(35840);
                        return accompanyViewGenderSwitchBinding;
                    }
                } else {
                    // This branch is reached only when the female image is missing. The other
                    // three misses drop to the throw below, for example a missing ivMale leaves
                    // R.id.ivMale in the variable, and that id appears in the message.
                    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iftGenderFemale)));
                    MethodTracer.o(35840);
                    throw nullPointerException;
                }
            }
        }
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(iftGenderFemale)));
        MethodTracer.o(35840);
        throw nullPointerException2;
    }
}

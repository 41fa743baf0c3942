/*
 * Wraps the skill-page layout so callers can reach its ConstraintLayout root and its single
 * ViewPager as fields. inflate builds the view tree and passes it to bind. bind looks up the pager
 * by id and either returns a binding or throws. getRoot returns the stored root.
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
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyMarketSkillViewSkillPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ViewPager viewPager;

    public AccompanyMarketSkillViewSkillPageBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ViewPager viewPager) {
        this.rootView_ = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView_;
    }

    @Override
    @NonNull
    public View getRoot() {
        // MethodTracer.i and MethodTracer.o take the same number and wrap the body of each traced
        // method, and o is called before every return or throw so that each entry is closed.
        MethodTracer.i(35829);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(35829);
        return rootView;
    }

    @NonNull
    public static AccompanyMarketSkillViewSkillPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35827);
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. The view is added below only when asked, so
        // attachToParent set to true needs a non-null parent.
        View view = inflater.inflate(R.layout.accompany_market_skill_view_skill_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyMarketSkillViewSkillPageBinding bind = bind(view);
        MethodTracer.o(35827);
        return bind;
    }

    @NonNull
    public static AccompanyMarketSkillViewSkillPageBinding bind(@NonNull View rootView) {
        MethodTracer.i(35828);
        int viewPager = R.id.viewPager;
        ViewPager findViewById = ViewBindings.findChildViewById(rootView, viewPager);
        if (findViewById != null) {
            // The cast means bind accepts only a ConstraintLayout root, and any other root type
            // throws ClassCastException.
            AccompanyMarketSkillViewSkillPageBinding accompanyMarketSkillViewSkillPageBinding = new AccompanyMarketSkillViewSkillPageBinding((ConstraintLayout) rootView, findViewById);
            MethodTracer.o(35828);
            return accompanyMarketSkillViewSkillPageBinding;
        } else {
            // A missing pager surfaces as a NullPointerException whose message ends with the full
            // resource name of the id, for example one ending in id/viewPager.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewPager)));
            MethodTracer.o(35828);
            throw nullPointerException;
        }
    }
}

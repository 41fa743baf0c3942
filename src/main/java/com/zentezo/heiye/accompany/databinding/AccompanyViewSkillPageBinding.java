/*
 * Inflates or wraps the accompany_view_skill_page layout and holds its ConstraintLayout root and
 * its ViewPager as final fields. Both inflate overloads end in bind, which looks up the pager by
 * ID and throws a NullPointerException naming that ID if it is absent. The constructor only stores
 * the references it is given. Traced methods open with MethodTracer.enter and call
 * MethodTracer.exit with the same id before every return or throw.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * accompany_view_skill_page 布局的 ViewBinding
 */
public final class AccompanyViewSkillPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no layout params
     * from a parent and the caller must attach it.
     */
    @NonNull
    public static AccompanyViewSkillPageBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(88050);
        AccompanyViewSkillPageBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(88050);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(88053);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.exit(88053);
        return rootLayout;
    }

    public AccompanyViewSkillPageBinding(@NonNull ConstraintLayout root, @NonNull ViewPager viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static AccompanyViewSkillPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.enter(88051);
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while still returning the inflated view. When attachToParent is true, parent must
        // be non-null, or addView throws.
        View root = inflater.inflate(R.layout.accompany_view_skill_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewSkillPageBinding bind = bind(root);
        MethodTracer.exit(88051);
        return bind;
    }

    @NonNull
    public static AccompanyViewSkillPageBinding bind(@NonNull View rootView) {
        MethodTracer.enter(88052);
        String missingId;

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            missingId = "viewPager";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(88052);
            throw nullPointerException;
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        AccompanyViewSkillPageBinding accompanyViewSkillPageBinding = new AccompanyViewSkillPageBinding((ConstraintLayout) rootView, viewPager
        );
        MethodTracer.exit(88052);
        return accompanyViewSkillPageBinding;
    }
}

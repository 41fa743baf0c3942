/*
 * Binds the skill-panel layout: a root ConstraintLayout holding two LinearLayouts (llContainer and
 * llEmptyView) and a title TextView. inflate creates the tree and bind resolves the three children
 * in a fixed order, throwing on the first one it cannot find, so a binding built this way never
 * holds a null child.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyElfMainViewSkillPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    public final TextView tvSkillTitle;

    /**
     * Assigns fields exactly as passed; no lookup or validation happens here.
     */
    public AccompanyElfMainViewSkillPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.llContainer = linearLayout;
        this.llEmptyView = linearLayout2;
        this.tvSkillTitle = textView;
    }

    @NonNull
    public static AccompanyElfMainViewSkillPanelBinding bind(@NonNull View view) {
        // The tracer entry and exit share one number, and the exit is called on both the success
        // and the failure path.
        MethodTracer.i(35750);
        // Lookups run llContainer, then llEmptyView, then tvSkillTitle; i keeps the id of
        // whichever lookup returned null, so if only tvSkillTitle is absent the error names
        // tvSkillTitle.
        int i = R.id.llContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.llEmptyView;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.tvSkillTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast to ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    AccompanyElfMainViewSkillPanelBinding accompanyElfMainViewSkillPanelBinding = new AccompanyElfMainViewSkillPanelBinding((ConstraintLayout) view, linearLayout, linearLayout2, textView);
                    MethodTracer.o(35750);
                    return accompanyElfMainViewSkillPanelBinding;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35750);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyElfMainViewSkillPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(35749);
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view yet.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_view_skill_panel, viewGroup, false);
        // With z true viewGroup must not be null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        AccompanyElfMainViewSkillPanelBinding bind = bind(inflate);
        MethodTracer.o(35749);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(35751);
        // Returns the same instance as getRootLayout, widened to View.
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35751);
        return rootLayout;
    }
}

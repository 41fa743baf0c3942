/*
 * Binds the skill panel layout to typed fields: a ConstraintLayout root, an empty-state container,
 * a skill list, a tips line, a gradient title and two side views. inflate creates the tree and
 * passes it to bind. bind resolves the six children in a fixed order and builds the binding only
 * when all of them are found. Otherwise it reports the first missing id in a NullPointerException.
 * getRoot and getRootLayout both return the root layout.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.common.ui.widget.GradientTextView;

/**
 * A view binding for mine elf skill panel.
 */
public final class AccompanyElfMainViewMineElfSkillPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout emptyView;

    public final RecyclerView skillContainer;

    public final TextView tips;

    public final GradientTextView title;

    public final View leftView;

    public final View rightView;

    public AccompanyElfMainViewMineElfSkillPanelBinding(ConstraintLayout rootView,
                                                         LinearLayout emptyView, RecyclerView skillContainer, TextView tips,
                                                         GradientTextView title, View leftView, View rightView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.skillContainer = skillContainer;
        this.tips = tips;
        this.title = title;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static AccompanyElfMainViewMineElfSkillPanelBinding inflate(LayoutInflater inflater,
                                                                       ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35709);
        // Inflating against parent without attaching lets parent supply the layout params while
        // the returned view stays the layout's root. Attaching happens separately, and only when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_mine_elf_skill_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewMineElfSkillPanelBinding binding = bind(root);
        MethodTracer.o(35709);
        return binding;
    }

    /**
     * rootView must be a ConstraintLayout for the final cast to succeed. Each child is matched
     * only below rootView through ViewBindings.findChildViewById.
     */
    public static AccompanyElfMainViewMineElfSkillPanelBinding bind(View rootView) {
        MethodTracer.i(35710);
        // Leaving the block means the view with the current id was not found.
        int id;
        // id lives outside the labeled block, so after a break it still holds the id whose lookup
        // failed. Because the lookups run in order, the earliest missing view is the one reported.
        // For example, if llEmptyView is found but rvSkillContainer and tvTips are both absent,
        // the break happens with id equal to R.id.rvSkillContainer, and the message names only
        // that one.
        missingId:
        {
            id = R.id.llEmptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rvSkillContainer;
            RecyclerView skillContainer = ViewBindings.findChildViewById(rootView, id);
            if (skillContainer == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GradientTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewLeft;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null, so no field of the new binding
            // is null.
            AccompanyElfMainViewMineElfSkillPanelBinding binding = new AccompanyElfMainViewMineElfSkillPanelBinding((ConstraintLayout) rootView,
                    emptyView, skillContainer, tips,
                    title, leftView, rightView);
            MethodTracer.o(35710);
            return binding;
        }
        // getResourceName turns the numeric id into its package, type and entry name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The o call runs before the throw, so the failure path also closes the pairing opened at
        // entry.
        MethodTracer.o(35710);
        throw exception;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35711);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(35711);
        return layout;
    }

}

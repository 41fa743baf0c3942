/*
 * Binds the skin panel layout to typed fields: a ConstraintLayout root, an empty-state container,
 * a skin list, a tips line, a gradient title and a block view. inflate builds the tree and calls
 * bind. bind checks the five children one after another and constructs the binding only if none is
 * missing. Otherwise it throws a NullPointerException that names the first absent id.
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
 * A view binding for mine elf skin panel.
 */
public final class AccompanyElfMainViewMineElfSkinPanelBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout emptyView;

    public final RecyclerView skinContainer;

    public final TextView tips;

    public final GradientTextView title;

    public final View blockView;

    public AccompanyElfMainViewMineElfSkinPanelBinding(ConstraintLayout $rootLayout,
                                                       LinearLayout $emptyView, RecyclerView $skinContainer, TextView $tips,
                                                       GradientTextView $title, View $blockView) {
        this.rootLayout = $rootLayout;
        this.emptyView = $emptyView;
        this.skinContainer = $skinContainer;
        this.tips = $tips;
        this.title = $title;
        this.blockView = $blockView;
    }

    public static AccompanyElfMainViewMineElfSkinPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                      boolean attachToParent) {
        MethodTracer.i(35721);
        // The tree is inflated with parent for layout params but not attached, so bind always
        // receives the layout's own root. Attaching is a separate step that needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_mine_elf_skin_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewMineElfSkinPanelBinding binding = bind(root);
        MethodTracer.o(35721);
        return binding;
    }

    /**
     * rootView must be a ConstraintLayout. Each child is looked up below it, not on rootView
     * itself.
     */
    public static AccompanyElfMainViewMineElfSkinPanelBinding bind(View rootView) {
        MethodTracer.i(35722);
        // Leaving the block means the view with the current id was not found.
        int id;
        // A break leaves id holding the id of the lookup that failed, and the code after the block
        // reports it. With several views missing, the order below decides the message. For
        // example, if rvSkinContainer is absent and viewBlock is absent too, id is
        // R.id.rvSkinContainer at the break, and only that one is named.
        missingId:
        {
            id = R.id.llEmptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rvSkinContainer;
            RecyclerView skinContainer = ViewBindings.findChildViewById(rootView, id);
            if (skinContainer == null) {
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

            id = R.id.viewBlock;
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView == null) {
                break missingId;
            }

            // Every lookup above returned non-null before this point, so each field of the binding
            // holds a found view.
            AccompanyElfMainViewMineElfSkinPanelBinding binding = new AccompanyElfMainViewMineElfSkinPanelBinding((ConstraintLayout) rootView, emptyView,
                    skinContainer, tips,
                    title, blockView);
            MethodTracer.o(35722);
            return binding;
        }
        // The numeric id is resolved to its full resource name only here, on the failure path, to
        // build the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The o call precedes the throw so that entry and exit calls stay paired when binding
        // fails.
        MethodTracer.o(35722);
        throw exception;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35723);
        View it = getRootLayout();
        MethodTracer.o(35723);
        return it;
    }

}

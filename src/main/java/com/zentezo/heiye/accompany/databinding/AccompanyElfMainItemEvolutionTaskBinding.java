/*
 * Binds the views of the accompany_elf_main_item_evolution_task layout into final fields, so
 * callers reach its progress bar, seven text views, one plain view and the ConstraintLayout root
 * without repeated lookups. inflate builds the layout detached, optionally adds it to the given
 * parent, then passes the new root to bind. bind looks up each child by id in a fixed order and
 * either builds the instance or throws, naming the first id it could not find. getRoot returns the
 * same root the constructor stored.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * When an instance comes from bind, every field is non-null, because bind throws before reaching
 * the constructor if any lookup fails.
 */
public final class AccompanyElfMainItemEvolutionTaskBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView desc;
    public final TextView endCount;
    public final TextView startCount;
    public final TextView status;
    public final TextView taskSubTitle;
    public final TextView taskTitle;
    public final TextView taskValue;
    public final View evolutionView;

    /**
     * Stores the references only, with no lookup or null check. Calling it directly therefore
     * skips the missing-view check that bind performs.
     */
    public AccompanyElfMainItemEvolutionTaskBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView desc, TextView endCount, TextView startCount, TextView status, TextView taskSubTitle, TextView taskTitle, TextView taskValue, View evolutionView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.desc = desc;
        this.endCount = endCount;
        this.startCount = startCount;
        this.status = status;
        this.taskSubTitle = taskSubTitle;
        this.taskTitle = taskTitle;
        this.taskValue = taskValue;
        this.evolutionView = evolutionView;
    }

    /**
     * Gives callers the root typed as ConstraintLayout, without tracer calls. getRoot returns the
     * same object widened to View.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        // Here and in the other methods, o is called with the same argument given to i before each
        // exit, including just before the throw in bind.
        MethodTracer.i(35671);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35671);
        return rootLayout;
    }

    public static AccompanyElfMainItemEvolutionTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        MethodTracer.i(35669);
        // Passing false keeps the inflater from attaching the view; a non-null root only supplies
        // layout params. If attachToParent is true, root must be non-null, or addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_item_evolution_task, root, false);
        if (attachToParent) {
            // The view is added before bind runs, so it stays in the parent even if bind then
            // throws.
            root.addView(inflate);
        }
        AccompanyElfMainItemEvolutionTaskBinding bind = bind(inflate);
        MethodTracer.o(35669);
        return bind;
    }

    /**
     * rootView must be a ConstraintLayout that holds all nine ids below. Each found view must also
     * have the type it is cast to, or a ClassCastException is thrown instead of the
     * NullPointerException.
     */
    public static AccompanyElfMainItemEvolutionTaskBinding bind(View rootView) {
        MethodTracer.i(35670);
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // failed. For example, if tvEndCount is absent, pbProgress and tvDesc pass, id holds
        // tvEndCount, and the message names that resource.
        int id = R.id.pbProgress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.tvDesc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.tvEndCount;
                TextView endCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (endCountText != null) {
                    id = R.id.tvStartCount;
                    TextView startCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (startCountText != null) {
                        id = R.id.tvStatus;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = R.id.tvTaskSubTitle;
                            TextView taskSubTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (taskSubTitleText != null) {
                                id = R.id.tvTaskTitle;
                                TextView taskTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (taskTitleText != null) {
                                    id = R.id.tvTaskValue;
                                    TextView taskValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (taskValueText != null) {
                                        id = R.id.viewEvolution;
                                        View evolutionView = ViewBindings.findChildViewById(rootView, id);
                                        if (evolutionView != null) {
                                            // The root is cast to ConstraintLayout here, after
                                            // every child lookup has succeeded.
                                            AccompanyElfMainItemEvolutionTaskBinding accompanyElfMainItemEvolutionTaskBinding = new AccompanyElfMainItemEvolutionTaskBinding((ConstraintLayout) rootView, progressBar, descText, endCountText, startCountText, statusText, taskSubTitleText, taskTitleText, taskValueText, evolutionView);
                                            MethodTracer.o(35670);
                                            return accompanyElfMainItemEvolutionTaskBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id left in id
        // into its readable resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35670);
        throw nullPointerException;
    }
}

/*
 * Binds the accompany_elf_main_item_guard_task layout, looking up the same nine child ids that the
 * evolution task binding uses and exposing them through the same final fields. inflate creates the
 * view unattached, adds it to the parent only on request, and delegates to bind. bind checks each
 * child in turn and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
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
 * Every field is final. Instances built by bind never hold null views, since a failed lookup
 * throws first.
 */
public final class AccompanyElfMainItemGuardTaskBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView desc;
    public final TextView endCount;
    public final TextView startCount;
    public final TextView status;
    public final TextView taskSubTitle;
    public final TextView taskTitle;
    public final TextView taskValue;
    /**
     * Filled from the viewEvolution id and kept as a plain View, so any subtype-specific method
     * needs a cast.
     */
    public final View evolutionView;

    /**
     * Assigns the ten references as given, with no validation; bind is the only caller here.
     */
    public AccompanyElfMainItemGuardTaskBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView desc, TextView endCount, TextView startCount, TextView status, TextView taskSubTitle, TextView taskTitle, TextView taskValue, View evolutionView) {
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
     * Returns the stored root with its ConstraintLayout type and no tracing, unlike getRoot.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35675);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35675);
        return rootLayout;
    }

    public static AccompanyElfMainItemGuardTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        MethodTracer.i(35673);
        // The inflater is told not to attach the view. Attaching happens below, so root must be
        // non-null whenever attachToParent is true, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_item_guard_task, root, false);
        if (attachToParent) {
            // Adding happens before bind, so a later failure in bind leaves the view in the
            // parent.
            root.addView(inflate);
        }
        AccompanyElfMainItemGuardTaskBinding bind = bind(inflate);
        MethodTracer.o(35673);
        return bind;
    }

    /**
     * Lookups run pbProgress, tvDesc, tvEndCount, tvStartCount, tvStatus, tvTaskSubTitle,
     * tvTaskTitle, tvTaskValue, then viewEvolution. Any null stops the chain and falls through to
     * the throw.
     */
    public static AccompanyElfMainItemGuardTaskBinding bind(View rootView) {
        MethodTracer.i(35674);
        // id always tracks the lookup in progress. If tvStatus is missing, the first four checks
        // pass, and the exception reports tvStatus.
        int id = R.id.pbProgress;
        // If a view with this id exists but is another type, the cast throws ClassCastException
        // rather than reporting a missing view.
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
                                            // A root that is not a ConstraintLayout fails on this
                                            // cast with ClassCastException.
                                            AccompanyElfMainItemGuardTaskBinding accompanyElfMainItemGuardTaskBinding = new AccompanyElfMainItemGuardTaskBinding((ConstraintLayout) rootView, progressBar, descText, endCountText, startCountText, statusText, taskSubTitleText, taskTitleText, taskValueText, evolutionView);
                                            MethodTracer.o(35674);
                                            return accompanyElfMainItemGuardTaskBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only runs when a lookup returned null. The tracer's o call comes before the throw so the
        // i/o pair stays matched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35674);
        throw nullPointerException;
    }
}

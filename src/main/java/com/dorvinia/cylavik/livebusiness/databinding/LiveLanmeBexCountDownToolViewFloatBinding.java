/*
 * Holds typed references to the views of the floating count-down layout, so callers avoid repeated
 * findViewById calls. A caller either inflates the layout through inflate, which passes the new
 * root to bind, or hands an already inflated root straight to bind. bind looks up seven required
 * children by id. It builds the binding only when all seven are found, and otherwise throws an
 * exception naming the first id that is absent. getRoot and getRootLayout return the same
 * ConstraintLayout, typed as View and as ConstraintLayout respectively.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view tree for its whole life.
 */
public final class LiveLanmeBexCountDownToolViewFloatBinding implements ViewBinding {
    /**
     * root is the top-level view that bind received and cast, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivIconWatch;

    @NonNull
    public final LinearLayoutCompat llCountDown;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvDivide;

    @NonNull
    public final AppCompatTextView tvEnd;

    @NonNull
    public final AppCompatTextView tvMinuteCountDown;

    @NonNull
    public final AppCompatTextView tvSecondCountDown;

    /**
     * Stores its arguments as given, with no checks; only bind confirms that each view was found
     * under the same root.
     */
    public LiveLanmeBexCountDownToolViewFloatBinding(@NonNull ConstraintLayout root,
                                                        @NonNull AppCompatImageView ivIconWatch,
                                                        @NonNull LinearLayoutCompat llCountDown,
                                                        @NonNull AppCompatTextView tvCountDown,
                                                        @NonNull AppCompatTextView tvDivide,
                                                        @NonNull AppCompatTextView tvEnd,
                                                        @NonNull AppCompatTextView tvMinuteCountDown,
                                                        @NonNull AppCompatTextView tvSecondCountDown) {
        this.root = root;
        this.ivIconWatch = ivIconWatch;
        this.llCountDown = llCountDown;
        this.tvCountDown = tvCountDown;
        this.tvDivide = tvDivide;
        this.tvEnd = tvEnd;
        this.tvMinuteCountDown = tvMinuteCountDown;
        this.tvSecondCountDown = tvSecondCountDown;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every exit from this method calls MethodTracer.o with the same argument passed to
        // MethodTracer.i here, so a new return path must keep that pairing.
        MethodTracer.i(18809);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18809);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static LiveLanmeBexCountDownToolViewFloatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18807);
        // Passing attachToRoot false lets parent supply the root's layout params without adding
        // the root to it; whether it is added is decided just below.
        View root = inflater.inflate(R.layout.live_room_seating_count_down_tool_view_float, parent, false);
        // When attachToParent is true the root is added as the last child of parent; when it is
        // false, parent may be null and the view stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexCountDownToolViewFloatBinding inflate = bind(root);
        MethodTracer.o(18807);
        return inflate;
    }

    @NonNull
    public static LiveLanmeBexCountDownToolViewFloatBinding bind(@NonNull View rootView) {
        MethodTracer.i(18808);
        // id always holds the last id looked up, so after a break it names the view that was not
        // found.
        int id;
        // A break out of this labelled block skips the return and falls through to the throw
        // below. Because lookups run in a fixed order, only the first absent view is reported: if
        // llCountDown and tvEnd are both missing, the message names llCountDown.
        missingId:
        {
            id = R.id.ivIconWatch;
            // findChildViewById searches the descendants of rootView and returns null, rather than
            // throwing, when no view has the id.
            AppCompatImageView ivIconWatch = ViewBindings.findChildViewById(rootView, id);
            if (ivIconWatch == null) {
                break missingId;
            }

            id = R.id.llCountDown;
            LinearLayoutCompat llCountDown = ViewBindings.findChildViewById(rootView, id);
            if (llCountDown == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvDivide;
            AppCompatTextView tvDivide = ViewBindings.findChildViewById(rootView, id);
            if (tvDivide == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvMinuteCountDown;
            AppCompatTextView tvMinuteCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteCountDown == null) {
                break missingId;
            }

            id = R.id.tvSecondCountDown;
            AppCompatTextView tvSecondCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondCountDown == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; a root of any other type
            // throws ClassCastException here even after every child was found.
            LiveLanmeBexCountDownToolViewFloatBinding binding = new LiveLanmeBexCountDownToolViewFloatBinding((ConstraintLayout) rootView, ivIconWatch,
                    llCountDown, tvCountDown, tvDivide, tvEnd, tvMinuteCountDown, tvSecondCountDown);
            MethodTracer.o(18808);
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18808);
        // MethodTracer.o runs before the throw so that the pairing with MethodTracer.i also holds
        // on the failure path.
        throw nullPointerException;
    }
}

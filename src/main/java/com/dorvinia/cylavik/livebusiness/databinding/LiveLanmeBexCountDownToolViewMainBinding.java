/*
 * Binds the main count-down layout to typed fields: the ConstraintLayout root plus seven children,
 * including an inner clContent container. inflate creates the tree detached, optionally adds it to
 * a parent, and passes it to bind. bind can also be called directly on an inflated root. bind
 * resolves each child by id in a fixed order and returns the binding only if all are present;
 * otherwise it throws an exception naming the first missing resource. getRoot and getRootLayout
 * return the same object.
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
 * The fields are final and assigned once, so the binding always refers to the views found at
 * creation.
 */
public final class LiveLanmeBexCountDownToolViewMainBinding implements ViewBinding {
    /**
     * root is the view given to bind, cast to ConstraintLayout, and not looked up by id like the
     * others.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * clContent is a nested ConstraintLayout inside root and is itself one of the required
     * lookups.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AppCompatImageView ivIconWatch;

    @NonNull
    public final LinearLayoutCompat llCountDown;

    @NonNull
    public final AppCompatTextView tvDivide;

    @NonNull
    public final AppCompatTextView tvEnd;

    @NonNull
    public final AppCompatTextView tvMinuteCountDown;

    @NonNull
    public final AppCompatTextView tvSecondCountDown;

    /**
     * Performs no checks of its own; bind is what ensures that every argument came from one tree.
     */
    public LiveLanmeBexCountDownToolViewMainBinding(@NonNull ConstraintLayout root,
                                                       @NonNull ConstraintLayout clContent,
                                                       @NonNull AppCompatImageView ivIconWatch,
                                                       @NonNull LinearLayoutCompat llCountDown,
                                                       @NonNull AppCompatTextView tvDivide,
                                                       @NonNull AppCompatTextView tvEnd,
                                                       @NonNull AppCompatTextView tvMinuteCountDown,
                                                       @NonNull AppCompatTextView tvSecondCountDown) {
        this.root = root;
        this.clContent = clContent;
        this.ivIconWatch = ivIconWatch;
        this.llCountDown = llCountDown;
        this.tvDivide = tvDivide;
        this.tvEnd = tvEnd;
        this.tvMinuteCountDown = tvMinuteCountDown;
        this.tvSecondCountDown = tvSecondCountDown;
    }

    @Override
    @NonNull
    public View getRoot() {
        // MethodTracer.i here and MethodTracer.o below take the same argument and bracket the
        // whole body; any added return must call MethodTracer.o first.
        MethodTracer.i(18813);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18813);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static LiveLanmeBexCountDownToolViewMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18811);
        // attachToRoot is false, so parent only provides layout params and the decision to attach
        // is made in the next step.
        View root = inflater.inflate(R.layout.live_room_seating_count_down_tool_view_main, parent, false);
        // With attachToParent false, parent may be null and the returned tree remains detached;
        // with it true, the root becomes the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexCountDownToolViewMainBinding inflate = bind(root);
        MethodTracer.o(18811);
        return inflate;
    }

    @NonNull
    public static LiveLanmeBexCountDownToolViewMainBinding bind(@NonNull View rootView) {
        MethodTracer.i(18812);
        // id is updated before each lookup, so at the break it still holds the id of the view that
        // was not found.
        int id;
        // Breaking from this block bypasses the return and reaches the throw. clContent is checked
        // first, so if clContent and tvEnd are both absent, the error names clContent.
        missingId:
        {
            id = R.id.clContent;
            // findChildViewById searches only below rootView and returns null when the id is not
            // found, which leads to the break.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ivIconWatch;
            AppCompatImageView ivIconWatch = ViewBindings.findChildViewById(rootView, id);
            if (ivIconWatch == null) {
                break missingId;
            }

            id = R.id.llCountDown;
            LinearLayoutCompat llCountDown = ViewBindings.findChildViewById(rootView, id);
            if (llCountDown == null) {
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

            // Casting rootView to ConstraintLayout makes that root type a precondition; any other
            // root fails with ClassCastException.
            LiveLanmeBexCountDownToolViewMainBinding binding = new LiveLanmeBexCountDownToolViewMainBinding((ConstraintLayout) rootView, clContent, ivIconWatch,
                    llCountDown, tvDivide, tvEnd, tvMinuteCountDown, tvSecondCountDown);
            MethodTracer.o(18812);
            return binding;
        }
        // The resource name in package:type/entry form replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace pair is closed before throwing, matching the success path.
        MethodTracer.o(18812);
        throw nullPointerException;
    }
}

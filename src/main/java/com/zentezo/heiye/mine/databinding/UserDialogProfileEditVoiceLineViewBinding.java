/*
 * Wraps the inflated user_dialog_profile_edit_voice_line_view layout, exposing its
 * RoundConstraintLayout root and five children through final fields: a Guideline, three
 * LinearLayouts and a WheelRecyclerView. Both inflate overloads lead to bind. bind looks up the
 * children by id in a fixed order, casts the root only after all five are found, and otherwise
 * throws a NullPointerException naming the first absent id. getRoot, the inflate overloads and
 * bind each pair MethodTracer.i with MethodTracer.o under one number, including on the throw path.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.WheelRecyclerView;
import com.zentezo.hy.basic.ui.widget.round.RoundConstraintLayout;

public final class UserDialogProfileEditVoiceLineViewBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout userLinearLayout;
    /**
     * 向左
     */
    @NonNull
    public final LinearLayout voiceLeftButton;
    /**
     * 向右
     */
    @NonNull
    public final LinearLayout voiceRightButton;

    @NonNull
    public final WheelRecyclerView wheelView;

    /**
     * Assigns each argument to its field unchecked; the parameter order matches the argument order
     * bind uses, so reordering one side requires reordering the other.
     */
    public UserDialogProfileEditVoiceLineViewBinding(@NonNull RoundConstraintLayout rootView,
                                                     @NonNull Guideline guideline,
                                                     @NonNull LinearLayout userLinearLayout,
                                                     @NonNull LinearLayout voiceLeftButton,
                                                     @NonNull LinearLayout voiceRightButton,
                                                     @NonNull WheelRecyclerView wheelView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.userLinearLayout = userLinearLayout;
        this.voiceLeftButton = voiceLeftButton;
        this.voiceRightButton = voiceRightButton;
        this.wheelView = wheelView;
    }

    @NonNull
    public RoundConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RoundConstraintLayout root typed as View, which satisfies
        // ViewBinding.getRoot.
        MethodTracer.i(29389);
        RoundConstraintLayout roundConstraintLayout = getRootView();
        MethodTracer.o(29389);
        return roundConstraintLayout;
    }

    @NonNull
    public static UserDialogProfileEditVoiceLineViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29386);
        // Uses a null parent and no attach, so the returned root has no layout params from a
        // container.
        UserDialogProfileEditVoiceLineViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29386);
        return inflate;
    }

    @NonNull
    public static UserDialogProfileEditVoiceLineViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        MethodTracer.i(29387);
        // With attachToRoot false, the parent, when given, only supplies matching layout params;
        // the view stays unattached until the next step decides.
        View root = inflater.inflate(R.layout.user_dialog_profile_edit_voice_line_view, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent; the root
            // joins the parent before its children are verified.
            parent.addView(root);
        }
        // If bind throws here, a root added in the previous step stays in the parent.
        UserDialogProfileEditVoiceLineViewBinding bind = bind(root);
        MethodTracer.o(29387);
        return bind;
    }

    @NonNull
    public static UserDialogProfileEditVoiceLineViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(29388);
        int id;
        // A missing child view breaks out to the error below, reporting the last looked-up id
        missingId:
        {
            // The Guideline is looked up like any other child, so a layout that omits
            // user_guideline fails binding even though a guideline draws nothing.
            id = R.id.user_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.user_linearlayout;
            LinearLayout userLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLinearLayout == null) {
                break missingId;
            }

            // The left and right buttons are checked consecutively; if both are missing, only
            // user_voice_left_button is reported, because the block exits at the first miss.
            id = R.id.user_voice_left_button;
            LinearLayout voiceLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceLeftButton == null) {
                break missingId;
            }

            id = R.id.user_voice_right_button;
            LinearLayout voiceRightButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceRightButton == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            WheelRecyclerView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // The cast to RoundConstraintLayout happens only after all five children are found, so
            // a missing child is reported before a wrong root type can raise ClassCastException.
            UserDialogProfileEditVoiceLineViewBinding userDialogProfileEditVoiceLineViewBinding = new UserDialogProfileEditVoiceLineViewBinding((RoundConstraintLayout) rootView,
                                                                                                                                                guideline, userLinearLayout, voiceLeftButton, voiceRightButton, wheelView);
            MethodTracer.o(29388);
            return userDialogProfileEditVoiceLineViewBinding;
        }
        // Example: if wheel_view alone is missing, four lookups pass, id ends as R.id.wheel_view,
        // and the message carries that id's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracing pair before throwing, mirroring the success exit.
        MethodTracer.o(29388);
        throw exception;
    }
}

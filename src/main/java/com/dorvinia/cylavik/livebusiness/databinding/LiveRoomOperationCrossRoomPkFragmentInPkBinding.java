/*
 * Wraps the layout shown while a cross-room PK is in progress, holding its ConstraintLayout root
 * and eight required children: a microphone Switch, six text views and a block view. inflate, in
 * either overload, builds the layout and routes the root through bind. bind looks up each id in
 * order and either constructs the binding or throws a NullPointerException naming the first
 * missing view. After construction, callers only read the final fields.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 *      跨房连麦-跨房连麦pk进行中
 *
 */
public final class LiveRoomOperationCrossRoomPkFragmentInPkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the platform android.widget.Switch, so the layout's view at this id must be that
     * class or a subclass.
     */
    @NonNull
    public final Switch switchMic;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvMicSecondTitle;

    @NonNull
    public final TextView tvMicTitle;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBlock;

    /**
     * Plain field assignment with no checks; bind is the path that ensures every argument is
     * non-null and correctly typed.
     */
    public LiveRoomOperationCrossRoomPkFragmentInPkBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switchMic, @NonNull TextView tvCountDown, @NonNull TextView tvMicSecondTitle, @NonNull TextView tvMicTitle, @NonNull TextView tvOperation, @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewBlock) {
        this.rootView = rootView;
        this.switchMic = switchMic;
        this.tvCountDown = tvCountDown;
        this.tvMicSecondTitle = tvMicSecondTitle;
        this.tvMicTitle = tvMicTitle;
        this.tvOperation = tvOperation;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewBlock = viewBlock;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18410);

        ConstraintLayout root = rootView;
        MethodTracer.o(18410);
        return root;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInPkBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18407);

        // Delegates with a null parent and false, giving a detached root with no parent-derived
        // layout params.
        LiveRoomOperationCrossRoomPkFragmentInPkBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18407);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18408);

        // attachToParent is passed to the inflater as false and applied afterwards via addView,
        // which requires a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_fragment_in_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationCrossRoomPkFragmentInPkBinding bind = bind(root);
        MethodTracer.o(18408);
        return bind;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInPkBinding bind(@NonNull View rootView) {
        MethodTracer.i(18409);

        int id;
        // id is set before each lookup, so a break leaves it holding the first view not found, in
        // the order switch, countdown, second mic title, mic title, operation, tips, title, block.
        missingId: {
            id = R.id.switchMic;
            // The cast happens at assignment, so a view with this id that is not a Switch throws
            // ClassCastException rather than being reported as missing.
            Switch switchMic = ViewBindings.findChildViewById(rootView, id);
            if (switchMic == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvMicSecondTitle;
            TextView tvMicSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMicSecondTitle == null) {
                break missingId;
            }

            id = R.id.tvMicTitle;
            TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMicTitle == null) {
                break missingId;
            }

            id = R.id.tvOperation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBlock;
            View viewBlock = ViewBindings.findChildViewById(rootView, id);
            if (viewBlock == null) {
                break missingId;
            }

            // The root cast requires bind to receive a ConstraintLayout; any other root type
            // throws ClassCastException here, after all child lookups have succeeded.
            LiveRoomOperationCrossRoomPkFragmentInPkBinding bind = new LiveRoomOperationCrossRoomPkFragmentInPkBinding((ConstraintLayout) rootView, switchMic, tvCountDown,
                tvMicSecondTitle, tvMicTitle, tvOperation, tvTips, tvTitle, viewBlock);
            MethodTracer.o(18409);
            return bind;
        }
        // Resolves the saved id to its resource name for the message; for example, a layout
        // without viewBlock but with every earlier view reports viewBlock.
        String missingId = rootView.getResources().getResourceName(id);
        MethodTracer.o(18409);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects typed references to the thirteen required child views of the cross-room PK invite
 * dialog layout, plus its ConstraintLayout root. Control runs one way: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout resource and hands the root
 * to bind. bind looks up each child id in a fixed order and either constructs the binding with all
 * of them or throws a NullPointerException that names the first missing id. Callers then read the
 * public final fields directly; the instance holds no other state and never re-runs lookups after
 * construction.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 *   跨房连麦-跨房PK邀请弹窗
 *
 */
public final class LiveRoomOperationCrossRoomPkDialogInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imgCover;

    @NonNull
    public final ImageView imgShining1;

    @NonNull
    public final ImageView imgShining2;

    @NonNull
    public final ConstraintLayout llButtonAccept;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvButtonCancel;

    @NonNull
    public final TextView tvButtonConfirm;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvInviteTitle;

    @NonNull
    public final TextView tvPkDuration;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final View viewBg;

    /**
     * Only assigns fields; every argument is trusted to be non-null and of the right type, which
     * bind ensures before it calls this.
     */
    public LiveRoomOperationCrossRoomPkDialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imgCover, @NonNull ImageView imgShining1, @NonNull ImageView imgShining2, @NonNull ConstraintLayout llButtonAccept, @NonNull TextView tvAccept, @NonNull TextView tvButtonCancel, @NonNull TextView tvButtonConfirm, @NonNull TextView tvCountDown, @NonNull TextView tvInviteTitle, @NonNull TextView tvPkDuration, @NonNull TextView tvRoomName, @NonNull TextView tvSecond, @NonNull View viewBg) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgShining1 = imgShining1;
        this.imgShining2 = imgShining2;
        this.llButtonAccept = llButtonAccept;
        this.tvAccept = tvAccept;
        this.tvButtonCancel = tvButtonCancel;
        this.tvButtonConfirm = tvButtonConfirm;
        this.tvCountDown = tvCountDown;
        this.tvInviteTitle = tvInviteTitle;
        this.tvPkDuration = tvPkDuration;
        this.tvRoomName = tvRoomName;
        this.tvSecond = tvSecond;
        this.viewBg = viewBg;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18402);

        ConstraintLayout root = rootView;
        MethodTracer.o(18402);
        return root;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18399);

        // Passes a null parent and false, so the root is detached and its own layout_ attributes
        // have no parent to be resolved against; use the three-argument form when parent layout
        // params matter.
        LiveRoomOperationCrossRoomPkDialogInviteBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18399);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18400);

        // attachToParent is always given to the inflater as false so the view is not added twice;
        // when the caller's flag is true, addView attaches it instead, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_dialog_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationCrossRoomPkDialogInviteBinding bind = bind(root);
        MethodTracer.o(18400);
        return bind;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogInviteBinding bind(@NonNull View rootView) {
        MethodTracer.i(18401);

        int id;
        // id is set before each lookup so that, on a break out of this labeled block, it still
        // names the view that was missing; the order of checks decides which id is reported when
        // several are absent.
        missingId: {
            id = R.id.imgCover;
            // The lookup result is cast at this assignment, so a view with this id that is not a
            // ShapeableImageView throws ClassCastException rather than breaking to the missing-id
            // path.
            ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.imgShining1;
            ImageView imgShining1 = ViewBindings.findChildViewById(rootView, id);
            if (imgShining1 == null) {
                break missingId;
            }

            id = R.id.imgShining2;
            ImageView imgShining2 = ViewBindings.findChildViewById(rootView, id);
            if (imgShining2 == null) {
                break missingId;
            }

            id = R.id.llButtonAccept;
            // Required to be a ConstraintLayout, not a plain View; the same cast rule applies as
            // for every typed lookup here.
            ConstraintLayout llButtonAccept = ViewBindings.findChildViewById(rootView, id);
            if (llButtonAccept == null) {
                break missingId;
            }

            id = R.id.tvAccept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tvButtonCancel;
            TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonCancel == null) {
                break missingId;
            }

            id = R.id.tvButtonConfirm;
            TextView tvButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonConfirm == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvInviteTitle;
            TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvPkDuration;
            TextView tvPkDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvPkDuration == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.viewBg;
            // Last check; reaching the constructor below means all thirteen lookups returned
            // non-null views.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if bind is called
            // on a root of any other type.
            LiveRoomOperationCrossRoomPkDialogInviteBinding bind = new LiveRoomOperationCrossRoomPkDialogInviteBinding((ConstraintLayout) rootView, imgCover, imgShining1,
                imgShining2, llButtonAccept, tvAccept, tvButtonCancel, tvButtonConfirm, tvCountDown, tvInviteTitle, tvPkDuration, tvRoomName, tvSecond, viewBg);
            MethodTracer.o(18401);
            return bind;
        }
        // Resolves the missing id to its resource name so the message reads as a layout name
        // instead of an integer; for example, a layout lacking tvSecond but having every earlier
        // view reports tvSecond.
        String missingId = rootView.getResources().getResourceName(id);
        // Pairs with MethodTracer.i at entry; both the return path and this throw path call
        // MethodTracer.o with the same number.
        MethodTracer.o(18401);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

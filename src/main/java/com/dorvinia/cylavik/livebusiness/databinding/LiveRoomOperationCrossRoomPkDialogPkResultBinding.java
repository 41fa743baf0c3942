/*
 * Gathers typed references to the eighteen required child views of the cross-room PK result dialog
 * layout, with its ConstraintLayout root. The views come in left and right pairs for camp image,
 * win and MVP badges, MVP cover, room cover, room name and rank avatar group, plus a shared
 * progress layout, a medal image, a confirm image and a background image. The one-argument inflate
 * forwards to the three-argument inflate, which inflates the layout and calls bind. bind looks up
 * every id in a fixed order, builds the binding once all are found, and otherwise throws naming
 * the first missing id. Fields are final and set only once, in the constructor.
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
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKRankAvatarGroupView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleProgressLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 *      跨房连麦-跨房连麦pk结果弹窗
 *
 */
public final class LiveRoomOperationCrossRoomPkDialogPkResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCampLeft;

    @NonNull
    public final ImageView imgCampRight;

    @NonNull
    public final ImageView imgConfirm;

    @NonNull
    public final ImageView imgLeftMvp;

    @NonNull
    public final ImageView imgLeftWin;

    @NonNull
    public final RoundedImageView imgMvpLeftCover;

    @NonNull
    public final RoundedImageView imgMvpRightCover;

    @NonNull
    public final ImageView imgPkMedal;

    @NonNull
    public final ImageView imgRightMvp;

    @NonNull
    public final ImageView imgRightWin;

    @NonNull
    public final ShapeableImageView imgRoomCoverLeft;

    @NonNull
    public final ShapeableImageView imgRoomCoverRight;

    /**
     * The two custom widget fields, LiveLanmeBexVoteDoubleProgressLayout and
     * LiveLanmeBexCrossRoomPKRankAvatarGroupView, require the layout to declare views of exactly
     * those classes or their subclasses at these ids.
     */
    @NonNull
    public final LiveLanmeBexVoteDoubleProgressLayout progressLayout;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight;

    @NonNull
    public final TextView tvLeftRoomName;

    @NonNull
    public final TextView tvRightRoomName;

    /**
     * Typed as ImageView here, so the background view in this layout must be an ImageView, not
     * just any View.
     */
    @NonNull
    public final ImageView viewBg;

    /**
     * Assigns the nineteen references in parameter order; swapping two same-typed arguments, such
     * as the left and right covers, would compile but bind the wrong views, so callers outside
     * bind must keep the order shown.
     */
    public LiveRoomOperationCrossRoomPkDialogPkResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCampLeft, @NonNull ImageView imgCampRight, @NonNull ImageView imgConfirm, @NonNull ImageView imgLeftMvp, @NonNull ImageView imgLeftWin, @NonNull RoundedImageView imgMvpLeftCover, @NonNull RoundedImageView imgMvpRightCover, @NonNull ImageView imgPkMedal, @NonNull ImageView imgRightMvp, @NonNull ImageView imgRightWin, @NonNull ShapeableImageView imgRoomCoverLeft, @NonNull ShapeableImageView imgRoomCoverRight, @NonNull LiveLanmeBexVoteDoubleProgressLayout progressLayout, @NonNull LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft, @NonNull LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight, @NonNull TextView tvLeftRoomName, @NonNull TextView tvRightRoomName, @NonNull ImageView viewBg) {
        this.rootView = rootView;
        this.imgCampLeft = imgCampLeft;
        this.imgCampRight = imgCampRight;
        this.imgConfirm = imgConfirm;
        this.imgLeftMvp = imgLeftMvp;
        this.imgLeftWin = imgLeftWin;
        this.imgMvpLeftCover = imgMvpLeftCover;
        this.imgMvpRightCover = imgMvpRightCover;
        this.imgPkMedal = imgPkMedal;
        this.imgRightMvp = imgRightMvp;
        this.imgRightWin = imgRightWin;
        this.imgRoomCoverLeft = imgRoomCoverLeft;
        this.imgRoomCoverRight = imgRoomCoverRight;
        this.progressLayout = progressLayout;
        this.rankAvatarGroupViewLeft = rankAvatarGroupViewLeft;
        this.rankAvatarGroupViewRight = rankAvatarGroupViewRight;
        this.tvLeftRoomName = tvLeftRoomName;
        this.tvRightRoomName = tvRightRoomName;
        this.viewBg = viewBg;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18406);

        ConstraintLayout root = rootView;
        MethodTracer.o(18406);
        return root;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18403);

        // Uses a null parent and false, so the returned root is detached and gets no layout params
        // from a parent.
        LiveRoomOperationCrossRoomPkDialogPkResultBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18403);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogPkResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18404);

        // The inflater is always told not to attach, and addView attaches the root only when the
        // caller asks; a true flag with a null parent ends in a NullPointerException.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_dialog_pk_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationCrossRoomPkDialogPkResultBinding bind = bind(root);
        MethodTracer.o(18404);
        return bind;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkDialogPkResultBinding bind(@NonNull View rootView) {
        MethodTracer.i(18405);

        int id;
        // Every step stores id before its lookup, so a break out of this labeled block leaves id
        // naming the missing view; ids are checked in the order listed, and only the first absent
        // one is ever reported.
        missingId: {
            id = R.id.imgCampLeft;
            // Each lookup's result is cast at its assignment, so a view present under the right id
            // but with a different class throws ClassCastException instead of taking the
            // missing-id path.
            ImageView imgCampLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgCampLeft == null) {
                break missingId;
            }

            id = R.id.imgCampRight;
            ImageView imgCampRight = ViewBindings.findChildViewById(rootView, id);
            if (imgCampRight == null) {
                break missingId;
            }

            id = R.id.imgConfirm;
            ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirm == null) {
                break missingId;
            }

            id = R.id.imgLeftMvp;
            ImageView imgLeftMvp = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftMvp == null) {
                break missingId;
            }

            id = R.id.imgLeftWin;
            ImageView imgLeftWin = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftWin == null) {
                break missingId;
            }

            id = R.id.imgMvpLeftCover;
            // The MVP cover views must be RoundedImageView instances, unlike the
            // ShapeableImageView room covers checked further down.
            RoundedImageView imgMvpLeftCover = ViewBindings.findChildViewById(rootView, id);
            if (imgMvpLeftCover == null) {
                break missingId;
            }

            id = R.id.imgMvpRightCover;
            RoundedImageView imgMvpRightCover = ViewBindings.findChildViewById(rootView, id);
            if (imgMvpRightCover == null) {
                break missingId;
            }

            id = R.id.imgPkMedal;
            ImageView imgPkMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgPkMedal == null) {
                break missingId;
            }

            id = R.id.imgRightMvp;
            ImageView imgRightMvp = ViewBindings.findChildViewById(rootView, id);
            if (imgRightMvp == null) {
                break missingId;
            }

            id = R.id.imgRightWin;
            ImageView imgRightWin = ViewBindings.findChildViewById(rootView, id);
            if (imgRightWin == null) {
                break missingId;
            }

            id = R.id.imgRoomCoverLeft;
            ShapeableImageView imgRoomCoverLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgRoomCoverLeft == null) {
                break missingId;
            }

            id = R.id.imgRoomCoverRight;
            ShapeableImageView imgRoomCoverRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRoomCoverRight == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Uses the same missing-id and cast rules as the plain image views, applied to the
            // custom progress layout.
            LiveLanmeBexVoteDoubleProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.rankAvatarGroupViewLeft;
            // Left and right use the same widget class but separate ids; each must be present for
            // bind to succeed.
            LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarGroupViewLeft == null) {
                break missingId;
            }

            id = R.id.rankAvatarGroupViewRight;
            LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarGroupViewRight == null) {
                break missingId;
            }

            id = R.id.tvLeftRoomName;
            TextView tvLeftRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRoomName == null) {
                break missingId;
            }

            id = R.id.tvRightRoomName;
            TextView tvRightRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightRoomName == null) {
                break missingId;
            }

            id = R.id.viewBg;
            // Final lookup; reaching the constructor means all eighteen children were found with
            // their expected types.
            ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list; the root cast throws
            // ClassCastException if bind is given a root that is not a ConstraintLayout.
            LiveRoomOperationCrossRoomPkDialogPkResultBinding bind = new LiveRoomOperationCrossRoomPkDialogPkResultBinding((ConstraintLayout) rootView, imgCampLeft,
                imgCampRight, imgConfirm, imgLeftMvp, imgLeftWin, imgMvpLeftCover, imgMvpRightCover, imgPkMedal, imgRightMvp, imgRightWin, imgRoomCoverLeft, imgRoomCoverRight,
                progressLayout, rankAvatarGroupViewLeft, rankAvatarGroupViewRight, tvLeftRoomName, tvRightRoomName, viewBg);
            MethodTracer.o(18405);
            return bind;
        }
        // Turns the saved id into its resource name for the exception text; for example, a layout
        // lacking only imgPkMedal reports imgPkMedal even if later views are present.
        String missingId = rootView.getResources().getResourceName(id);
        // MethodTracer.o is called with the same number on this throw path as on the return path,
        // matching MethodTracer.i at entry.
        MethodTracer.o(18405);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

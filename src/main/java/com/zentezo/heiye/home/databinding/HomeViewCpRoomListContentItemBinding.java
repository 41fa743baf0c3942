/*
 * Binds one inflated CP room list item layout to typed fields: its ConstraintLayout root and
 * fifteen child views. inflate builds the view tree from
 * R.layout.home_view_cp_room_list_content_item and hands it to bind. bind looks up each child by
 * id in a fixed order, then either constructs the binding or throws a NullPointerException naming
 * the first id it could not find. All fields are final and set once in the constructor, so a
 * binding keeps pointing at the tree it was made from. getRoot, inflate and bind each open a
 * MethodTracer span and close it with the same number on every exit path.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.livehome.views.HomeCPRoomVoiceView;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The public constructor stores the given references as they are, with no lookup or checks; bind
 * is the path that first proves each view exists under the root.
 */
public final class HomeViewCpRoomListContentItemBinding implements ViewBinding {
    /**
     * The layout's root, cast by bind from the view it receives; getRoot and getRootLayout both
     * return this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civConnectionStatus;

    @NonNull
    public final CircleImageView civPortrait;

    @NonNull
    public final ConstraintLayout clPortrait;

    @NonNull
    public final ConstraintLayout clVoiceLine;

    @NonNull
    public final GenderAndAgeLayout homeUserGenderView;

    @NonNull
    public final LinearLayout llConnectionStatus;

    @NonNull
    public final LinearLayout llUserStatus;

    @NonNull
    public final RoundedImageView rivSoundLine;

    @NonNull
    public final LtSvgaImageView svgaLove;

    @NonNull
    public final TextView tvConnectionStatus;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSignature;

    @NonNull
    public final TextView tvSoundLine;

    @NonNull
    public final HomeCPRoomVoiceView viewCPVoice;

    @NonNull
    public final View viewPositionBlock;

    public HomeViewCpRoomListContentItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull CircleImageView civConnectionStatus, @NonNull CircleImageView civPortrait,
        @NonNull ConstraintLayout clPortrait, @NonNull ConstraintLayout clVoiceLine,
        @NonNull GenderAndAgeLayout homeUserGenderView, @NonNull LinearLayout llConnectionStatus,
        @NonNull LinearLayout llUserStatus, @NonNull RoundedImageView rivSoundLine,
        @NonNull LtSvgaImageView svgaLove, @NonNull TextView tvConnectionStatus,
        @NonNull TextView tvNickName, @NonNull TextView tvSignature, @NonNull TextView tvSoundLine,
        @NonNull HomeCPRoomVoiceView viewCPVoice, @NonNull View viewPositionBlock) {
        this.rootView = rootView;
        this.civConnectionStatus = civConnectionStatus;
        this.civPortrait = civPortrait;
        this.clPortrait = clPortrait;
        this.clVoiceLine = clVoiceLine;
        this.homeUserGenderView = homeUserGenderView;
        this.llConnectionStatus = llConnectionStatus;
        this.llUserStatus = llUserStatus;
        this.rivSoundLine = rivSoundLine;
        this.svgaLove = svgaLove;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvNickName = tvNickName;
        this.tvSignature = tvSignature;
        this.tvSoundLine = tvSoundLine;
        this.viewCPVoice = viewCPVoice;
        this.viewPositionBlock = viewPositionBlock;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Meets the ViewBinding contract with the wider View type by delegating to getRootLayout;
     * callers that need ConstraintLayout methods can call getRootLayout directly and skip a cast.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(120801);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120801);
        return rootView;
    }

    @NonNull
    public static HomeViewCpRoomListContentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120799);
        // Passing parent with attachToParent false still lets the inflater build layout params
        // from parent, while the view stays unattached until the step below.
        View root = inflater.inflate(R.layout.home_view_cp_room_list_content_item, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewCpRoomListContentItemBinding binding = bind(root);
        MethodTracer.end(120799);
        return binding;
    }

    @NonNull
    public static HomeViewCpRoomListContentItemBinding bind(@NonNull View rootView) {
        MethodTracer.start(120800);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the failed id, with no flag and no nested if per view.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so only the earliest
            // absent view is reported; if both civPortrait and tvNickName are missing, the message
            // names civPortrait.
            id = R.id.civConnectionStatus;
            CircleImageView civConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (civConnectionStatus == null) {
                break missingId;
            }

            id = R.id.civPortrait;
            CircleImageView civPortrait = ViewBindings.findChildViewById(rootView, id);
            if (civPortrait == null) {
                break missingId;
            }

            id = R.id.clPortrait;
            ConstraintLayout clPortrait = ViewBindings.findChildViewById(rootView, id);
            if (clPortrait == null) {
                break missingId;
            }

            id = R.id.clVoiceLine;
            ConstraintLayout clVoiceLine = ViewBindings.findChildViewById(rootView, id);
            if (clVoiceLine == null) {
                break missingId;
            }

            id = R.id.homeUserGenderView;
            GenderAndAgeLayout homeUserGenderView = ViewBindings.findChildViewById(rootView, id);
            if (homeUserGenderView == null) {
                break missingId;
            }

            id = R.id.llConnectionStatus;
            LinearLayout llConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (llConnectionStatus == null) {
                break missingId;
            }

            id = R.id.llUserStatus;
            LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (llUserStatus == null) {
                break missingId;
            }

            id = R.id.rivSoundLine;
            RoundedImageView rivSoundLine = ViewBindings.findChildViewById(rootView, id);
            if (rivSoundLine == null) {
                break missingId;
            }

            id = R.id.svgaLove;
            LtSvgaImageView svgaLove = ViewBindings.findChildViewById(rootView, id);
            if (svgaLove == null) {
                break missingId;
            }

            id = R.id.tvConnectionStatus;
            TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionStatus == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvSignature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            id = R.id.tvSoundLine;
            TextView tvSoundLine = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundLine == null) {
                break missingId;
            }

            id = R.id.viewCPVoice;
            HomeCPRoomVoiceView viewCPVoice = ViewBindings.findChildViewById(rootView, id);
            if (viewCPVoice == null) {
                break missingId;
            }

            id = R.id.viewPositionBlock;
            View viewPositionBlock = ViewBindings.findChildViewById(rootView, id);
            if (viewPositionBlock == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than with the
            // missing-view message.
            HomeViewCpRoomListContentItemBinding binding =  new HomeViewCpRoomListContentItemBinding((ConstraintLayout) rootView,
                    civConnectionStatus, civPortrait, clPortrait, clVoiceLine, homeUserGenderView,
                    llConnectionStatus, llUserStatus, rivSoundLine, svgaLove, tvConnectionStatus,
                    tvNickName, tvSignature, tvSoundLine, viewCPVoice, viewPositionBlock);
            // Closes the tracer span on the success path; the failure path below closes the same
            // span on its own before throwing.
            MethodTracer.end(120800);
            return binding;
        }
        // Turns the numeric id left by the break into its full package:id/entry resource name, so
        // a missing civPortrait gives "Missing required view with ID: <package>:id/civPortrait".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is built and the span is ended before the throw, so the start at the top
        // of bind always has its matching end.
        NullPointerException exception =  new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(120800);
        throw exception;
    }
}

/*
 * Holds typed references to the views of the PK invite layout and fills them in one pass. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up eight required
 * children by ID in a fixed order and passes them to the constructor. The first child that is not
 * found stops binding with a NullPointerException naming its ID. bind uses the root itself as both
 * rootView and clContent, and getRoot returns it through getRootLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget.LiveRoomOperationCrossRoomPKRoomInviteView;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget.LiveRoomOperationCrossRoomPKTimeSelectView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 直播间PK邀请主页面 布局
 */
public final class LiveRoomOperationCrossRoomPkFragmentInviteBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot and getRootLayout both return this object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind fills this from the same root view as rootView, so when built through bind both fields
     * are one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final IconFontTextView iconBack;
    @NonNull
    public final AppCompatImageView ivFunctionNotOnlineEmpty;
    /**
     * 功能未开播
     */
    @NonNull
    public final AppCompatTextView tvFunctionNotOnlineEmpty;
    /**
     * Pk 步骤
     */
    @NonNull
    public final TextView tvPkStep;
    /**
     * Pk 时间
     */
    @NonNull
    public final TextView tvPkTime;
    @NonNull
    public final View viewIconBack;
    /**
     * 邀请房间 列表
     */
    @NonNull
    public final LiveRoomOperationCrossRoomPKRoomInviteView viewRoomInvite;
    /**
     * 时间选择列表
     */
    @NonNull
    public final LiveRoomOperationCrossRoomPKTimeSelectView viewTimeSelect;

    /**
     * Only stores the references and checks nothing; bind is the path that verifies each view
     * exists before calling this.
     */
    public LiveRoomOperationCrossRoomPkFragmentInviteBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull ConstraintLayout clContent,
                                                             @NonNull IconFontTextView iconBack,
                                                             @NonNull AppCompatImageView ivFunctionNotOnlineEmpty,
                                                             @NonNull AppCompatTextView tvFunctionNotOnlineEmpty,
                                                             @NonNull TextView tvPkStep,
                                                             @NonNull TextView tvPkTime,
                                                             @NonNull View viewIconBack,
                                                             @NonNull LiveRoomOperationCrossRoomPKRoomInviteView viewRoomInvite,
                                                             @NonNull LiveRoomOperationCrossRoomPKTimeSelectView viewTimeSelect) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.iconBack = iconBack;
        this.ivFunctionNotOnlineEmpty = ivFunctionNotOnlineEmpty;
        this.tvFunctionNotOnlineEmpty = tvFunctionNotOnlineEmpty;
        this.tvPkStep = tvPkStep;
        this.tvPkTime = tvPkTime;
        this.viewIconBack = viewIconBack;
        this.viewRoomInvite = viewRoomInvite;
        this.viewTimeSelect = viewTimeSelect;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each MethodTracer.i call is matched by an o call with the same number before the method
        // returns.
        MethodTracer.i(18414);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18414);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build the root's layout params from, and the
     * root is not attached anywhere.
     */
    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18411);
        LiveRoomOperationCrossRoomPkFragmentInviteBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18411);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18412);
        // attachToRoot is false even when attaching, so inflate returns the layout root itself for
        // bind, and parent only supplies layout params; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_fragment_invite, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationCrossRoomPkFragmentInviteBinding binding = bind(root);
        MethodTracer.o(18412);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentInviteBinding bind(@NonNull View rootView) {
        MethodTracer.i(18413);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
        // with a ClassCastException rather than the missing-view message.
        ConstraintLayout clContent = (ConstraintLayout) rootView;
        // id is overwritten just before each lookup, so when a lookup returns null control falls
        // out of the nest with that ID still in id.
        int id = R.id.iconBack;
        // findChildViewById searches the root's subtree and returns null when the ID is absent; a
        // null skips every later lookup.
        IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
        if (iconBack != null) {
            id = R.id.ivFunctionNotOnlineEmpty;
            AppCompatImageView ivFunctionNotOnlineEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionNotOnlineEmpty != null) {
                id = R.id.tvFunctionNotOnlineEmpty;
                AppCompatTextView tvFunctionNotOnlineEmpty = ViewBindings.findChildViewById(rootView, id);
                if (tvFunctionNotOnlineEmpty != null) {
                    id = R.id.tvPkStep;
                    TextView tvPkStep = ViewBindings.findChildViewById(rootView, id);
                    if (tvPkStep != null) {
                        id = R.id.tvPkTime;
                        TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvPkTime != null) {
                            id = R.id.viewIconBack;
                            View viewIconBack = ViewBindings.findChildViewById(rootView, id);
                            if (viewIconBack != null) {
                                id = R.id.viewRoomInvite;
                                LiveRoomOperationCrossRoomPKRoomInviteView viewRoomInvite = ViewBindings.findChildViewById(rootView, id);
                                if (viewRoomInvite != null) {
                                    id = R.id.viewTimeSelect;
                                    LiveRoomOperationCrossRoomPKTimeSelectView viewTimeSelect = ViewBindings.findChildViewById(rootView, id);
                                    if (viewTimeSelect != null) {
                                        // Reached only when all eight lookups succeed; the root is
                                        // passed twice, as rootView and as clContent.
                                        LiveRoomOperationCrossRoomPkFragmentInviteBinding binding = new LiveRoomOperationCrossRoomPkFragmentInviteBinding((ConstraintLayout) rootView, clContent, iconBack, ivFunctionNotOnlineEmpty, tvFunctionNotOnlineEmpty, tvPkStep, tvPkTime, viewIconBack, viewRoomInvite, viewTimeSelect);
                                        MethodTracer.o(18413);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvPkStep is missing, id still equals R.id.tvPkStep, getResourceName gives
        // its full name in package:id/tvPkStep form, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer exit is recorded before the throw, so the entry at the top of bind is also
        // closed on the failure path.
        MethodTracer.o(18413);
        throw nullPointerException;
    }
}

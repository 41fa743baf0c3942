/*
 * Binds the vote start screen, with its anchor panel, countdown view, title bar, scrolling
 * container, topic panel and several text labels, to typed view references. inflate delegates to
 * inflateWithAttach with no parent. inflateWithAttach inflates the layout, attaches the root only
 * when asked, and hands the root to bind. bind looks up each required descendant in field order
 * and either builds the binding or throws a NullPointerException that names the first missing id.
 * The root must be a ConstraintLayout, and bind stores it as both rootLayout and rootContent. Each
 * public method except getRootLayout runs between a matched pair of MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteAnchorPanel;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteCountDownView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteTopicPanel;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteFragmentStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LiveRoomOperationVoteAnchorPanel apAnchorPanel;

    @NonNull
    public final LiveRoomOperationVoteCountDownView cdvCountDown;

    /**
     * Refers to the same object as rootLayout, because bind casts the root once for each field and
     * both casts give the one view.
     */
    @NonNull
    public final ConstraintLayout rootContent;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final IconFontTextView iconBack;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final LiveRoomOperationVoteTopicPanel tpTopicPanel;

    @NonNull
    public final TextView tvAnchorTitle;

    @NonNull
    public final TextView tvAnchorType;

    @NonNull
    public final TextView tvCloseTips;

    @NonNull
    public final TextView tvLogoTips;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvPanelTitle;

    @NonNull
    public final TextView tvTopicType;

    @NonNull
    public final TextView tvVoteSetting;

    @NonNull
    public final View viewBlock;

    /**
     * Assigns the given views as they are, with no checks, so every argument must be a non-null
     * view from one hierarchy built from this layout.
     */
    public LiveRoomOperationVoteFragmentStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveRoomOperationVoteAnchorPanel apAnchorPanel,
            @NonNull LiveRoomOperationVoteCountDownView cdvCountDown,
            @NonNull ConstraintLayout rootContent,
            @NonNull ConstraintLayout clTitleBar,
            @NonNull IconFontTextView iconBack,
            @NonNull ScrollView svContainer,
            @NonNull LiveRoomOperationVoteTopicPanel tpTopicPanel,
            @NonNull TextView tvAnchorTitle,
            @NonNull TextView tvAnchorType,
            @NonNull TextView tvCloseTips,
            @NonNull TextView tvLogoTips,
            @NonNull TextView tvOperation,
            @NonNull TextView tvPanelTitle,
            @NonNull TextView tvTopicType,
            @NonNull TextView tvVoteSetting,
            @NonNull View viewBlock) {
        this.rootLayout = rootView;
        this.apAnchorPanel = apAnchorPanel;
        this.cdvCountDown = cdvCountDown;
        this.rootContent = rootContent;
        this.clTitleBar = clTitleBar;
        this.iconBack = iconBack;
        this.svContainer = svContainer;
        this.tpTopicPanel = tpTopicPanel;
        this.tvAnchorTitle = tvAnchorTitle;
        this.tvAnchorType = tvAnchorType;
        this.tvCloseTips = tvCloseTips;
        this.tvLogoTips = tvLogoTips;
        this.tvOperation = tvOperation;
        this.tvPanelTitle = tvPanelTitle;
        this.tvTopicType = tvTopicType;
        this.tvVoteSetting = tvVoteSetting;
        this.viewBlock = viewBlock;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Wraps the getter in a tracer entry and exit; the exit runs before the return so the pair
        // is always closed.
        MethodTracer.i(18673);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18673);
        return root;
    }

    /**
     * Passes no parent and false for attaching, so the root view is not added to any hierarchy,
     * and layout params set on the layout's root element are not applied. The caller must add the
     * root to a parent itself.
     */
    @NonNull
    public static LiveRoomOperationVoteFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18670);
        LiveRoomOperationVoteFragmentStartBinding binding = inflateWithAttach(inflater, null, false);
        MethodTracer.o(18670);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationVoteFragmentStartBinding inflateWithAttach(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        MethodTracer.i(18671);
        // The parent, when one is given, is used only to build layout params for the root;
        // attaching is left to the next step so it happens only on request.
        View root = inflater.inflate(R.layout.live_room_operation_vote_fragment_start, parent, false);
        // When attachToParent is true, the finished root is appended as the parent's last child
        // before the views are bound.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteFragmentStartBinding binding = bind(root);
        MethodTracer.o(18671);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationVoteFragmentStartBinding bind(@NonNull View rootView) {
        MethodTracer.i(18672);
        int id;
        // Labeled block: each failed lookup stores its id and breaks out, skipping the success
        // return. The first gap in field order decides the message. For example, if iconBack and
        // tvLogoTips are both missing, the exception names iconBack.
        missingId: {
            LiveRoomOperationVoteAnchorPanel apAnchorPanel = ViewBindings.findChildViewById(rootView, R.id.apAnchorPanel);
            if (apAnchorPanel == null) {
                id = R.id.apAnchorPanel;
                break missingId;
            }

            LiveRoomOperationVoteCountDownView cdvCountDown = ViewBindings.findChildViewById(rootView, R.id.cdvCountDown);
            if (cdvCountDown == null) {
                id = R.id.cdvCountDown;
                break missingId;
            }

            // The cast comes after the apAnchorPanel and cdvCountDown lookups. A root that is not
            // a ConstraintLayout therefore fails with a NullPointerException if either of those is
            // missing, and with a ClassCastException here otherwise.
            ConstraintLayout rootContent = (ConstraintLayout) rootView;

            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, R.id.clTitleBar);
            if (clTitleBar == null) {
                id = R.id.clTitleBar;
                break missingId;
            }

            IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, R.id.iconBack);
            if (iconBack == null) {
                id = R.id.iconBack;
                break missingId;
            }

            ScrollView svContainer = ViewBindings.findChildViewById(rootView, R.id.svContainer);
            if (svContainer == null) {
                id = R.id.svContainer;
                break missingId;
            }

            LiveRoomOperationVoteTopicPanel tpTopicPanel = ViewBindings.findChildViewById(rootView, R.id.tpTopicPanel);
            if (tpTopicPanel == null) {
                id = R.id.tpTopicPanel;
                break missingId;
            }

            TextView tvAnchorTitle = ViewBindings.findChildViewById(rootView, R.id.tvAnchorTitle);
            if (tvAnchorTitle == null) {
                id = R.id.tvAnchorTitle;
                break missingId;
            }

            TextView tvAnchorType = ViewBindings.findChildViewById(rootView, R.id.tvAnchorType);
            if (tvAnchorType == null) {
                id = R.id.tvAnchorType;
                break missingId;
            }

            TextView tvCloseTips = ViewBindings.findChildViewById(rootView, R.id.tvCloseTips);
            if (tvCloseTips == null) {
                id = R.id.tvCloseTips;
                break missingId;
            }

            TextView tvLogoTips = ViewBindings.findChildViewById(rootView, R.id.tvLogoTips);
            if (tvLogoTips == null) {
                id = R.id.tvLogoTips;
                break missingId;
            }

            TextView tvOperation = ViewBindings.findChildViewById(rootView, R.id.tvOperation);
            if (tvOperation == null) {
                id = R.id.tvOperation;
                break missingId;
            }

            TextView tvPanelTitle = ViewBindings.findChildViewById(rootView, R.id.tvPanelTitle);
            if (tvPanelTitle == null) {
                id = R.id.tvPanelTitle;
                break missingId;
            }

            TextView tvTopicType = ViewBindings.findChildViewById(rootView, R.id.tvTopicType);
            if (tvTopicType == null) {
                id = R.id.tvTopicType;
                break missingId;
            }

            TextView tvVoteSetting = ViewBindings.findChildViewById(rootView, R.id.tvVoteSetting);
            if (tvVoteSetting == null) {
                id = R.id.tvVoteSetting;
                break missingId;
            }

            View viewBlock = ViewBindings.findChildViewById(rootView, R.id.viewBlock);
            if (viewBlock == null) {
                id = R.id.viewBlock;
                break missingId;
            }

            // Casting rootView again for the first argument gives the same view as rootContent, so
            // the two fields match.
            LiveRoomOperationVoteFragmentStartBinding binding = new LiveRoomOperationVoteFragmentStartBinding((ConstraintLayout) rootView,
                    apAnchorPanel, cdvCountDown, rootContent, clTitleBar, iconBack, svContainer, tpTopicPanel, tvAnchorTitle,
                    tvAnchorType, tvCloseTips, tvLogoTips, tvOperation, tvPanelTitle, tvTopicType, tvVoteSetting, viewBlock);
            MethodTracer.o(18672);
            return binding;
        }
        // Only a break reaches this point. The stored numeric id is resolved to its resource name
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer exit comes before the throw, so the entry made at the start of bind is
        // matched even on failure.
        MethodTracer.o(18672);
        throw e;
    }
}

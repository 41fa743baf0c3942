/*
 * Binds the send-comment layout, with its mention input, emoji panel, image preview, operation bar
 * and send button, to fourteen typed child fields plus a root. inflate requires a parent, inflates
 * the layout into it and passes that parent to bind as the root. bind looks up each child by id in
 * a fixed order and stops at the first one that is missing. The result is either a complete
 * binding or a NullPointerException naming the missing view. Callers work with the fields of the
 * returned object and never repeat the id lookups.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.detail.ui.widget.SquareTrendDetailCommentImageView;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionEditText;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;

public final class SquareTrendDetailViewSendCommentBinding implements ViewBinding {
    /**
     * The parent given to inflate, or whatever view was passed to bind. It is not a view created
     * from the layout itself.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final SquareTrendPublishMentionView atUserView;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    @NonNull
    public final ConstraintLayout clCommentContent;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clOperationBar;

    @NonNull
    public final SquareTrendDetailCommentImageView commentImageView;

    @NonNull
    public final SquareTrendPublishMentionEditText etContent;

    @NonNull
    public final IconFontTextView iftvEmotion;

    @NonNull
    public final IconFontTextView iftvImage;

    @NonNull
    public final AppCompatImageView ivAtUser;

    @NonNull
    public final SpiderDynamicEmojiLayout spiderDynamicEmojiLayout;

    @NonNull
    public final AppCompatTextView tvSend;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewTop;

    /**
     * Only stores its arguments and performs no checks. A direct caller must pass views taken from
     * the same hierarchy, in the same order that bind finds them.
     */
    public SquareTrendDetailViewSendCommentBinding(@NonNull View rootView,
                                                   @NonNull SquareTrendPublishMentionView atUserView,
                                                   @NonNull ConstraintLayout clBottomContainer,
                                                   @NonNull ConstraintLayout clCommentContent,
                                                   @NonNull ConstraintLayout clContainer,
                                                   @NonNull ConstraintLayout clOperationBar,
                                                   @NonNull SquareTrendDetailCommentImageView commentImageView,
                                                   @NonNull SquareTrendPublishMentionEditText etContent,
                                                   @NonNull IconFontTextView iftvEmotion,
                                                   @NonNull IconFontTextView iftvImage,
                                                   @NonNull AppCompatImageView ivAtUser,
                                                   @NonNull SpiderDynamicEmojiLayout spiderDynamicEmojiLayout,
                                                   @NonNull AppCompatTextView tvSend,
                                                   @NonNull View viewDivider,
                                                   @NonNull View viewTop) {
        this.rootView = rootView;
        this.atUserView = atUserView;
        this.clBottomContainer = clBottomContainer;
        this.clCommentContent = clCommentContent;
        this.clContainer = clContainer;
        this.clOperationBar = clOperationBar;
        this.commentImageView = commentImageView;
        this.etContent = etContent;
        this.iftvEmotion = iftvEmotion;
        this.iftvImage = iftvImage;
        this.ivAtUser = ivAtUser;
        this.spiderDynamicEmojiLayout = spiderDynamicEmojiLayout;
        this.tvSend = tvSend;
        this.viewDivider = viewDivider;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendDetailViewSendCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Every exit, including the throw for a null parent, calls onMethodExit with the same
        // number as onMethodEnter.
        MethodTracer.onMethodEnter(38177);
        // The layout is added into parent and the parent then becomes the root, so this method
        // cannot work without one. A null parent fails at once with a NullPointerException whose
        // message is "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(38177);
            throw  nullPointerException;
        }
        // Because the root is non-null and no attach flag is given, the views are attached to
        // parent, and bind(parent) then finds them among its descendants.
        inflater.inflate(R.layout.square_trend_detail_view_send_comment, parent);
        SquareTrendDetailViewSendCommentBinding bind = bind(parent);
        MethodTracer.onMethodExit(38177);
        return bind;
    }

    /**
     * Builds a binding from a hierarchy that already exists, for example one inflated elsewhere.
     * Every one of the fourteen ids must be present under rootView.
     */
    @NonNull
    public static SquareTrendDetailViewSendCommentBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38178);
        // Reassigned before every lookup, so when the labeled block is left early, id identifies
        // exactly the view that could not be found.
        int id;
        missingId: {
            // Lookups run one at a time and each is checked before the next begins. A missing view
            // ends the search without any later id being looked up.
            id = R.id.atUserView;
            // findChildViewById is generic, so the assignment casts implicitly. A view that has
            // this id but is not a SquareTrendPublishMentionView throws ClassCastException instead
            // of the missing-view error.
            SquareTrendPublishMentionView atUserView = ViewBindings.findChildViewById(rootView, id);
            if (atUserView == null) {
                break missingId;
            }

            id = R.id.clBottomContainer;
            ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContainer == null) {
                break missingId;
            }

            id = R.id.clCommentContent;
            ConstraintLayout clCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (clCommentContent == null) {
                break missingId;
            }

            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.clOperationBar;
            ConstraintLayout clOperationBar = ViewBindings.findChildViewById(rootView, id);
            if (clOperationBar == null) {
                break missingId;
            }

            // For example, if commentImageView is absent, atUserView through clOperationBar have
            // already been found, the break leaves id set to R.id.commentImageView, and etContent
            // and the later ids are never looked up.
            id = R.id.commentImageView;
            SquareTrendDetailCommentImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
            if (commentImageView == null) {
                break missingId;
            }

            id = R.id.etContent;
            SquareTrendPublishMentionEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iftvEmotion;
            IconFontTextView iftvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (iftvEmotion == null) {
                break missingId;
            }

            id = R.id.iftvImage;
            IconFontTextView iftvImage = ViewBindings.findChildViewById(rootView, id);
            if (iftvImage == null) {
                break missingId;
            }

            id = R.id.ivAtUser;
            AppCompatImageView ivAtUser = ViewBindings.findChildViewById(rootView, id);
            if (ivAtUser == null) {
                break missingId;
            }

            id = R.id.spiderDynamicEmojiLayout;
            SpiderDynamicEmojiLayout spiderDynamicEmojiLayout = ViewBindings.findChildViewById(rootView, id);
            if (spiderDynamicEmojiLayout == null) {
                break missingId;
            }

            id = R.id.tvSend;
            AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // A plain View type accepts any widget with this id, so a lookup here only fails when
            // the id is absent altogether.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null views, so every field of
            // the new binding is set.
            SquareTrendDetailViewSendCommentBinding binding = new SquareTrendDetailViewSendCommentBinding(rootView, atUserView,
                    clBottomContainer, clCommentContent, clContainer, clOperationBar, commentImageView, etContent,
                    iftvEmotion, iftvImage, ivAtUser, spiderDynamicEmojiLayout, tvSend, viewDivider, viewTop);
            MethodTracer.onMethodExit(38178);
            return binding;
        }
        // The message appends the resource name of the id held at the break, in the form
        // package:id/etContent, which lets the missing view be found in the layout.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(38178);
        throw  nullPointerException;
    }
}

/*
 * Binds the publish screen's layout, square_trend_publish_activity_main, to fourteen typed
 * references: the ConstraintLayout root plus thirteen children. Both inflate overloads funnel into
 * bind, which finds every child under the root by ID. bind builds the binding only when all
 * thirteen are present, and otherwise throws a NullPointerException naming the first missing ID.
 * The constructor only stores references, so all lookups and checks live in bind. Each traced
 * method brackets every exit with MethodTracer.i and MethodTracer.o calls that share one number.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionEditText;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishMentionView;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishSelectMediaDisplayView;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishTopicChooseView;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.view.titleBar.ui.widget.CommonTitleBarView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiLayout;

public final class SquareTrendPublishActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SquareTrendPublishMentionView atUserView;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    @NonNull
    public final ConstraintLayout clBottomOperationBar;

    @NonNull
    public final SquareTrendPublishMentionEditText etContent;

    @NonNull
    public final FontTextView fontTvTextLength;

    @NonNull
    public final IconFontTextView iftvEmotion;

    @NonNull
    public final IconFontTextView iftvImage;

    @NonNull
    public final IconFontTextView iftvVideo;

    @NonNull
    public final AppCompatImageView ivAtUser;

    @NonNull
    public final SquareTrendPublishSelectMediaDisplayView selectMediaDisplayView;

    @NonNull
    public final SpiderDynamicEmojiLayout spiderDynamicEmojiLayout;

    @NonNull
    public final CommonTitleBarView titleBarView;

    @NonNull
    public final SquareTrendPublishTopicChooseView topicChooseView;

    /**
     * Stores the fourteen references exactly as passed and does no lookups or checks of its own.
     * Bindings built by inflate or bind get their arguments from bind's checked lookups.
     */
    public SquareTrendPublishActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull SquareTrendPublishMentionView atUserView, @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clBottomOperationBar, @NonNull SquareTrendPublishMentionEditText etContent, @NonNull FontTextView fontTvTextLength, @NonNull IconFontTextView iftvEmotion, @NonNull IconFontTextView iftvImage, @NonNull IconFontTextView iftvVideo, @NonNull AppCompatImageView ivAtUser, @NonNull SquareTrendPublishSelectMediaDisplayView selectMediaDisplayView, @NonNull SpiderDynamicEmojiLayout spiderDynamicEmojiLayout, @NonNull CommonTitleBarView titleBarView, @NonNull SquareTrendPublishTopicChooseView topicChooseView) {
        this.rootView = rootView;
        this.atUserView = atUserView;
        this.clBottomContainer = clBottomContainer;
        this.clBottomOperationBar = clBottomOperationBar;
        this.etContent = etContent;
        this.fontTvTextLength = fontTvTextLength;
        this.iftvEmotion = iftvEmotion;
        this.iftvImage = iftvImage;
        this.iftvVideo = iftvVideo;
        this.ivAtUser = ivAtUser;
        this.selectMediaDisplayView = selectMediaDisplayView;
        this.spiderDynamicEmojiLayout = spiderDynamicEmojiLayout;
        this.titleBarView = titleBarView;
        this.topicChooseView = topicChooseView;
    }

    /**
     * Exposes the root as a ConstraintLayout. getRoot returns the same object typed as View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(38330);
        View root = getRootLayout();
        MethodTracer.o(38330);
        return root;
    }

    @NonNull
    public static SquareTrendPublishActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(38327);
        // Delegates with a null parent and false, so the inflated tree gets no layout parameters
        // from a parent and stays detached. The caller decides where getRoot() ends up.
        SquareTrendPublishActivityMainBinding result = inflate(inflater, null, false);
        MethodTracer.o(38327);
        return result;
    }

    @NonNull
    public static SquareTrendPublishActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38328);
        // Passing false keeps the inflater from attaching the tree, so parent only shapes the
        // layout parameters. The addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.square_trend_publish_activity_main, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case or
            // this call throws.
            parent.addView(root);
        }
        SquareTrendPublishActivityMainBinding result = bind(root);
        MethodTracer.o(38328);
        return result;
    }

    @NonNull
    public static SquareTrendPublishActivityMainBinding bind(@NonNull View rootView) {
        MethodTracer.i(38329);
        // Any missing child view breaks out to the error below.
        int id;
        // The thirteen lookups run in the order the fields are declared, and the method returns
        // only if every one succeeds. For example, if titleBarView is absent, the eleven earlier
        // views are found, id is left at R.id.titleBarView, topicChooseView is never searched, and
        // the message names titleBarView.
        missingId: {
            id = R.id.atUserView;
            // findChildViewById is generic, so the found view is cast to the declared type at this
            // assignment. A view with this ID but a different class throws ClassCastException here
            // instead of breaking out to the missing-ID error.
            SquareTrendPublishMentionView atUserView = ViewBindings.findChildViewById(rootView, id);
            if (atUserView == null) {
                break missingId;
            }

            id = R.id.clBottomContainer;
            // The search covers the whole subtree under rootView, not just its direct children. A
            // view nested inside another container is found the same way as a direct child.
            ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContainer == null) {
                break missingId;
            }

            id = R.id.clBottomOperationBar;
            ConstraintLayout clBottomOperationBar = ViewBindings.findChildViewById(rootView, id);
            if (clBottomOperationBar == null) {
                break missingId;
            }

            id = R.id.etContent;
            SquareTrendPublishMentionEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fontTvTextLength;
            FontTextView fontTvTextLength = ViewBindings.findChildViewById(rootView, id);
            if (fontTvTextLength == null) {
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

            id = R.id.iftvVideo;
            IconFontTextView iftvVideo = ViewBindings.findChildViewById(rootView, id);
            if (iftvVideo == null) {
                break missingId;
            }

            id = R.id.ivAtUser;
            AppCompatImageView ivAtUser = ViewBindings.findChildViewById(rootView, id);
            if (ivAtUser == null) {
                break missingId;
            }

            id = R.id.selectMediaDisplayView;
            SquareTrendPublishSelectMediaDisplayView selectMediaDisplayView = ViewBindings.findChildViewById(rootView, id);
            if (selectMediaDisplayView == null) {
                break missingId;
            }

            id = R.id.spiderDynamicEmojiLayout;
            SpiderDynamicEmojiLayout spiderDynamicEmojiLayout = ViewBindings.findChildViewById(rootView, id);
            if (spiderDynamicEmojiLayout == null) {
                break missingId;
            }

            id = R.id.titleBarView;
            CommonTitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            id = R.id.topicChooseView;
            SquareTrendPublishTopicChooseView topicChooseView = ViewBindings.findChildViewById(rootView, id);
            if (topicChooseView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null. The root itself must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            SquareTrendPublishActivityMainBinding squareTrendPublishActivityMainBinding = new SquareTrendPublishActivityMainBinding((ConstraintLayout) rootView, atUserView, clBottomContainer, clBottomOperationBar, etContent, fontTvTextLength, iftvEmotion, iftvImage, iftvVideo, ivAtUser, selectMediaDisplayView, spiderDynamicEmojiLayout, titleBarView, topicChooseView);
            MethodTracer.o(38329);
            return squareTrendPublishActivityMainBinding;
        }
        // id still holds the ID whose lookup failed, so the message names exactly that view. The
        // trace exit call runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38329);
        throw e;
    }
}

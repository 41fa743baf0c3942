/*
 * Binds the vote topic panel, a layout that is inflated straight into a caller-supplied parent
 * rather than having its own root view. inflate adds the layout's children to the parent and then
 * binds against the parent itself, so rootView and getRoot are that parent. bind resolves twelve
 * child views by id: the topic title edit text, two icon-font logos, the condition and duration
 * dynamic layouts, the option layout and six title or reset texts. Any missing id aborts binding
 * with an exception naming the first id that was absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteEditText;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDurationDynamicLayout;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDynamicLayout;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteTopicOptionLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewTopicBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final View rootView;

    /**
     * 话题标题编辑框
     */
    public final LiveRoomOperationVoteEditText topicTitleEditText;

    /**
     * 标志图标
     */
    public final IconFontTextView logoIcon;

    /**
     * 选项标志图标
     */
    public final IconFontTextView optionLogoIcon;

    /**
     * 条件布局
     */
    public final LiveRoomOperationVoteStartDynamicLayout conditionLayout;

    /**
     * 时长布局
     */
    public final LiveRoomOperationVoteStartDurationDynamicLayout durationLayout;

    /**
     * 选项布局
     */
    public final LiveRoomOperationVoteTopicOptionLayout optionLayout;

    /**
     * 公告重置文本
     */
    public final TextView announcementResetText;

    /**
     * 公告标题文本
     */
    public final TextView announcementTitleText;

    /**
     * 条件标题文本
     */
    public final TextView conditionTitleText;

    /**
     * 时长标题文本
     */
    public final TextView durationTitleText;

    /**
     * 选项重置文本
     */
    public final TextView optionResetText;

    /**
     * 选项标题文本
     */
    public final TextView optionTitleText;

    /**
     * Unlike the sibling bindings, the constructor takes the root as rootView with no cast, so any
     * View type is accepted as the root.
     */
    public LiveRoomOperationVoteViewTopicBinding(View rootView, LiveRoomOperationVoteEditText topicTitleEditText, IconFontTextView logoIcon, IconFontTextView optionLogoIcon, LiveRoomOperationVoteStartDynamicLayout conditionLayout, LiveRoomOperationVoteStartDurationDynamicLayout durationLayout, LiveRoomOperationVoteTopicOptionLayout optionLayout, TextView announcementResetText, TextView announcementTitleText, TextView conditionTitleText, TextView durationTitleText, TextView optionResetText, TextView optionTitleText) {
        this.rootView = rootView;
        this.topicTitleEditText = topicTitleEditText;
        this.logoIcon = logoIcon;
        this.optionLogoIcon = optionLogoIcon;
        this.conditionLayout = conditionLayout;
        this.durationLayout = durationLayout;
        this.optionLayout = optionLayout;
        this.announcementResetText = announcementResetText;
        this.announcementTitleText = announcementTitleText;
        this.conditionTitleText = conditionTitleText;
        this.durationTitleText = durationTitleText;
        this.optionResetText = optionResetText;
        this.optionTitleText = optionTitleText;
    }

    /**
     * Returns the stored view directly, which after inflate is the caller's parent, not a view
     * created by this binding.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag: parent is required and always receives the inflated
     * children.
     */
    public static LiveRoomOperationVoteViewTopicBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(18694);
        // The check runs up front because the layout has nowhere to go without a parent, and bind
        // would otherwise search a null view.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18694);
            throw nullPointerException;
        }

        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null; the returned view is ignored because binding happens on parent.
        inflater.inflate(R.layout.live_room_operation_vote_view_topic, parent);
        // Binding against parent means lookups search everything under it, so a view already in
        // parent with one of these ids may be found instead of the newly inflated one.
        LiveRoomOperationVoteViewTopicBinding binding = bind(parent);
        MethodTracer.o(18694);
        return binding;
    }

    public static LiveRoomOperationVoteViewTopicBinding bind(View rootView) {
        MethodTracer.i(18695);
        int id;
        // Each id is stored before its lookup so the break leaves the failed id behind. The order
        // matters for the message: with tvDurationTitle and tvOptionTitle both missing, the nine
        // views before tvDurationTitle are found and the exception names tvDurationTitle only.
        missingId: {
            id = R.id.etTopicTitle;
            LiveRoomOperationVoteEditText topicTitleEditText = ViewBindings.findChildViewById(rootView, id);
            if (topicTitleEditText == null) {
                break missingId;
            }

            id = R.id.iftvLogo;
            IconFontTextView logoIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            id = R.id.iftvOptionLogo;
            IconFontTextView optionLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionLogoIcon == null) {
                break missingId;
            }

            id = R.id.sdlCondition;
            // The custom widget types are enforced by the typed assignment, so a view of another
            // class under this id throws ClassCastException rather than the missing-view
            // exception.
            LiveRoomOperationVoteStartDynamicLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionLayout == null) {
                break missingId;
            }

            id = R.id.sdlDuration;
            LiveRoomOperationVoteStartDurationDynamicLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.tolOption;
            LiveRoomOperationVoteTopicOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.tvAnnouncementReset;
            TextView announcementResetText = ViewBindings.findChildViewById(rootView, id);
            if (announcementResetText == null) {
                break missingId;
            }

            id = R.id.tvAnnouncementTitle;
            TextView announcementTitleText = ViewBindings.findChildViewById(rootView, id);
            if (announcementTitleText == null) {
                break missingId;
            }

            id = R.id.tvConditionTitle;
            TextView conditionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (conditionTitleText == null) {
                break missingId;
            }

            id = R.id.tvDurationTitle;
            TextView durationTitleText = ViewBindings.findChildViewById(rootView, id);
            if (durationTitleText == null) {
                break missingId;
            }

            id = R.id.tvOptionReset;
            TextView optionResetText = ViewBindings.findChildViewById(rootView, id);
            if (optionResetText == null) {
                break missingId;
            }

            id = R.id.tvOptionTitle;
            TextView optionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (optionTitleText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every field of the binding is
            // non-null.
            LiveRoomOperationVoteViewTopicBinding binding = new LiveRoomOperationVoteViewTopicBinding(rootView
                    , topicTitleEditText, logoIcon, optionLogoIcon, conditionLayout, durationLayout, optionLayout
                    , announcementResetText, announcementTitleText, conditionTitleText, durationTitleText
                    , optionResetText, optionTitleText);
            MethodTracer.o(18695);
            return binding;
        }
        // Reached only by break; the failed id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18695);
        throw nullPointerException;
    }
}

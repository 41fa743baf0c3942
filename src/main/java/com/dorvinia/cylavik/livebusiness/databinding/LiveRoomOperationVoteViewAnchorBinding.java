/*
 * Binds the anchor part of the vote setup screen to typed references. These are an empty-tips
 * view, an announcement editor, a logo icon, the anchor RecyclerView, a duration layout and five
 * text labels. inflate merges the layout's views into the given parent and binds that parent, so
 * the parent becomes the binding root. bind checks each required descendant in field order and
 * builds the binding only when all ten are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. bind and inflate each run between a matched
 * pair of MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.CommonEmptyTipsView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteEditText;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDurationDynamicLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewAnchorBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CommonEmptyTipsView cetvEmptyTips;

    @NonNull
    public final LiveRoomOperationVoteEditText etAnnouncement;

    @NonNull
    public final IconFontTextView iftvLogo;

    @NonNull
    public final RecyclerView rvAnchorList;

    @NonNull
    public final LiveRoomOperationVoteStartDurationDynamicLayout sdlDuration;

    @NonNull
    public final TextView tvAnchorCount;

    @NonNull
    public final TextView tvAnchorTitle;

    @NonNull
    public final TextView tvAnnouncementReset;

    @NonNull
    public final TextView tvAnnouncementTitle;

    @NonNull
    public final TextView tvDurationTitle;

    /**
     * Keeps the given references unchanged and checks nothing, so each argument must be a non-null
     * view from the bound hierarchy.
     */
    public LiveRoomOperationVoteViewAnchorBinding(@NonNull View rootView,
            @NonNull CommonEmptyTipsView cetvEmptyTips,
            @NonNull LiveRoomOperationVoteEditText etAnnouncement,
            @NonNull IconFontTextView iftvLogo,
            @NonNull RecyclerView rvAnchorList,
            @NonNull LiveRoomOperationVoteStartDurationDynamicLayout sdlDuration,
            @NonNull TextView tvAnchorCount,
            @NonNull TextView tvAnchorTitle,
            @NonNull TextView tvAnnouncementReset,
            @NonNull TextView tvAnnouncementTitle,
            @NonNull TextView tvDurationTitle) {
        this.rootView = rootView;
        this.cetvEmptyTips = cetvEmptyTips;
        this.etAnnouncement = etAnnouncement;
        this.iftvLogo = iftvLogo;
        this.rvAnchorList = rvAnchorList;
        this.sdlDuration = sdlDuration;
        this.tvAnchorCount = tvAnchorCount;
        this.tvAnchorTitle = tvAnchorTitle;
        this.tvAnnouncementReset = tvAnnouncementReset;
        this.tvAnnouncementTitle = tvAnnouncementTitle;
        this.tvDurationTitle = tvDurationTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent, because the layout has no root of its own here; its views are added
     * straight into parent.
     */
    @NonNull
    public static LiveRoomOperationVoteViewAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18678);
        // A null parent fails at once with the message "parent", after the tracer entry is closed.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18678);
            throw e;
        }
        // The two-argument inflate attaches to parent, so the parent then holds the layout's views
        // and is bound as the root on the next line.
        inflater.inflate(R.layout.live_room_operation_vote_view_anchor, parent);
        LiveRoomOperationVoteViewAnchorBinding binding = bind(parent);
        MethodTracer.o(18678);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationVoteViewAnchorBinding bind(@NonNull View rootView) {
        MethodTracer.i(18679);
        int id;
        // Labeled block: a failed lookup saves its id and breaks out. Checks follow field order,
        // so when sdlDuration and tvAnchorCount are both absent, the exception names sdlDuration
        // and the later views are not searched.
        missingId: {
            CommonEmptyTipsView cetvEmptyTips = ViewBindings.findChildViewById(rootView, R.id.cetvEmptyTips);
            if (cetvEmptyTips == null) {
                id = R.id.cetvEmptyTips;
                break missingId;
            }

            LiveRoomOperationVoteEditText etAnnouncement = ViewBindings.findChildViewById(rootView, R.id.etAnnouncement);
            if (etAnnouncement == null) {
                id = R.id.etAnnouncement;
                break missingId;
            }

            IconFontTextView iftvLogo = ViewBindings.findChildViewById(rootView, R.id.iftvLogo);
            if (iftvLogo == null) {
                id = R.id.iftvLogo;
                break missingId;
            }

            RecyclerView rvAnchorList = ViewBindings.findChildViewById(rootView, R.id.rvAnchorList);
            if (rvAnchorList == null) {
                id = R.id.rvAnchorList;
                break missingId;
            }

            LiveRoomOperationVoteStartDurationDynamicLayout sdlDuration = ViewBindings.findChildViewById(rootView, R.id.sdlDuration);
            if (sdlDuration == null) {
                id = R.id.sdlDuration;
                break missingId;
            }

            TextView tvAnchorCount = ViewBindings.findChildViewById(rootView, R.id.tvAnchorCount);
            if (tvAnchorCount == null) {
                id = R.id.tvAnchorCount;
                break missingId;
            }

            TextView tvAnchorTitle = ViewBindings.findChildViewById(rootView, R.id.tvAnchorTitle);
            if (tvAnchorTitle == null) {
                id = R.id.tvAnchorTitle;
                break missingId;
            }

            TextView tvAnnouncementReset = ViewBindings.findChildViewById(rootView, R.id.tvAnnouncementReset);
            if (tvAnnouncementReset == null) {
                id = R.id.tvAnnouncementReset;
                break missingId;
            }

            TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, R.id.tvAnnouncementTitle);
            if (tvAnnouncementTitle == null) {
                id = R.id.tvAnnouncementTitle;
                break missingId;
            }

            TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, R.id.tvDurationTitle);
            if (tvDurationTitle == null) {
                id = R.id.tvDurationTitle;
                break missingId;
            }

            // Reached only when every lookup above found its view, so no field of the new binding
            // is null.
            LiveRoomOperationVoteViewAnchorBinding binding = new LiveRoomOperationVoteViewAnchorBinding(
                    rootView, cetvEmptyTips, etAnnouncement, iftvLogo, rvAnchorList, sdlDuration,
                    tvAnchorCount, tvAnchorTitle, tvAnnouncementReset, tvAnnouncementTitle,
                    tvDurationTitle);
            MethodTracer.o(18679);
            return binding;
        }
        // Only a break reaches here. The saved id is resolved to its resource name so the message
        // names the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer exit runs before the throw, keeping the entry from the start of bind matched
        // on the failure path.
        MethodTracer.o(18679);
        throw e;
    }
}

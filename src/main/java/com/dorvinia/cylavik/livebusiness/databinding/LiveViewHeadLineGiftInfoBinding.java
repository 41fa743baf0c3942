/*
 * Binds the head-line gift info layout, whose root is a FrameLayout holding six required children:
 * rank and hot entrances, a talk topic button, a thumb bar, a VIP entrance text and a bulletin
 * layout. inflate creates the layout without attaching it, optionally adds it to the parent, then
 * calls bind. bind resolves each child by ID in a fixed order and stops at the first one missing.
 * getRoot returns the same FrameLayout that bind was given.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.activityScene.ui.widget.LiveRoomInfoActivitySceneThumbBarView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomInfoRankHotEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomRankListEntranceView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewHeadLineGiftInfoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; it is also what getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LiveRoomInfoRankHotEntranceView rankHotEntranceView;

    @NonNull
    public final LiveRoomRankListEntranceView rankListEntranceView;

    @NonNull
    public final LinearLayout talkTopicButton;

    @NonNull
    public final LiveRoomInfoActivitySceneThumbBarView thumbBarView;

    @NonNull
    public final TextView vipEntranceText;

    @NonNull
    public final LinearLayout bulletinLayout;

    public LiveViewHeadLineGiftInfoBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull LiveRoomInfoRankHotEntranceView rankHotEntranceView,
                                           @NonNull LiveRoomRankListEntranceView rankListEntranceView,
                                           @NonNull LinearLayout talkTopicButton,
                                           @NonNull LiveRoomInfoActivitySceneThumbBarView thumbBarView,
                                           @NonNull TextView vipEntranceText,
                                           @NonNull LinearLayout bulletinLayout) {
        this.rootLayout = rootLayout;
        this.rankHotEntranceView = rankHotEntranceView;
        this.rankListEntranceView = rankListEntranceView;
        this.talkTopicButton = talkTopicButton;
        this.thumbBarView = thumbBarView;
        this.vipEntranceText = vipEntranceText;
        this.bulletinLayout = bulletinLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19197);
        // getRoot delegates to getRootLayout, so both return the same FrameLayout instance.
        FrameLayout frameLayout = getRootLayout();
        MethodTracer.onMethodExit(19197);
        return frameLayout;
    }

    @NonNull
    public static LiveViewHeadLineGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        MethodTracer.onMethodEnter(19195);
        // Passing false still lets a non-null parent supply layout parameters for the root, while
        // attachment is left to the explicit addView below. parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.live_view_head_line_gift_info, parent, false);
        if (attachToParent) {
            // The root becomes parent's last child; with attachToParent true, a null parent fails
            // here before bind runs.
            parent.addView(root);
        }
        LiveViewHeadLineGiftInfoBinding bind = bind(root);
        MethodTracer.onMethodExit(19195);
        return bind;
    }

    @NonNull
    public static LiveViewHeadLineGiftInfoBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19196);
        int id;
        // IDs are checked in this order and the first missing one ends the search. For example, if
        // liveThumbBarView is absent, id holds R.id.liveThumbBarView, the message names it, and
        // liveVipEntrance and llBulletin are never looked up.
        missingId: {
            id = R.id.hevHotRankEntranceView;
            LiveRoomInfoRankHotEntranceView rankHotEntranceView = ViewBindings.findChildViewById(rootView, id);
            if (rankHotEntranceView == null) {
                break missingId;
            }

            id = R.id.liveRoomRankListEntranceView;
            LiveRoomRankListEntranceView rankListEntranceView = ViewBindings.findChildViewById(rootView, id);
            if (rankListEntranceView == null) {
                break missingId;
            }

            id = R.id.liveTalkTopicButton;
            LinearLayout talkTopicButton = ViewBindings.findChildViewById(rootView, id);
            if (talkTopicButton == null) {
                break missingId;
            }

            id = R.id.liveThumbBarView;
            LiveRoomInfoActivitySceneThumbBarView thumbBarView = ViewBindings.findChildViewById(rootView, id);
            if (thumbBarView == null) {
                break missingId;
            }

            id = R.id.liveVipEntrance;
            TextView vipEntranceText = ViewBindings.findChildViewById(rootView, id);
            if (vipEntranceText == null) {
                break missingId;
            }

            id = R.id.llBulletin;
            LinearLayout bulletinLayout = ViewBindings.findChildViewById(rootView, id);
            if (bulletinLayout == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout; any other view type
            // throws ClassCastException here, after all six lookups succeed.
            LiveViewHeadLineGiftInfoBinding binding = new LiveViewHeadLineGiftInfoBinding((FrameLayout) rootView,
                    rankHotEntranceView, rankListEntranceView, talkTopicButton, thumbBarView, vipEntranceText,
                    bulletinLayout);
            MethodTracer.onMethodExit(19196);
            return binding;
        }

        // Converts the failing numeric ID to its resource name so the exception message identifies
        // which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19196);
        throw nullPointerException;
    }
}

/*
 * Binds the views of the live_view_lizhi_rank layout to typed public fields, so callers reach them
 * without doing their own lookups. inflate adds the layout's views directly into the caller's
 * parent and then hands that same parent to bind, which makes the parent the root. bind looks up
 * seven views by resource ID in a fixed order. It stops at the first one that is absent and throws
 * a NullPointerException naming it; otherwise it builds the holder. Every MethodTracer.enter here
 * is matched by an exit with the same number before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveLizhiFansLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.headline.view.HeadlineGiftDanMuRoadView;
import com.dorvinia.cylavik.livebusiness.headline.views.HeadlineGiftDanMuView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Every field is final and set once by the constructor, so a binding reflects the views that were
 * present when bind ran.
 */
public final class LiveViewLizhiRankBinding implements ViewBinding {
    /**
     * The root is typed as a plain View rather than a layout class, because inflate passes the
     * caller's parent here instead of a freshly inflated root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final HeadlineGiftDanMuRoadView headlineGiftDanMuRoad;

    @NonNull
    public final HeadlineGiftDanMuView headlineGiftDanMuShrink;

    @NonNull
    public final IconFontTextView liveFansArrowTv;

    @NonNull
    public final LiveLizhiFansLayout liveFansLayout;

    @NonNull
    public final TextView liveGameInfo;

    @NonNull
    public final LinearLayout liveTalkThisTopicButton;

    @NonNull
    public final TextView liveVipEntrance;

    /**
     * Does no checks of its own; bind is the path that guarantees every argument was found, so
     * calling this directly skips the missing-view check.
     */
    public LiveViewLizhiRankBinding(@NonNull View rootView,
            @NonNull HeadlineGiftDanMuRoadView headlineGiftDanMuRoad,
            @NonNull HeadlineGiftDanMuView headlineGiftDanMuShrink,
            @NonNull IconFontTextView liveFansArrowTv, @NonNull LiveLizhiFansLayout liveFansLayout,
            @NonNull TextView liveGameInfo, @NonNull LinearLayout liveTalkThisTopicButton,
            @NonNull TextView liveVipEntrance) {
        this.rootView = rootView;
        this.headlineGiftDanMuRoad = headlineGiftDanMuRoad;
        this.headlineGiftDanMuShrink = headlineGiftDanMuShrink;
        this.liveFansArrowTv = liveFansArrowTv;
        this.liveFansLayout = liveFansLayout;
        this.liveGameInfo = liveGameInfo;
        this.liveTalkThisTopicButton = liveTalkThisTopicButton;
        this.liveVipEntrance = liveVipEntrance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A non-null parent is required: the two-argument LayoutInflater.inflate attaches the inflated
     * views to it, and the views are then looked up under parent. No detached variant exists for
     * this layout.
     */
    @NonNull
    public static LiveViewLizhiRankBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(105359);
        // Checked explicitly because @NonNull is only an annotation; a null parent throws with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.exit(105359);
            throw e;
        }
        inflater.inflate(R.layout.live_view_lizhi_rank, parent);
        LiveViewLizhiRankBinding bind = bind(parent);
        MethodTracer.exit(105359);
        return bind;
    }

    @NonNull
    public static LiveViewLizhiRankBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(105360);
        // Breaks out with the ID of the first view that is not found.
        missingId:
        {
            // The reported name follows the resource ID headline_gift_dan_mu_road_container, so it
            // differs from the field name headlineGiftDanMuRoad.
            HeadlineGiftDanMuRoadView headlineGiftDanMuRoad = rootView.findViewById(R.id.headline_gift_dan_mu_road_container);
            if (headlineGiftDanMuRoad == null) {
                missingId = "headlineGiftDanMuRoadContainer";
                break missingId;
            }

            HeadlineGiftDanMuView headlineGiftDanMuShrink = rootView.findViewById(R.id.headline_gift_dan_mu_shrink);
            if (headlineGiftDanMuShrink == null) {
                missingId = "headlineGiftDanMuShrink";
                break missingId;
            }

            IconFontTextView liveFansArrowTv = rootView.findViewById(R.id.live_fans_arrow_tv);
            if (liveFansArrowTv == null) {
                missingId = "liveFansArrowTv";
                break missingId;
            }

            LiveLizhiFansLayout liveFansLayout = rootView.findViewById(R.id.live_fans_layout);
            if (liveFansLayout == null) {
                missingId = "liveFansLayout";
                break missingId;
            }

            TextView liveGameInfo = rootView.findViewById(R.id.live_game_info);
            if (liveGameInfo == null) {
                missingId = "liveGameInfo";
                break missingId;
            }

            LinearLayout liveTalkThisTopicButton = rootView.findViewById(R.id.live_talk_this_topic_button);
            if (liveTalkThisTopicButton == null) {
                missingId = "liveTalkThisTopicButton";
                break missingId;
            }

            TextView liveVipEntrance = rootView.findViewById(R.id.live_vip_entrance);
            if (liveVipEntrance == null) {
                missingId = "liveVipEntrance";
                break missingId;
            }

            // Reached only when all seven lookups returned non-null, which is what makes the
            // @NonNull fields hold.
            LiveViewLizhiRankBinding liveViewLizhiRankBinding = new LiveViewLizhiRankBinding((View) rootView, headlineGiftDanMuRoad,
                    headlineGiftDanMuShrink, liveFansArrowTv, liveFansLayout,
                    liveGameInfo, liveTalkThisTopicButton, liveVipEntrance);
            MethodTracer.exit(105360);
            return liveViewLizhiRankBinding;
        }
        // Reached only through a break, so missingId is always assigned here; the tracer exit runs
        // before the throw so the enter stays paired.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(105360);
        throw e;
    }
}

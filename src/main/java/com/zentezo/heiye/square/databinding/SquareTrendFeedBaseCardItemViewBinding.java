/*
 * Binds the base trend card layout, with its header, nickname, topic, publish row, expandable
 * content, media container and like/reply row, to fourteen typed child fields plus a root. inflate
 * requires a parent, inflates the layout straight into it and passes that parent to bind as the
 * root. bind checks each id in a fixed order and stops at the first missing view. It then throws a
 * NullPointerException naming that view. Otherwise every field of the returned binding holds a
 * view found under the root.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedLikeReplyView;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;

public final class SquareTrendFeedBaseCardItemViewBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed in, because the layout's views are attached directly
     * to it rather than under a new root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clHeadContainer;

    /**
     * Typed FrameLayout, so a view with this id of any other class fails the implicit cast in bind
     * instead of being bound.
     */
    @NonNull
    public final FrameLayout flMediaContainer;

    @NonNull
    public final IconFontTextView iconPublishTrend;

    @NonNull
    public final HYEffectView labelEffectView;

    @NonNull
    public final SquareTrendFeedLikeReplyView likeReplyView;

    @NonNull
    public final LinearLayoutCompat llChat;

    @NonNull
    public final LinearLayoutCompat llNickname;

    @NonNull
    public final LinearLayoutCompat llTopicContainer;

    @NonNull
    public final HYViewRoomStateAvatarView roomStateAvatarView;

    @NonNull
    public final SquareTrendFeedTrendContentExpandView tvContentExpandView;

    /**
     * Declared as SpiderShiningTextView rather than TextView. The layout's view with this id must
     * be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final SpiderShiningTextView tvNickname;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvPublishTrend;

    @NonNull
    public final TextView tvTopicTitle;

    /**
     * Only stores its arguments and checks nothing. A direct caller must pass the fourteen
     * children in the order bind finds them, which is the same order as the fields.
     */
    public SquareTrendFeedBaseCardItemViewBinding(@NonNull View rootView,
                                                  @NonNull ConstraintLayout clHeadContainer,
                                                  @NonNull FrameLayout flMediaContainer,
                                                  @NonNull IconFontTextView iconPublishTrend,
                                                  @NonNull HYEffectView labelEffectView,
                                                  @NonNull SquareTrendFeedLikeReplyView likeReplyView,
                                                  @NonNull LinearLayoutCompat llChat,
                                                  @NonNull LinearLayoutCompat llNickname,
                                                  @NonNull LinearLayoutCompat llTopicContainer,
                                                  @NonNull HYViewRoomStateAvatarView roomStateAvatarView,
                                                  @NonNull SquareTrendFeedTrendContentExpandView tvContentExpandView,
                                                  @NonNull SpiderShiningTextView tvNickname,
                                                  @NonNull TextView tvPublishTime,
                                                  @NonNull TextView tvPublishTrend,
                                                  @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.clHeadContainer = clHeadContainer;
        this.flMediaContainer = flMediaContainer;
        this.iconPublishTrend = iconPublishTrend;
        this.labelEffectView = labelEffectView;
        this.likeReplyView = likeReplyView;
        this.llChat = llChat;
        this.llNickname = llNickname;
        this.llTopicContainer = llTopicContainer;
        this.roomStateAvatarView = roomStateAvatarView;
        this.tvContentExpandView = tvContentExpandView;
        this.tvNickname = tvNickname;
        this.tvPublishTime = tvPublishTime;
        this.tvPublishTrend = tvPublishTrend;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedBaseCardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Every exit, the null-parent throw included, calls onMethodExit with the number given to
        // onMethodEnter.
        MethodTracer.onMethodEnter(38191);
        // The layout is added into parent and parent becomes the binding root, so a null parent is
        // rejected at once with a NullPointerException whose message is "parent".
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(38191);
            throw  nullPointerException;
        }
        // A non-null root with no attach flag makes LayoutInflater attach the inflated views to
        // parent, which is why bind(parent) can find them.
        inflater.inflate(R.layout.square_trend_feed_base_card_item_view, parent);
        SquareTrendFeedBaseCardItemViewBinding bind = bind(parent);
        MethodTracer.onMethodExit(38191);
        return bind;
    }

    /**
     * Builds a binding from a hierarchy that already exists. All fourteen ids must be present
     * under rootView, or the method throws.
     */
    @NonNull
    public static SquareTrendFeedBaseCardItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38192);
        // Updated before each lookup, so when the labeled block is left, id still holds the id of
        // the view that was not found.
        int id;
        missingId: {
            // Lookups run in declaration order. Each result is checked before the next lookup, so
            // a missing view stops the search and later ids are never queried.
            id = R.id.clHeadContainer;
            // findChildViewById is generic and the assignment casts implicitly. A view with this
            // id of another class throws ClassCastException, not the missing-view error.
            ConstraintLayout clHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHeadContainer == null) {
                break missingId;
            }

            id = R.id.flMediaContainer;
            FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMediaContainer == null) {
                break missingId;
            }

            id = R.id.iconPublishTrend;
            IconFontTextView iconPublishTrend = ViewBindings.findChildViewById(rootView, id);
            if (iconPublishTrend == null) {
                break missingId;
            }

            id = R.id.labelEffectView;
            HYEffectView labelEffectView = ViewBindings.findChildViewById(rootView, id);
            if (labelEffectView == null) {
                break missingId;
            }

            // For example, if likeReplyView is absent, clHeadContainer through labelEffectView
            // have been found, id is left as R.id.likeReplyView, and llChat onward is never looked
            // up.
            id = R.id.likeReplyView;
            SquareTrendFeedLikeReplyView likeReplyView = ViewBindings.findChildViewById(rootView, id);
            if (likeReplyView == null) {
                break missingId;
            }

            id = R.id.llChat;
            LinearLayoutCompat llChat = ViewBindings.findChildViewById(rootView, id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.llNickname;
            LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
            if (llNickname == null) {
                break missingId;
            }

            id = R.id.llTopicContainer;
            LinearLayoutCompat llTopicContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopicContainer == null) {
                break missingId;
            }

            id = R.id.roomStateAvatarView;
            HYViewRoomStateAvatarView roomStateAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (roomStateAvatarView == null) {
                break missingId;
            }

            // The expandable content view is looked up under a tv prefix but typed as
            // SquareTrendFeedTrendContentExpandView, and the cast must match that class.
            id = R.id.tvContentExpandView;
            SquareTrendFeedTrendContentExpandView tvContentExpandView = ViewBindings.findChildViewById(rootView, id);
            if (tvContentExpandView == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            SpiderShiningTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tvPublishTrend;
            TextView tvPublishTrend = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTrend == null) {
                break missingId;
            }

            // Last lookup. Passing it means all fourteen children were found, so the constructor
            // below receives no nulls.
            id = R.id.tvTopicTitle;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // Children are passed in the constructor's parameter order, which matches the order of
            // the lookups above.
            SquareTrendFeedBaseCardItemViewBinding binding = new SquareTrendFeedBaseCardItemViewBinding(rootView,
                    clHeadContainer, flMediaContainer, iconPublishTrend, labelEffectView, likeReplyView, llChat, llNickname,
                    llTopicContainer, roomStateAvatarView, tvContentExpandView, tvNickname, tvPublishTime, tvPublishTrend,
                    tvTopicTitle);
            MethodTracer.onMethodExit(38192);
            return binding;
        }
        // The message appends the resource name of the id held at the break, in the form
        // package:id/likeReplyView, naming the view to look for in the layout.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(38192);
        throw  nullPointerException;
    }
}

/*
 * Binds the live trend item layout: a room-state avatar view and a nickname text view under a
 * ConstraintLayout root. inflate inflates the layout without attaching it, optionally adds it to
 * parent, then hands the root to bind. bind looks up the avatar first and the nickname second. It
 * returns a binding only when both are found, and otherwise throws with the first missing id.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewLiveTrendItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HYViewRoomStateAvatarView roomStateAvatarViewMineFollow;

    @NonNull
    public final SpiderShiningTextView tvNickname;

    public SocialViewLiveTrendItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HYViewRoomStateAvatarView roomStateAvatarViewMineFollow,
            @NonNull SpiderShiningTextView tvNickname) {
        this.rootView = rootView;
        this.roomStateAvatarViewMineFollow = roomStateAvatarViewMineFollow;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23869);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(23869);
        return layout;
    }

    @NonNull
    public static SocialViewLiveTrendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23867);
        // With attachToRoot false the returned view is the inflated root, not parent; parent, if
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.social_view_live_trend_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewLiveTrendItemBinding bind = bind(root);
        MethodTracer.o(23867);
        return bind;
    }

    @NonNull
    public static SocialViewLiveTrendItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(23868);
        // id tracks the lookup in progress. If the avatar is found but tvNickname is not, id is
        // R.id.tvNickname when the block is left, and that name goes into the exception.
        int id = R.id.roomStateAvatarViewMineFollow;
        missingId: {
            HYViewRoomStateAvatarView roomStateAvatarViewMineFollow =
                    (HYViewRoomStateAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (roomStateAvatarViewMineFollow == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            SpiderShiningTextView tvNickname = (SpiderShiningTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other type fails with
            // ClassCastException.
            SocialViewLiveTrendItemBinding result =
                    new SocialViewLiveTrendItemBinding((ConstraintLayout) rootView, roomStateAvatarViewMineFollow,
                            tvNickname);
            MethodTracer.o(23868);
            return result;
        }
        // Only a break reaches here. The message is the fixed prefix followed by the resource name
        // of the missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23868);
        throw e;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}

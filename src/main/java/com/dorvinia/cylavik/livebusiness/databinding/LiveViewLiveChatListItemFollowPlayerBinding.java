/*
 * Binds the live_view_live_chat_list_item_follow_player layout, whose root is a
 * LiveChatFollowPlayerView, to a holder with two fields of that type. The no-parent inflate passes
 * null and false to the three-argument form. That form inflates the layout, attaches it if asked,
 * and calls bind. bind requires a view with the liveFollowPlayerView ID and throws, naming that
 * ID, when it is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatFollowPlayerView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_live_chat_list_item_follow_player}}
 */
public final class LiveViewLiveChatListItemFollowPlayerBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so a root of any other type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LiveChatFollowPlayerView root;

    /**
     * The view found under the liveFollowPlayerView ID. It may be the same object as root, because
     * findViewById also matches the root's own ID.
     */
    @NonNull
    public final LiveChatFollowPlayerView liveFollowPlayer;

    public LiveViewLiveChatListItemFollowPlayerBinding(
            @NonNull LiveChatFollowPlayerView root,
            @NonNull LiveChatFollowPlayerView liveFollowPlayer) {
        this.root = root;
        this.liveFollowPlayer = liveFollowPlayer;
    }

    @Override
    @NonNull
    public LiveChatFollowPlayerView getRoot() {
        MethodTracer.enter(93726);
        LiveChatFollowPlayerView liveChatFollowPlayerView = this.root;
        MethodTracer.exit(93726);
        return liveChatFollowPlayerView;
    }

    @NonNull
    public static LiveViewLiveChatListItemFollowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(93723);
        LiveViewLiveChatListItemFollowPlayerBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(93723);
        return inflate;
    }

    @NonNull
    public static LiveViewLiveChatListItemFollowPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(93724);
        View root = inflater.inflate(R.layout.live_view_live_chat_list_item_follow_player, parent, false);
        // Attaching happens only here, after inflation, so a caller that asks for it must pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewLiveChatListItemFollowPlayerBinding bind = bind(root);
        MethodTracer.exit(93724);
        return bind;
    }

    @NonNull
    public static LiveViewLiveChatListItemFollowPlayerBinding bind(@NonNull View rootView) {
        MethodTracer.enter(93725);
        String id;
        missingId:
        {
            LiveChatFollowPlayerView liveFollowPlayer = rootView.findViewById(R.id.liveFollowPlayerView);
            if (liveFollowPlayer != null) {
                // The cast and the constructor run only after the lookup succeeds, so a missing
                // child is reported before any type mismatch of the root.
                LiveViewLiveChatListItemFollowPlayerBinding liveViewLiveChatListItemFollowPlayerBinding = new LiveViewLiveChatListItemFollowPlayerBinding(
                        (LiveChatFollowPlayerView) rootView, liveFollowPlayer);
                MethodTracer.exit(93725);
                return liveViewLiveChatListItemFollowPlayerBinding;
            }
            id = "liveFollowPlayerView";
            break missingId;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(93725);
        throw nullPointerException;
    }
}

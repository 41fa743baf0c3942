/*
 * Binds three LiveLanmeBexCrossRoomPKRankAvatarItemView children, named first, second and third,
 * to typed fields. inflate places the layout's contents directly inside the given parent and then
 * binds that parent, so rootView is the caller's container. bind looks up the three ids in order
 * and returns the binding only if all exist; otherwise it throws an exception naming the first
 * missing one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKRankAvatarItemView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind, which after inflate is the parent container, hence the
     * plain View type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewFirst;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewSecond;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewThird;

    /**
     * Assigns the four references as given; only bind checks that they were found.
     */
    public LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding(@NonNull View rootView,
                                                                @NonNull LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewFirst,
                                                                @NonNull LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewSecond,
                                                                @NonNull LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewThird) {
        this.rootView = rootView;
        this.rankAvatarItemViewFirst = rankAvatarItemViewFirst;
        this.rankAvatarItemViewSecond = rankAvatarItemViewSecond;
        this.rankAvatarItemViewThird = rankAvatarItemViewThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view bind received; after inflate this is the caller's parent and may
        // contain views other than the three avatars.
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18826);
        // parent must be non-null because the inflated views are added into it and it becomes the
        // binding root; a null parent throws NullPointerException with the message parent, after
        // the trace pair is closed.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18826);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the contents to parent, and the view it returns is not
        // stored, because bind searches parent itself.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_group_rank_avatar, parent);
        // Each avatar id must be found among parent's descendants; if an id occurs twice,
        // findChildViewById returns the first match it reaches.
        LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding inflate = bind(parent);
        MethodTracer.o(18826);
        return inflate;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding bind(@NonNull View rootView) {
        MethodTracer.i(18827);
        // id is set before each lookup, so at a break it holds the id of the view that was not
        // found.
        int id;
        // Breaking out skips the return and reaches the throw. Lookups go first, second, third, so
        // if both the second and third views are missing, the message names
        // rankAvatarItemViewSecond.
        missingId:
        {
            id = R.id.rankAvatarItemViewFirst;
            LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarItemViewFirst == null) {
                break missingId;
            }

            id = R.id.rankAvatarItemViewSecond;
            LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarItemViewSecond == null) {
                break missingId;
            }

            id = R.id.rankAvatarItemViewThird;
            LiveLanmeBexCrossRoomPKRankAvatarItemView rankAvatarItemViewThird = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarItemViewThird == null) {
                break missingId;
            }

            // rootView is passed through uncast, so any View type works as the root.
            LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding binding = new LiveLanmeBexCrossRoomPkViewGroupRankAvatarBinding(rootView, rankAvatarItemViewFirst,
                    rankAvatarItemViewSecond, rankAvatarItemViewThird);
            MethodTracer.o(18827);
            return binding;
        }
        // getResourceName yields the package:type/entry name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18827);
        throw nullPointerException;
    }
}

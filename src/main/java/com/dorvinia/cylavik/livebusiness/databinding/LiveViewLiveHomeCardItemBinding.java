/*
 * Gives typed access to the views of a live-room card: the card container, a room picture, and the
 * hot, listener-count, badge and room-name labels. Its inflate takes a required parent, adds the
 * layout's views to it, and binds that parent as the root. bind checks the six children in a fixed
 * order and throws on the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.imageView.FixedRatioSquarenessImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_live_home_card_item}}
 */
public final class LiveViewLiveHomeCardItemBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view the caller handed to bind; no cast is
     * applied.
     */
    @NonNull
    public final View root;

    @NonNull
    public final RelativeLayout itemCard;

    @NonNull
    public final FixedRatioSquarenessImageView roomPicBg;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final TextView listenerNum;

    @NonNull
    public final TextView roomBadge;

    @NonNull
    public final TextView roomName;

    public LiveViewLiveHomeCardItemBinding(@NonNull View root, @NonNull RelativeLayout itemCard,
            @NonNull FixedRatioSquarenessImageView roomPicBg, @NonNull TextView hotText, @NonNull TextView listenerNum,
            @NonNull TextView roomBadge, @NonNull TextView roomName) {
        this.root = root;
        this.itemCard = itemCard;
        this.roomPicBg = roomPicBg;
        this.hotText = hotText;
        this.listenerNum = listenerNum;
        this.roomBadge = roomBadge;
        this.roomName = roomName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the field directly with no tracer calls, unlike inflate and bind here.
        return root;
    }

    @NonNull
    public static LiveViewLiveHomeCardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(101368);
        // A null parent is rejected with a NullPointerException whose message is "parent", despite
        // the @NonNull annotation.
        if (parent != null) {
            // With a non-null root and no attach flag, the inflater attaches the inflated views to
            // parent. The return value is ignored because parent is the view bound next.
            inflater.inflate(R.layout.live_view_live_home_card_item, parent);
            LiveViewLiveHomeCardItemBinding bind = bind(parent);
            MethodTracer.exit(101368);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(101368);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewLiveHomeCardItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(101369);
        String id;
        missingId:
        {
            // Lookup order is card, picture, hot label, listener count, badge, then name. A miss
            // at any step sets id to that view's name and skips the rest.
            RelativeLayout itemCard = rootView.findViewById(R.id.itemCardView);
            if (itemCard != null) {
                FixedRatioSquarenessImageView roomPicBg = rootView.findViewById(R.id.iv_live_room_pic_bg);
                if (roomPicBg != null) {
                    TextView hotText = rootView.findViewById(R.id.tv_live_hot);
                    if (hotText != null) {
                        TextView listenerNum = rootView.findViewById(R.id.tv_live_listenter_num);
                        if (listenerNum != null) {
                            TextView roomBadge = rootView.findViewById(R.id.tv_live_room_badge);
                            if (roomBadge != null) {
                                TextView roomName = rootView.findViewById(R.id.tv_live_room_name);
                                if (roomName != null) {
                                    LiveViewLiveHomeCardItemBinding liveViewLiveHomeCardItemBinding = new LiveViewLiveHomeCardItemBinding(
                                            rootView, itemCard, roomPicBg, hotText, listenerNum, roomBadge, roomName);
                                    MethodTracer.exit(101369);
                                    return liveViewLiveHomeCardItemBinding;
                                }
                                // Only a failure of the last lookup leads here, giving the message
                                // "Missing required view with ID: tvLiveRoomName".
                                id = "tvLiveRoomName";
                            } else {
                                id = "tvLiveRoomBadge";
                            }
                        } else {
                            id = "tvLiveListenterNum";
                        }
                    } else {
                        id = "tvLiveHot";
                    }
                } else {
                    id = "ivLiveRoomPicBg";
                }
            } else {
                id = "itemCardView";
            }
            break missingId;
        }
        // The single throw shared by all six failure branches; the tracer exit runs first so that
        // enter and exit stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(101369);
        throw nullPointerException;
    }
}

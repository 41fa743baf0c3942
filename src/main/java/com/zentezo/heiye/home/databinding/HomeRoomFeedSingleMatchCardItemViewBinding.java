/*
 * Binds the single match card item layout, whose only required child is a
 * HomeRoomFeedSingleMatchCardItemView. inflate attaches the layout into a mandatory parent and
 * binds against that parent. bind returns a binding only if the child is found, and otherwise
 * throws a NullPointerException naming the missing id. Both static methods close their
 * MethodTracer entry before returning or throwing.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedSingleMatchCardItemView;

public final class HomeRoomFeedSingleMatchCardItemViewBinding implements ViewBinding {
    public final View rootView;
    public final HomeRoomFeedSingleMatchCardItemView singleMatchCardItemView;

    /**
     * No null checks here; bind is what guarantees that singleMatchCardItemView is non-null.
     */
    public HomeRoomFeedSingleMatchCardItemViewBinding(View rootView,
                                                      HomeRoomFeedSingleMatchCardItemView singleMatchCardItemView) {
        this.rootView = rootView;
        this.singleMatchCardItemView = singleMatchCardItemView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeRoomFeedSingleMatchCardItemViewBinding inflate(LayoutInflater inflater,
                                                                     ViewGroup parent) {
        MethodTracer.i(33121);
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(33121);
            throw exception;
        } else {
            // The two-argument inflate adds the views to parent, so parent becomes the binding
            // root and the returned view is not needed.
            inflater.inflate(R.layout.home_room_feed_single_match_card_item_view, parent);
            HomeRoomFeedSingleMatchCardItemViewBinding binding = bind(parent);
            MethodTracer.o(33121);
            return binding;
        }
    }

    public static HomeRoomFeedSingleMatchCardItemViewBinding bind(View rootView) {
        MethodTracer.i(33122);
        int viewId = R.id.singleMatchCardItemView;
        // The found view is cast to HomeRoomFeedSingleMatchCardItemView, so a different class
        // under this id fails with a ClassCastException rather than the missing-view message.
        HomeRoomFeedSingleMatchCardItemView singleMatchCardItemView = ViewBindings.findChildViewById(rootView, viewId);
        if (singleMatchCardItemView == null) {
            // getResourceName gives the id's full package:type/name form, which is appended to the
            // message.
            String missingId = rootView.getResources().getResourceName(viewId);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.o(33122);
            throw exception;
        } else {
            HomeRoomFeedSingleMatchCardItemViewBinding binding = new HomeRoomFeedSingleMatchCardItemViewBinding(rootView, singleMatchCardItemView);
            MethodTracer.o(33122);
            return binding;
        }
    }
}

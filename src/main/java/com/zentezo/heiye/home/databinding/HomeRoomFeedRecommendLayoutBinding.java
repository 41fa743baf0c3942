/*
 * Binds the recommend panel layout, which holds a RecyclerView, an official-recommend TextView and
 * a spacer view. inflate adds the layout into a required parent and calls bind on that parent.
 * bind finds the three children in order and throws a NullPointerException naming the first absent
 * id. MethodTracer.i and MethodTracer.o pairs bracket both static methods and close before each
 * exit.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedRecommendLayoutBinding implements ViewBinding {
    /**
     * Set to the parent passed to inflate when the binding is built that way, rather than to a
     * separate layout root.
     */
    public final View rootView;
    public final RecyclerView recyclerView;
    public final TextView officialRecommendText;
    public final View spaceView;

    /**
     * Assigns the arguments without checks; bind is the path that guarantees each one is non-null.
     */
    public HomeRoomFeedRecommendLayoutBinding(View rootView,
                                              RecyclerView recyclerView, TextView officialRecommendText,
                                              View spaceView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.officialRecommendText = officialRecommendText;
        this.spaceView = spaceView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeRoomFeedRecommendLayoutBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent) {
        MethodTracer.i(33107);
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(33107);
            throw exception;
        } else {
            // Attaches the inflated views to parent; the returned view is unused because bind
            // searches parent itself.
            inflater.inflate(R.layout.home_room_feed_recommend_layout, parent);
            HomeRoomFeedRecommendLayoutBinding binding = bind(parent);
            MethodTracer.o(33107);
            return binding;
        }
    }

    public static HomeRoomFeedRecommendLayoutBinding bind(View rootView) {
        MethodTracer.i(33108);
        // viewId is reassigned before each lookup so that on a null result it still holds the
        // failing id for the error message below.
        int viewId = R.id.ryReComment;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.tvOfficialReco;
            TextView officialRecommendText = ViewBindings.findChildViewById(rootView, viewId);
            if (officialRecommendText != null) {
                viewId = R.id.viewSpace;
                View spaceView = ViewBindings.findChildViewById(rootView, viewId);
                if (spaceView != null) {
                    HomeRoomFeedRecommendLayoutBinding binding = new HomeRoomFeedRecommendLayoutBinding(rootView, recyclerView, officialRecommendText, spaceView);
                    MethodTracer.o(33108);
                    return binding;
                }
            }
        }

        // Example: with ryReComment and tvOfficialReco present but viewSpace absent, viewId is
        // R.id.viewSpace, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(viewId);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33108);
        throw exception;
    }
}

/*
 * Binds a layout whose root view is itself an HYEffectView, with no child lookups. inflate creates
 * the layout against parent without attaching it, adds it only when asked, and passes the new root
 * to bind. bind casts that root and stores the same object in both fields. getRoot returns the
 * root through getRootEffectView inside a MethodTracer pair.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedSingleMatchCardViewBinding implements ViewBinding {
    public final HYEffectView rootView;
    public final HYEffectView effectView;

    public HomeRoomFeedSingleMatchCardViewBinding(HYEffectView rootView,
                                                  HYEffectView effectView) {
        this.rootView = rootView;
        this.effectView = effectView;
    }

    public HYEffectView getRootEffectView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33126);
        HYEffectView view = getRootEffectView();
        MethodTracer.o(33126);
        return view;
    }

    public static HomeRoomFeedSingleMatchCardViewBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33124);
        // Passing parent with attach set to false lets the root take layout params from parent
        // while leaving the add to attachToParent; when that flag is true, parent must be non-null
        // or addView fails.
        View root = inflater.inflate(R.layout.home_room_feed_single_match_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        HomeRoomFeedSingleMatchCardViewBinding binding = bind(root);
        MethodTracer.o(33124);
        return binding;
    }

    public static HomeRoomFeedSingleMatchCardViewBinding bind(View rootView) {
        MethodTracer.i(33125);
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            MethodTracer.o(33125);
            throw exception;
        } else {
            // The cast throws a ClassCastException if the layout root is not an HYEffectView;
            // afterward, rootView and effectView are the same instance.
            HYEffectView effectView = (HYEffectView) rootView;
            HomeRoomFeedSingleMatchCardViewBinding binding = new HomeRoomFeedSingleMatchCardViewBinding(effectView, effectView);
            MethodTracer.o(33125);
            return binding;
        }
    }
}

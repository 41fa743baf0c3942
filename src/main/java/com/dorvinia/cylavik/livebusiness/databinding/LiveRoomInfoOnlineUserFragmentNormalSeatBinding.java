/*
 * Holds typed references to the views of the online-user list screen, whose root is a
 * ConstraintLayout containing empty-tips, loading, refresh and list views. Both inflate overloads
 * end in bind, and bind can also be called on a root inflated elsewhere. bind either returns a
 * binding with every view found or throws, so a returned binding never has a null field. getRoot
 * and getRootLayout return the same root view that was passed to bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.CommonEmptyTipsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomInfoOnlineUserFragmentNormalSeatBinding implements ViewBinding {
    @NonNull
    public final CommonEmptyTipsView cetvEmptyTips;

    @NonNull
    public final ImageView ivLoadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvOnlineUser;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views as given with no checks; the presence checks live in bind, so building a
     * binding directly skips them.
     */
    public LiveRoomInfoOnlineUserFragmentNormalSeatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyTipsView cetvEmptyTips,
            @NonNull ImageView ivLoadingView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvOnlineUser) {
        this.rootView = rootView;
        this.cetvEmptyTips = cetvEmptyTips;
        this.ivLoadingView = ivLoadingView;
        this.refreshLayout = refreshLayout;
        this.rvOnlineUser = rvOnlineUser;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserFragmentNormalSeatBinding bind(@NonNull View rootView) {
        // Each exit, the return and the throw alike, calls MethodTracer.o with the same number
        // given to MethodTracer.i here.
        MethodTracer.i(18292);
        // id is reassigned before each lookup, so on failure it still names the view just tried;
        // the nested ifs stop at the first missing view and never look up the rest.
        int id = R.id.cetvEmptyTips;
        // findChildViewById searches each direct child of rootView in order, not rootView itself,
        // and returns null when rootView is not a ViewGroup.
        CommonEmptyTipsView cetvEmptyTips = ViewBindings.findChildViewById(rootView, id);
        if (cetvEmptyTips != null) {
            id = R.id.ivLoadingView;
            ImageView ivLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.rvOnlineUser;
                    RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
                    if (rvOnlineUser != null) {
                        // The cast throws ClassCastException if the view passed to bind is not a
                        // ConstraintLayout.
                        LiveRoomInfoOnlineUserFragmentNormalSeatBinding result = new LiveRoomInfoOnlineUserFragmentNormalSeatBinding(
                                (ConstraintLayout) rootView,
                                cetvEmptyTips,
                                ivLoadingView,
                                refreshLayout,
                                rvOnlineUser);
                        MethodTracer.o(18292);
                        return result;
                    }
                }
            }
        }
        // For example, when refreshLayout is absent, id equals R.id.refreshLayout here and the
        // message is the fixed prefix followed by that id's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18292);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserFragmentNormalSeatBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18290);
        // Passes no parent, so the root's own layout attributes are not turned into LayoutParams.
        LiveRoomInfoOnlineUserFragmentNormalSeatBinding result = inflate(inflater, null, false);
        MethodTracer.o(18290);
        return result;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserFragmentNormalSeatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18291);
        // attachToRoot is false so inflate returns the new root rather than parent; parent, if
        // given, only supplies LayoutParams, and attaching is done separately below.
        View root = inflater.inflate(R.layout.live_room_info_online_user_fragment_normal_seat, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, which is dereferenced here.
            parent.addView(root);
        }
        LiveRoomInfoOnlineUserFragmentNormalSeatBinding result = bind(root);
        MethodTracer.o(18291);
        return result;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18293);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18293);
        return rootLayout;
    }
}

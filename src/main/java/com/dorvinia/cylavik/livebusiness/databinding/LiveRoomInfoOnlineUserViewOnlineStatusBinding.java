/*
 * Binds the online-status views into a parent that the layout is inflated into directly, so the
 * binding's root is that parent rather than a view made by the layout. inflate requires a parent,
 * inflates into it, then calls bind on the parent; bind finds five children in a fixed order and
 * throws on the first one missing. Unlike the other bindings here, the root is kept as a plain
 * View with no cast, and getRoot returns it without tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomInfoOnlineUserViewOnlineStatusBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FontTextView onlineStatusText;

    @NonNull
    public final TextView offlineStatusText;

    @NonNull
    public final TextView onlineStatusLabel;

    @NonNull
    public final View offlineIcon;

    @NonNull
    public final View statusArea;

    /**
     * Stores the views as given; the presence checks happen only in bind.
     */
    public LiveRoomInfoOnlineUserViewOnlineStatusBinding(
            @NonNull View rootView,
            @NonNull FontTextView onlineStatusText,
            @NonNull TextView offlineStatusText,
            @NonNull TextView onlineStatusLabel,
            @NonNull View offlineIcon,
            @NonNull View statusArea) {
        this.rootView = rootView;
        this.onlineStatusText = onlineStatusText;
        this.offlineStatusText = offlineStatusText;
        this.onlineStatusLabel = onlineStatusLabel;
        this.offlineIcon = offlineIcon;
        this.statusArea = statusArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserViewOnlineStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18310);
        // parent is dereferenced as the root, so null is rejected up front with a
        // NullPointerException whose message is just "parent", after closing the tracer call.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18310);
            throw nullPointerException;
        }
        // The layout is inflated straight into parent, which then serves as the root.
        inflater.inflate(R.layout.live_room_info_online_user_view_online_status, parent);
        // bind searches parent's children, which include any views parent held before this call;
        // those come first, so an earlier child with a matching id would be found instead of the
        // new one.
        LiveRoomInfoOnlineUserViewOnlineStatusBinding result = bind(parent);
        MethodTracer.o(18310);
        return result;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserViewOnlineStatusBinding bind(@NonNull View rootView) {
        MethodTracer.i(18311);
        // id tracks the lookup in progress so the exception names the first missing view, e.g.
        // R.id.tvOnlineStatus if only that one is absent.
        int id = R.id.ftvOnlineStatus;
        FontTextView onlineStatusText = ViewBindings.findChildViewById(rootView, id);
        if (onlineStatusText != null) {
            id = R.id.tvOfflineStatus;
            TextView offlineStatusText = ViewBindings.findChildViewById(rootView, id);
            if (offlineStatusText != null) {
                id = R.id.tvOnlineStatus;
                TextView onlineStatusLabel = ViewBindings.findChildViewById(rootView, id);
                if (onlineStatusLabel != null) {
                    id = R.id.viewOfflineIcon;
                    View offlineIcon = ViewBindings.findChildViewById(rootView, id);
                    if (offlineIcon != null) {
                        id = R.id.viewStatusArea;
                        View statusArea = ViewBindings.findChildViewById(rootView, id);
                        if (statusArea != null) {
                            // rootView is stored without a cast, so any View with these children
                            // is accepted.
                            LiveRoomInfoOnlineUserViewOnlineStatusBinding result = new LiveRoomInfoOnlineUserViewOnlineStatusBinding(
                                    rootView,
                                    onlineStatusText,
                                    offlineStatusText,
                                    onlineStatusLabel,
                                    offlineIcon,
                                    statusArea);
                            MethodTracer.o(18311);
                            return result;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18311);
        throw nullPointerException;
    }
}

/*
 * Holds typed references to the three required child views of the top-area layout and to its
 * ConstraintLayout root, so callers read fields instead of repeated view lookups. Callers either
 * use inflate, which builds the layout and passes its root to bind, or call bind directly on a
 * root inflated elsewhere. bind looks up every required child and either returns a filled instance
 * or throws, naming the first id it could not find. Only this class's inflate and bind are shown
 * creating instances.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 *      live_room_member_view_admin_view的顶部布局
 *
 */
public final class LiveRoomMemberViewAdminViewTopAreaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSuperPermissionCount;

    @NonNull
    public final TextView tvSuperPermissionTips;

    @NonNull
    public final View viewBg;

    /**
     * Stores the views as given and checks none of them; the non-null guarantee comes from bind,
     * which only calls this after every lookup succeeded.
     */
    public LiveRoomMemberViewAdminViewTopAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSuperPermissionCount, @NonNull TextView tvSuperPermissionTips, @NonNull View viewBg) {
        this.rootView = rootView;
        this.tvSuperPermissionCount = tvSuperPermissionCount;
        this.tvSuperPermissionTips = tvSuperPermissionTips;
        this.viewBg = viewBg;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18398);

        ConstraintLayout root = rootView;
        MethodTracer.o(18398);
        return root;
    }

    @NonNull
    public static LiveRoomMemberViewAdminViewTopAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18396);

        // Inflates with attachToParent forced to false so the root still picks up layout params
        // from parent, then attaches it by hand; parent must be non-null whenever attachToParent
        // is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.live_room_member_view_admin_view_top_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomMemberViewAdminViewTopAreaBinding bind = bind(root);
        MethodTracer.o(18396);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberViewAdminViewTopAreaBinding bind(@NonNull View rootView) {
        MethodTracer.i(18397);

        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the first missing
        // view's id; checks run in the order count text, tips text, background, and only the first
        // failure is reported.
        missingId: {
            id = R.id.tvSuperPermissionCount;
            TextView tvSuperPermissionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperPermissionCount == null) {
                break missingId;
            }

            id = R.id.tvSuperPermissionTips;
            TextView tvSuperPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperPermissionTips == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // ConstraintLayout.
            LiveRoomMemberViewAdminViewTopAreaBinding bind = new LiveRoomMemberViewAdminViewTopAreaBinding((ConstraintLayout) rootView, tvSuperPermissionCount,
                tvSuperPermissionTips, viewBg);
            MethodTracer.o(18397);
            return bind;
        }
        // Converts the numeric id into its resource name for the message; for example, if only
        // viewBg is missing, the exception names viewBg's resource rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // MethodTracer.o runs on both the return path and this throw path, each time with the
        // number that MethodTracer.i received on entry.
        MethodTracer.o(18397);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

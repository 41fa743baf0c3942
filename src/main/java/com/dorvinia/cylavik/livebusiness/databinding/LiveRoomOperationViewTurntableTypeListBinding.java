/*
 * Binds a list page to typed references: an empty-state image and description, a RecyclerView and
 * a page title. inflate merges the layout's views straight into the given parent and then binds
 * that parent, so the parent itself becomes the binding's root view. bind searches the root's
 * descendants in field order and throws a NullPointerException naming the first required id it
 * cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 转盘类型列表 页面
 */
public final class LiveRoomOperationViewTurntableTypeListBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; after inflate this is the caller's parent, not a view the
     * layout created.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmptyDesc;

    @NonNull
    public final AppCompatTextView tvPageTitle;

    public LiveRoomOperationViewTurntableTypeListBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivEmpty,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmptyDesc,
            @NonNull AppCompatTextView tvPageTitle) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomOperationViewTurntableTypeListBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent) {
        MethodTracer.i(18668);
        // A parent is mandatory because the layout is inflated into it. A null parent fails at
        // once with the message "parent", and the tracer entry is closed first.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18668);
            throw e;
        }
        // The two-argument inflate attaches the layout to parent, so its views become children of
        // parent, and the parent is then bound as the root.
        inflater.inflate(R.layout.live_room_operation_view_turntable_type_list, parent);
        LiveRoomOperationViewTurntableTypeListBinding binding = bind(parent);
        MethodTracer.o(18668);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationViewTurntableTypeListBinding bind(@NonNull View rootView) {
        MethodTracer.i(18669);
        int id;
        // Lookups stop at the first missing id. For example, when recyclerView is absent,
        // tvEmptyDesc and tvPageTitle are never searched, and the exception names recyclerView.
        missingId: {
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
            if (ivEmpty == null) {
                id = R.id.ivEmpty;
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, R.id.tvEmptyDesc);
            if (tvEmptyDesc == null) {
                id = R.id.tvEmptyDesc;
                break missingId;
            }

            AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, R.id.tvPageTitle);
            if (tvPageTitle == null) {
                id = R.id.tvPageTitle;
                break missingId;
            }

            LiveRoomOperationViewTurntableTypeListBinding binding = new LiveRoomOperationViewTurntableTypeListBinding(
                    rootView, ivEmpty, recyclerView, tvEmptyDesc, tvPageTitle);
            MethodTracer.o(18669);
            return binding;
        }
        // Reached only through a break from the block above. The numeric id is resolved to its
        // resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18669);
        throw e;
    }
}

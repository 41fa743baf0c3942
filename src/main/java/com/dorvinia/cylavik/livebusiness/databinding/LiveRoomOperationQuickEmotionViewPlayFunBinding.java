package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation quick emotion view play fun
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationQuickEmotionViewPlayFunBinding implements ViewBinding {
    /**
     * The play fun view root view.
     */
    @NonNull
    public final View rootView;
    /**
     * The play fun list recycler view.
     */
    @NonNull
    public final RecyclerView funList;
    /**
     * The empty description text view.
     */
    @NonNull
    public final TextView emptyDesc;

    /**
     * Only stores the views. bind checks funList and emptyDesc for null before calling this.
     */
    public LiveRoomOperationQuickEmotionViewPlayFunBinding(@NonNull View rootView, @NonNull RecyclerView funList,
                                                            @NonNull TextView emptyDesc) {
        this.rootView = rootView;
        this.funList = funList;
        this.emptyDesc = emptyDesc;
    }

    /**
     * Returns the root view.
     *
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // When created through inflate, this is the parent passed in, not a view from the layout.
        return rootView;
    }

    /**
     * Inflate live room operation quick emotion view play fun binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @return the live room operation quick emotion view play fun binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionViewPlayFunBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @NonNull ViewGroup parent) {
        MethodTracer.i(18490);
        // The annotation alone does not stop a null parent, so it is checked here. Trace 18490 is
        // closed before the throw.
        if (parent == null) {             MethodTracer.o(18490);
            throw new NullPointerException("parent");         }
        // With a non-null parent, the two-argument inflate adds the layout's views directly into
        // parent.
        inflater.inflate(R.layout.live_room_operation_quick_emotion_view_play_fun, parent);
        // parent becomes the root, so bind searches every child of parent for these ids.
        LiveRoomOperationQuickEmotionViewPlayFunBinding bind = bind(parent);
        MethodTracer.o(18490);
        return bind;
    }

    /**
     * Bind live room operation quick emotion view play fun binding.
     *
     * @param rootView the root view
     * @return the live room operation quick emotion view play fun binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionViewPlayFunBinding bind(@NonNull View rootView) {
        MethodTracer.i(18491);
        // rvPlayFun is looked up first, then tvEmptyDesc. The first one missing throws after
        // closing trace 18491.
        int id = R.id.rvPlayFun;
        RecyclerView funList = ViewBindings.findChildViewById(rootView, id);
        if (funList == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18491);
            throw e;
        }

        // id is reassigned so the exception message names the resource that was actually missing.
        id = R.id.tvEmptyDesc;
        TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
        if (emptyDesc == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18491);
            throw e;
        }

        LiveRoomOperationQuickEmotionViewPlayFunBinding binding = new LiveRoomOperationQuickEmotionViewPlayFunBinding(
                rootView, funList, emptyDesc);
        MethodTracer.o(18491);
        return binding;
    }
}

package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation quick emotion view main
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationQuickEmotionViewMainBinding implements ViewBinding {
    /**
     * The view quick emotion view root view.
     */
    @NonNull
    public final View rootView;
    /**
     * The emotion list recycler view.
     */
    @NonNull
    public final RecyclerView emotionList;

    /**
     * Only stores the views. bind guarantees emotionList is non-null before calling this.
     */
    public LiveRoomOperationQuickEmotionViewMainBinding(@NonNull View rootView, @NonNull RecyclerView emotionList) {
        this.rootView = rootView;
        this.emotionList = emotionList;
    }

    /**
     * Returns the root view.
     *
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // For a binding made by inflate, this is the parent passed in, not a view created from the
        // layout.
        return rootView;
    }

    /**
     * Inflate live room operation quick emotion view main binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @return the live room operation quick emotion view main binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionViewMainBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @NonNull ViewGroup parent) {
        MethodTracer.i(18488);
        // @NonNull is not enforced at runtime, so null is rejected explicitly here. Trace 18488 is
        // closed first.
        if (parent == null) {             MethodTracer.o(18488);
            throw new NullPointerException("parent");         }
        // A non-null parent makes this two-argument inflate attach the layout's views directly to
        // parent.
        inflater.inflate(R.layout.live_room_operation_quick_emotion_view_main, parent);
        // Binding against parent means the lookup searches all of parent's children, not only
        // those just inflated.
        LiveRoomOperationQuickEmotionViewMainBinding bind = bind(parent);
        MethodTracer.o(18488);
        return bind;
    }

    /**
     * Bind live room operation quick emotion view main binding.
     *
     * @param rootView the root view
     * @return the live room operation quick emotion view main binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionViewMainBinding bind(@NonNull View rootView) {
        MethodTracer.i(18489);
        // recyclerViewQuickEmotion is the only required child. If it is absent, the bind fails
        // after closing trace 18489.
        int id = R.id.recyclerViewQuickEmotion;
        RecyclerView emotionList = ViewBindings.findChildViewById(rootView, id);
        if (emotionList == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18489);
            throw e;
        }

        LiveRoomOperationQuickEmotionViewMainBinding binding = new LiveRoomOperationQuickEmotionViewMainBinding(
                rootView, emotionList);
        MethodTracer.o(18489);
        return binding;
    }
}

/*
 * Binds the multiple player layout, whose root is a HorizontalScrollView holding a RecyclerView.
 * inflate builds the layout detached, adds it to parent if asked, then calls bind. bind requires
 * only recyclerView and throws a NullPointerException naming that resource when it is absent.
 * scrollContainer is the root itself, so it and rootView are the same object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * {@link R.layout#live_room_seating_vote_multiple_player_view} 对应的ViewBinding
 */
public final class LiveLanmeBexVoteMultiplePlayerViewBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalScrollView scrollContainer;

    public LiveLanmeBexVoteMultiplePlayerViewBinding(@NonNull HorizontalScrollView rootView,
                                                         @NonNull RecyclerView recyclerView,
                                                         @NonNull HorizontalScrollView scrollContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollContainer = scrollContainer;
    }

    @NonNull
    public HorizontalScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19015);
        HorizontalScrollView root = getRootView();
        MethodTracer.o(19015);
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly; otherwise parent only supplies layout params.
     */
    @NonNull
    public static LiveLanmeBexVoteMultiplePlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19013);
        View root = inflater.inflate(R.layout.live_room_seating_vote_multiple_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexVoteMultiplePlayerViewBinding binding = bind(root);
        MethodTracer.o(19013);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVoteMultiplePlayerViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19014);
        int id;
        // id is set before the lookup, so after a break it still names the view that was not
        // found.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A cast of the root, not a child lookup: a root of another type throws
            // ClassCastException rather than the missing-view exception.
            HorizontalScrollView scrollContainer = (HorizontalScrollView) rootView;

            LiveLanmeBexVoteMultiplePlayerViewBinding binding = new LiveLanmeBexVoteMultiplePlayerViewBinding((HorizontalScrollView) rootView, recyclerView,
                    scrollContainer);

            MethodTracer.o(19014);
            return binding;
        }
        // The message uses the resource name of the failed id, for example the recyclerView entry,
        // not its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19014);
        throw e;
    }
}

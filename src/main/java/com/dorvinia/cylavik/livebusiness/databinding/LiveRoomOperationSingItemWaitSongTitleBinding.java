/*
 * Binds the wait-song title row: a LinearLayout root holding one required TextView with id
 * tvTitle. inflate inflates the layout and passes the root to bind. bind returns the binding when
 * the title exists and otherwise throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingItemWaitSongTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    /**
     * Takes the references as given, with no null checks; bind is where the title is verified.
     */
    public LiveRoomOperationSingItemWaitSongTitleBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18559);
        LinearLayout rootView = getRootView();
        MethodTracer.o(18559);
        return rootView;
    }

    public static LiveRoomOperationSingItemWaitSongTitleBinding inflate(LayoutInflater inflater,
                                                                        ViewGroup parent,
                                                                        boolean attachToParent) {
        MethodTracer.i(18557);
        // The parent supplies layout params only. The returned view is the row's own root, added
        // to parent afterwards only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_operation_sing_item_wait_song_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingItemWaitSongTitleBinding inflate = bind(root);
        MethodTracer.o(18557);
        return inflate;
    }

    public static LiveRoomOperationSingItemWaitSongTitleBinding bind(View rootView) {
        MethodTracer.i(18558);
        // A single lookup, so a failure can only name tvTitle.
        int id = R.id.tvTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            // The root must be a LinearLayout, or this throws ClassCastException.
            LiveRoomOperationSingItemWaitSongTitleBinding binding = new LiveRoomOperationSingItemWaitSongTitleBinding((LinearLayout) rootView
                    , title);
            MethodTracer.o(18558);
            return binding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(id)));
            // Closes the tracer pair on the failure path before the exception leaves the method.
            MethodTracer.o(18558);
            throw nullPointerException;
        }
    }
}

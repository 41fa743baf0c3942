/*
 * Holds direct references to the three text views of the song-info item layout so callers can fill
 * them without repeated id lookups. A binding comes either from inflate, which inflates the layout
 * and passes its root to bind, or from bind alone on a view that is already inflated. bind looks
 * the children up in a fixed order and stops at the first one that is absent. Once built, the
 * object only keeps the root and its children in final fields.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingItemSongInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvAddSongBlock;

    public final TextView tvIndex;

    public final TextView tvSongName;

    /**
     * Stores the references without checking them; bind is the path that ensures each one is
     * non-null before calling this.
     */
    public LiveRoomOperationSingItemSongInfoBinding(ConstraintLayout rootView,
                                                    TextView tvAddSongBlock, TextView tvIndex,
                                                    TextView tvSongName) {
        this.rootView = rootView;
        this.tvAddSongBlock = tvAddSongBlock;
        this.tvIndex = tvIndex;
        this.tvSongName = tvSongName;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        // MethodTracer.i and MethodTracer.o are called in pairs with the same number, and every
        // exit from the method reaches the o call.
        MethodTracer.i(18547);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(18547);
        return rootView;
    }

    public static LiveRoomOperationSingItemSongInfoBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18545);
        // Passing the parent with attach set to false lets the parent supply layout params while
        // the call still returns the inflated layout root, which is the view bind needs. When
        // attachToParent is true, the parent must be non-null.
        View root = inflater.inflate(R.layout.live_room_operation_sing_item_song_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingItemSongInfoBinding inflate = bind(root);
        MethodTracer.o(18545);
        return inflate;
    }

    public static LiveRoomOperationSingItemSongInfoBinding bind(View rootView) {
        MethodTracer.i(18546);
        // id is reassigned before each lookup, so after a failure it names the missing view. For
        // example, if tvAddSongBlock and tvIndex are found but tvSongName is not, id holds
        // R.id.tvSongName and the message ends with that resource name.
        int id = R.id.tvAddSongBlock;
        TextView tvAddSongBlock = ViewBindings.findChildViewById(rootView, id);
        if (tvAddSongBlock != null) {
            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex != null) {
                id = R.id.tvSongName;
                TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
                if (tvSongName != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    LiveRoomOperationSingItemSongInfoBinding binding = new LiveRoomOperationSingItemSongInfoBinding((ConstraintLayout) rootView
                            , tvAddSongBlock
                            , tvIndex
                            , tvSongName);
                    MethodTracer.o(18546);
                    return binding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources()
                        .getResourceName(id)));
        // Closes the tracer pair before throwing, so the failure path stays balanced.
        MethodTracer.o(18546);
        throw nullPointerException;
    }
}

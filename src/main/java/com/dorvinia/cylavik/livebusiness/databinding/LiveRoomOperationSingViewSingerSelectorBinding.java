/*
 * Binds the singer-selector layout, a LinearLayout root with one required RecyclerView,
 * rvSingerList. inflate inflates the layout and hands the root to bind. bind returns the binding
 * or throws a NullPointerException naming the list id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingViewSingerSelectorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView singerList;

    /**
     * Keeps the references as passed, without checks. bind guarantees singerList is non-null.
     */
    public LiveRoomOperationSingViewSingerSelectorBinding(LinearLayout rootView,
                                                          RecyclerView singerList) {
        this.rootView = rootView;
        this.singerList = singerList;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18575);
        LinearLayout rootView = getRootView();
        MethodTracer.o(18575);
        return rootView;
    }

    public static LiveRoomOperationSingViewSingerSelectorBinding inflate(LayoutInflater inflater,
                                                                         ViewGroup parent,
                                                                         boolean attachToParent) {
        MethodTracer.i(18573);
        // The inflated layout's own root is returned because attach is false, and it is added to
        // parent only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.live_room_operation_sing_view_singer_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingViewSingerSelectorBinding inflate = bind(root);
        MethodTracer.o(18573);
        return inflate;
    }

    public static LiveRoomOperationSingViewSingerSelectorBinding bind(View rootView) {
        MethodTracer.i(18574);
        int id = R.id.rvSingerList;
        // The result is cast to RecyclerView on assignment, so a view of another class with this
        // id throws ClassCastException rather than being reported missing.
        RecyclerView singerList = ViewBindings.findChildViewById(rootView, id);
        if (singerList != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            LiveRoomOperationSingViewSingerSelectorBinding binding = new LiveRoomOperationSingViewSingerSelectorBinding((LinearLayout) rootView
                    , singerList);
            MethodTracer.o(18574);
            return binding;
        } else {
            // Only one lookup exists, so the message always ends with rvSingerList's resource
            // name.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources()
                            .getResourceName(id)));
            // Closes the tracer pair before the throw, matching the success path.
            MethodTracer.o(18574);
            throw nullPointerException;
        }
    }
}

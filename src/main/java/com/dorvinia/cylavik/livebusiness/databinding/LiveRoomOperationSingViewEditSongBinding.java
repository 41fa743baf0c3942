/*
 * Binds the edit-song layout, an EditText and a limit TextView under a ConstraintLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks up the EditText first, then
 * the limit text, and throws a NullPointerException naming the first one not found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationSingViewEditSongBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText editText;

    public final TextView limitText;

    /**
     * Stores the given references unchecked; callers going through bind get non-null children.
     */
    public LiveRoomOperationSingViewEditSongBinding(ConstraintLayout rootView, EditText editText,
                                                    TextView limitText) {
        this.rootView = rootView;
        this.editText = editText;
        this.limitText = limitText;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18563);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(18563);
        return rootView;
    }

    public static LiveRoomOperationSingViewEditSongBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18561);
        // Inflates without attaching so the layout root comes back; it is added to parent only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.live_room_operation_sing_view_edit_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationSingViewEditSongBinding inflate = bind(root);
        MethodTracer.o(18561);
        return inflate;
    }

    public static LiveRoomOperationSingViewEditSongBinding bind(View rootView) {
        MethodTracer.i(18562);
        // The limit text is looked up only after the EditText is found, so a layout missing both
        // reports etEditText.
        int id = R.id.etEditText;
        EditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.tvLimitTxt;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                LiveRoomOperationSingViewEditSongBinding binding = new LiveRoomOperationSingViewEditSongBinding((ConstraintLayout) rootView
                        , editText
                        , limitText);
                MethodTracer.o(18562);
                return binding;
            }
        }
        // id is the last one tried. For example, with etEditText present and tvLimitTxt absent,
        // the message ends with tvLimitTxt's resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources()
                        .getResourceName(id)));
        MethodTracer.o(18562);
        throw nullPointerException;
    }
}

/*
 * Binds the vote edit-text layout, a ConstraintLayout root holding an EditText and a limit
 * TextView. inflate creates the root and passes it to bind. bind looks up both children by id in a
 * fixed order and either returns a binding or throws, naming the first id it could not find.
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

public final class LiveRoomOperationVoteViewEditTextBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final ConstraintLayout rootLayout;

    /**
     * 编辑文本
     */
    public final EditText editText;

    /**
     * 上限文本
     */
    public final TextView limitText;

    public LiveRoomOperationVoteViewEditTextBinding(ConstraintLayout rootLayout, EditText editText, TextView limitText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.limitText = limitText;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18689);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18689);
        return root;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is inflated unattached and added to parent only when attachToParent is true, then
     * bound.
     */
    public static LiveRoomOperationVoteViewEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18687);
        View root = inflater.inflate(R.layout.live_room_operation_vote_view_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteViewEditTextBinding binding = bind(root);
        MethodTracer.o(18687);
        return binding;
    }

    public static LiveRoomOperationVoteViewEditTextBinding bind(View rootView) {
        MethodTracer.i(18688);
        int id;
        // id is set before each lookup so that, when a lookup returns null and breaks out of this
        // block, it still holds the id that failed; with both views missing the message names
        // etEditText because it is checked first.
        missingId: {
            id = R.id.etEditText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tvLimitTxt;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after both children are found, so a wrong
            // root type surfaces as ClassCastException rather than the missing-view message.
            LiveRoomOperationVoteViewEditTextBinding binding = new LiveRoomOperationVoteViewEditTextBinding((ConstraintLayout) rootView, editText, limitText);
            MethodTracer.o(18688);
            return binding;
        }
        // Reached only through a break; getResourceName turns the failed id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18688);
        throw nullPointerException;
    }
}

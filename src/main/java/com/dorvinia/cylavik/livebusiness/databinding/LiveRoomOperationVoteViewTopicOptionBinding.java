/*
 * Binds one topic option row: a ConstraintLayout root holding the vote edit text for the option
 * and an icon-font logo. inflate creates the row, and bind resolves the two children by id,
 * failing with an exception that names the first missing id. getRoot returns the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteEditText;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewTopicOptionBinding implements ViewBinding {

    /**
     * 根布局
     */
    public final ConstraintLayout rootLayout;

    /**
     * 选项编辑框
     */
    public final LiveRoomOperationVoteEditText optionEditText;

    /**
     * 标志图标
     */
    public final IconFontTextView logoIcon;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public LiveRoomOperationVoteViewTopicOptionBinding(ConstraintLayout rootLayout, LiveRoomOperationVoteEditText optionEditText, IconFontTextView logoIcon) {
        this.rootLayout = rootLayout;
        this.optionEditText = optionEditText;
        this.logoIcon = logoIcon;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18699);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18699);
        return root;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The row is inflated unattached so parent only supplies layout parameters; with
     * attachToParent true it is added to parent, which then must not be null.
     */
    public static LiveRoomOperationVoteViewTopicOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18697);
        View root = inflater.inflate(R.layout.live_room_operation_vote_view_topic_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationVoteViewTopicOptionBinding binding = bind(root);
        MethodTracer.o(18697);
        return binding;
    }

    public static LiveRoomOperationVoteViewTopicOptionBinding bind(View rootView) {
        MethodTracer.i(18698);
        int id;
        // etOption is looked up before iftvLogo, so if both are missing the message names
        // etOption; id is updated before each lookup to carry the failed one out of the block.
        missingId: {
            id = R.id.etOption;
            LiveRoomOperationVoteEditText optionEditText = ViewBindings.findChildViewById(rootView, id);
            if (optionEditText == null) {
                break missingId;
            }

            id = R.id.iftvLogo;
            IconFontTextView logoIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            // The root cast happens last, so a root of another type fails with ClassCastException
            // only after both children were found.
            LiveRoomOperationVoteViewTopicOptionBinding binding = new LiveRoomOperationVoteViewTopicOptionBinding((ConstraintLayout) rootView, optionEditText, logoIcon);
            MethodTracer.o(18698);
            return binding;
        }
        // Reached only by break; the failed id's resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18698);
        throw nullPointerException;
    }
}

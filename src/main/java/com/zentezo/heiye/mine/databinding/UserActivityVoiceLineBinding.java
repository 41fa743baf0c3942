/*
 * Wraps the inflated user_activity_voice_line layout in one object whose final fields give typed
 * access to its FrameLayout root and to five child views. Both inflate overloads end in bind. bind
 * casts the root, looks up each child by id, and throws if any child is absent, so a binding it
 * returns has every field set. The rootView and rootLayout fields refer to the same root
 * FrameLayout. getRoot, both inflate overloads and bind each open with MethodTracer.i and leave
 * through MethodTracer.o with the same number, on the throw path as well.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class UserActivityVoiceLineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView voiceLineButton;

    @NonNull
    public final TextView voiceLineTip;

    @NonNull
    public final TextView voiceLineTitle;

    @NonNull
    public final ImageView voiceLineBackground;

    @NonNull
    public final ConstraintLayout voiceLineContent;

    /**
     * Stores each reference as passed and checks none of them, so a caller that bypasses bind must
     * supply views that match the layout itself.
     */
    public UserActivityVoiceLineBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout rootLayout,
                                        @NonNull TextView voiceLineButton,
                                        @NonNull TextView voiceLineTip,
                                        @NonNull TextView voiceLineTitle,
                                        @NonNull ImageView voiceLineBackground,
                                        @NonNull ConstraintLayout voiceLineContent) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.voiceLineButton = voiceLineButton;
        this.voiceLineTip = voiceLineTip;
        this.voiceLineTitle = voiceLineTitle;
        this.voiceLineBackground = voiceLineBackground;
        this.voiceLineContent = voiceLineContent;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Gives back the same FrameLayout as getRootView, typed as View as the ViewBinding
        // interface requires.
        MethodTracer.i(29373);
        FrameLayout rootLayout = getRootView();
        MethodTracer.o(29373);
        return rootLayout;
    }

    @NonNull
    public static UserActivityVoiceLineBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29370);
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // until some caller adds it to one.
        UserActivityVoiceLineBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29370);
        return inflate;
    }

    @NonNull
    public static UserActivityVoiceLineBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        MethodTracer.i(29371);
        // The parent is passed but attachToRoot is false, so the inflater can build layout params
        // that suit the parent while the view stays detached; attaching happens in the next step.
        View root = inflater.inflate(R.layout.user_activity_voice_line, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true requires a non-null parent; the root is appended
            // after the parent's existing children.
            parent.addView(root);
        }
        // Binding runs after the attach, so if a child is missing the exception is thrown while
        // the root is already inside the parent.
        UserActivityVoiceLineBinding bind = bind(root);
        MethodTracer.o(29371);
        return bind;
    }

    @NonNull
    public static UserActivityVoiceLineBinding bind(@NonNull View rootView) {
        MethodTracer.i(29372);
        int id;
        // A missing child view breaks out to the error below, reporting the last looked-up id
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any missing-id check runs.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.tv_voice_line_button;
            // findChildViewById searches under the root and yields null when the id is absent; the
            // lookups run in a fixed order and the first miss ends the block.
            TextView voiceLineButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceLineButton == null) {
                break missingId;
            }

            id = R.id.tv_voice_line_tip;
            TextView voiceLineTip = ViewBindings.findChildViewById(rootView, id);
            if (voiceLineTip == null) {
                break missingId;
            }

            id = R.id.tv_voice_line_title;
            TextView voiceLineTitle = ViewBindings.findChildViewById(rootView, id);
            if (voiceLineTitle == null) {
                break missingId;
            }

            id = R.id.voice_line_background;
            ImageView voiceLineBackground = ViewBindings.findChildViewById(rootView, id);
            if (voiceLineBackground == null) {
                break missingId;
            }

            id = R.id.voice_line_content_view;
            ConstraintLayout voiceLineContent = ViewBindings.findChildViewById(rootView, id);
            if (voiceLineContent == null) {
                break missingId;
            }

            // The same root is passed twice, once as rootView and once as rootLayout, so both
            // fields point at one view.
            UserActivityVoiceLineBinding userActivityVoiceLineBinding = new UserActivityVoiceLineBinding((FrameLayout) rootView, rootLayout,
                                                                                                         voiceLineButton, voiceLineTip, voiceLineTitle,
                                                                                                         voiceLineBackground, voiceLineContent);
            MethodTracer.o(29372);
            return userActivityVoiceLineBinding;
        }
        // For example, if tv_voice_line_title is absent, id still holds R.id.tv_voice_line_title,
        // and the message reads "Missing required view with ID: " followed by that id's name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The matching MethodTracer.o call comes before the throw, so the failure exit is paired
        // with the entry call just as the success exit is.
        MethodTracer.o(29372);
        throw exception;
    }
}

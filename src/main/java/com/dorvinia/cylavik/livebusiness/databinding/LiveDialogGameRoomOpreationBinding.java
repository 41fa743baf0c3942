/*
 * Binds a RelativeLayout-rooted dialog layout with four required children: an inner
 * RelativeLayout, an ImageView, a FrameLayout container and a title TextView. Both inflate
 * overloads end in bind. bind looks the children up in that order and throws a
 * NullPointerException naming the first missing field, so a returned binding never holds a null
 * view. Tracer enter and exit calls wrap each method, with exit recorded before any throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveDialogGameRoomOpreationBinding implements ViewBinding {
    /**
     * Child RelativeLayout looked up by the dialog_bg id; it is separate from rootView, which is
     * the layout root.
     */
    @NonNull
    public final RelativeLayout dialogBg;
    @NonNull
    public final ImageView dialogGameRoomBg;
    @NonNull
    public final FrameLayout dialogGameRoomContainer;
    @NonNull
    public final TextView dialogGameRoomTitle;
    /**
     * Layout root; getRootLayout returns it with its own type and getRoot returns it as View.
     */
    @NonNull
    public final RelativeLayout rootView;

    public LiveDialogGameRoomOpreationBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout dialogBg2, @NonNull ImageView dialogGameRoomBg2, @NonNull FrameLayout dialogGameRoomContainer2, @NonNull TextView dialogGameRoomTitle2) {
        this.rootView = rootView2;
        this.dialogBg = dialogBg2;
        this.dialogGameRoomBg = dialogGameRoomBg2;
        this.dialogGameRoomContainer = dialogGameRoomContainer2;
        this.dialogGameRoomTitle = dialogGameRoomTitle2;
    }

    @NonNull
    public static LiveDialogGameRoomOpreationBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(108036);
        LiveDialogGameRoomOpreationBinding inflate = inflate(inflater, (ViewGroup) null, false);
        MethodTracer.onMethodExit(108036);
        return inflate;
    }

    @NonNull
    public static LiveDialogGameRoomOpreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(108037);
        // Inflated without attaching, so the returned view is the layout root; the parent, if any,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.live_dialog_game_room_opreation, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveDialogGameRoomOpreationBinding bind = bind(root);
        MethodTracer.onMethodExit(108037);
        return bind;
    }

    @NonNull
    public static LiveDialogGameRoomOpreationBinding bind(@NonNull View rootView2) {
        String missingId;
        MethodTracer.onMethodEnter(108038);
        // For example, if dialog_bg and dialog_game_room_bg exist but dialog_game_room_container
        // is absent, the title lookup never runs and the message ends in dialogGameRoomContainer.
        RelativeLayout relativeLayout = (RelativeLayout) rootView2.findViewById(R.id.dialog_bg);
        if (relativeLayout != null) {
            ImageView imageView = (ImageView) rootView2.findViewById(R.id.dialog_game_room_bg);
            if (imageView != null) {
                FrameLayout frameLayout = (FrameLayout) rootView2.findViewById(R.id.dialog_game_room_container);
                if (frameLayout != null) {
                    TextView textView = (TextView) rootView2.findViewById(R.id.dialog_game_room_title);
                    if (textView != null) {
                        // rootView2 is cast to RelativeLayout only after all four children are
                        // found; a root of another type throws ClassCastException here.
                        LiveDialogGameRoomOpreationBinding liveDialogGameRoomOpreationBinding = new LiveDialogGameRoomOpreationBinding((RelativeLayout) rootView2, relativeLayout, imageView, frameLayout, textView);
                        MethodTracer.onMethodExit(108038);
                        return liveDialogGameRoomOpreationBinding;
                    }
                    missingId = "dialogGameRoomTitle";
                } else {
                    missingId = "dialogGameRoomContainer";
                }
            } else {
                missingId = "dialogGameRoomBg";
            }
        } else {
            missingId = "dialogBg";
        }
        // The message is the fixed prefix plus the field name set on the failed branch.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(108038);
        throw nullPointerException;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(108039);
        RelativeLayout root = getRootLayout();
        MethodTracer.onMethodExit(108039);
        return root;
    }
}

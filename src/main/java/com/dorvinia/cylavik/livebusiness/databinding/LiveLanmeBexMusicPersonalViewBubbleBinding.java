/*
 * Binds the bubble layout live_room_seating_music_personal_view_bubble, which is made of a text
 * view and a background view. inflate places the layout inside the caller's parent and binds that
 * parent, so the parent becomes rootView. bind looks up both children in order and builds the
 * binding only when both exist; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexMusicPersonalViewBubbleBinding implements ViewBinding {
    /**
     * Either the parent passed to inflate or the view handed to bind; it is never cast, so any
     * View type is accepted.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView bubbleText;

    /**
     * Filled by the lookup of R.id.viewBubbleBg, while bubbleText comes from
     * R.id.tvMusicPersonalBubble.
     */
    @NonNull
    public final View bubbleBackground;

    public LiveLanmeBexMusicPersonalViewBubbleBinding(@NonNull View rootView,
                                                         @NonNull TextView bubbleText,
                                                         @NonNull View bubbleBackground) {
        this.rootView = rootView;
        this.bubbleText = bubbleText;
        this.bubbleBackground = bubbleBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexMusicPersonalViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @NonNull ViewGroup parent) {
        MethodTracer.i(18872);
        // Parent must be non-null because the two-argument inflate only attaches to a non-null
        // root, and bind then searches parent. A null parent fails here with the message "parent".
        if (parent == null) {
            final NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18872);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.live_room_seating_music_personal_view_bubble, parent);
        // parent, not the inflate result, is bound; its descendants now include both bubble views.
        LiveLanmeBexMusicPersonalViewBubbleBinding bind = bind(parent);
        MethodTracer.o(18872);
        return bind;
    }

    @NonNull
    public static LiveLanmeBexMusicPersonalViewBubbleBinding bind(@NonNull View rootView) {
        MethodTracer.i(18873);
        // On a missing view, break out with its id for the error message.
        int id;
        // tvMusicPersonalBubble is checked before viewBubbleBg, so when both are absent the
        // message names tvMusicPersonalBubble.
        missingId:
        {
            id = R.id.tvMusicPersonalBubble;
            TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            id = R.id.viewBubbleBg;
            View bubbleBackground = ViewBindings.findChildViewById(rootView, id);
            if (bubbleBackground == null) {
                break missingId;
            }

            LiveLanmeBexMusicPersonalViewBubbleBinding viewBinding = new LiveLanmeBexMusicPersonalViewBubbleBinding(rootView, bubbleText, bubbleBackground);
            MethodTracer.o(18873);
            return viewBinding;
        }
        // getResourceName expands the id left by the break into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        final NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18873);
        throw nullPointerException;
    }
}

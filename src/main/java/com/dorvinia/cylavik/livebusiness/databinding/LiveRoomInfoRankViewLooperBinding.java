/*
 * Binds the looper view layout of the room-info rank area: a ConstraintLayout root with an arrow
 * text, background and icon images, a rich-content text and a clickable area. inflate builds the
 * root detached, adds it to parent when asked, and hands it to bind; bind may also receive a root
 * inflated elsewhere. bind resolves the five children in a fixed order and throws at the first one
 * missing, so no field of a returned binding is null.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomInfoRankViewLooperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView arrow;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView richContent;

    @NonNull
    public final View clickableArea;

    /**
     * Assigns fields with no checks; only bind verifies the views exist.
     */
    public LiveRoomInfoRankViewLooperBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FontTextView arrow,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView icon,
            @NonNull TextView richContent,
            @NonNull View clickableArea) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.richContent = richContent;
        this.clickableArea = clickableArea;
    }

    @NonNull
    public static LiveRoomInfoRankViewLooperBinding bind(@NonNull View rootView) {
        // The number given to MethodTracer.i is passed again to MethodTracer.o on both the return
        // and the throw path.
        MethodTracer.i(18318);
        // Order is ftvArrow, ivBg, ivIcon, tvRichContent, viewClickableArea; id is set before each
        // lookup, so for a root lacking ivIcon the message ends with the resource name of
        // R.id.ivIcon and tvRichContent is never looked up.
        int id = R.id.ftvArrow;
        FontTextView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = R.id.ivBg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage != null) {
                id = R.id.ivIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.tvRichContent;
                    TextView richContent = ViewBindings.findChildViewById(rootView, id);
                    if (richContent != null) {
                        id = R.id.viewClickableArea;
                        // clickableArea is bound as a plain View, so any view class with that id
                        // satisfies the lookup.
                        View clickableArea = ViewBindings.findChildViewById(rootView, id);
                        if (clickableArea != null) {
                            // A root that is not a ConstraintLayout fails this cast with
                            // ClassCastException.
                            LiveRoomInfoRankViewLooperBinding result = new LiveRoomInfoRankViewLooperBinding(
                                    (ConstraintLayout) rootView,
                                    arrow,
                                    backgroundImage,
                                    icon,
                                    richContent,
                                    clickableArea);
                            MethodTracer.o(18318);
                            return result;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18318);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomInfoRankViewLooperBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18317);
        // attachToRoot false makes inflate return the new root instead of parent, which only
        // contributes LayoutParams.
        View root = inflater.inflate(R.layout.live_room_info_rank_view_looper, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        LiveRoomInfoRankViewLooperBinding result = bind(root);
        MethodTracer.o(18317);
        return result;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18319);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18319);
        return rootLayout;
    }
}

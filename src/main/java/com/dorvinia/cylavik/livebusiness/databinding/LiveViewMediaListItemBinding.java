/*
 * Binds the live_view_media_list_item layout: a RelativeLayout root plus eight children found by
 * id, exposed as final public fields. The inflate overloads inflate the layout, attach it to a
 * parent only on request, and then call bind on the new root. bind can also be called on its own
 * with a root inflated elsewhere. It tries the ids one after another and stops at the first one
 * that is absent, throwing a NullPointerException with that view's camel-case name. Each lookup
 * assigns straight to a concrete type, so a view of the wrong class under one of these ids fails
 * with a ClassCastException instead.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All nine fields are set once in the constructor, and the binding never looks up views again
 * after bind.
 */
public final class LiveViewMediaListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Found under R.id.live_header_ico_img and must be a UserIconHollowImageView.
     */
    @NonNull
    public final UserIconHollowImageView headerIcon;
    @NonNull
    public final TextView headerName;
    @NonNull
    public final VectorDrawableImageView playingTag;
    @NonNull
    public final ImageView radioCover;
    /**
     * A child RelativeLayout found by id, separate from rootLayout unless the root itself carries
     * R.id.live_radio_cover_layout, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout radioCoverLayout;
    @NonNull
    public final TextView radioName;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView tag;

    /**
     * Takes the views as given; only bind guarantees that they are non-null and come from one
     * tree.
     */
    public LiveViewMediaListItemBinding(@NonNull RelativeLayout rootLayout,
                                         @NonNull UserIconHollowImageView headerIcon,
                                         @NonNull TextView headerName,
                                         @NonNull VectorDrawableImageView playingTag,
                                         @NonNull ImageView radioCover,
                                         @NonNull RelativeLayout radioCoverLayout,
                                         @NonNull TextView radioName,
                                         @NonNull TextView status,
                                         @NonNull TextView tag) {
        this.rootLayout = rootLayout;
        this.headerIcon = headerIcon;
        this.headerName = headerName;
        this.playingTag = playingTag;
        this.radioCover = radioCover;
        this.radioCoverLayout = radioCoverLayout;
        this.radioName = radioName;
        this.status = status;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout held in rootLayout, seen as a View.
        MethodTracer.start(105600);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.end(105600);
        return relativeLayout;
    }

    @NonNull
    public static LiveViewMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(105597);
        // A null parent and no attaching; the caller places the returned root itself.
        LiveViewMediaListItemBinding binding = inflate(inflater, null, false);
        MethodTracer.end(105597);
        return binding;
    }

    @NonNull
    public static LiveViewMediaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(105598);
        // attachToRoot stays false even when a parent is given, so attaching happens only through
        // the explicit addView below.
        View root = inflater.inflate(R.layout.live_view_media_list_item, parent, false);
        // A true flag with a null parent throws at addView, before any lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMediaListItemBinding binding = bind(root);
        MethodTracer.end(105598);
        return binding;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewMediaListItemBinding bind(@NonNull View rootView) {
        // Paired with the end calls on the success path and on the throw path.
        MethodTracer.start(105599);
        // Leaves the block with the name of the first view that is not found.
        String missingId = "liveHeaderIcoImg";
        // On a break, control skips the constructor and reaches the throw with missingId set to
        // the name of the lookup that failed.
        missingId: {
            UserIconHollowImageView headerIcon = rootView.findViewById(R.id.live_header_ico_img);
            if (headerIcon == null) { break missingId; }
            missingId = "liveHeaderNameTv";
            TextView headerName = rootView.findViewById(R.id.live_header_name_tv);
            if (headerName == null) { break missingId; }
            missingId = "livePlayingTag";
            VectorDrawableImageView playingTag = rootView.findViewById(R.id.live_playing_tag);
            if (playingTag == null) { break missingId; }
            missingId = "liveRadioCover";
            ImageView radioCover = rootView.findViewById(R.id.live_radio_cover);
            if (radioCover == null) {
                break missingId;
            }
            missingId = "liveRadioCoverLayout";
            // Example: if the first four views are present but live_radio_cover_layout is not, the
            // break leaves missingId as "liveRadioCoverLayout".
            RelativeLayout radioCoverLayout = rootView.findViewById(R.id.live_radio_cover_layout);
            if (radioCoverLayout == null) {
                break missingId;
            }
            missingId = "liveRadioName";
            TextView radioName = rootView.findViewById(R.id.live_radio_name);
            if (radioName == null) {
                break missingId;
            }
            missingId = "liveStatus";
            TextView status = rootView.findViewById(R.id.live_status);
            if (status == null) {
                break missingId;
            }
            missingId = "liveTag";
            TextView tag = rootView.findViewById(R.id.live_tag);
            if (tag == null) {
                break missingId;
            }

            // Only reached with all eight children found; the cast needs a RelativeLayout root.
            LiveViewMediaListItemBinding binding = new LiveViewMediaListItemBinding((RelativeLayout) rootView,
                    headerIcon, headerName, playingTag, radioCover, radioCoverLayout, radioName, status, tag);
            MethodTracer.end(105599);
            return binding;
        }
        MethodTracer.end(105599);
        // The ID in the message is the camel-case form held in missingId, for example liveTag for
        // R.id.live_tag.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the user card dynamic album item layout to typed fields: a CardView holding an album
 * ImageView and a player icon ImageView. inflate inflates the layout resource and passes the root
 * to bind. bind finds iv_album, then iv_player_icon, and returns the holder, or throws an NPE
 * naming the first one missing. getRoot returns the CardView.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialItemViewUserCardDynamicAlbumBinding implements ViewBinding {

    /**
     * bind casts the view it is given to CardView, so the layout root must be a CardView.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView albumImage;

    /**
     * Second required image; bind looks it up only after albumImage is found.
     */
    @NonNull
    public final ImageView playerIconImage;

    public SocialItemViewUserCardDynamicAlbumBinding(
            @NonNull CardView rootView,
            @NonNull ImageView albumImage,
            @NonNull ImageView playerIconImage
    ) {
        this.rootView = rootView;
        this.albumImage = albumImage;
        this.playerIconImage = playerIconImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        MethodTracer.enter(112061);
        CardView cardView = rootView;
        MethodTracer.exit(112061);
        return cardView;
    }

    @NonNull
    public static SocialItemViewUserCardDynamicAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(112058);
        // Inflates with no parent, leaving the CardView detached.
        SocialItemViewUserCardDynamicAlbumBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(112058);
        return inflate;
    }

    @NonNull
    public static SocialItemViewUserCardDynamicAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(112059);
        // Parent is passed only for layout params; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.social_item_view_user_card_dynamic_album, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialItemViewUserCardDynamicAlbumBinding bind = bind(root);
        MethodTracer.exit(112059);
        return bind;
    }

    @NonNull
    public static SocialItemViewUserCardDynamicAlbumBinding bind(@NonNull View rootView) {
        MethodTracer.enter(112060);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            // If iv_album is absent, the method breaks here and reports ivAlbum without looking up
            // the player icon.
            id = R.id.iv_album;
            missingId = "ivAlbum";
            ImageView albumImage = rootView.findViewById(id);
            if (albumImage == null) {
                break missingId;
            }
            // missingId is reassigned so that a failure from this point names ivPlayerIcon.
            id = R.id.iv_player_icon;
            missingId = "ivPlayerIcon";
            ImageView playerIconImage = rootView.findViewById(id);
            if (playerIconImage == null) {
                break missingId;
            }
            SocialItemViewUserCardDynamicAlbumBinding socialItemViewUserCardDynamicAlbumBinding = new SocialItemViewUserCardDynamicAlbumBinding((CardView) rootView, albumImage, playerIconImage);
            MethodTracer.exit(112060);
            return socialItemViewUserCardDynamicAlbumBinding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Tracer exit comes before the throw, so each enter has a matching exit.
        MethodTracer.exit(112060);
        throw NPEException;
    }

}

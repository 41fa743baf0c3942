/*
 * Binds the album item layout, whose only view is an ImageView, to a typed holder. inflate creates
 * the view from the layout resource and passes it to bind. bind finds the iv_album id and returns
 * the holder, or throws an NPE naming it. getRoot returns the ImageView.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialItemViewAlbumBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ImageView, so the layout root must be an ImageView.
     */
    @NonNull
    public final ImageView rootView;

    /**
     * Found with findViewById, which also matches the view it is called on, so this is the same
     * object as rootView when the root has the iv_album id.
     */
    @NonNull
    public final ImageView albumImage;

    public SocialItemViewAlbumBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView albumImage
    ) {
        this.rootView = rootView;
        this.albumImage = albumImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        MethodTracer.enter(115029);
        ImageView imageView = rootView;
        MethodTracer.exit(115029);
        return imageView;
    }

    @NonNull
    public static SocialItemViewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(115026);
        // Inflates with no parent, so the returned view is detached.
        SocialItemViewAlbumBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(115026);
        return inflate;
    }

    @NonNull
    public static SocialItemViewAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(115027);
        View root = inflater.inflate(R.layout.social_item_view_album, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialItemViewAlbumBinding bind = bind(root);
        MethodTracer.exit(115027);
        return bind;
    }

    @NonNull
    public static SocialItemViewAlbumBinding bind(@NonNull View rootView) {
        MethodTracer.enter(115028);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            id = R.id.iv_album;
            // The reported name is the camel-case form, so a failure reads "Missing required view
            // with ID: ivAlbum" rather than the resource name iv_album.
            missingId = "ivAlbum";
            ImageView albumImage = rootView.findViewById(id);
            if (albumImage == null) {
                break missingId;
            }
            SocialItemViewAlbumBinding socialItemViewAlbumBinding = new SocialItemViewAlbumBinding((ImageView) rootView, albumImage);
            MethodTracer.exit(115028);
            return socialItemViewAlbumBinding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Tracer exit happens before the throw so enter and exit stay paired.
        MethodTracer.exit(115028);
        throw NPEException;
    }
}

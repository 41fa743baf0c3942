/*
 * Holds typed references to the views of the live_view_mult_match_item layout, whose root is a
 * CardView holding another CardView, an ImageView and two TextViews. Callers either use one of the
 * two inflate overloads, both of which end in bind, or call bind directly on a view already
 * inflated from that layout. bind looks up each child by ID and builds the instance only when all
 * four are found; otherwise it throws NullPointerException. Each method wraps its body in
 * MethodTracer.enter and exit with one matching number, and exit runs before every return or
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMultMatchItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardMatchItem;
    /**
     * Is the view bind was given, cast to CardView, and is what getRoot returns; cardMatchItem is
     * instead whatever findViewById returns for its own ID.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivMatchIconImage;

    @NonNull
    public final TextView tvMatchPeople;

    @NonNull
    public final TextView tvMatchTitle;

    public LiveViewMultMatchItemBinding(@NonNull CardView rootView, @NonNull CardView cardMatchItem,
                                         @NonNull ImageView ivMatchIconImage, @NonNull TextView tvMatchPeople,
                                         @NonNull TextView tvMatchTitle) {
        this.rootView = rootView;
        this.cardMatchItem = cardMatchItem;
        this.ivMatchIconImage = ivMatchIconImage;
        this.tvMatchPeople = tvMatchPeople;
        this.tvMatchTitle = tvMatchTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        MethodTracer.enter(96921);
        CardView cardView = this.rootView;
        MethodTracer.exit(96921);
        return cardView;
    }

    @NonNull
    public static LiveViewMultMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(96918);
        // Inflates with no parent, so the root takes no layout params from a parent and is not
        // attached; the caller decides where it goes.
        LiveViewMultMatchItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(96918);
        return inflate;
    }

    @NonNull
    public static LiveViewMultMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(96919);
        // With attachToRoot false LayoutInflater returns the layout's own root rather than the
        // parent, while a given parent still supplies layout params; attaching is done separately
        // below so bind always receives the inflated root. A true attachToParent needs a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.live_view_mult_match_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMultMatchItemBinding bind = bind(root);
        MethodTracer.exit(96919);
        return bind;
    }

    @NonNull
    public static LiveViewMultMatchItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(96920);
        // The checks run in a fixed order and the first missing view decides the message: if
        // tvMatchPeople and tvMatchTitle are both absent, the exception names tvMatchPeople. The
        // cast of rootView to CardView further down assumes the layout root is a CardView.
        CardView cardMatchItem = (CardView) rootView.findViewById(R.id.cardMatchItem);
        if (cardMatchItem != null) {
            ImageView ivMatchIconImage = (ImageView) rootView.findViewById(R.id.ivMatchIconImage);
            if (ivMatchIconImage != null) {
                TextView tvMatchPeople = (TextView) rootView.findViewById(R.id.tvMatchPeople);
                if (tvMatchPeople != null) {
                    TextView tvMatchTitle = (TextView) rootView.findViewById(R.id.tvMatchTitle);
                    if (tvMatchTitle != null) {
                        LiveViewMultMatchItemBinding liveViewMultMatchItemBinding = new LiveViewMultMatchItemBinding((CardView) rootView, cardMatchItem, ivMatchIconImage, tvMatchPeople, tvMatchTitle);
                        MethodTracer.exit(96920);
                        return liveViewMultMatchItemBinding;
                    }
                    missingId = "tvMatchTitle";
                } else {
                    missingId = "tvMatchPeople";
                }
            } else {
                missingId = "ivMatchIconImage";
            }
        } else {
            missingId = "cardMatchItem";
        }
        // The message uses the field name, not the resource ID name, for example Missing required
        // view with ID: cardMatchItem.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(96920);
        throw nullPointerException;
    }
}

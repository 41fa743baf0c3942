/*
 * Binds the live media card item layout, whose only required view is the badge text. inflate
 * places the layout into a required parent and binds from that parent. bind looks up the badge by
 * ID and either wraps it with the root or throws a NullPointerException naming it.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class BaseViewLiveMediaCardItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView liveMediaCardBadgeText;

    public BaseViewLiveMediaCardItemBinding(
            @NonNull View rootView,
            @NonNull TextView liveMediaCardBadgeText
    ) {
        this.rootView = rootView;
        this.liveMediaCardBadgeText = liveMediaCardBadgeText;
    }

    @NonNull
    public static BaseViewLiveMediaCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(103632);
        // A null parent is rejected with the message "parent" before anything is inflated, since
        // the layout is attached directly into it.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(103632);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.base_view_live_media_card_item, parent);
        // The parent becomes the root that getRoot returns.
        BaseViewLiveMediaCardItemBinding bind = bind(parent);
        MethodTracer.exit(103632);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewLiveMediaCardItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(103633);
        // Leaves the block with the name of the first view that is missing.
        String missingView;
        missingId:
        {
            // With a single view, the only possible failure message is "Missing required view with
            // ID: liveMediaCardBadgeText".
            missingView = "liveMediaCardBadgeText";
            TextView liveMediaCardBadgeText = rootView.findViewById(R.id.live_media_card_badge_text);
            if (liveMediaCardBadgeText == null) {
                break missingId;
            }

            BaseViewLiveMediaCardItemBinding baseViewLiveMediaCardItemBinding = new BaseViewLiveMediaCardItemBinding(
                    rootView, liveMediaCardBadgeText);
            MethodTracer.exit(103633);
            return baseViewLiveMediaCardItemBinding;
        }
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(missingView));
        // The tracer is closed before throwing, so every enter stays paired with an exit.
        MethodTracer.exit(103633);
        throw nullPointerException;
    }
}

/*
 * Binds the live_layout_item_livetag layout, a RelativeLayout root with an ImageView and a
 * TextView, to typed fields. inflate creates the tree and passes it to bind, which finds both
 * children in order and throws a NullPointerException naming the first missing one. A returned
 * binding therefore always has both views.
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

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveLayoutItemLivetagBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBadge;
    /**
     * Found under R.id.tv_tagName, an id in mixed case, so the layout must declare it with exactly
     * that spelling.
     */
    @NonNull
    public final TextView tvTagName;

    public LiveLayoutItemLivetagBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBadge,
            @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout captured in bind; no lookup is repeated.
        MethodTracer.enter(104766);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.exit(104766);
        return relativeLayout;
    }

    @NonNull
    public static LiveLayoutItemLivetagBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(104763);
        LiveLayoutItemLivetagBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(104763);
        return inflate;
    }

    @NonNull
    public static LiveLayoutItemLivetagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(104764);
        // Passing the parent lets the inflater build layout params for the root, while attachment
        // is left to the addView below so the flag is applied once.
        View root = inflater.inflate(R.layout.live_layout_item_livetag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLayoutItemLivetagBinding bind = bind(root);
        MethodTracer.exit(104764);
        return bind;
    }

    @NonNull
    public static LiveLayoutItemLivetagBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104765);
        String idName;
        missingId: {
            // If R.id.iv_badge is missing, the method stops here with the message "Missing
            // required view with ID: ivBadge" and never looks up tvTagName.
            idName = "ivBadge";
            ImageView ivBadge = (ImageView) rootView.findViewById(R.id.iv_badge);
            if (ivBadge == null) {
                break missingId;
            }

            idName = "tvTagName";
            TextView tvTagName = (TextView) rootView.findViewById(R.id.tv_tagName);
            if (tvTagName == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; the cast throws ClassCastException for any other
            // root class.
            LiveLayoutItemLivetagBinding liveLayoutItemLivetagBinding = new LiveLayoutItemLivetagBinding((RelativeLayout) rootView, ivBadge, tvTagName);
            MethodTracer.exit(104765);
            return liveLayoutItemLivetagBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(104765);
        throw nullPointerException;
    }
}

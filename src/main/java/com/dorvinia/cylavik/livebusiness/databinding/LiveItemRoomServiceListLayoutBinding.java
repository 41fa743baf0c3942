/*
 * Binds the live_item_room_service_list_layout layout, a CardView root holding two TextViews and
 * an IconFontTextView, to typed public fields. Callers either inflate through one of the two
 * inflate overloads or wrap an existing view with bind. Every path ends in bind, which checks the
 * three views in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemRoomServiceListLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final TextView tvItemServiceName;
    /**
     * Typed as IconFontTextView, so the view under R.id.tv_item_service_opr_icon must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final IconFontTextView tvItemServiceOprIcon;
    @NonNull
    public final TextView tvItemServicePrice;

    public LiveItemRoomServiceListLayoutBinding(@NonNull CardView rootView,
            @NonNull TextView tvItemServiceName,
            @NonNull IconFontTextView tvItemServiceOprIcon,
            @NonNull TextView tvItemServicePrice) {
        this.rootView = rootView;
        this.tvItemServiceName = tvItemServiceName;
        this.tvItemServiceOprIcon = tvItemServiceOprIcon;
        this.tvItemServicePrice = tvItemServicePrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        MethodTracer.enter(82605);
        CardView cardView = rootView;
        MethodTracer.exit(82605);
        return cardView;
    }

    @NonNull
    public static LiveItemRoomServiceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82602);
        // With no parent, the inflater cannot build layout params for the root, so the caller must
        // supply them when adding the view somewhere.
        LiveItemRoomServiceListLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82602);
        return inflate;
    }

    @NonNull
    public static LiveItemRoomServiceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82603);
        View root = inflater.inflate(R.layout.live_item_room_service_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemRoomServiceListLayoutBinding bind = bind(root);
        MethodTracer.exit(82603);
        return bind;
    }

    @NonNull
    public static LiveItemRoomServiceListLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(82604);
        String idName;
        missingId: {
            // The names in the error message are the field names, not the resource names: a
            // missing R.id.tv_item_service_name is reported as tvItemServiceName.
            idName = "tvItemServiceName";
            TextView tvItemServiceName = (TextView) rootView.findViewById(R.id.tv_item_service_name);
            if (tvItemServiceName == null) {
                break missingId;
            }

            idName = "tvItemServiceOprIcon";
            IconFontTextView tvItemServiceOprIcon = (IconFontTextView) rootView.findViewById(R.id.tv_item_service_opr_icon);
            if (tvItemServiceOprIcon == null) {
                break missingId;
            }

            idName = "tvItemServicePrice";
            TextView tvItemServicePrice = (TextView) rootView.findViewById(R.id.tv_item_service_price);
            if (tvItemServicePrice == null) {
                break missingId;
            }

            LiveItemRoomServiceListLayoutBinding liveItemRoomServiceListLayoutBinding = new LiveItemRoomServiceListLayoutBinding((CardView) rootView, tvItemServiceName, tvItemServiceOprIcon, tvItemServicePrice);
            MethodTracer.exit(82604);
            return liveItemRoomServiceListLayoutBinding;
        }
        // Reached only through break missingId. The exit call is made before throwing, so the
        // enter in this method is matched on both the return path and the throw path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(82604);
        throw nullPointerException;
    }
}

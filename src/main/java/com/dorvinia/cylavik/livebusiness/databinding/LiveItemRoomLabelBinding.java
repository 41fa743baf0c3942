/*
 * Wraps the room label layout, which has an icon and a text label under a ConstraintLayout root.
 * inflate builds the layout from R.layout.live_item_room_label, optionally attaches it, and passes
 * the new root to bind. bind finds the ImageView and then the TextView by ID and keeps them with
 * the root in final fields. If either lookup returns null, bind throws a NullPointerException
 * naming the missing ID.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveItemRoomLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public LiveItemRoomLabelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    @NonNull
    public static LiveItemRoomLabelBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(17967);
        // attachToRoot is false, so viewGroup only provides layout parameters; the view is added
        // to viewGroup by addView only when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.live_item_room_label, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveItemRoomLabelBinding bind = bind(inflate);
        MethodTracer.o(17967);
        return bind;
    }

    @NonNull
    public static LiveItemRoomLabelBinding bind(@NonNull View view) {
        MethodTracer.i(17968);
        // i is updated to tvLabel before the second lookup. So if ivIcon is missing the message
        // names ivIcon, and if only tvLabel is missing it names tvLabel.
        int i = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tvLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // root of another type fails here with ClassCastException.
                LiveItemRoomLabelBinding liveItemRoomLabelBinding = new LiveItemRoomLabelBinding((ConstraintLayout) view, imageView, textView);
                MethodTracer.o(17968);
                return liveItemRoomLabelBinding;
            }
        }
        // getResourceName converts the missing ID into its package:type/name form for the message,
        // and MethodTracer.o(17968) is called before the throw as it is on the normal return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(17968);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(17969);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(17969);
        return constraintLayout;
    }
}

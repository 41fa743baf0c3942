/*
 * Binds the share entrance layout, a name TextView and a people count TextView inflated straight
 * into a caller-supplied parent. inflate adds the views to the parent and binds the parent, so the
 * parent is the root the holder returns. bind looks up the name first, then the count, and throws
 * NullPointerException naming whichever it cannot find first.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewShareEntranceBinding implements ViewBinding {
    /**
     * The parent container passed to inflate, or whatever view bind was given; it is not cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView peopleCountView;

    public SocialViewShareEntranceBinding(
            @NonNull View rootView,
            @NonNull TextView nameView,
            @NonNull TextView peopleCountView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.peopleCountView = peopleCountView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialViewShareEntranceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.begin(116918);
        // A null parent is rejected with a NullPointerException saying "parent", since the
        // annotation alone does not stop null at run time.
        if (parent != null) {
            // This overload attaches the inflated views to parent because parent is non-null, so
            // there is no separate addView.
            inflater.inflate(R.layout.social_view_share_entrance, parent);
            SocialViewShareEntranceBinding bind = bind(parent);
            MethodTracer.end(116918);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.end(116918);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewShareEntranceBinding bind(@NonNull View rootView) {
        MethodTracer.begin(116919);
        String missingId;
        // If name_view is absent the message names "nameView" and people_count_view is never
        // searched.
        missingId = "nameView";
        TextView nameView = rootView.findViewById(R.id.name_view);
        if (nameView != null) {
            missingId = "peopleCountView";
            TextView peopleCountView = rootView.findViewById(R.id.people_count_view);
            if (peopleCountView != null) {
                SocialViewShareEntranceBinding socialViewShareEntranceBinding = new SocialViewShareEntranceBinding(rootView, nameView, peopleCountView);
                MethodTracer.end(116919);
                return socialViewShareEntranceBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(116919);
        throw nullPointerException;
    }
}

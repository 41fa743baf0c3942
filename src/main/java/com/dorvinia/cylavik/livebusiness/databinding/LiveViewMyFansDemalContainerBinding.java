/*
 * Holds typed references to the views of the live_view_my_fans_demal_container layout, which is
 * inflated straight into a caller-supplied parent, so that parent becomes the binding's root.
 * inflate adds the layout's content to the parent and then calls bind on the parent, which looks
 * up an IconFontTextView, two TextViews and a RecyclerView by ID and throws if any is missing.
 * bind can also be called on its own with any view whose descendants carry these IDs. Traced
 * methods pair MethodTracer.enter and exit with one number, calling exit before each return or
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMyFansDemalContainerBinding implements ViewBinding {
    /**
     * Is the parent given to inflate, or the view given to bind, not a view taken from the layout
     * file; getRoot returns it as is.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final IconFontTextView fansMedalAbout;

    @NonNull
    public final TextView fansMedalCount;

    @NonNull
    public final TextView fansMedalLabel;

    @NonNull
    public final RecyclerView fansMedalRecyclerView;

    public LiveViewMyFansDemalContainerBinding(@NonNull View rootView, @NonNull IconFontTextView fansMedalAbout,
                                                @NonNull TextView fansMedalCount, @NonNull TextView fansMedalLabel,
                                                @NonNull RecyclerView fansMedalRecyclerView) {
        this.rootView = rootView;
        this.fansMedalAbout = fansMedalAbout;
        this.fansMedalCount = fansMedalCount;
        this.fansMedalLabel = fansMedalLabel;
        this.fansMedalRecyclerView = fansMedalRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveViewMyFansDemalContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(81079);
        // The parent is checked explicitly despite its @NonNull annotation; a null parent raises
        // NullPointerException with the message parent before anything is inflated.
        if (parent != null) {
            // The two-argument inflate attaches the inflated content to parent and returns parent,
            // which is why bind is handed parent rather than using the return value; the lookups
            // in bind therefore search all of parent's children, including any it held before.
            inflater.inflate(R.layout.live_view_my_fans_demal_container, parent);
            LiveViewMyFansDemalContainerBinding bind = bind(parent);
            MethodTracer.exit(81079);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(81079);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewMyFansDemalContainerBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(81080);
        // Lookups stop at the first missing view: with fansMedalCount and fansMedalLabel both
        // absent, the message names fansMedalCount, and fansMedalLabel is never looked up.
        IconFontTextView fansMedalAbout = (IconFontTextView) rootView.findViewById(R.id.fans_medal_about);
        if (fansMedalAbout != null) {
            TextView fansMedalCount = (TextView) rootView.findViewById(R.id.fans_medal_count);
            if (fansMedalCount != null) {
                TextView fansMedalLabel = (TextView) rootView.findViewById(R.id.fans_medal_label);
                if (fansMedalLabel != null) {
                    RecyclerView fansMedalRecyclerView = (RecyclerView) rootView.findViewById(R.id.fans_medal_recycler_view);
                    if (fansMedalRecyclerView != null) {
                        LiveViewMyFansDemalContainerBinding liveViewMyFansDemalContainerBinding = new LiveViewMyFansDemalContainerBinding(rootView, fansMedalAbout, fansMedalCount, fansMedalLabel, fansMedalRecyclerView);
                        MethodTracer.exit(81080);
                        return liveViewMyFansDemalContainerBinding;
                    }
                    missingId = "fansMedalRecyclerView";
                } else {
                    missingId = "fansMedalLabel";
                }
            } else {
                missingId = "fansMedalCount";
            }
        } else {
            missingId = "fansMedalAbout";
        }
        // The text is a fixed prefix joined to the field name, for example Missing required view
        // with ID: fansMedalRecyclerView.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(81080);
        throw nullPointerException;
    }
}

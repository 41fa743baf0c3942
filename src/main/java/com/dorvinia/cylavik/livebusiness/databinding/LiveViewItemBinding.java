/*
 * Wraps the views of the live_view_item layout so callers reach each child through a typed final
 * field instead of repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and hands that parent to bind. bind resolves nine child ids under it in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first id it
 * could not find. The parent itself becomes the binding's root. Each traced method pairs
 * MethodTracer.enter and exit under one id, calling exit before throwing as well as before
 * returning.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewItemBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever view it is given without a cast; after
     * inflate this is the parent container, not a view from the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final View line;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView playImg;
    @NonNull
    public final TextView playPreText;
    @NonNull
    public final TextView playText;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView time;

    /**
     * Stores the given references as they are, with no lookups or null checks; bind is the path
     * that confirms every view exists before calling this.
     */
    public LiveViewItemBinding(@NonNull View rootView, @NonNull ImageView cover,
                                @NonNull RelativeLayout layout, @NonNull View line, @NonNull TextView name,
                                @NonNull ImageView playImg, @NonNull TextView playPreText, @NonNull TextView playText,
                                @NonNull View shadow, @NonNull TextView time) {
        this.rootView = rootView;
        this.cover = cover;
        this.layout = layout;
        this.line = line;
        this.name = name;
        this.playImg = playImg;
        this.playPreText = playPreText;
        this.playText = playText;
        this.shadow = shadow;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(77035);
        // Throws with the message "parent" before anything is inflated; exit runs first so the
        // tracer's enter and exit stay paired.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.exit(77035);
            throw nullPointerException;
        }
        // The returned view is dropped: the children now live under parent, so bind searches
        // parent and makes it the root.
        inflater.inflate(R.layout.live_view_item, parent);
        LiveViewItemBinding bind = bind(parent);
        MethodTracer.exit(77035);
        return bind;
    }


    @NonNull
    public static LiveViewItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(77036);
        ImageView imageView = rootView.findViewById(R.id.item_live_cover);
        if (imageView != null) {
            RelativeLayout relativeLayout = rootView.findViewById(R.id.item_live_layout);
            if (relativeLayout != null) {
                View findViewById = rootView.findViewById(R.id.item_live_line);
                if (findViewById != null) {
                    TextView textView = rootView.findViewById(R.id.item_live_name);
                    if (textView != null) {
                        ImageView imageView2 = rootView.findViewById(R.id.item_live_play_img);
                        if (imageView2 != null) {
                            TextView textView2 = rootView.findViewById(R.id.item_live_play_pre_text);
                            if (textView2 != null) {
                                TextView textView3 = rootView.findViewById(R.id.item_live_play_text);
                                if (textView3 != null) {
                                    View findViewById2 = rootView.findViewById(R.id.item_live_shadow);
                                    if (findViewById2 != null) {
                                        TextView textView4 = rootView.findViewById(R.id.item_live_time);
                                        if (textView4 != null) {
                                            LiveViewItemBinding liveViewItemBinding = new LiveViewItemBinding(rootView,
                                                    imageView, relativeLayout, findViewById, textView,
                                                    imageView2, textView2, textView3, findViewById2, textView4);
                                            MethodTracer.exit(77036);
                                            return liveViewItemBinding;
                                        }
                                        missingId = "itemLiveTime";
                                    } else {
                                        missingId = "itemLiveShadow";
                                    }
                                } else {
                                    missingId = "itemLivePlayText";
                                }
                            } else {
                                missingId = "itemLivePlayPreText";
                            }
                        } else {
                            missingId = "itemLivePlayImg";
                        }
                    } else {
                        missingId = "itemLiveName";
                    }
                } else {
                    missingId = "itemLiveLine";
                }
            } else {
                missingId = "itemLiveLayout";
            }
        } else {
            missingId = "itemLiveCover";
        }
        // Reached only after a failed lookup, when missingId holds the camelCase form of that
        // resource id.
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(77036);
        throw nullPointerException2;
    }
}

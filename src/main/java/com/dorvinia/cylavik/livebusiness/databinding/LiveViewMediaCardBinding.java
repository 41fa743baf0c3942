/*
 * Holds typed references to the views of the live_view_media_card layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or hands an already inflated root straight
 * to bind. bind looks up eleven child views by id in a fixed order. Only when all of them are
 * found does it build the binding around the root, cast to LinearLayout; the first missing view
 * ends the call with a NullPointerException that names it. Every method except the constructor and
 * getRootLayout brackets its work with MethodTracer start and end calls that share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A binding cannot change once built: all twelve view fields are final and set only by the
 * constructor, so it stays tied to the one view tree it was made from.
 */
public final class LiveViewMediaCardBinding implements ViewBinding {
    /**
     * This is the view passed to bind itself, not a child found by id; getRoot and getRootLayout
     * both return it.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout avatarLayout;
    /**
     * Found under R.id.indicator; that view must be an SVGAImageView, or the typed assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final SVGAImageView indicator;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final  ImageView tagImage;
    @NonNull
    public final  LinearLayout liveLayout;
    @NonNull
    public final  LinearLayout tagLayout;
    /**
     * Only the view is bound here; this class sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final  RecyclerView micRecyclerView;
    @NonNull
    public final TextView boardText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView enterText;
    @NonNull
    public final TextView liveRoomNameText;

    /**
     * Stores the references as given, with no checks; bind is the path that makes sure each one
     * was found, so a direct caller must pass non-null views from the same tree.
     */
    public LiveViewMediaCardBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull FrameLayout avatarLayout,
                                     @NonNull SVGAImageView indicator,
                                     @NonNull ImageView backgroundImage,
                                     @NonNull ImageView tagImage,
                                     @NonNull LinearLayout liveLayout,
                                     @NonNull LinearLayout tagLayout,
                                     @NonNull RecyclerView micRecyclerView,
                                     @NonNull TextView boardText,
                                     @NonNull TextView countText,
                                     @NonNull TextView enterText,
                                     @NonNull TextView liveRoomNameText) {
        this.rootLayout = rootLayout;
        this.avatarLayout = avatarLayout;
        this.indicator = indicator;
        this.backgroundImage = backgroundImage;
        this.tagImage = tagImage;
        this.liveLayout = liveLayout;
        this.tagLayout = tagLayout;
        this.micRecyclerView = micRecyclerView;
        this.boardText = boardText;
        this.countText = countText;
        this.enterText = enterText;
        this.liveRoomNameText = liveRoomNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootLayout, so the ViewBinding contract gets the same LinearLayout, seen
        // as a plain View.
        MethodTracer.start(106769);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.end(106769);
        return linearLayout;
    }

    @NonNull
    public static LiveViewMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(106766);
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container, and the caller must add it somewhere itself.
        LiveViewMediaCardBinding binding = inflate(inflater, null, false);
        MethodTracer.end(106766);
        return binding;
    }

    @NonNull
    public static LiveViewMediaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(106767);
        // The parent is passed but attachToRoot is always false here, so the inflater can build
        // layout params for the root from the parent without adding it; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.live_view_media_card, parent, false);
        // When attachToParent is true, the parent must not be null, because addView is called on
        // it directly; with a null parent the call throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the lookups search the same subtree whether or not it was
        // added to the parent.
        LiveViewMediaCardBinding binding = bind(root);
        MethodTracer.end(106767);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewMediaCardBinding bind(@NonNull View rootView) {
        // The matching end call sits on both exits below, before the return and before the throw.
        MethodTracer.start(106768);
        // Leaves the block with the name of the first view that is not found.
        String missingId = "flAvatar";
        // Each name is assigned before its lookup, so any break leaves the block with missingId
        // naming the view that was just tried.
        missingId: {
            FrameLayout avatarLayout = rootView.findViewById(R.id.fl_avatar);
            if (avatarLayout == null) { break missingId; }
            missingId = "indicator";
            SVGAImageView indicator = rootView.findViewById(R.id.indicator);
            if (indicator == null) { break missingId; }
            missingId = "ivBg";
            ImageView backgroundImage = rootView.findViewById(R.id.iv_bg);
            // Example: if fl_avatar and indicator exist but iv_bg does not, missingId is "ivBg" at
            // the break, and the exception message ends in ivBg.
            if (backgroundImage == null) { break missingId; }
            missingId = "ivTag";
            ImageView tagImage = rootView.findViewById(R.id.iv_tag);
            if (tagImage == null) { break missingId; }
            missingId = "llLive";
            LinearLayout liveLayout = rootView.findViewById(R.id.ll_live);
            if (liveLayout == null) {
                break missingId;
            }
            missingId = "llTag";
            LinearLayout tagLayout = rootView.findViewById(R.id.ll_tag);
            if (tagLayout == null) {
                break missingId;
            }
            missingId = "micRecyclerview";
            RecyclerView micRecyclerView = rootView.findViewById(R.id.mic_recyclerview);
            if (micRecyclerView == null) {
                break missingId;
            }
            missingId = "tvBoard";
            TextView boardText = rootView.findViewById(R.id.tv_board);
            if (boardText == null) {
                break missingId;
            }
            missingId = "tvCount";
            TextView countText = rootView.findViewById(R.id.tv_count);
            if (countText == null) {
                break missingId;
            }
            missingId = "tvEnter";
            TextView enterText = rootView.findViewById(R.id.tv_enter);
            if (enterText == null) {
                break missingId;
            }
            missingId = "tvLiveRoomName";
            TextView liveRoomNameText = rootView.findViewById(R.id.tv_live_room_name);
            if (liveRoomNameText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast needs the layout's root to be
            // a LinearLayout, or a ClassCastException is thrown instead.
            LiveViewMediaCardBinding binding = new LiveViewMediaCardBinding((LinearLayout) rootView,
                    avatarLayout, indicator, backgroundImage, tagImage, liveLayout, tagLayout, micRecyclerView, boardText, countText, enterText, liveRoomNameText);
            MethodTracer.end(106768);
            return binding;
        }
        // Reached only through a break.
        MethodTracer.end(106768);
        // The message carries the camel-case name in missingId, not the resource name; for
        // example, a missing tv_live_room_name is reported as tvLiveRoomName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

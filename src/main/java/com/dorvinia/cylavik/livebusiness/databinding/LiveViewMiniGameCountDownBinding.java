/*
 * Binds the live_view_mini_game_count_down layout: a ConstraintLayout root with a countdown
 * progress view, a punishment image, an SVGA image view, a count text and a plain clock view. The
 * inflate overloads inflate the layout, attach it only when asked, and then pass the root to bind.
 * bind can also wrap a root inflated elsewhere. It looks up the five children in a fixed order and
 * builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing id. Here the reported names match the resource ids exactly, because
 * those ids are already camel-case.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineCountDownProgressView;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMiniGameCountDownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Must be a LiveRoomOperationLandMineCountDownProgressView under R.id.countDownPv, or the
     * typed lookup throws a ClassCastException.
     */
    @NonNull
    public final LiveRoomOperationLandMineCountDownProgressView countDownView;
    @NonNull
    public final ImageView punishmentImage;
    /**
     * Found under R.id.svgaIvMineBomb and typed as LtSvgaImageView.
     */
    @NonNull
    public final LtSvgaImageView mineBombView;
    @NonNull
    public final TextView countText;
    /**
     * Typed as a plain View, so any view class under R.id.viewClock is accepted.
     */
    @NonNull
    public final View clockView;

    /**
     * Stores the six references unchecked; only bind ensures they are non-null.
     */
    public LiveViewMiniGameCountDownBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull LiveRoomOperationLandMineCountDownProgressView countDownView,
                                             @NonNull ImageView punishmentImage,
                                             @NonNull LtSvgaImageView mineBombView,
                                             @NonNull TextView countText,
                                             @NonNull View clockView) {
        this.rootLayout = rootLayout;
        this.countDownView = countDownView;
        this.punishmentImage = punishmentImage;
        this.mineBombView = mineBombView;
        this.countText = countText;
        this.clockView = clockView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getRootLayout return the same ConstraintLayout.
        MethodTracer.start(107818);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.end(107818);
        return constraintLayout;
    }

    @NonNull
    public static LiveViewMiniGameCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(107815);
        // No parent and no attaching; the caller adds the root to a container itself.
        LiveViewMiniGameCountDownBinding binding = inflate(inflater, null, false);
        MethodTracer.end(107815);
        return binding;
    }

    @NonNull
    public static LiveViewMiniGameCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(107816);
        // attachToRoot is false even when a parent is given; the parent is only used for the
        // root's layout params here.
        View root = inflater.inflate(R.layout.live_view_mini_game_count_down, parent, false);
        // With attachToParent true, the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMiniGameCountDownBinding binding = bind(root);
        MethodTracer.end(107816);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewMiniGameCountDownBinding bind(@NonNull View rootView) {
        // Closed by one of the two end calls below, on the return path or on the throw path.
        MethodTracer.start(107817);
        // Leaves the block with the name of the first view that is not found.
        String missingId = "countDownPv";
        // Every failed lookup breaks out here, carrying the name set just before it.
        missingId: {
            LiveRoomOperationLandMineCountDownProgressView countDownView = rootView.findViewById(R.id.countDownPv);
            if (countDownView == null) { break missingId; }
            missingId = "ivPunishment";
            ImageView punishmentImage = rootView.findViewById(R.id.ivPunishment);
            if (punishmentImage == null) { break missingId; }
            missingId = "svgaIvMineBomb";
            LtSvgaImageView mineBombView = rootView.findViewById(R.id.svgaIvMineBomb);
            if (mineBombView == null) { break missingId; }
            // Example: if countDownPv, ivPunishment and svgaIvMineBomb are found but tvCount is
            // not, the message ends in tvCount.
            missingId = "tvCount";
            TextView countText = rootView.findViewById(R.id.tvCount);
            if (countText == null) {
                break missingId;
            }
            missingId = "viewClock";
            View clockView = rootView.findViewById(R.id.viewClock);
            if (clockView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a ConstraintLayout.
            LiveViewMiniGameCountDownBinding binding = new LiveViewMiniGameCountDownBinding((ConstraintLayout) rootView,
                    countDownView, punishmentImage, mineBombView, countText, clockView);
            MethodTracer.end(107817);
            return binding;
        }
        MethodTracer.end(107817);
        // missingId always holds the name of the lookup that failed, because it is reassigned
        // before each one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

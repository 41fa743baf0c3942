/*
 * Binds the live_view_mini_game_float layout, exposing its ConstraintLayout root and ten children
 * as final public fields. Callers get a binding either from an inflate overload, which inflates
 * the layout, attaches it by hand when asked, and calls bind, or by calling bind directly on a
 * root they already have. bind looks up the children in a fixed order and stores the name of each
 * before trying it. The first failed lookup jumps to a NullPointerException carrying that name.
 * Success builds the binding with the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveMarqueeTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMiniGameFloatBinding implements ViewBinding {
    /**
     * The view that was passed to bind, not a child looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Looked up by R.id.clRootView. It is a different object from rootLayout unless the root
     * itself carries that id, because findViewById also matches the view it is called on.
     */
    @NonNull
    public final ConstraintLayout rootViewLayout;
    /**
     * The id starts with cl, but the view must be a RelativeLayout, or the typed lookup throws a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout tipsLayout;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final ImageView tipsIcon;
    @NonNull
    public final IconFontTextView arrowText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView operationText;
    /**
     * Must be a LiveMarqueeTextView; the other text fields accept any TextView.
     */
    @NonNull
    public final LiveMarqueeTextView tipsContentText;

    /**
     * Takes all eleven views unchecked; bind is the path that verifies each one exists.
     */
    public LiveViewMiniGameFloatBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ConstraintLayout contentLayout,
                                         @NonNull ConstraintLayout rootViewLayout,
                                         @NonNull RelativeLayout tipsLayout,
                                         @NonNull ImageView gameIcon,
                                         @NonNull ImageView tipsIcon,
                                         @NonNull IconFontTextView arrowText,
                                         @NonNull TextView contentText,
                                         @NonNull TextView countDownText,
                                         @NonNull TextView operationText,
                                         @NonNull LiveMarqueeTextView tipsContentText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.rootViewLayout = rootViewLayout;
        this.tipsLayout = tipsLayout;
        this.gameIcon = gameIcon;
        this.tipsIcon = tipsIcon;
        this.arrowText = arrowText;
        this.contentText = contentText;
        this.countDownText = countDownText;
        this.operationText = operationText;
        this.tipsContentText = tipsContentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout through getRootLayout, seen as a View.
        MethodTracer.start(93920);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.end(93920);
        return constraintLayout;
    }

    @NonNull
    public static LiveViewMiniGameFloatBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(93914);
        // Inflates without a parent and without attaching, so the caller places the root.
        LiveViewMiniGameFloatBinding binding = inflate(inflater, null, false);
        MethodTracer.end(93914);
        return binding;
    }

    @NonNull
    public static LiveViewMiniGameFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(93916);
        // attachToRoot is always false here; the parent only informs the root's layout params.
        View root = inflater.inflate(R.layout.live_view_mini_game_float, parent, false);
        // A true flag needs a non-null parent, because addView is called on it before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMiniGameFloatBinding binding = bind(root);
        MethodTracer.end(93916);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LiveViewMiniGameFloatBinding bind(@NonNull View rootView) {
        // Paired with the end calls on both the success and the failure exits.
        MethodTracer.start(93918);
        // Leaves the block with the name of the first view that is not found.
        String missingId = "clContent";
        // A break from any lookup below skips the constructor call, with missingId already naming
        // the view that failed.
        missingId: {
            ConstraintLayout contentLayout = rootView.findViewById(R.id.clContent);
            if (contentLayout == null) { break missingId; }
            missingId = "clRootView";
            ConstraintLayout rootViewLayout = rootView.findViewById(R.id.clRootView);
            if (rootViewLayout == null) { break missingId; }
            missingId = "clTips";
            // Example: if clContent and clRootView exist but clTips does not, missingId is
            // "clTips" at the break.
            RelativeLayout tipsLayout = rootView.findViewById(R.id.clTips);
            if (tipsLayout == null) { break missingId; }
            missingId = "ivGameIcon";
            ImageView gameIcon = rootView.findViewById(R.id.ivGameIcon);
            if (gameIcon == null) { break missingId; }
            missingId = "ivTipsIcon";
            ImageView tipsIcon = rootView.findViewById(R.id.ivTipsIcon);
            if (tipsIcon == null) { break missingId; }
            missingId = "tvArrow";
            IconFontTextView arrowText = rootView.findViewById(R.id.tvArrow);
            if (arrowText == null) {
                break missingId;
            }
            missingId = "tvContent";
            TextView contentText = rootView.findViewById(R.id.tvContent);
            if (contentText == null) {
                break missingId;
            }
            missingId = "tvCountDown";
            TextView countDownText = rootView.findViewById(R.id.tvCountDown);
            if (countDownText == null) {
                break missingId;
            }
            missingId = "tvOperation";
            TextView operationText = rootView.findViewById(R.id.tvOperation);
            if (operationText == null) {
                break missingId;
            }
            missingId = "tvTipsContent";
            LiveMarqueeTextView tipsContentText = rootView.findViewById(R.id.tvTipsContent);
            if (tipsContentText == null) {
                break missingId;
            }

            // Reached only when all ten children are found; the root must be a ConstraintLayout.
            LiveViewMiniGameFloatBinding binding = new LiveViewMiniGameFloatBinding((ConstraintLayout) rootView,
                    contentLayout, rootViewLayout, tipsLayout, gameIcon, tipsIcon, arrowText, contentText, countDownText, operationText, tipsContentText);
            MethodTracer.end(93918);
            return binding;
        }
        // Reached only through a break; the end call runs before the throw, so the start and end
        // calls stay paired.
        MethodTracer.end(93918);
        // The reported ID is the name held in missingId, which here matches the resource id, for
        // example tvTipsContent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

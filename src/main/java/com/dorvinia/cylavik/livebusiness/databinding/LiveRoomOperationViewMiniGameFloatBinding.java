/*
 * Binds the floating mini-game layout to typed view references, so callers reach its views without
 * repeated lookups. inflate builds the layout from its resource, attaches the root to a parent
 * only when asked, and passes the new root to bind. bind looks up each required child by id and
 * returns a binding that holds all of them, or throws a NullPointerException naming the first id
 * it could not find. The root must be a ConstraintLayout, and bind stores that one root object as
 * both rootLayout and containerLayout. Each public method except getRootLayout sits between a
 * matched pair of MethodTracer calls that share one number.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveMarqueeTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationViewMiniGameFloatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Refers to the very same object as rootLayout, because bind passes the cast root for both, so
     * a change made through either field shows on the one root view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RelativeLayout clTips;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final ImageView ivTipsIcon;

    @NonNull
    public final IconFontTextView tvArrow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final LiveMarqueeTextView tvTipsContent;

    /**
     * Stores the views exactly as given and checks nothing, so a caller other than bind must
     * supply non-null views taken from one inflated hierarchy.
     */
    public LiveRoomOperationViewMiniGameFloatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout containerLayout,
            @NonNull RelativeLayout clTips,
            @NonNull ImageView ivGameIcon,
            @NonNull ImageView ivTipsIcon,
            @NonNull IconFontTextView tvArrow,
            @NonNull TextView tvContent,
            @NonNull TextView tvCountDown,
            @NonNull TextView tvOperation,
            @NonNull LiveMarqueeTextView tvTipsContent) {
        this.rootLayout = rootView;
        this.clContent = clContent;
        this.containerLayout = containerLayout;
        this.clTips = clTips;
        this.ivGameIcon = ivGameIcon;
        this.ivTipsIcon = ivTipsIcon;
        this.tvArrow = tvArrow;
        this.tvContent = tvContent;
        this.tvCountDown = tvCountDown;
        this.tvOperation = tvOperation;
        this.tvTipsContent = tvTipsContent;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The tracer exit runs before the return, so each entry recorded for this getter is
        // closed.
        MethodTracer.i(18667);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18667);
        return root;
    }

    @NonNull
    public static LiveRoomOperationViewMiniGameFloatBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18665);
        // Passing parent with attach set to false lets the inflater size the root with the
        // parent's layout params without adding it yet.
        View root = inflater.inflate(R.layout.live_room_operation_view_mini_game_float, parent, false);
        // Only when attachToParent is true is the root appended to the parent, as its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationViewMiniGameFloatBinding binding = bind(root);
        MethodTracer.o(18665);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationViewMiniGameFloatBinding bind(@NonNull View rootView) {
        MethodTracer.i(18666);
        int id;
        // Labeled block: a missing view records its id and breaks out, which skips the success
        // return and falls through to the throw below. Checks run in field order, so when clTips
        // and tvArrow are both absent the message names clTips.
        missingId: {
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
            if (clContent == null) {
                id = R.id.clContent;
                break missingId;
            }

            // No lookup here, because the root itself serves as containerLayout. If clContent was
            // found but the root is not a ConstraintLayout, this cast throws ClassCastException
            // before clTips and the later views are checked.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            RelativeLayout clTips = ViewBindings.findChildViewById(rootView, R.id.clTips);
            if (clTips == null) {
                id = R.id.clTips;
                break missingId;
            }

            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, R.id.ivGameIcon);
            if (ivGameIcon == null) {
                id = R.id.ivGameIcon;
                break missingId;
            }

            ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, R.id.ivTipsIcon);
            if (ivTipsIcon == null) {
                id = R.id.ivTipsIcon;
                break missingId;
            }

            IconFontTextView tvArrow = ViewBindings.findChildViewById(rootView, R.id.tvArrow);
            if (tvArrow == null) {
                id = R.id.tvArrow;
                break missingId;
            }

            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }

            TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tvCountDown);
            if (tvCountDown == null) {
                id = R.id.tvCountDown;
                break missingId;
            }

            TextView tvOperation = ViewBindings.findChildViewById(rootView, R.id.tvOperation);
            if (tvOperation == null) {
                id = R.id.tvOperation;
                break missingId;
            }

            LiveMarqueeTextView tvTipsContent = ViewBindings.findChildViewById(rootView, R.id.tvTipsContent);
            if (tvTipsContent == null) {
                id = R.id.tvTipsContent;
                break missingId;
            }

            // The second cast of rootView yields the same object as containerLayout, so both
            // fields share one view.
            LiveRoomOperationViewMiniGameFloatBinding binding = new LiveRoomOperationViewMiniGameFloatBinding(
                    (ConstraintLayout) rootView, clContent, containerLayout, clTips, ivGameIcon, ivTipsIcon, tvArrow,
                    tvContent, tvCountDown, tvOperation, tvTipsContent);
            MethodTracer.o(18666);
            return binding;
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its
        // resource name, so the message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer entry before throwing, so the pair stays balanced on the failure path
        // as well.
        MethodTracer.o(18666);
        throw e;
    }
}

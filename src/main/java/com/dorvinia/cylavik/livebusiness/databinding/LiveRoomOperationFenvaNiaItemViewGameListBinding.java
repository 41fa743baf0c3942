/*
 * Gives typed access to the views of one game list item layout. inflate inflates
 * R.layout.live_room_operation_small_game_item_view_game_list, optionally adds the root to a
 * parent, and hands it to bind. bind resolves five required children in a fixed order and throws
 * on the first one missing. The public constructor takes views that were already found and checks
 * nothing. Each method except the constructor and getRootView brackets its work with
 * MethodTracer.i and MethodTracer.o calls that share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationFenvaNiaItemViewGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from the id effectViewMark, whose name differs from this field's.
     */
    @NonNull
    public final HYEffectView effectView;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvName;

    public LiveRoomOperationFenvaNiaItemViewGameListBinding(@NonNull ConstraintLayout rootView, @NonNull HYEffectView effectView, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.ivBackground = ivBackground;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18599);
        // Returns the same object as getRootView, typed as View for the ViewBinding interface.
        ConstraintLayout root = getRootView();
        MethodTracer.o(18599);
        return root;
    }

    @NonNull
    public static LiveRoomOperationFenvaNiaItemViewGameListBinding bind(@NonNull View rootView) {
        MethodTracer.i(18598);
        // Lookups run in the order effectViewMark, ivBackground, ivIcon, tvDesc, tvName and stop
        // at the first null. Because id is reassigned before each one, the exception names that
        // view: with tvDesc missing, the message names tvDesc and tvName is never checked.
        int id = R.id.effectViewMark;
        HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
        if (effectView != null) {
            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground != null) {
                id = R.id.ivIcon;
                AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivIcon != null) {
                    id = R.id.tvDesc;
                    AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc != null) {
                        id = R.id.tvName;
                        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            LiveRoomOperationFenvaNiaItemViewGameListBinding liveRoomOperationFenvaNiaItemViewGameListBinding = new LiveRoomOperationFenvaNiaItemViewGameListBinding((ConstraintLayout) rootView, effectView, ivBackground, ivIcon, tvDesc, tvName);
                            MethodTracer.o(18598);
                            return liveRoomOperationFenvaNiaItemViewGameListBinding;
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18598);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationFenvaNiaItemViewGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18597);
        // Inflates without attaching, so the returned view is the item root; a non-null parent
        // still sets its layout params.
        View root = inflater.inflate(R.layout.live_room_operation_small_game_item_view_game_list, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationFenvaNiaItemViewGameListBinding bind = bind(root);
        MethodTracer.o(18597);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}

/*
 * Binds the match-success avatar layout differently from the other bindings here: inflate adds the
 * layout's contents to a caller-supplied parent, then binds the parent itself, so rootView is that
 * parent and not a view created by this class. bind resolves five required children (a background
 * effect, a living-wave effect, a circular avatar image, a room-state LinearLayout and a name
 * TextView) and throws on the first missing id. Because the root is never cast, any View can be
 * passed to bind.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding implements ViewBinding {
    @NonNull
    public final HYEffectView background;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout roomStateBg;
    @NonNull
    public final TextView name;
    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent ViewGroup.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView livingWave;

    /**
     * Parameter order follows bind's lookup order, while the root comes first; the fields are
     * declared in a different order.
     */
    public AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding(@NonNull View view, @NonNull HYEffectView hYEffectView, @NonNull HYEffectView hYEffectView2, @NonNull CircleImageView circleImageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = view;
        this.background = hYEffectView;
        this.livingWave = hYEffectView2;
        this.avatar = circleImageView;
        this.roomStateBg = linearLayout;
        this.name = textView;
    }

    @NonNull
    public static AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding bind(@NonNull View view) {
        // The tracer exit uses the same number as the entry and is called on both the return and
        // the throw path.
        MethodTracer.i(35765);
        // Field-to-id mapping: background is hyEffectViewBg, livingWave is hyEffectViewLivingWave,
        // avatar is ivAvatar, roomStateBg is llRoomStateBg and name is tvName; i keeps the id of
        // the current lookup, so if tvName is missing the message names tvName.
        int i = R.id.hyEffectViewBg;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, i);
        if (hYEffectView != null) {
            i = R.id.hyEffectViewLivingWave;
            HYEffectView hYEffectView2 = (HYEffectView) ViewBindings.findChildViewById(view, i);
            if (hYEffectView2 != null) {
                i = R.id.ivAvatar;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
                if (circleImageView != null) {
                    i = R.id.llRoomStateBg;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.tvName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The view is stored as given, with no cast to a layout type.
                            AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding accompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding = new AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding(view, hYEffectView, hYEffectView2, circleImageView, linearLayout, textView);
                            MethodTracer.o(35765);
                            return accompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35765);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(35764);
        // A null parent skips inflation and throws a NullPointerException with the message
        // "parent", after the tracer exit.
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated content to
            // viewGroup, so it is added before bind runs.
            layoutInflater.inflate(R.layout.accompany_heartbeat_match_main_match_success_view_avatar, viewGroup);
            // The parent is bound rather than the inflated view, so the children are searched for
            // within the parent.
            AccompanyHeartbeatMatchMainMatchSuccessViewAvatarBinding bind = bind(viewGroup);
            MethodTracer.o(35764);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(35764);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the parent supplied at inflate time, or the view passed to bind; unlike the
        // other bindings, no tracer calls wrap this method.
        return this.rootView;
    }
}

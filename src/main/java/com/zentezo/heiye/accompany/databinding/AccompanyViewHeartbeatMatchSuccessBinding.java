/*
 * Binds the heartbeat-match success layout. Its ConstraintLayout root holds an effect view, a
 * circular right avatar, a background image and a custom left avatar view. It also holds five
 * plain views: the enter-room and say-hello buttons, a center point, a signal-sent marker and the
 * success view. inflate inflates the layout without attaching it, optionally attaches it, and then
 * calls bind. bind checks the nine children one at a time in that order, nesting each lookup
 * inside the success of the one before. It builds the binding only when all nine are present, and
 * every failure falls to one throw at the end.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainMatchSuccessAvatarView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccompanyViewHeartbeatMatchSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final HYEffectView matchSuccessEffectView;
    @NonNull
    public final CircleImageView avatarRight;
    @NonNull
    public final ImageView bgView;
    @NonNull
    public final AccompanyHeartbeatMatchMainMatchSuccessAvatarView avatarViewLeft;
    /**
     * The two buttons, the center point, the signal marker and the success view are typed only as
     * View, so callers can use only View methods on them unless they cast.
     */
    @NonNull
    public final View buttonEnterRoomPlay;
    @NonNull
    public final View buttonSayHello;
    @NonNull
    public final View centerPoint;
    @NonNull
    public final View heartbeatSignalSent;
    @NonNull
    public final View matchSuccessView;

    /**
     * Takes the root and all nine children already resolved and stores them without checks.
     * Argument order matches the order in which bind finds them.
     */
    public AccompanyViewHeartbeatMatchSuccessBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull HYEffectView matchSuccessEffectView,
                                                      @NonNull CircleImageView avatarRight,
                                                      @NonNull ImageView bgView,
                                                      @NonNull AccompanyHeartbeatMatchMainMatchSuccessAvatarView avatarViewLeft,
                                                      @NonNull View buttonEnterRoomPlay,
                                                      @NonNull View buttonSayHello,
                                                      @NonNull View centerPoint,
                                                      @NonNull View heartbeatSignalSent,
                                                      @NonNull View matchSuccessView) {
        this.rootView_ = rootView;
        this.matchSuccessEffectView = matchSuccessEffectView;
        this.avatarRight = avatarRight;
        this.bgView = bgView;
        this.avatarViewLeft = avatarViewLeft;
        this.buttonEnterRoomPlay = buttonEnterRoomPlay;
        this.buttonSayHello = buttonSayHello;
        this.centerPoint = centerPoint;
        this.heartbeatSignalSent = heartbeatSignalSent;
        this.matchSuccessView = matchSuccessView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView_;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView between matching tracer calls, so both accessors return the
        // same ConstraintLayout.
        MethodTracer.i(35849);
        ConstraintLayout rootView = getRootView();
        MethodTracer.o(35849);
        return rootView;
    }

    @NonNull
    public static AccompanyViewHeartbeatMatchSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35847);
        // Inflating against parent without attaching gives the root the parent's layout params.
        // The addView that follows needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.accompany_view_heartbeat_match_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyViewHeartbeatMatchSuccessBinding bind = bind(view);
        MethodTracer.o(35847);
        return bind;
    }

    @NonNull
    public static AccompanyViewHeartbeatMatchSuccessBinding bind(@NonNull View rootView) {
        MethodTracer.i(35848);
        // The variable is reassigned to each id just before its lookup, so the single throw after
        // the nesting names the view that was missing. For example, if viewCenterPoint is absent,
        // the first six lookups succeed, the variable holds R.id.viewCenterPoint, and the message
        // names that id.
        int hyEffectViewHeartbeatMatchSuccess = R.id.hyEffectViewHeartbeatMatchSuccess;
        HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
        if (hyEffectView != null) {
            hyEffectViewHeartbeatMatchSuccess = R.id.ivAvatarRight;
            CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
            if (circleImageView != null) {
                hyEffectViewHeartbeatMatchSuccess = R.id.ivBgView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                if (imageView != null) {
                    hyEffectViewHeartbeatMatchSuccess = R.id.matchSuccessAvatarViewLeft;
                    // findChildViewById is generic, so its result is assigned straight to the
                    // custom avatar type. A child with this id but of another class fails at this
                    // assignment with ClassCastException.
                    AccompanyHeartbeatMatchMainMatchSuccessAvatarView accompanyHeartbeatMatchMainMatchSuccessAvatarView = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                    if (accompanyHeartbeatMatchMainMatchSuccessAvatarView != null) {
                        hyEffectViewHeartbeatMatchSuccess = R.id.viewButtonEnterRoomPlay;
                        View findViewById = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                        if (findViewById != null) {
                            hyEffectViewHeartbeatMatchSuccess = R.id.viewButtonSayHello;
                            View findViewById2 = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                            if (findViewById2 != null) {
                                hyEffectViewHeartbeatMatchSuccess = R.id.viewCenterPoint;
                                View findViewById3 = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                                if (findViewById3 != null) {
                                    hyEffectViewHeartbeatMatchSuccess = R.id.viewHeartbeatSignalSent;
                                    View findViewById4 = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                                    if (findViewById4 != null) {
                                        hyEffectViewHeartbeatMatchSuccess = R.id.viewMatchSuccess;
                                        View findViewById5 = ViewBindings.findChildViewById(rootView, hyEffectViewHeartbeatMatchSuccess);
                                        if (findViewById5 != null) {
                                            // The cast requires a ConstraintLayout root, and the
                                            // arguments follow the constructor's field order.
                                            AccompanyViewHeartbeatMatchSuccessBinding accompanyViewHeartbeatMatchSuccessBinding = new AccompanyViewHeartbeatMatchSuccessBinding((ConstraintLayout) rootView, hyEffectView, circleImageView, imageView, accompanyHeartbeatMatchMainMatchSuccessAvatarView, findViewById, findViewById2, findViewById3, findViewById4, findViewById5);
                                            MethodTracer.o(35848);
                                            return accompanyViewHeartbeatMatchSuccessBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing child in this binding reaches this one throw. The tracer exit runs first
        // so that the entry recorded at the top is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(hyEffectViewHeartbeatMatchSuccess)));
        MethodTracer.o(35848);
        throw nullPointerException;
    }
}

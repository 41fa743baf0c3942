/*
 * Turns the live_fragment_fun_like_moment_list layout into a holder of typed view references. Both
 * inflate overloads end in bind, which finds five required children under the root and builds an
 * instance from them and the RelativeLayout root. If a child is missing, bind instead throws a
 * NullPointerException naming the first missing id. The static methods and getRoot pair
 * MethodTracer.i and MethodTracer.o calls with one number before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentFunLikeMomentListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout containerPlay;

    @NonNull
    public final TextView funModeTitle;

    @NonNull
    public final LinearLayout datingPlayDefaultTip;

    @NonNull
    public final RecyclerView evnoNiaList;

    @NonNull
    public final TextView roomTypeText;

    /**
     * Takes the views as given without checking them; only bind guarantees they were found, so
     * direct callers must supply each one themselves.
     */
    public LiveFragmentFunLikeMomentListBinding(@NonNull RelativeLayout rootLayout,
                                                @NonNull FrameLayout containerPlay,
                                                @NonNull TextView funModeTitle,
                                                @NonNull LinearLayout datingPlayDefaultTip,
                                                @NonNull RecyclerView evnoNiaList,
                                                @NonNull TextView roomTypeText) {
        this.rootLayout = rootLayout;
        this.containerPlay = containerPlay;
        this.funModeTitle = funModeTitle;
        this.datingPlayDefaultTip = datingPlayDefaultTip;
        this.evnoNiaList = evnoNiaList;
        this.roomTypeText = roomTypeText;
    }

    public @NonNull
    RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(17850);
        RelativeLayout result = getRootLayout();
        MethodTracer.o(17850);
        return result;
    }

    @NonNull
    public static LiveFragmentFunLikeMomentListBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.i(17847);
        // Passes no parent and false, so nothing is attached.
        LiveFragmentFunLikeMomentListBinding result = inflate(inflater, null, false);
        MethodTracer.o(17847);
        return result;
    }

    @NonNull
    public static LiveFragmentFunLikeMomentListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(17848);
        // attachToRoot is always false, so the call returns the layout's own root. A non-null
        // parent still supplies its layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.live_fragment_fun_like_moment_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveFragmentFunLikeMomentListBinding result = bind(root);
        MethodTracer.o(17848);
        return result;
    }

    @NonNull
    public static LiveFragmentFunLikeMomentListBinding bind(@NonNull View rootView) {
        MethodTracer.i(17849);
        // The id of the first missing child view is reported after the block.
        int id;
        // Every step sets id before its lookup, so a break leaves id at the failed lookup. With
        // several children missing, only the earliest in this order is reported, starting with
        // container_play.
        missingId:
        {
            id = R.id.container_play;
            // findChildViewById searches below rootView and yields null on no match. The
            // assignment casts, so a view with this id but another type throws ClassCastException
            // rather than being reported missing.
            FrameLayout containerPlay = ViewBindings.findChildViewById(rootView, id);
            if (containerPlay == null) {
                break missingId;
            }

            id = R.id.funModeTitle;
            TextView funModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (funModeTitle == null) {
                break missingId;
            }

            id = R.id.llDatingPlayDefaultTip;
            LinearLayout datingPlayDefaultTip = ViewBindings.findChildViewById(rootView, id);
            if (datingPlayDefaultTip == null) {
                break missingId;
            }

            id = R.id.ryEvnoNia;
            RecyclerView evnoNiaList = ViewBindings.findChildViewById(rootView, id);
            if (evnoNiaList == null) {
                break missingId;
            }

            id = R.id.tvRoomType;
            TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeText == null) {
                break missingId;
            }

            // Reached only once all five lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            LiveFragmentFunLikeMomentListBinding result = new LiveFragmentFunLikeMomentListBinding(
                (RelativeLayout) rootView, containerPlay, funModeTitle, datingPlayDefaultTip, evnoNiaList,
                    roomTypeText);
            MethodTracer.o(17849);
            return result;
        }
        // Example: with container_play present but funModeTitle absent, id stays at
        // R.id.funModeTitle, and getResourceName yields a package:id/funModeTitle style name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(17849);
        throw e;
    }
}

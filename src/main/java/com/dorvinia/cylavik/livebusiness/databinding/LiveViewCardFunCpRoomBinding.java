/*
 * Binds the views of the live_view_card_fun_cp_room layout by inflating them straight into a
 * required parent. inflate attaches the layout's views to that parent and then calls bind on the
 * parent itself, so the parent becomes the binding's root. bind looks up nine child views by id in
 * a fixed order. It builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first id that is absent. Each public method pairs a
 * MethodTracer.i call with an o call of the same number on every return and throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunCpRoomCountdownView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewCardFunCpRoomBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind; no cast is applied,
     * so any View type is accepted.
     */
    public final View root;

    /**
     * Found under the id hyEffectViewStartOrIncreaseTime, which differs from this field's name.
     */
    public final HYEffectView hyEffectView;

    public final IconFontTextView iconEdit;

    public final ImageView ivCardBg;

    public final ImageView ivIconLove;

    public final LiveFunCpRoomCountdownView liveCpRoomCountdownView;

    public final LinearLayoutCompat llEdit;

    public final TextView tvEdit;

    public final TextView tvLiveNotice;

    public final TextView tvWaiting;

    /**
     * Stores the views as given with no checks; only the bind path guarantees that none of them is
     * null.
     */
    public LiveViewCardFunCpRoomBinding(View root, HYEffectView hyEffectView,
            IconFontTextView iconEdit, ImageView ivCardBg, ImageView ivIconLove,
            LiveFunCpRoomCountdownView liveCpRoomCountdownView, LinearLayoutCompat llEdit,
            TextView tvEdit, TextView tvLiveNotice, TextView tvWaiting) {
        this.root = root;
        this.hyEffectView = hyEffectView;
        this.iconEdit = iconEdit;
        this.ivCardBg = ivCardBg;
        this.ivIconLove = ivIconLove;
        this.liveCpRoomCountdownView = liveCpRoomCountdownView;
        this.llEdit = llEdit;
        this.tvEdit = tvEdit;
        this.tvLiveNotice = tvLiveNotice;
        this.tvWaiting = tvWaiting;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LiveViewCardFunCpRoomBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        MethodTracer.i(19100);
        // Checked before anything is inflated, so a null parent fails at once with the message
        // "parent", and the tracer block is closed before the throw.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(19100);
            throw exception;
        }
        // The two-argument LayoutInflater.inflate attaches the new views to parent, because parent
        // is non-null here; its return value is not kept because bind works on parent directly.
        inflater.inflate(R.layout.live_view_card_fun_cp_room, parent);
        // Binding parent means the lookups search every descendant of parent, including views it
        // already held before this call.
        LiveViewCardFunCpRoomBinding inflate = bind(parent);
        MethodTracer.o(19100);
        return inflate;
    }

    public static LiveViewCardFunCpRoomBinding bind(View rootView) {
        MethodTracer.i(19101);
        // On the first missing child view, break out with its id.
        int id;
        // Example: if ivCardBg is absent, hyEffectView and iconEdit are found, and the ivCardBg
        // check breaks out with id still set to R.id.ivCardBg. The later lookups never run, so
        // only that one id is reported even if others are also missing.
        missingId: {
            id = R.id.hyEffectViewStartOrIncreaseTime;
            HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectView == null) {
                break missingId;
            }

            id = R.id.iconEdit;
            IconFontTextView iconEdit = ViewBindings.findChildViewById(rootView, id);
            if (iconEdit == null) {
                break missingId;
            }

            id = R.id.ivCardBg;
            ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBg == null) {
                break missingId;
            }

            id = R.id.ivIconLove;
            ImageView ivIconLove = ViewBindings.findChildViewById(rootView, id);
            if (ivIconLove == null) {
                break missingId;
            }

            id = R.id.liveCpRoomCountdownView;
            LiveFunCpRoomCountdownView liveCpRoomCountdownView = ViewBindings.findChildViewById(rootView, id);
            if (liveCpRoomCountdownView == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayoutCompat llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvLiveNotice;
            TextView tvLiveNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNotice == null) {
                break missingId;
            }

            id = R.id.tvWaiting;
            TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
            if (tvWaiting == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views; rootView is passed
            // through unchanged as the root.
            LiveViewCardFunCpRoomBinding binding = new LiveViewCardFunCpRoomBinding(rootView, hyEffectView, iconEdit,
                    ivCardBg, ivIconLove, liveCpRoomCountdownView, llEdit, tvEdit, tvLiveNotice, tvWaiting);
            MethodTracer.o(19101);
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19101);
        throw exception;
    }
}

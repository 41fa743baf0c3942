/*
 * Binds the challenge-show layout's nine required views, a mix of ImageView, TextView,
 * FontTextView and a plain View, to typed fields. inflate adds the layout's contents straight into
 * the given parent and binds that parent, so rootView is the caller's container rather than a
 * newly created root. bind runs the lookups in a fixed order, returns a binding only when all nine
 * are found, and otherwise throws an exception naming the first missing id. bind can also be
 * called directly on any view whose descendants hold these ids.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexCrossRoomPkViewChallengeShowBinding implements ViewBinding {
    /**
     * After inflate, rootView is the parent container, so it stays a plain View and is never cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivAddMultiple;

    @NonNull
    public final ImageView ivAddMultipleUp;

    /**
     * This field is typed TextView, and bind looks it up as one, so callers must treat it as text
     * and not as an image.
     */
    @NonNull
    public final TextView ivMultipleAdding;

    @NonNull
    public final ImageView ivSendGift;

    @NonNull
    public final TextView tvAdditionDesc;

    @NonNull
    public final FontTextView tvCountDown;

    @NonNull
    public final TextView tvLeftTip;

    @NonNull
    public final FontTextView tvValue;

    /**
     * viewSeparation is bound as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View viewSeparation;

    /**
     * Stores all ten references without checks; bind is the path that ensures each was found under
     * rootView.
     */
    public LiveLanmeBexCrossRoomPkViewChallengeShowBinding(@NonNull View rootView, @NonNull ImageView ivAddMultiple, @NonNull ImageView ivAddMultipleUp,
                                                              @NonNull TextView ivMultipleAdding, @NonNull ImageView ivSendGift, @NonNull TextView tvAdditionDesc,
                                                              @NonNull FontTextView tvCountDown, @NonNull TextView tvLeftTip, @NonNull FontTextView tvValue,
                                                              @NonNull View viewSeparation) {
        this.rootView = rootView;
        this.ivAddMultiple = ivAddMultiple;
        this.ivAddMultipleUp = ivAddMultipleUp;
        this.ivMultipleAdding = ivMultipleAdding;
        this.ivSendGift = ivSendGift;
        this.tvAdditionDesc = tvAdditionDesc;
        this.tvCountDown = tvCountDown;
        this.tvLeftTip = tvLeftTip;
        this.tvValue = tvValue;
        this.viewSeparation = viewSeparation;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed to bind; after inflate this is the caller's parent, not a view
        // created by this class.
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewChallengeShowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18824);
        // A null parent cannot work because the layout's views are added into it and it becomes
        // the root; the method closes the trace pair and throws NullPointerException with the
        // message parent.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18824);
            throw nullPointerException;
        }
        // This two-argument form attaches the inflated views to parent, and the returned view is
        // discarded because bind searches parent itself.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_challenge_show, parent);
        // Since parent is the search root, each of the nine ids must resolve among its
        // descendants, and if an id repeats, findChildViewById returns the first match it reaches.
        LiveLanmeBexCrossRoomPkViewChallengeShowBinding inflate = bind(parent);
        MethodTracer.o(18824);
        return inflate;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewChallengeShowBinding bind(@NonNull View rootView) {
        MethodTracer.i(18825);
        // id is assigned before every lookup, so at a break it still identifies the missing view.
        int id;
        // Any break skips the return and lands on the throw. With nine lookups in order, if
        // ivSendGift and tvValue were both absent, the message would name ivSendGift, because it
        // is checked first.
        missingId:
        {
            id = R.id.ivAddMultiple;
            // findChildViewById returns null instead of throwing when the id is absent, and the
            // null check turns that into the break.
            ImageView ivAddMultiple = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMultiple == null) {
                break missingId;
            }

            id = R.id.ivAddMultipleUp;
            ImageView ivAddMultipleUp = ViewBindings.findChildViewById(rootView, id);
            if (ivAddMultipleUp == null) {
                break missingId;
            }

            id = R.id.ivMultipleAdding;
            TextView ivMultipleAdding = ViewBindings.findChildViewById(rootView, id);
            if (ivMultipleAdding == null) {
                break missingId;
            }

            id = R.id.ivSendGift;
            ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
            if (ivSendGift == null) {
                break missingId;
            }

            id = R.id.tvAdditionDesc;
            TextView tvAdditionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionDesc == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            FontTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvLeftTip;
            TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTip == null) {
                break missingId;
            }

            id = R.id.tvValue;
            FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.viewSeparation;
            View viewSeparation = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparation == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type is accepted as root.
            LiveLanmeBexCrossRoomPkViewChallengeShowBinding binding = new LiveLanmeBexCrossRoomPkViewChallengeShowBinding(rootView, ivAddMultiple,
                    ivAddMultipleUp, ivMultipleAdding, ivSendGift, tvAdditionDesc, tvCountDown, tvLeftTip, tvValue, viewSeparation);
            MethodTracer.o(18825);
            return binding;
        }
        // The package:type/entry resource name makes the message identify the view rather than
        // show a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // MethodTracer.o runs before the throw so that it pairs with the MethodTracer.i call at
        // entry on this path too.
        MethodTracer.o(18825);
        throw nullPointerException;
    }
}

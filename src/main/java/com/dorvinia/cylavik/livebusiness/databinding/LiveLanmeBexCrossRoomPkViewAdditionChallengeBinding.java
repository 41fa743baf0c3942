/*
 * Binds five LiveLanmeBexCrossRoomPkChallengeShowView children of the addition-challenge layout to
 * typed fields. Unlike a binding with its own root, inflate places the layout's contents directly
 * into the given parent and then binds that parent, so rootView is the caller's container rather
 * than a new view. bind also works alone on any view whose descendants carry the five ids. It
 * builds the binding only when every lookup succeeds, and otherwise throws an exception naming the
 * first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPkChallengeShowView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding implements ViewBinding {
    /**
     * After inflate, rootView is the parent container itself, so it is typed as plain View and may
     * hold children other than the five bound ones.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LiveLanmeBexCrossRoomPkChallengeShowView challengeAdditionView;

    @NonNull
    public final LiveLanmeBexCrossRoomPkChallengeShowView challengePeopleNumView;

    @NonNull
    public final LiveLanmeBexCrossRoomPkChallengeShowView challengePkValueView;

    @NonNull
    public final LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftSuccessView;

    @NonNull
    public final LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftView;

    public LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding(@NonNull View rootView,
                                                                  @NonNull LiveLanmeBexCrossRoomPkChallengeShowView challengeAdditionView,
                                                                  @NonNull LiveLanmeBexCrossRoomPkChallengeShowView challengePeopleNumView,
                                                                  @NonNull LiveLanmeBexCrossRoomPkChallengeShowView challengePkValueView,
                                                                  @NonNull LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftSuccessView,
                                                                  @NonNull LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftView) {
        this.rootView = rootView;
        this.challengeAdditionView = challengeAdditionView;
        this.challengePeopleNumView = challengePeopleNumView;
        this.challengePkValueView = challengePkValueView;
        this.challengeSendGiftSuccessView = challengeSendGiftSuccessView;
        this.challengeSendGiftView = challengeSendGiftView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed to bind unchanged; after inflate, that is the caller's parent,
        // not a view created here.
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18818);
        // parent is mandatory because the inflated views are added into it and it becomes the
        // binding root; a null parent throws NullPointerException with the message parent, after
        // the trace pair is closed.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18818);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the layout's views to parent, so the lookups in bind
        // search parent; the view returned by inflate is not kept.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_addition_challenge, parent);
        // bind receives parent, not a separate inflated root, so the five ids must be unique among
        // parent's descendants, or findChildViewById returns the first match it reaches.
        LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding inflate = bind(parent);
        MethodTracer.o(18818);
        return inflate;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding bind(@NonNull View rootView) {
        MethodTracer.i(18819);
        // id keeps the last id tried, so the error message names the view that was not found.
        int id;
        // A break jumps past the return to the throw below. Lookups run from challengeAdditionView
        // to challengeSendGiftView, so when several are absent, the earliest in that order is
        // reported.
        missingId:
        {
            id = R.id.challengeAdditionView;
            // findChildViewById returns null rather than throwing when no descendant has the id.
            LiveLanmeBexCrossRoomPkChallengeShowView challengeAdditionView = ViewBindings.findChildViewById(rootView, id);
            if (challengeAdditionView == null) {
                break missingId;
            }

            id = R.id.challengePeopleNumView;
            LiveLanmeBexCrossRoomPkChallengeShowView challengePeopleNumView = ViewBindings.findChildViewById(rootView, id);
            if (challengePeopleNumView == null) {
                break missingId;
            }

            id = R.id.challengePkValueView;
            LiveLanmeBexCrossRoomPkChallengeShowView challengePkValueView = ViewBindings.findChildViewById(rootView, id);
            if (challengePkValueView == null) {
                break missingId;
            }

            id = R.id.challengeSendGiftSuccessView;
            LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (challengeSendGiftSuccessView == null) {
                break missingId;
            }

            id = R.id.challengeSendGiftView;
            LiveLanmeBexCrossRoomPkChallengeShowView challengeSendGiftView = ViewBindings.findChildViewById(rootView, id);
            if (challengeSendGiftView == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so any View type is accepted as the root.
            LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding binding = new LiveLanmeBexCrossRoomPkViewAdditionChallengeBinding(rootView, challengeAdditionView,
                    challengePeopleNumView, challengePkValueView, challengeSendGiftSuccessView, challengeSendGiftView);
            MethodTracer.o(18819);
            return binding;
        }
        // getResourceName converts the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18819);
        throw nullPointerException;
    }
}

/*
 * Maps the views of layout accompany_market_main_dialog_receive_card to final typed fields: the
 * root ConstraintLayout, a confirm Button, a logo ImageView, a LinearLayout container and four
 * TextViews for card values, count, tips and title. Both inflate overloads create the layout and
 * pass its top view to bind. bind resolves the seven children by id in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id missing. Every
 * method except the constructor brackets its work with a MethodTracer.i and MethodTracer.o pair
 * using one number per method.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * All fields are final and filled once by the constructor, which bind only reaches after every
 * lookup succeeded, so none of them is null in practice.
 */
public final class AccompanyMarketMainDialogReceiveCardBinding implements ViewBinding {
    /**
     * Top view of the card; bind casts the passed view to ConstraintLayout, so another root type
     * causes a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCardValues;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views already resolved; callers normally go through bind or inflate, which supply the
     * non-null views the annotations require.
     */
    public AccompanyMarketMainDialogReceiveCardBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull Button btnConfirm,
                                                       @NonNull ImageView ivLogo,
                                                       @NonNull LinearLayout llContainer,
                                                       @NonNull TextView tvCardValues,
                                                       @NonNull TextView tvCount,
                                                       @NonNull TextView tvTips,
                                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.tvCardValues = tvCardValues;
        this.tvCount = tvCount;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The tracer pair wraps the field read with the same number on entry and exit.
        MethodTracer.i(35787);
        ConstraintLayout rootView = this.rootView;
        MethodTracer.o(35787);
        return rootView;
    }

    @NonNull
    public static AccompanyMarketMainDialogReceiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35784);
        // Delegates with a null parent and false, so the card is created detached.
        AccompanyMarketMainDialogReceiveCardBinding accompanyMarketMainDialogReceiveCardBinding = inflate(inflater, null, false);
        MethodTracer.o(35784);
        return accompanyMarketMainDialogReceiveCardBinding;
    }

    @NonNull
    public static AccompanyMarketMainDialogReceiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35785);
        // attachToParent is always passed as false here so that root is the card's top view and
        // not the parent.
        View root = inflater.inflate(R.layout.accompany_market_main_dialog_receive_card, parent, false);
        // Manual attach; with attachToParent true, a null parent throws a NullPointerException
        // from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyMarketMainDialogReceiveCardBinding bind = bind(root);
        MethodTracer.o(35785);
        return bind;
    }

    @NonNull
    public static AccompanyMarketMainDialogReceiveCardBinding bind(@NonNull View rootView) {
        MethodTracer.i(35786);
        // id is reassigned before each lookup, so it always holds the id being searched; the
        // nested checks skip all later lookups once one returns null.
        int id = R.id.btnConfirm;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm != null) {
            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo != null) {
                id = R.id.llContainer;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llContainer != null) {
                    id = R.id.tvCardValues;
                    TextView tvCardValues = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCardValues != null) {
                        id = R.id.tvCount;
                        TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCount != null) {
                            id = R.id.tvTips;
                            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTips != null) {
                                // tvTitle is the seventh and last lookup; reaching the constructor
                                // below requires all seven to be non-null.
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // The root cast happens only after all seven children were
                                    // found.
                                    AccompanyMarketMainDialogReceiveCardBinding accompanyMarketMainDialogReceiveCardBinding = new AccompanyMarketMainDialogReceiveCardBinding((ConstraintLayout) rootView, btnConfirm, ivLogo, llContainer, tvCardValues, tvCount, tvTips, tvTitle);
                                    MethodTracer.o(35786);
                                    return accompanyMarketMainDialogReceiveCardBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: btnConfirm, ivLogo and llContainer found but tvCardValues missing leaves id as
        // R.id.tvCardValues, so the message ends with that resource name, and tvCount, tvTips and
        // tvTitle were never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Ends the tracer pair before throwing, just as the success path does before returning.
        MethodTracer.o(35786);
        throw nullPointerException;
    }
}

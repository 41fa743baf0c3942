/*
 * Binds a balance view layout to its LinearLayout root and three required children: two text views
 * and one plain view. The inflate overloads delegate to bind, which looks the children up by ID in
 * order. It returns a binding only when all three exist and otherwise throws, naming the first
 * missing ID. Tracer enter and exit calls bracket every method body and are matched on the
 * throwing path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyViewBalanceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Field names differ from layout IDs: balance comes from tvBalance, balanceTag from
     * tvBalanceTag and topUpView from viewTopUp. Error messages use the ID names.
     */
    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView balanceTag;

    /**
     * Typed only as View, so any widget with the viewTopUp ID is accepted.
     */
    @NonNull
    public final View topUpView;

    public AccompanyViewBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balance, @NonNull TextView balanceTag, @NonNull View topUpView) {
        this.rootView = rootView;
        this.balance = balance;
        this.balanceTag = balanceTag;
        this.topUpView = topUpView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(77838);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(77838);
        return linearLayout;
    }

    @NonNull
    public static AccompanyViewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(77834);
        AccompanyViewBalanceBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(77834);
        return inflate;
    }

    @NonNull
    public static AccompanyViewBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(77836);
        // The inflater never attaches; attaching happens below and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.accompany_view_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewBalanceBinding bind = bind(root);
        MethodTracer.exit(77836);
        return bind;
    }

    @NonNull
    public static AccompanyViewBalanceBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(77837);
        // The search order is tvBalance, tvBalanceTag, viewTopUp, stopping at the first gap.
        // Example: if tvBalance exists but tvBalanceTag does not, the message names tvBalanceTag
        // and viewTopUp is never searched.
        TextView balance = (TextView) rootView.findViewById(R.id.tvBalance);
        if (balance != null) {
            TextView balanceTag = (TextView) rootView.findViewById(R.id.tvBalanceTag);
            if (balanceTag != null) {
                View topUpView = rootView.findViewById(R.id.viewTopUp);
                if (topUpView != null) {
                    // The cast of rootView to LinearLayout throws ClassCastException if the layout
                    // root is of another type.
                    AccompanyViewBalanceBinding accompanyViewBalanceBinding = new AccompanyViewBalanceBinding((LinearLayout) rootView, balance, balanceTag, topUpView);
                    MethodTracer.exit(77837);
                    return accompanyViewBalanceBinding;
                }
                missingId = "viewTopUp";
            } else {
                missingId = "tvBalanceTag";
            }
        } else {
            missingId = "tvBalance";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(77837);
        throw nullPointerException;
    }
}

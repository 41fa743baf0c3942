/*
 * Holds the balance layout's root LinearLayout, two TextViews and a plain View as public final
 * fields. inflate builds the layout under an optional parent and passes its root to bind. bind
 * resolves the children by id in a fixed order, requires the root to be a LinearLayout, and throws
 * a NullPointerException naming the first absent id. Tracer entry and exit calls surround each
 * traced method, including the throwing exit.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewBalanceBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvBalance;

    public final TextView tvBalanceTag;

    public final View viewTopUp;

    public CommonViewBalanceBinding(LinearLayout rootView, TextView tvBalance,
                                    TextView tvBalanceTag, View viewTopUp) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvBalanceTag = tvBalanceTag;
        this.viewTopUp = viewTopUp;
    }

    @Override
    public LinearLayout getRoot() {
        MethodTracer.i(45862);
        LinearLayout root = this.rootView;
        MethodTracer.o(45862);
        return root;
    }

    public static CommonViewBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        MethodTracer.i(45860);
        // Attach is forced false and done below through addView, so the returned root is always
        // the inflated LinearLayout, never the parent.
        View root = inflater.inflate(R.layout.common_view_balance, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        CommonViewBalanceBinding bind = bind(root);
        MethodTracer.o(45860);
        return bind;
    }

    public static CommonViewBalanceBinding bind(View rootView) {
        MethodTracer.i(45861);
        // id holds the view looked up last; it is reported when that view is missing
        int id = R.id.tvBalance;
        TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBalance != null) {
            id = R.id.tvBalanceTag;
            TextView tvBalanceTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTag != null) {
                id = R.id.viewTopUp;
                // viewTopUp is kept as a bare View, so no cast is applied and any view type with
                // this id satisfies the lookup.
                View viewTopUp = ViewBindings.findChildViewById(rootView, id);
                if (viewTopUp != null) {
                    // Casting the root means bind throws ClassCastException if given a view that
                    // is not a LinearLayout.
                    CommonViewBalanceBinding commonViewBalanceBinding = new CommonViewBalanceBinding((LinearLayout) rootView,
                            tvBalance, tvBalanceTag, viewTopUp);
                    MethodTracer.o(45861);
                    return commonViewBalanceBinding;
                }
            }
        }
        // The last id assigned names the failed lookup, e.g. R.id.tvBalanceTag when tvBalance was
        // found but the tag was not.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(45861);
        throw nullPointerException;
    }
}

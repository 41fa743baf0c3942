/*
 * Holds typed references to the views of the view_user_first_trend layout: a root LinearLayout, a
 * RecyclerView, two further LinearLayouts, two TextViews and an IconFontTextView. The two inflate
 * methods load the layout, and bind resolves each child by id under the root before constructing
 * the instance. bind is also usable on its own for a tree inflated elsewhere. Each method wraps
 * its work in MethodTracer.enter and exit with a per-method id, and exit runs on both the return
 * path and the throw path.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewUserFirstTrendBinding implements ViewBinding {
    /**
     * rootView is what getRoot returns; the remaining fields are children that bind located under
     * it.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout checkMoreTrend;
    @NonNull
    public final IconFontTextView itvCardMore;
    @NonNull
    public final LinearLayout llTrend;
    @NonNull
    public final TextView publishBtn;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAllMore;

    /**
     * Assigns the views as passed, with no null or type checks of its own; bind performs those
     * checks.
     */
    public ViewUserFirstTrendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkMoreTrend, @NonNull IconFontTextView itvCardMore, @NonNull LinearLayout llTrend, @NonNull TextView publishBtn, @NonNull RecyclerView recyclerView, @NonNull TextView tvAllMore) {
        this.rootView = rootView;
        this.checkMoreTrend = checkMoreTrend;
        this.itvCardMore = itvCardMore;
        this.llTrend = llTrend;
        this.publishBtn = publishBtn;
        this.recyclerView = recyclerView;
        this.tvAllMore = tvAllMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(57392);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(57392);
        return linearLayout;
    }

    @NonNull
    public static ViewUserFirstTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached.
        MethodTracer.enter(57389);
        ViewUserFirstTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(57389);
        return inflate;
    }

    @NonNull
    public static ViewUserFirstTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(57390);
        // The inflater receives parent only for layout params (attachToRoot is false), and addView
        // then attaches when requested. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.view_user_first_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewUserFirstTrendBinding bind = bind(root);
        MethodTracer.exit(57390);
        return bind;
    }

    @NonNull
    public static ViewUserFirstTrendBinding bind(@NonNull View rootView) {
        MethodTracer.enter(57391);
        String missingId;
        // Views are looked up one after another and the first null ends the search. The reported
        // name is the field name rather than the resource id: a missing R.id.itv_card_more yields
        // "Missing required view with ID: itvCardMore".
        LinearLayout checkMoreTrend = (LinearLayout) rootView.findViewById(R.id.checkMoreTrend);
        if (checkMoreTrend != null) {
            IconFontTextView itvCardMore = (IconFontTextView) rootView.findViewById(R.id.itv_card_more);
            if (itvCardMore != null) {
                LinearLayout llTrend = (LinearLayout) rootView.findViewById(R.id.ll_trend);
                if (llTrend != null) {
                    TextView publishBtn = (TextView) rootView.findViewById(R.id.publishBtn);
                    if (publishBtn != null) {
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
                        if (recyclerView != null) {
                            TextView tvAllMore = (TextView) rootView.findViewById(R.id.tv_all_more);
                            if (tvAllMore != null) {
                                // Casting rootView to LinearLayout throws ClassCastException if
                                // the layout root has another type.
                                ViewUserFirstTrendBinding viewUserFirstTrendBinding = new ViewUserFirstTrendBinding((LinearLayout) rootView, checkMoreTrend, itvCardMore, llTrend, publishBtn, recyclerView, tvAllMore);
                                MethodTracer.exit(57391);
                                return viewUserFirstTrendBinding;
                            }
                            missingId = "tvAllMore";
                        } else {
                            missingId = "recyclerView";
                        }
                    } else {
                        missingId = "publishBtn";
                    }
                } else {
                    missingId = "llTrend";
                }
            } else {
                missingId = "itvCardMore";
            }
        } else {
            missingId = "checkMoreTrend";
        }
        // exit is called before throwing so the enter/exit pair stays balanced when a view is
        // missing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(57391);
        throw nullPointerException;
    }
}

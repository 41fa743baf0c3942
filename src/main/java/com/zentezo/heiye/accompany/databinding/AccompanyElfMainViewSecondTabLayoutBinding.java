/*
 * Binds the second tab row to typed fields: a LinearLayout root and three TextView tabs. inflate
 * creates the tree and delegates to bind. bind looks up the three tabs in order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

/**
 * A view binding for mine elf second tab list.
 */
public final class AccompanyElfMainViewSecondTabLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView mineElfTab;

    public final TextView mineMarketTab;

    public final TextView mineRankTab;

    public AccompanyElfMainViewSecondTabLayoutBinding(LinearLayout $rootLayout,
                                                      TextView $mineElfTab, TextView $mineMarketTab, TextView $mineRankTab) {
        this.rootLayout = $rootLayout;
        this.mineElfTab = $mineElfTab;
        this.mineMarketTab = $mineMarketTab;
        this.mineRankTab = $mineRankTab;
    }

    public static AccompanyElfMainViewSecondTabLayoutBinding inflate(LayoutInflater inflater,
                                                                     ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35737);
        // Inflating with parent but without attaching gives the root parent's layout params and
        // returns the root itself for bind. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.accompany_elf_main_view_second_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyElfMainViewSecondTabLayoutBinding binding = bind(root);
        MethodTracer.o(35737);
        return binding;
    }

    /**
     * The passed view must be a LinearLayout for the cast below to succeed. The tabs are matched
     * among its descendants.
     */
    public static AccompanyElfMainViewSecondTabLayoutBinding bind(View rootView) {
        MethodTracer.i(35738);
        // Leaving the block means the view with the current id was not found.
        int id;
        // id is kept outside the labeled block so that a break carries the failing id out to the
        // error code. The lookups run in tab order, so if tvMineElf is found but tvMineMarket and
        // tvMineRank are both missing, the break happens with id equal to R.id.tvMineMarket, and
        // the message names only that tab.
        missingId:
        {
            id = R.id.tvMineElf;
            TextView mineElfTab = ViewBindings.findChildViewById(rootView, id);
            if (mineElfTab == null) {
                break missingId;
            }

            id = R.id.tvMineMarket;
            TextView mineMarketTab = ViewBindings.findChildViewById(rootView, id);
            if (mineMarketTab == null) {
                break missingId;
            }

            id = R.id.tvMineRank;
            TextView mineRankTab = ViewBindings.findChildViewById(rootView, id);
            if (mineRankTab == null) {
                break missingId;
            }

            // Reached only after all three tabs were found, so none of the binding's tab fields is
            // null.
            AccompanyElfMainViewSecondTabLayoutBinding binding = new AccompanyElfMainViewSecondTabLayoutBinding((LinearLayout) rootView, mineElfTab,
                    mineMarketTab, mineRankTab);
            MethodTracer.o(35738);
            return binding;
        }
        // getResourceName makes the message show the tab's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35738);
        throw exception;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35739);
        View it = getRootLayout();
        MethodTracer.o(35739);
        return it;
    }

}

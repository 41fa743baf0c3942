/*
 * Binds the third-account list layout, a ConstraintLayout root holding a Header, a
 * SmartRefreshLayout, a RecyclerView and a divider view, to final fields. inflate creates the
 * layout and passes its root to bind. bind finds the four children by id in order and builds the
 * binding, or throws naming the first id it could not find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineSettingPrivacyThirdAccountActivityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Header header;

    /**
     * Filled from the view with id ryThirdAccount.
     */
    public final RecyclerView accountList;

    /**
     * Filled from the view with id refreshThirdAccount.
     */
    public final SmartRefreshLayout refreshLayout;

    public final View viewLine;

    /**
     * Parameter order differs from field order: the refresh layout comes before the RecyclerView,
     * which is then stored in accountList; bind passes them in this order.
     */
    public MineSettingPrivacyThirdAccountActivityBinding(ConstraintLayout rootView,
                                                         Header header,
                                                         SmartRefreshLayout refreshLayout,
                                                         RecyclerView ryThirdAccount,
                                                         View viewLine) {
        this.rootView = rootView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.accountList = ryThirdAccount;
        this.viewLine = viewLine;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        MethodTracer.i(29273);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29273);
        return constraintLayout;
    }

    public static MineSettingPrivacyThirdAccountActivityBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(29270);
        // No parent means no parent layout params and no attachment for the returned root.
        MineSettingPrivacyThirdAccountActivityBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29270);
        return inflate;
    }

    public static MineSettingPrivacyThirdAccountActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29271);
        // Inflating with attach set to false keeps the returned view as the layout root that bind
        // expects, rather than parent.
        View root = inflater.inflate(R.layout.mine_setting_privacy_third_account_activity, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        MineSettingPrivacyThirdAccountActivityBinding bind = bind(root);
        MethodTracer.o(29271);
        return bind;
    }

    public static MineSettingPrivacyThirdAccountActivityBinding bind(View rootView) {
        MethodTracer.i(29272);
        // Lookups run header, refresh layout, RecyclerView, then divider; i tracks the id being
        // sought, so a failure reports it.
        int i = R.id.headerThirdAccount;
        Header header = (Header) ViewBindings.findChildViewById(rootView, i);
        if (header != null) {
            i = R.id.refreshThirdAccount;
            SmartRefreshLayout refreshThirdAccount = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, i);
            if (refreshThirdAccount != null) {
                i = R.id.ryThirdAccount;
                RecyclerView ryThirdAccount = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (ryThirdAccount != null) {
                    i = R.id.viewLine;
                    View viewLine = ViewBindings.findChildViewById(rootView, i);
                    if (viewLine != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        MineSettingPrivacyThirdAccountActivityBinding mineSettingPrivacyThirdAccountActivityBinding = new MineSettingPrivacyThirdAccountActivityBinding((ConstraintLayout) rootView, header, refreshThirdAccount, ryThirdAccount, viewLine);
                        MethodTracer.o(29272);
                        return mineSettingPrivacyThirdAccountActivityBinding;
                    }
                }
            }
        }
        // For instance, with the header and refresh layout present but ryThirdAccount absent, the
        // message names the resource for R.id.ryThirdAccount.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29272);
        throw nullPointerException;
    }
}

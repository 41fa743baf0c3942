/*
 * Binds FunGiftContainerView's child views and click handlers in the layout of a ButterKnife
 * binder. The constructor looks up each required view by id under source, casts it into the
 * target's field, and attaches debounced click listeners that call goHomePage, onRecharge or
 * onClick. Each clicked view is kept in a field of its own, so unbind can later detach the
 * listeners and clear the target's view fields. unbind can succeed only once.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.springindicator.SpringIndicator;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The clickable views are held here apart from the target, because the home page, recharge and
 * price icon views have no field on the target.
 */
public class FunGiftContainerView_ViewBinding implements Unbinder {
    public FunGiftContainerView target;
    public View viewReceiverAvatar;
    public View viewReceiverName;
    public View viewWallet;
    public View viewMultipleLeft;
    public View viewMultipleRight;
    public View viewHomePage;
    public View viewRecharge;
    public View viewPriceIcon;

    @UiThread
    public FunGiftContainerView_ViewBinding(FunGiftContainerView target) {
        // With a single argument, the target view itself is the root searched for children.
        this(target, target);
    }

    @UiThread
    public FunGiftContainerView_ViewBinding(final FunGiftContainerView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source; the description names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.fun_gift_receiver_avatar, "field 'mReceiverAvatar' and method 'goHomePage'");
        target.mReceiverAvatar = Utils.castView(view, R.id.fun_gift_receiver_avatar, "field 'mReceiverAvatar'", ImageView.class);
        viewReceiverAvatar = view;
        // Debounced, so a rapid repeat tap does not call goHomePage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(47871);
                target.goHomePage();
                MethodTracer.exit(47871);
            }
        });

        view = Utils.findRequiredView(source, R.id.fun_gift_receiver_name, "field 'mReceiverName' and method 'goHomePage'");
        target.mReceiverName = Utils.castView(view, R.id.fun_gift_receiver_name, "field 'mReceiverName'", TextView.class);
        viewReceiverName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(109387);
                target.goHomePage();
                MethodTracer.exit(109387);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fun_gift_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fun_gift_indicator, "field 'mIndicator'", SpringIndicator.class);

        view = Utils.findRequiredView(source, R.id.fun_gift_wallet, "field 'mWalletView' and method 'onRecharge'");
        target.mWalletView = Utils.castView(view, R.id.fun_gift_wallet, "field 'mWalletView'", TextView.class);
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(86262);
                target.onRecharge();
                MethodTracer.exit(86262);
            }
        });

        target.txtMultipleNum = Utils.findRequiredViewAsType(source, R.id.txtMultipleNum, "field 'txtMultipleNum'", TextView.class);
        target.iconFontTextView = Utils.findRequiredViewAsType(source, R.id.iconFont, "field 'iconFontTextView'", IconFontTextView.class);

        view = Utils.findRequiredView(source, R.id.multiple_live_btn_left, "field 'multipleLiveBtnLeft' and method 'onClick'");
        target.multipleLiveBtnLeft = Utils.castView(view, R.id.multiple_live_btn_left, "field 'multipleLiveBtnLeft'", RelativeLayout.class);
        viewMultipleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(108159);
                // The clicked view is passed through because onClick switches on its id to tell
                // the left and right buttons apart.
                target.onClick(v);
                MethodTracer.exit(108159);
            }
        });

        view = Utils.findRequiredView(source, R.id.multiple_live_btn_right, "field 'multipleLiveBtnRight' and method 'onClick'");
        target.multipleLiveBtnRight = Utils.castView(view, R.id.multiple_live_btn_right, "field 'multipleLiveBtnRight'", RelativeLayout.class);
        viewMultipleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(99305);
                target.onClick(v);
                MethodTracer.exit(99305);
            }
        });

        // Used by onClick as the anchor for the gift-count popup.
        target.multipleBtnContainer = Utils.findRequiredView(source, R.id.fun_gift_send_btn_container, "field 'multipleBtnContainer'");

        // This view and the next two only get listeners; nothing is stored on the target for them.
        view = Utils.findRequiredView(source, R.id.fun_gift_receiver_home_page, "method 'goHomePage'");
        viewHomePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(38932);
                target.goHomePage();
                MethodTracer.exit(38932);
            }
        });

        view = Utils.findRequiredView(source, R.id.fun_gift_recharge, "method 'onRecharge'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(98258);
                target.onRecharge();
                MethodTracer.exit(98258);
            }
        });

        view = Utils.findRequiredView(source, R.id.fun_gift_price_icon, "method 'onRecharge'");
        viewPriceIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(103508);
                target.onRecharge();
                MethodTracer.exit(103508);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(58577);
        FunGiftContainerView target = this.target;
        // A second unbind throws. target is cleared first so that any later call fails at this
        // check.
        if (target == null) {
            MethodTracer.exit(58577);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the target's bound fields are null; refreshWalletCoin and resetMultipleNum
        // check for that.
        target.mReceiverAvatar = null;
        target.mReceiverName = null;
        target.mViewPager = null;
        target.mIndicator = null;
        target.mWalletView = null;
        target.txtMultipleNum = null;
        target.iconFontTextView = null;
        target.multipleLiveBtnLeft = null;
        target.multipleLiveBtnRight = null;
        target.multipleBtnContainer = null;

        // The listeners are removed so these views no longer reach the target through the
        // anonymous listeners.
        viewReceiverAvatar.setOnClickListener(null);
        viewReceiverAvatar = null;
        viewReceiverName.setOnClickListener(null);
        viewReceiverName = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewMultipleLeft.setOnClickListener(null);
        viewMultipleLeft = null;
        viewMultipleRight.setOnClickListener(null);
        viewMultipleRight = null;
        viewHomePage.setOnClickListener(null);
        viewHomePage = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewPriceIcon.setOnClickListener(null);
        viewPriceIcon = null;
        MethodTracer.exit(58577);
    }
}

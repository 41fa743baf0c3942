/*
 * A gift-picker panel for a live room that shows products eight to a page in a ViewPager of
 * LiveGiftsView pages, the receiver's name and avatar, the wallet coins and a send button with a
 * gift-count popup. setProducts chooses the selected product: the one remembered by the seat
 * presenter, or else the presenter's default. It then splits the list into pages and rebuilds the
 * pager. The adapter fills each page from productPages as it is created and sends product clicks
 * back to onProductSelected. Sending checks login and balance, then passes a GiftProductCount to
 * the OnSendGiftListener. init registers this view on the default EventBus, so releaseEventBus
 * must be called when the panel is done.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.springindicator.SpringIndicator;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatContract;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.ViewAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import base.track.event.EventTracker;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.Logger2;
import base.social.core.live.common.stats.GiftStatistics;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import base.social.core.live.gift.util.format.CobubSourceFormatter;
import base.social.core.live.gift.event.LiveGiftSelectedEvent;
import base.social.core.live.common.repository.user.UserInfoRepository;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import base.platform.app.common.gift.bean.product.GiftProductCount;
import base.platform.app.common.login.starter.LoginStarter;
import base.platform.app.common.image.loader.api.ImageLoader;
import base.platform.app.live.seat.presenter.provider.SeatPresenterProvider;
import base.platform.app.live.group.manager.state.LiveGroupManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FunGiftContainerView extends ConstraintLayout implements ICustomLayout, LiveGiftsView.OnProductClickListener {
    /**
     * Page size passed to the presenter's splitProducts in setProducts; the number of pager pages
     * is the number of lists that split returns.
     */
    public static final int PRODUCTS_PER_PAGE = 8;
    @BindView(R.id.fun_gift_receiver_avatar)
    public ImageView mReceiverAvatar;
    @BindView(R.id.fun_gift_receiver_name)
    public TextView mReceiverName;
    @BindView(R.id.fun_gift_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.fun_gift_indicator)
    public SpringIndicator mIndicator;
    @BindView(R.id.fun_gift_wallet)
    public TextView mWalletView;

    @BindView(R.id.txtMultipleNum)
    public TextView txtMultipleNum;

    @BindView(R.id.iconFont)
    public IconFontTextView iconFontTextView;

    @BindView(R.id.multiple_live_btn_left)
    public RelativeLayout multipleLiveBtnLeft;

    @BindView(R.id.multiple_live_btn_right)
    public RelativeLayout multipleLiveBtnRight;

    @BindView(R.id.fun_gift_send_btn_container)
    public View multipleBtnContainer;

    /**
     * Built in init over giftViews; setProducts clears and refills that same list instance rather
     * than replacing it, then notifies this adapter.
     */
    public PagerAdapter pagerAdapter;

    /**
     * Created lazily on the first left-button click and reused after that.
     */
    public LiveMultipleGiftPopup multipleGiftPopup;

    public LiveGiftContract.IPresenter giftPresenter;

    /**
     * Parallel to productPages: page i of the pager is giftViews[i], showing productPages[i]. Both
     * lists are rebuilt together in setProducts.
     */
    public List<LiveGiftsView> giftViews;
    public List<List<LiveGiftProduct>> productPages;
    public long receiverId;
    public OnSendGiftListener mSendGiftListener;

    /**
     * One selection shared by every page. It is written by setProducts and onProductSelected, and
     * read when a page is shown and when sending. It may be null, in which case the send button
     * does nothing.
     */
    public LiveGiftProduct selectedProduct;

    /**
     * Every constructor runs init, so the bound views and both lists exist before any setter is
     * called.
     */
    public FunGiftContainerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FunGiftContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FunGiftContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.live_container_live_fun_gift;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.enter(106613);
        inflate(context, getLayoutId(), this);

        ButterKnife.bind(this);

        setClickable(true);
        setFocusable(true);

        giftViews = new ArrayList<>();
        productPages = new ArrayList<>();
        pagerAdapter = new GiftPagerAdapter(giftViews);
        mViewPager.setAdapter((GiftPagerAdapter) pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodTracer.enter(108971);
                // Pushes the current selection onto the page being shown, so a product picked on
                // another page is marked here too.
                giftViews.get(position).setSelectedProduct(selectedProduct);
                MethodTracer.exit(108971);
            }
        });
        mIndicator.setViewPager(mViewPager);

        // The arrow starts in the up state; onClick switches it to down while the popup is open,
        // and onPopDimission restores it.
        iconFontTextView.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(106613);
    }

    public void onReset() {
    }

    public void updateWallet(Wallet wallet) {
        MethodTracer.enter(106614);
        // A null wallet clears the text, while refreshWalletCoin shows 0 instead.
        if (wallet != null) {
            mWalletView.setText(String.valueOf(wallet.coin));
        } else {
            mWalletView.setText("");
        }
        MethodTracer.exit(106614);
    }

    /**
     * Besides searching, this clears isSelected on every product, so only the product the caller
     * then flags stays selected. It returns null for a null or empty list or when no id matches,
     * and returns the last match if ids repeat.
     */
    private LiveGiftProduct findProductById(List<LiveGiftProduct> products, long productId) {
        MethodTracer.enter(106615);
        LiveGiftProduct targetProduct = null;

        if (products == null || products.isEmpty()) {
            MethodTracer.exit(106615);
            return null;
        }

        for (LiveGiftProduct product : products) {
            product.isSelected = false;
            if (product.productId == productId) {
                targetProduct = product;
            }
        }

        MethodTracer.exit(106615);
        return targetProduct;
    }

    public void setProducts(List<LiveGiftProduct> products, LiveGiftContract.IPresenter presenter) {
        MethodTracer.enter(106616);
        // Any exception is logged and swallowed, so callers never see a failure from here.
        try {
            giftPresenter = presenter;
            // A null list leaves the pages untouched; only the presenter reference is stored.
            if (products != null) {
                LiveISeatContract.IPresenter seatPresenter = SeatPresenterProvider.getPresenter();
                // Without a seat presenter, id 0 is looked up, which matches only a product whose
                // productId is 0.
                long productId = seatPresenter != null ? seatPresenter.getLastSelectedProductId() : 0;
                selectedProduct = findProductById(products, productId);
                // Falls back to the presenter's default and records its id, so the same product is
                // restored the next time products are set.
                if (selectedProduct == null) {
                    selectedProduct = presenter.getDefaultSelectProduct(products);
                    if (seatPresenter != null && selectedProduct != null) {
                        seatPresenter.setLastSelectedProductId(selectedProduct.productId);
                    }
                }
                if (selectedProduct != null) {
                    selectedProduct.isSelected = true;
                }

                // Cleared in place because the pager adapter was built over these list instances.
                if (productPages != null) {
                    productPages.clear();
                }

                if (giftViews != null) {
                    giftViews.clear();
                }

                // presenter must not be null here, as it is also dereferenced above when no
                // remembered product is found.
                productPages.addAll(presenter.splitProducts(products, PRODUCTS_PER_PAGE));
                int pages = productPages.size();
                for (int i = 0; i < pages; i++) {
                    final LiveGiftsView giftView = new LiveGiftsView(getContext());
                    giftView.setSelectedProduct(selectedProduct);
                    giftViews.add(giftView);
                }
                // Notified only after both lists are refilled, because instantiateItem reads
                // productPages by position.
                pagerAdapter.notifyDataSetChanged();
                if (giftViews.size() > 0) {
                    mViewPager.setCurrentItem(0);
                }
                // With one page the indicator is hidden; INVISIBLE keeps its layout space. It is
                // re-attached after the page count changes.
                mIndicator.setVisibility(giftViews.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                mIndicator.setViewPager(mViewPager);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.exit(106616);
    }

    public void loadReceiver(long uid, long targetId) {
        MethodTracer.enter(106619);
        // Set immediately so it is valid while the fetch runs; setReceiver later overwrites it
        // with the fetched user's id. A null user leaves the name and avatar unchanged.
        receiverId = targetId;
        UserInfoRepository.getInstance().fetchUser(uid, targetId, new BaseCallback<LiveUser>() {
            @Override
            public void onResponse(LiveUser user) {
                MethodTracer.enter(103277);
                if (user != null) {
                    setReceiver(user);
                }
                MethodTracer.exit(103277);
            }
        });
        MethodTracer.exit(106619);
    }

    private void setReceiver(@NonNull LiveUser user) {
        MethodTracer.enter(106620);
        receiverId = user.id;
        mReceiverName.setText(user.name);
        ImageLoader.getInstance().load(user.portrait).centerCrop().circle()
                .placeholder(R.drawable.base_default_user_cover).into(mReceiverAvatar);
        MethodTracer.exit(106620);
    }

    public void onGiftSent(LZLiveBusinessPtlbuf.ResponseLiveGiveGift response) {
        MethodTracer.enter(106622);
        // The listener is told before the wallet is updated, and the wallet changes only when the
        // response carries one.
        if (mSendGiftListener != null) {
            mSendGiftListener.onSendGiftSuccess(response);
        }
        if (response.hasWallet()) {
            updateWallet(new Wallet(response.getWallet()));
        }
        MethodTracer.exit(106622);
    }

    public void onPPGiftSent(ZalneRaBusiness.ResponsePPSendGift response) {
        MethodTracer.enter(106623);
        // Only the wallet is refreshed; unlike onGiftSent, no listener callback is made.
        if (response.hasWallet()) {
            updateWallet(new Wallet(response.getWallet()));
        }
        MethodTracer.exit(106623);
    }

    public void onLuckyGiftSent(ZalneRaBusiness.ResponseLiveGiveLuckeyGift response) {

    }

    /**
     * 下座后提示并关闭当前页面
     */
    public void finishOnSeatOff() {
        MethodTracer.enter(106624);
        ToastUtils.showShort(getContext(), R.string.live_fun_gift_off_seat);
        // The page closes only when the context is an Activity itself; otherwise only the toast
        // appears.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        MethodTracer.exit(106624);
    }

    public void releaseEventBus() {
        MethodTracer.enter(106632);
        // Counterpart to the registration in init; until this runs, the bus keeps a reference to
        // this view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(106632);
    }

    public void setOnSendGiftListener(OnSendGiftListener listener) {
        mSendGiftListener = listener;
    }

    @OnClick({R.id.fun_gift_receiver_avatar, R.id.fun_gift_receiver_name, R.id.fun_gift_receiver_home_page})
    public void goHomePage() {
        MethodTracer.enter(106617);
        // The tracking event fires only when a listener is set.
        if (mSendGiftListener != null) {
            mSendGiftListener.onHomePageClick();
            EventTracker.onEvent(getContext(), "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_USERCARD");
        }
        MethodTracer.exit(106617);
    }

    @OnClick({R.id.fun_gift_recharge, R.id.fun_gift_price_icon, R.id.fun_gift_wallet})
    public void onRecharge() {
        MethodTracer.enter(106621);
        // A logged-in user goes to recharge; anyone else goes through startRecharge, which only
        // starts login.
        if (StatusBarUtils.isLogin()) {
            PaymentCenter.openRecharge();
        } else {
            startRecharge();
        }
        MethodTracer.exit(106621);
    }

    public void refreshWalletCoin(Wallet wallet) {
        MethodTracer.enter(106625);
        // Checked because unbind nulls the bound fields. A null wallet shows 0 here.
        if (mWalletView != null) {
            mWalletView.setText(String.valueOf(wallet == null ? 0 : wallet.coin));
        }
        MethodTracer.exit(106625);
    }

    @Override
    public void onProductSelected(int position, int id, LiveGiftProduct product) {
        MethodTracer.enter(106626);
        // Stores the pick and remembers its id in the seat presenter. Other pages pick it up
        // through the page listener when they are shown. A failure while building the JSON
        // tracking payload is printed and ignored.
        selectedProduct = product;

        LiveISeatContract.IPresenter seatPresenter = SeatPresenterProvider.getPresenter();
        if (seatPresenter != null) {
            seatPresenter.setLastSelectedProductId(selectedProduct.productId);
        }

        try {
            JSONObject object = new JSONObject();
            object.put("productId", product.productId);
            object.put("source", 7);
            EventTracker.onEventWithParams(getContext(), "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION", object.toString(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodTracer.exit(106626);
    }

    @OnClick({R.id.multiple_live_btn_left, R.id.multiple_live_btn_right})
    public void onClick(View view) {
        MethodTracer.enter(106630);
        // The left button opens the gift-count popup; the right button sends the selected gift.
        switch (view.getId()) {
            case R.id.multiple_live_btn_left:

                if (multipleGiftPopup == null) {
                    multipleGiftPopup = new LiveMultipleGiftPopup(getContext(), new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
                        @Override
                        public void onItemMultipleGiftClick(LiveGiftCount giftCount) {
                            MethodTracer.enter(84218);
                            if (null != giftCount) {
                                String giftCountNum = String.valueOf(giftCount.count);
                                // A popup item with count 0 or less shows its title instead of a
                                // number.
                                giftCountNum = giftCount.count <= 0 ? giftCount.title : giftCountNum;
                                txtMultipleNum.setText(giftCountNum);
                                // The tag carries the chosen LiveGiftCount to the send path;
                                // resetMultipleNum clears it.
                                txtMultipleNum.setTag(giftCount);
                            }
                            MethodTracer.exit(84218);
                        }

                        @Override
                        public void onPopDimission() {
                            MethodTracer.enter(84219);
                            iconFontTextView.setText(getContext().getResources().getString(R.string.live_multiple_gift_btn_icon_up));
                            MethodTracer.exit(84219);
                        }
                    });
                }
                iconFontTextView.setText(getContext().getResources().getString(R.string.live_multiple_gift_btn_icon_down));
                EventTracker.onEvent(getContext(), "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");

                multipleGiftPopup.showAt(multipleBtnContainer);

                break;

            case R.id.multiple_live_btn_right:
                EventTracker.onEvent(getContext(), "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_SENDOUT");
                GiftStatistics.recordSendClick(LivePlayerHelper.getInstance().getLiveId());

                if (LiveGroupManager.getInstance().isGroupUser()) {
                    EventTracker.onEvent(this.getContext(), "EVENT_GROUP_USER_SENDGIFT");
                }

                // A user who is not logged in is sent to login, and no balance check or send
                // happens.
                if (SessionManager.getInstance().isLoggedIn()) {

                    // The tag is null when no count has been chosen since the last reset.
                    LiveGiftCount liveGiftCount = null != txtMultipleNum.getTag() ? (LiveGiftCount) txtMultipleNum.getTag() : null;
                    if (null != selectedProduct) {
                        int multipleNum = CobubSourceFormatter.getMultipleNum(txtMultipleNum);
                        int balance = CobubSourceFormatter.getRemainingBalance(multipleNum, selectedProduct.price);
                        // A negative remaining balance for multipleNum copies of the price opens
                        // the recharge dialog instead of sending.
                        if (balance >= 0) {

                            sendGift(liveGiftCount);

                        } else {
                            // The recharge dialog needs a BaseActivity host; with any other
                            // context the tap ends here.
                            if (getContext() instanceof BaseActivity) {
                                String msg = CobubSourceFormatter.buildLackOfBalanceTip(getContext(), multipleNum, selectedProduct.name, balance);
                                CobubSourceFormatter.showRechargeDialog((BaseActivity) this.getContext(), selectedProduct.productId, msg, 7);
                            }
                        }
                    }
                } else {
                    LoginStarter.instance.startLogin(getContext());
                }

                break;
        }
        MethodTracer.exit(106630);
    }

    private void sendGift(LiveGiftCount liveGiftCount) {
        MethodTracer.enter(106631);
        // A uid of 0 or less goes to startRecharge, which starts login.
        if (StatusBarUtils.getUid() > 0) {
            if (mSendGiftListener != null) {
                GiftProductCount count = new GiftProductCount();
                // The GiftProductCount count is always 1. The chosen multiple travels only as the
                // popup item's countString, which is an empty string when nothing was chosen.
                count.count = 1;
                count.productId = selectedProduct.productId;
                count.rawData = selectedProduct.rawData;
                String giftConsumerType = "";
                if (null != liveGiftCount) {
                    giftConsumerType = liveGiftCount.countString;
                }
                mSendGiftListener.onSendGiftClick(count, giftConsumerType);
            }
        } else {
            startRecharge();
        }
        MethodTracer.exit(106631);
    }

    /**
     * Only starts the login flow; both onRecharge and sendGift reach it when the user is not
     * logged in.
     */
    private void startRecharge() {
        MethodTracer.enter(106618);
        LoginStarter.instance.startLogin(getContext());
        MethodTracer.exit(106618);
    }


    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(LiveGiftSelectedEvent event) {
        MethodTracer.enter(106627);
        // event.data must be a LiveGiftProduct; any other type throws ClassCastException here.
        setMultipleEnabled(((LiveGiftProduct) event.data).multiple);
        MethodTracer.exit(106627);
    }


    /**
     * Every product change resets the count to 1 and clears the chosen count before the left
     * button is toggled. The arrow is hidden for products without multiples but keeps its space.
     */
    private void setMultipleEnabled(boolean enable) {
        MethodTracer.enter(106628);
        resetMultipleNum();
        multipleLiveBtnLeft.setEnabled(enable);
        iconFontTextView.setVisibility(enable ? VISIBLE : INVISIBLE);
        MethodTracer.exit(106628);
    }

    private void resetMultipleNum() {
        MethodTracer.enter(106629);
        // Null once unbind has cleared the bound fields.
        if (txtMultipleNum != null) {
            txtMultipleNum.setText("1");
            txtMultipleNum.setTag(null);
        }
        MethodTracer.exit(106629);
    }

    /**
     * An inner class so it can read productPages and register the enclosing view as the click
     * listener.
     */
    public class GiftPagerAdapter extends ViewAdapter<LiveGiftsView> {

        public GiftPagerAdapter(List<LiveGiftsView> views) {
            super(views);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MethodTracer.enter(98028);
            LiveGiftsView liveGiftsView = (LiveGiftsView) super.instantiateItem(container, position);
            // Each time a page is created, it is refilled from productPages at the same index, so
            // it shows the lists set by the latest setProducts.
            liveGiftsView.updateProducts(position, productPages.get(position));
            liveGiftsView.setProductClickListener(FunGiftContainerView.this);
            MethodTracer.exit(98028);
            return liveGiftsView;
        }
    }

    /**
     * Implemented by the host: the send button, the receiver views and onGiftSent call these
     * methods.
     */
    public interface OnSendGiftListener {
        void onSendGiftClick(GiftProductCount product, String giftConsumerType);

        /**
         * 跳转个人主页
         */
        void onHomePageClick();

        void onSendGiftSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiveGift response);
    }
}

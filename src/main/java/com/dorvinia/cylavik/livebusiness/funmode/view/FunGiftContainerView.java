/*
 * Runs the gift panel of a live room. It shows the receiver, the coin balance, a paged grid of
 * gift products, and a count picker with a send button. setProducts restores the last selected
 * product from the seat presenter, or falls back to the presenter's default, and builds one
 * LiveGiftsView per page of eight. Tapping a product makes it the current selection, and the send
 * button checks login and balance before it hands a ProductIdCount to the OnSendGiftListener. The
 * view registers with EventBus in init, so its owner must call unregisterEventBus when done with
 * it.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.zentezo.zalnera.ZalneRaBusiness;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.routing.AppRouter;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.dorvinia.cylavik.common.base.utils.image.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.base.views.widget.springindicator.SpringIndicator;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.tracking.LiveEventTracker;
import com.dorvinia.cylavik.livebusiness.common.data.cache.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.ViewAdapter;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.funmode.component.FunSeatComponent;
import com.dorvinia.cylavik.livebusiness.live_gift.view.LiveGiftsView;
import com.dorvinia.cylavik.livebusiness.funroom.seat.holder.FunSeatPresenterHolder;
import com.dorvinia.cylavik.livebusiness.funroom.manager.FunModeManager;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftComponent;
import com.dorvinia.cylavik.livebusiness.giftpanel.GiftSelectionStore;
import com.dorvinia.cylavik.livebusiness.giftpanel.events.GiftSelectedEvent;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 房间内礼物界面
 */
public class FunGiftContainerView extends ConstraintLayout implements ICustomLayout, LiveGiftsView.OnProductClickListener {
    /**
     * Page size passed to presenter.splitProducts when the product list is cut into pager pages.
     */
    private static final int PAGE_SIZE = 8;

    @BindView(R.id.fun_gift_receiver_avatar)
    ImageView mReceiverAvatar;

    @BindView(R.id.fun_gift_receiver_name)
    TextView mReceiverName;

    @BindView(R.id.fun_gift_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.fun_gift_indicator)
    SpringIndicator mIndicator;

    @BindView(R.id.fun_gift_wallet)
    TextView mWalletView;
    //连送控件
    @BindView(R.id.txtMultipleNum)
    TextView txtMultipleNum;
    /**
     * Arrow icon on the count picker; it shows the down string while the count popup is open and
     * the up string otherwise.
     */
    @BindView(R.id.iconFont)
    IconFontTextView iconFontTextView;
    /**
     * Opens the count popup; setMultipleEnabled disables it when the selected gift has multiple
     * set to false.
     */
    @BindView(R.id.multiple_live_btn_left)
    RelativeLayout multipleLiveBtnLeft;
    @BindView(R.id.multiple_live_btn_right)
    RelativeLayout multipleLiveBtnRight;

    /**
     * Anchor that the count popup is shown against.
     */
    @BindView(R.id.fun_gift_send_btn_container)
    View multipleBtnContainer;

    /**
     * Kept by setProducts, which uses it for the default selection and the page split.
     */
    private LiveGiftComponent.IPresenter presenter;

    /**
     * Parallel to productPages: index i of giftViews displays productPages.get(i). The adapter
     * holds this same list, so setProducts clears and refills it in place, then notifies the
     * adapter.
     */
    private List<LiveGiftsView> giftViews;
    private List<List<LiveGiftProduct>> productPages;

    private PagerAdapter pagerAdapter;
    /**
     * Current gift, read by the send and recharge paths; it stays null until setProducts finds one
     * or a product is tapped.
     */
    private LiveGiftProduct selectedProduct;
    /**
     * Created lazily on the first left-button tap and reused afterwards.
     */
    private LiveMultipleGiftPopup multipleGiftPopup;
    /**
     * Set from the argument of loadReceiver, then overwritten by the id of the user that loads.
     */
    private long receiverId;

    /**
     * Each constructor funnels into init, which inflates the layout and binds the views.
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

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.container_live_fun_gift;
    }

    @OnClick({R.id.fun_gift_receiver_avatar, R.id.fun_gift_receiver_name, R.id.fun_gift_receiver_home_page})
    void goHomePage() {
        // The click is logged only when a listener is present; without one the tap does nothing.
        if (sendGiftListener != null) {
            sendGiftListener.onHomePageClick();
            UmsAgent.onEvent(getContext(), "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_USERCARD");
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating into this view before ButterKnife.bind is required, because the binding looks
        // up every id as a required view.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // Makes the panel consume touches on its own background instead of letting them reach the
        // views underneath.
        setClickable(true);
        setFocusable(true);

        giftViews = new ArrayList<>();
        productPages = new ArrayList<>();
        pagerAdapter = new GiftPagerAdapter(giftViews);

        mViewPager.setAdapter(pagerAdapter);
        // A page may be built before the selection changes on another page, so each newly shown
        // page is handed the current selectedProduct.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LiveGiftsView currentView = giftViews.get(position);
                currentView.setSelectedProduct(selectedProduct);
            }
        });
        mIndicator.setViewPager(mViewPager);
        //连送按钮
        iconFontTextView.setText(context.getResources().getString(R.string.live_multiple_gift_btn_icon_up));
        // EventBus refuses a second registration of the same subscriber, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.multiple_live_btn_left, R.id.multiple_live_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.multiple_live_btn_left:
                if (multipleGiftPopup == null) {
                    multipleGiftPopup = new LiveMultipleGiftPopup(getContext(), new LiveMultipleGiftPopup.onMultipleGiftClickListener() {
                        @Override
                        public void onItemMultipleGiftClick(LiveGiftCount liveGiftCount) {
                            if (liveGiftCount != null) {
                                // A positive count is shown as its number, and a count of zero or
                                // less shows the entry's title instead. The tag stores the whole
                                // LiveGiftCount, which the send path reads back.
                                String sendGiftText = String.valueOf(liveGiftCount.count);
                                if (liveGiftCount.count <= 0) {
                                    sendGiftText = liveGiftCount.title;
                                }
                                txtMultipleNum.setText(sendGiftText);
                                txtMultipleNum.setTag(liveGiftCount);
                            }
                        }

                        @Override
                        public void onPopDimission() {
                            // Restores the up arrow on dismissal, pairing with the down arrow set
                            // just before show.
                            iconFontTextView.setText(getContext().getResources().getString(R.string.live_multiple_gift_btn_icon_up));
                        }
                    });
                }
                iconFontTextView.setText(getContext().getResources().getString(R.string.live_multiple_gift_btn_icon_down));
                UmsAgent.onEvent(getContext(), "EVENT_LIVE_PRESENT_GIFTCOUNTLIST");
                multipleGiftPopup.show(multipleBtnContainer);
                break;
            case R.id.multiple_live_btn_right:
                //送出礼物事件
                UmsAgent.onEvent(getContext(), "EVENT_LIVE_ENTERTAINMENT_SENDGIFT_SENDOUT");
                LiveEventTracker.reportSendGift(LivePlayerHelper.getInstance().getLiveId());
                if (FunModeManager.getInstance().isFunMode()) {
                    UmsAgent.onEvent(getContext(), "EVENT_GROUP_USER_SENDGIFT");
                }
                // Not logged in leads to the login entrance. Logged in with no selected product
                // does nothing.
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    LiveGiftCount liveGiftCount = (LiveGiftCount) txtMultipleNum.getTag();
                    if (selectedProduct != null) {
                        // The count comes from the picker text, and a negative result from
                        // checkBalance means the coins do not cover count times price. The
                        // recharge dialog is shown only when the context is a BaseActivity;
                        // otherwise the tap is dropped.
                        int count = GiftSelectionStore.getSelectedCount(txtMultipleNum);
                        int balance = GiftSelectionStore.checkBalance(count, selectedProduct.price);

                        if (balance < 0) {
                            BaseActivity baseActivity = null;
                            if (getContext() instanceof BaseActivity) {
                                baseActivity = (BaseActivity) getContext();
                                String content = GiftSelectionStore.buildInsufficientMessage(getContext(), count, selectedProduct.name, balance);
                                GiftSelectionStore.showRechargeDialog(baseActivity, selectedProduct.productId, content, 7);
                            }
                        } else {
                            // The tag may be null, for example after resetMultipleCount, and
                            // sendGift then passes an empty suffix.
                            sendGift(liveGiftCount);
                        }
                    }
                } else {
                    AppRouter.AppConfigHolder.hostModuleService.loginEntranceUtilStartActivity(getContext());
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Every gift selection resets the count to 1 and enables or hides the
     * count picker according to the product's multiple flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftSelectedEvent(GiftSelectedEvent giftSelectedEvent) {
        LiveGiftProduct product = (LiveGiftProduct) giftSelectedEvent.product;
        setMultipleEnabled(product.multiple);
    }

    // 清除所有选中状态，返回与 productId 匹配的礼物
    private LiveGiftProduct findAndSelectProduct(List<LiveGiftProduct> products, long productId) {
        if (products == null || products.isEmpty()) {
            return null;
        }
        LiveGiftProduct lastSelectedProduct = null;

        for (LiveGiftProduct product : products) {
            product.isSelected = false;
            if (product.productId == productId) {
                lastSelectedProduct = product;
            }
        }
        return lastSelectedProduct;
    }

    private OnSendGiftListener sendGiftListener;

    /**
     * Pages are bound lazily: instantiateItem fills the view at a position with the productPages
     * entry at the same index and routes product taps back to this panel.
     */
    private class GiftPagerAdapter extends ViewAdapter<LiveGiftsView> {
        GiftPagerAdapter(List<LiveGiftsView> items) {
            super(items);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LiveGiftsView view = (LiveGiftsView) super.instantiateItem(container, position);
            view.setData(position, productPages.get(position));
            view.setProductClickListener(FunGiftContainerView.this);
            return view;
        }
    }

    @Override
    public void onProductSelected(int page, int position, LiveGiftProduct product) {
        // The id is also stored in the seat presenter, so a later setProducts reopens on the same
        // gift. The source value 7 matches the one passed to the recharge dialog.
        selectedProduct = product;
        //记录选中礼物请求id
        FunSeatComponent.IPresenter presenter = FunSeatPresenterHolder.getPresenter();
        if (presenter != null) {
            presenter.setLastSelectedProductId(selectedProduct.productId);
        }
        try {
            JSONObject params = new JSONObject();
            params.put("id", product.productId);
            params.put("source", 7);
            UmsAgent.onEventWithParams(getContext(), "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION", params.toString(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.fun_gift_recharge, R.id.fun_gift_wallet, R.id.fun_gift_price_icon})
    void onRecharge() {
        // Requires a session. The selected product id is passed when there is one and 0L
        // otherwise, and nothing starts if the router returns no intent.
        if (SessionManager.getSessionHelper().hasSession()) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                Intent intent = AppRouter.AppConfigHolder.hostModuleService.getRechargeActivityIntent(activity, selectedProduct != null ? selectedProduct.productId : 0L, 0);

                if (intent != null) {
                    activity.startActivity(intent);
                }
            }
        } else {
            startLogin();
        }
    }

    private void startLogin() {
        AppRouter.AppConfigHolder.hostModuleService.loginEntranceUtilStartActivity(getContext());
    }

    public void setOnSendGiftListener(OnSendGiftListener giftListener) {
        this.sendGiftListener = giftListener;
    }

    /**
     * Selection priority is the id stored in the seat presenter first, then
     * presenter.getDefaultSelectProduct, whose result is written back as the stored id. Any
     * exception is logged, which can leave the pages partly rebuilt.
     */
    public void setProducts(List<LiveGiftProduct> list, LiveGiftComponent.IPresenter presenter) {
        try {
            // Stored even when list is null, so a later call with data still has it.
            this.presenter = presenter;
            if (list == null) {
                return;
            }

            FunSeatComponent.IPresenter seatPresenter = FunSeatPresenterHolder.getPresenter();

            long lastSelectedProductId = 0L;
            if (seatPresenter != null) {
                lastSelectedProductId = seatPresenter.getLastSelectedProductId();
            }
            selectedProduct = findAndSelectProduct(list, lastSelectedProductId);
            if (selectedProduct == null) {
                selectedProduct = presenter.getDefaultSelectProduct(list);
                if (seatPresenter != null && selectedProduct != null) {
                    seatPresenter.setLastSelectedProductId(selectedProduct.productId);
                }
            }

            // findAndSelectProduct cleared every flag, so only the chosen product is marked.
            if (selectedProduct != null) {
                selectedProduct.isSelected = true;
            }

            if (productPages != null) {
                productPages.clear();
            }

            if (giftViews != null) {
                giftViews.clear();
            }

            // Both lists were cleared above, so the rebuild creates exactly one view per page.
            productPages.addAll(presenter.splitProducts(list, PAGE_SIZE));
            int pageCount = productPages.size();

            for (int i = 0; i < pageCount; i++) {
                LiveGiftsView giftsView = new LiveGiftsView(getContext());
                giftsView.setSelectedProduct(selectedProduct);
                giftViews.add(giftsView);
            }

            // The adapter must learn the new page count before setCurrentItem and before the
            // indicator re-reads the pager.
            pagerAdapter.notifyDataSetChanged();

            if (giftViews.size() > 0) {
                mViewPager.setCurrentItem(0);
            }

            // With 0 or 1 page the indicator stays invisible but keeps its space. Re-attaching it
            // picks up the new page count.
            mIndicator.setVisibility(giftViews.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
            mIndicator.setViewPager(mViewPager);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void loadReceiver(long userId, long receiverId) {
        this.receiverId = receiverId;
        // The callback updates the header only for a non-null user, so a failed load leaves the
        // previous receiver on screen.
        LiveUserCache.getInstance().loadUser(userId, receiverId, new BaseCallback<LiveUser>() {
            @Override
            public void onResponse(LiveUser liveUser) {
                if (liveUser != null) {
                    setReceiver(liveUser);
                }
            }
        });
    }

    private void setReceiver(@NonNull LiveUser receiver) {
        receiverId = receiver.id;

        mReceiverName.setText(receiver.name);

        // The portrait is center-cropped into a circle, with the default cover shown until it
        // loads.
        ImageLoaderHolder.getLoader()
                .load(receiver.portrait)
                .centerCrop()
                .circle()
                .placeholder(R.drawable.default_user_cover)
                .into(mReceiverAvatar);
    }

    public void setWallet(Wallet wallet) {
        // A null wallet blanks the text, whereas setWalletCoin shows 0 instead.
        if (null != wallet) {
            mWalletView.setText(String.valueOf(wallet.coin));
        } else {
            mWalletView.setText("");
        }
    }

    public void onGiftSent(LZLiveBusinessPtlbuf.ResponseLiveGiveGift response) {
        // The listener is notified before the balance refresh, and the wallet is replaced only
        // when the response carries one.
        if (null != sendGiftListener) {
            sendGiftListener.onSendGiftSuccess(response);
        }
        if (response.hasWallet()) {
            setWallet(new Wallet(response.getWallet()));
        }
    }

    public void onLuckyGiftSent(ZalneRaBusiness.ResponseLiveGiveLuckeyGift responseLiveGiveLuckeyGift) {
    }


    public void onPPGiftSent(ZalneRaBusiness.ResponsePPSendGift response) {
        // Only the balance is refreshed; no listener callback is made for this response.
        if (response.hasWallet()) {
            setWallet(new Wallet(response.getWallet()));
        }
    }


    /**
     * Callbacks the host implements: a send request with its count suffix, a confirmed send, and a
     * tap on the receiver's profile.
     */
    public interface OnSendGiftListener {
        void onSendGiftClick(ProductIdCount product, String suffix);

        void onSendGiftSuccess(LZLiveBusinessPtlbuf.ResponseLiveGiveGift response);

        void onHomePageClick();


    }

    /**
     * Must be called by the owner when the panel goes away; otherwise EventBus keeps a reference
     * to this view.
     */
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onSeatClosed() {
        // Shows the off-seat toast, then finishes the host activity when the context is one.
        ToastUtils.showToast(getContext(), R.string.live_fun_gift_off_seat);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void onReset() {
    }

    private void setMultipleEnabled(boolean enable) {
        // Every toggle starts the count back at 1. INVISIBLE keeps the arrow's layout space.
        resetMultipleCount();
        multipleLiveBtnLeft.setEnabled(enable);
        iconFontTextView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }


    private void resetMultipleCount() {
        if (txtMultipleNum != null) {
            // Text "1" with a null tag is the default state that the send path understands.
            txtMultipleNum.setText("1");
            txtMultipleNum.setTag(null);
        }
    }

    public void setWalletCoin(Wallet wallet) {
        // Tolerates an unbound text view and shows 0 for a null wallet.
        if (mWalletView != null) {
            mWalletView.setText(String.valueOf(wallet != null ? wallet.coin : 0));
        }
    }

    private void sendGift(LiveGiftCount liveGiftCount) {
        // Needs a positive user id, otherwise the login entrance is opened. The callers check
        // selectedProduct beforehand, so it is not null here.
        if (SessionManager.getSessionHelper().getUserId() > 0) {
            if (sendGiftListener != null) {
                ProductIdCount sendGift = new ProductIdCount();
                // The count field is always 1; the count picked by the user travels only as the
                // countString suffix.
                sendGift.count = 1;
                sendGift.productId = selectedProduct.productId;
                sendGift.rawData = selectedProduct.rawData;
                String sendGiftText = liveGiftCount != null ? liveGiftCount.countString : "";
                sendGiftListener.onSendGiftClick(sendGift, sendGiftText);
            }
        } else {
            startLogin();
        }
    }

}

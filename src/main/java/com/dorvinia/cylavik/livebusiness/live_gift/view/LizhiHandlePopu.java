package com.dorvinia.cylavik.livebusiness.live_gift.view;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.springindicator.LZSpringIndicator;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;
import com.zentezo.hy.live.service.LiveLanvoTixServiceManager;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.OnLiveGiftInteractItemActionListener;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.LiveOnSendGiftButtonClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.OnLiveGiftParcelItemClickListener;
import com.dorvinia.cylavik.livebusiness.live_gift.manager.internal.LiveNewUserWelfareManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.AllGiftUserAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftViewPagerAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import base.stat.event.EventReporter;
import base.core.common.log.debug.ErrorLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import base.lib.live.common.action.ActionHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiHandlePopu
        implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener, LiveGiftActivityContract.IView,LiveLuckyGiftContract.IView , ILizhiHandlePopuService {

    public Context context;
    public ViewGroup rootView;

    public class PopupDecorView extends FrameLayout
    {
        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {

            // MethodTracer.begin and end take the same id on every exit path. Any new early return
            // must call end first, or the pair stays open.
            MethodTracer.begin(92746);

            // Only the back key is intercepted. Every other key goes to the normal frame dispatch
            // unchanged.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                // 返回键抬起时优先关闭弹窗
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissPopu(null)) {
                        MethodTracer.end(92746);
                        return true;
                    }
                }

                // Normal dispatch gets the back key on ACTION_DOWN, and on ACTION_UP when
                // dismissPopu returns false, so the host still handles back when nothing was
                // closed.
                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTracer.end(92746);
                return dispatchKeyEvent;
            } else {

                boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
                MethodTracer.end(92746);
                return dispatchKeyEvent;

            }

        }

        public PopupDecorView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PopupDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    public interface OnLizhiHandlePopuListenter
    {
        void onShowResult(boolean success);
    }

    public static final int MAX_TAB_COUNT = 7;
    public static final long NO_ROOM_ID = -10086L;
    public static final int SPAN_COUNT = 8;
    public static final int COLUMN_COUNT = 4;
    public static final String LOG_TAG = "LizhiHandlePopu";
    public static final String PANDORA_BOX_TYPE = "pandora-box";
    public static boolean staticFlag;
    public static final String TREASURE_BOX_TYPE = "treasure_box";
    public static final String GIFT_TYPE = "gift";
    public ImageView arrowImage;
    public ViewStub contentStub;
    public OnLizhiHandlePopuListenter listener;
    public int groupCount;
    public JSONObject extraJson;
    public SVGAImageView giftSvgaView;
    public RelativeLayout sendLayout;
    public SVGAImageView boxSvgaView;
    public RelativeLayout anchorLayout;
    public LiveOnSendGiftButtonClickListener sendGiftButtonClickListener;
    public AllGiftUserAdapter allGiftUserAdapter;
    public LinearLayout bottomLayout;
    public AVLoadingIndicatorView loadingView;
    public LiveMultipleGiftPopup multipleGiftPopup;
    public View refreshView;
    public TextView countTextView;
    public LZSpringIndicator springIndicator;
    public IconFontTextView iconFontView;
    public ViewPager viewPager;
    public Button sendButton;
    public ImageView closeImage;
    public IconFontTextView closeIconView;
    public long lastClickTime;
    public int pageCount;
    public TabLayout giftTabLayout;
    public LiveGiftProductsContract.IPresenter giftProductsPresenter;
    public long targetUserId;
    public long liveId;
    public LiveParcelProductsContract.IPresenter parcelProductsPresenter;
    public LiveLuckyGiftContract.IPresenter luckyGiftPresenter;
    public LiveGiftActivityContract.IPresenter activityPresenter;
    public LiveBoxGiftTipDialog boxTipDialog;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public int popupHeight;
    public base.lib.panel.data.flow.gift.core.PanelHelper panelHelper;
    public RelativeLayout boxBottomLayout;
    public RelativeLayout allGiftLayout;
    public TextView boxCountText;
    public TextView boxTimeText;
    public LivBoxGiftCountinfoLayout boxCountInfoLayout;
    public LiveBoxGiftPopWindow boxGiftPopWindow;
    public GiftViewPagerAdapter giftPagerAdapter;
    public LiveGiftProduct selectedGiftProduct;
    public LiveGiftGroup selectedGiftGroup;
    public LiveGiftGroup lastGiftGroup;
    public LiveParcelProduct selectedParcelProduct;
    public LiveGiftGroup currentGiftGroup;
    public LiveInteractProduct selectedInteractProduct;
    public List<LiveGiftGroup> giftGroups;
    public long homePageUserId;
    public TextView nameView;
    public long selectedUserId;
    public IconFontTextView arrowIconView;
    public long interactGroupId;
    public TextView priceView;
    public PopupDecorView decorView;
    public IconFontTextView refreshIconView;
    public TextView tipTextView;
    public LiveNewUserWelfareManager newUserWelfareManager;
    public View contentView;
    public String actionString;
    public String extraString;
    public int comboCount;
    public View emptyStateView;
    public long remainTime;
    public TextView titleTextView;
    public LinearLayout comboContainer;
    public int tabItemCount;
    public LinearLayout comboLayout;
    public View dividerView;
    public ImageView coverImage;
    public View maskView;
    public TextView userNameText;
    public TextView userDescText;
    public CircleImageView avatarImage;
    public TabLayout tabLayout;
    public TextView allGiftNameText;
    public ScrollableViewPager scrollPager;
    public TextView allGiftCountText;
    public GiftAndServiceViewAdapter giftAndServiceAdapter;
    public ShapeTvTextView sendTextView;
    public View serviceView;
    public String reportSource;
    public boolean autoSelectFirst;
    public LizhiHandleServicePop servicePop;
    public RelativeLayout userListLayout;
    public RecyclerView userRecyclerView;
    public ShapeTvTextView chooseAllButton;
    public View userListView;
    public long emptyPageGroupId = -1L;
    public int tabIndex = -1;
    public int lastPosition = 0;
    public int currentPosition = 0;
    public List<View> tabViews = new LinkedList<>();
    public List<String> tabTitles = new LinkedList<>();
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();
    public List<String> nameList = new LinkedList<>();
    public int defaultTab = 0;
    public int preloadPageCount = 3;
    public volatile int loadState = 0;
    public long lastDismissTime = 0L;
    public boolean forceSelection = false;
    public boolean firstOpen = true;
    public boolean anyRedPointShown = false;
    public boolean exposurePending = false;
    public AtomicInteger listLoadFlag = new AtomicInteger(0);
    public boolean boxMode = false;
    public boolean boxRedPointShown = false;
    public boolean noCheck = false;
    public Set<Long> exposedInteractIds = new HashSet<>();
    public List<LiveInteractProduct> pendingInteractProducts = new ArrayList<>();
    public int maxBoxHeight = 150;
    public int defaultApplied = 0;
    public int lastProcessedPosition = 0;
    public int pendingTab = -1;
    public int defaultPosition = 0;
    public int currentTabIndex = 0;
    public Map<Long, List<Integer>> groupPageMap = new HashMap<>();
    public int currentPage = 0;
    public int lastSelectedTabIndex = 0;
    public volatile boolean updatingTab = false;
    public volatile boolean tabSwitching = false;
    public volatile boolean dismissing = false;
    public volatile boolean interactSending = false;

    // 礼物或背包道具的点击
    public OnLiveGiftParcelItemClickListener parcelItemClickListener = new OnLiveGiftParcelItemClickListener() {
        @Override
        public void onClickItem(Object data) {

            MethodTracer.begin(85778);
            if (data instanceof LiveGiftProduct)
            {
                LizhiHandlePopu popu = LizhiHandlePopu.this;
                LiveGiftProduct giftProduct = (LiveGiftProduct) data;
                // This runs for every gift click, before the branch decides whether the popup
                // closes.
                LizhiHandlePopu.updateGiftProduct(popu, giftProduct, true);
                if (LizhiHandlePopu.canSelectGiftProduct(LizhiHandlePopu.this, giftProduct))
                {
                    // A product accepted by canSelectGiftProduct never reaches tryGiftProduct, so
                    // it is reported only as a tacit click. In both action branches the popup is
                    // dismissed before the action is handled.
                    LizhiHandlePopu.this.dismissPopu(null);
                    ActionHandler.handle(giftProduct.action, LizhiHandlePopu.getContext(LizhiHandlePopu.this));
                    base.lib.live.gift.buried.point.event.GiftActionReporter.reportTacitAction(giftProduct.action);
                    LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                            .reportTacitGiftClick(String.valueOf(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this)));
                }  else if (LizhiHandlePopu.tryGiftProduct(LizhiHandlePopu.this, giftProduct))
                {
                    LizhiHandlePopu.this.dismissPopu(null);
                    ActionHandler.handle(giftProduct.action, LizhiHandlePopu.getContext(LizhiHandlePopu.this));
                    base.lib.live.gift.buried.point.event.GiftActionReporter.reportAiAction(giftProduct.action);
                    LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                            .reportAIGiftClick(String.valueOf(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this)));
                }
                else
                {
                    // Only this branch keeps the popup open.
                    LizhiHandlePopu.selectGiftProductOf(LizhiHandlePopu.this, giftProduct);
                }

                // 点击埋点
                if (LizhiHandlePopu.isFirstOpen(LizhiHandlePopu.this))
                {
                    if (LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this) != null)
                    {
                        try
                        {
                            // put replaces a productId left by an earlier click, so the shared
                            // extraJson always carries the latest product.
                            LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this)
                                    .put("productId", LizhiHandlePopu.getPendingGift(LizhiHandlePopu.this).productId);
                            EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this),
                                    "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                                    LizhiHandlePopu.getExtraJson(LizhiHandlePopu.this).toString() , 1);
                        } catch (JSONException e)
                        {
                            // A JSONException drops only this event; the selection or action above
                            // has already happened.
                            e.printStackTrace();
                        }

                    }

                }
                else
                {
                    EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this),
                            "EVENT_RANK_PRESENT_LIZHI_CLICK_OPTION",
                            base.core.common.report.gift.data.json.ClickEventBuilder.build(
                                    LizhiHandlePopu.getActionString(LizhiHandlePopu.this),
                                    LizhiHandlePopu.getSourceType(LizhiHandlePopu.this),
                                    LizhiHandlePopu.getPendingGift(LizhiHandlePopu.this).productId,
                                    LizhiHandlePopu.getTabIndex(LizhiHandlePopu.this)), 1);
                }
            }
            else if (data instanceof LiveParcelProduct)
            {
                // Parcel clicks only select the item. No click event is reported for them.
                LizhiHandlePopu.selectParcelProduct(LizhiHandlePopu.this, (LiveParcelProduct) data);
            }
            MethodTracer.end(85778);
        }
    };

    public OnLiveGiftInteractItemActionListener interactItemListener
            = new OnLiveGiftInteractItemActionListener()
    {
        @Override
        public void onClickItem(@Nullable LiveInteractProduct product)
        {

            MethodTracer.begin(110745);
            // A null product is ignored without touching the selection.
            if (product == null)
            {
                MethodTracer.end(110745);
                return;
            }

            // getSelectedTabPosition is -1 when no tab is selected, and getTabAt then returns
            // null, which is handled below.
            TabLayout.Tab currentTab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
                    .getTabAt(LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition());
            if (currentTab == null)
            {
                MethodTracer.end(110745);
                return;
            }

            Object tagObj = currentTab.getTag();
            if (tagObj instanceof LiveGiftGroup)
            {
                LiveGiftGroup group = (LiveGiftGroup) tagObj;
                // The interact group is recognised by comparing its title with this localized
                // string. A group whose title differs from the resource text never receives
                // interact selections.
                String interactTitle = LizhiHandlePopu.getContext(LizhiHandlePopu.this).getResources()
                        .getString(R.string.live_interact_tab_title);
                // 只有当前处于互动分组时才响应
                if (group.title != null && group.title.equals(interactTitle))
                {
                    LizhiHandlePopu.setInteractProduct(LizhiHandlePopu.this, product);
                    LizhiHandlePopu.refreshDecor(LizhiHandlePopu.this);
                }
            }
            MethodTracer.end(110745);

        }

        @Override
        public void onItemExpose(int position, @Nullable LiveInteractProduct product)
        {

            MethodTracer.begin(110746);
            // Exposure is reported only while getSelectedGroupId equals getLastGroupId. Otherwise
            // products are queued for later.
            if (LizhiHandlePopu.getSelectedGroupId(LizhiHandlePopu.this)
                    == LizhiHandlePopu.getLastGroupId(LizhiHandlePopu.this))
            {

                // If the ids match but getCurrentGroup is null, the product is dropped: it is
                // neither reported nor queued.
                if (LizhiHandlePopu.getCurrentGroup(LizhiHandlePopu.this) != null )
                {
                    // 每个互动礼物只曝光一次
                    if (product != null
                            && !LizhiHandlePopu.getPendingProductIds(LizhiHandlePopu.this).contains(product.interactId))
                    {
                        LizhiHandlePopu.getPendingProductIds(LizhiHandlePopu.this).add(product.interactId);
                        LiveLanvoTixServiceManager.getInstance().getGiftReporter()
                                .interactGiftElementExposure(LizhiHandlePopu.getLiveId(LizhiHandlePopu.this),
                                product.isFreeGift,String.valueOf(product.giftId));
                    }
                }

            }
            else
            {

                // 分组未就绪时先缓存，稍后再上报
                if (product != null)
                {
                    // This queue has no duplicate check, so the same product can be queued several
                    // times while the group is not ready. The once-only filter applies only on the
                    // reporting path above.
                    LizhiHandlePopu.getInteractProducts(LizhiHandlePopu.this).add(product);
                }

            }
            MethodTracer.end(110746);

        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Reports a switch to the given tab's group. A null tab or a tag-less tab reports nothing.
        private void reportGroupSwitch(TabLayout.Tab newTab) {
            MethodTracer.begin(101207);
            if (newTab != null && newTab.getTag() != null)
            {
                try
                {

                    // A tag that is not a LiveGiftGroup throws ClassCastException here. The catch
                    // below only logs it, and no event is sent.
                    LiveGiftGroup group = (LiveGiftGroup) newTab.getTag();
                    JSONObject extraObj = new JSONObject();
                    extraObj.put("groupId", group.groupId);

                    // When isGiftLoaded is true, interactSending is cleared and only the Spider
                    // event is sent. Even that is sent only when the pager sits at
                    // getPendingCount. The slide event is not sent on this path.
                    if (LizhiHandlePopu.isGiftLoaded(LizhiHandlePopu.this))
                    {

                        LizhiHandlePopu.setInteractSending(LizhiHandlePopu.this, false);
                        if (LizhiHandlePopu.getScrollPager(LizhiHandlePopu.this) != null
                                && LizhiHandlePopu.getScrollPager(LizhiHandlePopu.this).getCurrentItem()
                                == LizhiHandlePopu.getPendingCount(LizhiHandlePopu.this))
                        {
                            // groupId goes in through %s as a quoted string value, so groupId 12
                            // gives {"source": "12"}.
                            SpiderLanvoTixManager.getInstance().reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                    new JSONObject(String.format(
                                    Locale.CHINA, "{\"source\": \"%s\"}", group.groupId)), false);
                        }

                    }
                    else
                    {

                        // When isGiftLoaded is false, both the slide event and the Spider event
                        // are sent.
                        EventReporter.onEvent(LizhiHandlePopu.getContext(LizhiHandlePopu.this)
                                , "EVENT_LIVE_PRESENT_GIFTGROUPS_SLIDE",
                                extraObj.toString());

                        SpiderLanvoTixManager.getInstance().reportEvent("EVENT_LIVE_PRESENT_GIFTGROUPS",
                                new JSONObject(String.format(
                                Locale.CHINA,
                                "{\"source\": \"%s\"}", group.groupId)), false);

                    }

                }
                catch (Exception e)
                {
                    // Any failure here is only logged, so paging and tab selection continue.
                    ErrorLogger.log(e);
                }

            }
            MethodTracer.end(101207);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MethodTracer.begin(101206);
            // The spring indicator gets the pager callbacks forwarded by hand. Its exceptions are
            // swallowed so a faulty indicator cannot break paging.
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    try
                    {
                        listener.onPageScrollStateChanged(state);
                    }
                    catch (Exception ignored)
                    {

                    }

                }
            }
            MethodTracer.end(101206);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            MethodTracer.begin(101204);
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    // 指示器只显示当前分组内的页码
                    List<Integer> slots = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getGroupPagePositions(position);
                    // A null or empty page list means the indicator is not moved.
                    if (slots != null && slots.size() > 0)
                    {
                        // Maps the pager position to an index inside its group. For example, if
                        // the group owns pages [4, 5, 6], position 5 becomes 1. indexOf gives -1
                        // when the position is missing, and that -1 is forwarded as is.
                        int i = slots.indexOf(position);
                        try
                        {
                            listener.onPageScrolled(i, positionOffset, positionOffsetPx);
                        }
                        catch (Exception ignored)
                        {

                        }
                    }
                }
            }
            MethodTracer.end(101204);

        }

        @Override
        public void onPageSelected(int i) {
            MethodTracer.begin(101205);
            if (LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null)
            {
                ViewPager.SimpleOnPageChangeListener listener = LizhiHandlePopu.getSpringIndicator(LizhiHandlePopu.this)
                        .getOnPageChangeListener();
                if (listener != null)
                {
                    List<Integer> slots = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getGroupPagePositions(i);
                    if (slots != null && slots.size() > 0)
                    {
                        // Same mapping as in onPageScrolled, so the indicator's selected dot
                        // matches its scroll offset.
                        int index = slots.indexOf(i);
                        try
                        {
                            listener.onPageSelected(index);
                        }
                        catch (Exception ignored)
                        {

                        }
                    }
                }
            }

            Logz.i(LOG_TAG).d("onPageSelected：----------------------- 开始 -----------------------");

            LizhiHandlePopu popu = LizhiHandlePopu.this;
            // The logs below label getRequestCount as lastPosition and getRetryCount as
            // currentPosition. setSourceStep receives getRetryCount before setSelectedCount
            // records i.
            LizhiHandlePopu.setSourceStep(popu, LizhiHandlePopu.getRetryCount(popu));

            LizhiHandlePopu.setSelectedCount(LizhiHandlePopu.this, i);
            // While loading, only the flags are reset and the tab is not synced to the page.
            if (LizhiHandlePopu.isLoading(LizhiHandlePopu.this))
            {
                LizhiHandlePopu popu1 = LizhiHandlePopu.this;
                LizhiHandlePopu.setSourceStep(popu1, LizhiHandlePopu.getRetryCount(popu1));
                LizhiHandlePopu.setUpdatingTab(LizhiHandlePopu.this, false);
                MethodTracer.end(101205);
                return;
            }

            // This branch is logged as the first positioning. It clears tabSwitching and skips tab
            // sync, so a programmatic first jump does not report a group switch.
            if (LizhiHandlePopu.isRecharging(LizhiHandlePopu.this))
            {
                LizhiHandlePopu popu1 = LizhiHandlePopu.this;
                LizhiHandlePopu.setSourceStep(popu1, LizhiHandlePopu.getRetryCount(popu1));
                LizhiHandlePopu.setTabSwitching(LizhiHandlePopu.this, false);
                Logz.i(LOG_TAG).d("onPageSelected：首次定位");
                MethodTracer.end(101205);
                return;
            }

            Logz.i(LOG_TAG).d("onPageSelected：lastPosition=%s， currentPosition=%s",
                    LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                    LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));

            // If both positions are equal there is nothing to sync.
            if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this) == LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
            {
                MethodTracer.end(101205);
                return;
            }

            // 翻页跨越了分组时，同步切换tab
            if (LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this) != null
                    && LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                    .isGroupChanged(LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                    LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this)))
            {
                Logz.i(LOG_TAG).d(
                        "onPageSelected：" + " - tab切换" + " - lastPosition=%s，" + " currentPosition%s",
                        LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                        LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));

                int selectedTabIndex = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getSelectedTabPosition();
                int slideInteractTabIndex = 0;

                // Equal positions returned above, so exactly one branch below assigns the index. A
                // jump of more than one page asks the adapter for the tab of the new page. A
                // one-page move steps to the next or previous tab.
                if (Math.abs(LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this)
                        - LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)) > 1)
                {
                    slideInteractTabIndex = LizhiHandlePopu.getGiftPagerAdapter(LizhiHandlePopu.this)
                            .getTabPosition(LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this));
                }
                else if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)
                        < LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
                {
                    slideInteractTabIndex = selectedTabIndex + 1;

                }
                else if (LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this)
                        > LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this))
                {
                    slideInteractTabIndex = selectedTabIndex - 1;
                }

                // Clamps the index to the tab range. With 4 tabs and tab 3 selected, a forward
                // step gives 4, which becomes 3.
                if (slideInteractTabIndex > LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount() - 1)
                {
                    slideInteractTabIndex = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this).getTabCount() - 1;
                }
                if (slideInteractTabIndex < 0)
                {
                    slideInteractTabIndex = 0;
                }

                TabLayout.Tab slideInteractTab = LizhiHandlePopu.getTabLayout(LizhiHandlePopu.this)
                        .getTabAt(slideInteractTabIndex);
                // The switch is reported before select() so the event reflects the target tab even
                // if selecting triggers further callbacks. applySelectedTab then runs on the same
                // tab.
                reportGroupSwitch(slideInteractTab);
                slideInteractTab.select();
                LizhiHandlePopu.applySelectedTab(LizhiHandlePopu.this, slideInteractTab);

                Logz.i(LOG_TAG).d("tab switch, " + "lastPosition=%d, " + "currentPosition=%d, "
                        + "lastTabPosition=%d, "
                        + "newTabPosition=%d", LizhiHandlePopu.getRequestCount(LizhiHandlePopu.this),
                        LizhiHandlePopu.getRetryCount(LizhiHandlePopu.this), selectedTabIndex,
                        slideInteractTabIndex);

            }
            Logz.i(LOG_TAG).d("onPageSelected：----------------------- 结束 -----------------------");
            MethodTracer.end(101205);

        }
    };
}

package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftGroup;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.LizhiHandleServicePop;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveMultipleGiftPopup;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.LiveBoxGiftTipDialog;
import com.dorvinia.cylavik.livebusiness.live_gift.listener.ILizhiHandlePopuService;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftActivityContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveGiftProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveLuckyGiftContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveParcelProductsContract;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.adapter.GiftAndServiceViewAdapter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import core.analytics.event.EventTracker;
import core.platform.app.common.service.module.ActionDispatcher;
import core.platform.app.common.ui.shape.ShapeDrawableFactory;
import core.platform.monitor.runtime.behavior.click.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.sdk.common.lang.util.DebugLog;
import core.sdk.common.lang.util.ResourceStringHelper;
import core.sdk.common.lang.util.StringUtils;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiHandlePopu implements ITNetSceneEnd, LiveGiftProductsContract.IView, LiveParcelProductsContract.IView,
        View.OnClickListener,
        LiveGiftActivityContract.IView, LiveLuckyGiftContract.IView, ILizhiHandlePopuService {
    public CircleImageView avatarImage;
    public View animatedView;

    public TextView nameView;
    public ImageView guideImage;
    public Context context;
    public ViewGroup parentView;
    public View contentView;
    public RelativeLayout anchorLayout;
    public LinearLayout bottomLayout;
    public GiftAndServiceViewAdapter serviceAdapter;
    public IconFontTextView iconFontView;
    public RelativeLayout bottomBar;
    public TextView priceView;
    public IconFontTextView backIcon;
    public View contentView2;
    public LizhiHandleServicePop servicePop;
    public int firstTabPosition = 0;
    public List<View> tabViews = new LinkedList<>();
    public List<String> tabTitles = new LinkedList<>();
    public List<Integer> idList = new LinkedList<>();
    public List<Boolean> checkedList = new LinkedList<>();
    public List<String> nameList = new LinkedList<>();
    public boolean autoSelectFirst = true;
    public boolean forceSelection = false;


    public TextView countTextView;
    public LiveGiftProductsContract.IPresenter giftPresenter;
    public TextView coinText, balanceTextView;
    public PopupDecorView decorView;
    public View backgroundView;
    public Button sendButton;

    public boolean anyRedPointShown = false;

    public LiveParcelProduct parcelProduct;

    public long selectedProductId;
    public long selectedGroupId;
    public long targetUserId;
    public long homePageUserId;

    public LiveMultipleGiftPopup multipleGiftPopup;
    public OnLizhiHandlePopuListenter listener;

    public LiveParcelProductsContract.IPresenter parcelPresenter;

    public int currentPageIndex;

    public LiveBoxGiftTipDialog boxTipDialog;
    public boolean firstOpen;

    public LiveInteractProduct interactProduct;
    public int pagePosition = 0;

    /**
     * This ViewPager exists only to drive a tab's page indicator. getCurrentItem just wraps the
     * superclass call with tracing.
     */
    public static class BridgeViewPager extends ViewPager {


        public BridgeViewPager(Context context) {
            super(context);
        }

        @Override
        public int getCurrentItem() {
            MethodTracer.enter(107749);
            int currentItem = super.getCurrentItem();
            MethodTracer.exit(107749);
            return currentItem;
        }

        /**
         * The page count is set from outside and starts at 0. A page matches its key object by
         * equals().
         */
        public static class CountPagerAdapter extends PagerAdapter {
            public int count;

            public CountPagerAdapter() {
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                MethodTracer.enter(104484);
                boolean equals = view.equals(o);
                MethodTracer.exit(104484);
                return equals;
            }
        }
    }


    /**
     * This handles taps on a custom tab view. The view must carry an Integer under
     * R.id.live_tab_index, because unboxing a missing tag throws.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.enter(98830);
            // elapsedRealtime is monotonic, so the handling time passed to recordClick is not
            // changed by wall-clock adjustments.
            long currentTimeMillis = SystemClock.elapsedRealtime();
            int intValue = (int) view.getTag(R.id.live_tab_index);
            TabLayout.Tab tabAt = getTabLayout(LizhiHandlePopu.this).getTabAt(intValue);
            if (tabAt != null) {
                // The tab tag must be a LiveGiftGroup. Its groupId is sent as a string in both
                // analytics events.
                String str = "" + ((LiveGiftGroup) tabAt.getTag()).groupId;
                EventTracker.onEvent(getContext(LizhiHandlePopu.this), "EVENT_LIVE_ITEMPANEL_PANEL_CLICK",
                              String.format(Locale.CHINA, "{\"groupId\": \"%s\"}", str));
                // A malformed payload is only logged, so the tab still gets selected.
                try {
                    SpiderLanvoTixManager.getInstance().reportEvent(
                            "EVENT_LIVE_PRESENT_GIFTGROUPS",
                            new JSONObject(String.format(Locale.CHINA, "{\"source\": \"%s\"}", str)),
                            false);
                } catch (JSONException e) {
                    Logz.error(e);
                }

                // The click flag must be set before select(). onTabSelected reads it to choose the
                // group's first page.
                setTabClicked(LizhiHandlePopu.this, true);
                tabAt.select();
                refreshTabView(LizhiHandlePopu.this);
            }
            AppExitHelper.recordClick(view, SystemClock.elapsedRealtime() - currentTimeMillis, 0);
            MethodTracer.exit(98830);
        }
    };
    /**
     * This is the delay in ms before the deferred product selection runs. It is 150 when a page is
     * known and 1500 when it is not.
     */
    public int selectDelay = 150;


    public int selectedPageIndex = 0;
    /**
     * lastProcessedPosition is only stored and read through its static accessor in this class.
     */
    public int lastProcessedPosition = 0;
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            MethodTracer.enter(100159);
            // The escaped log strings are kept as they are. Note that the tab tag is cast to
            // LiveGiftGroup here, before the adapter null check.
            Logz.tag("LizhiHandlePopu").d(
                    "onTabSelected\uFF1A===================== \u5F00\u59CB ===========================");
            Logz.tag("LizhiHandlePopu")
                    .d("onTabSelected\uFF1Atab \u9009\u4E2D\uFF0ClastPosition=%s\uFF0C currentPosition=%s",
                       getLastPosition(LizhiHandlePopu.this),
                       getCurrentPosition(LizhiHandlePopu.this));
            Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1Atab \u9009\u4E2D\uFF0Ctitle=" + ((LiveGiftGroup) tab.getTag()));

            // With no gift pager adapter, none of the layout, page or product updates happen. Only
            // the log lines run.
            if (getGiftPagerAdapter(LizhiHandlePopu.this) != null) {
                final LiveGiftGroup liveParcelGroupForAppend = (LiveGiftGroup) tab.getTag();
                getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                getBottomLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                // Group -10086 is handled as the parcel tab. An empty parcel list disables the
                // panel and hides the anchor row, so no item can be picked on an empty tab.
                if (liveParcelGroupForAppend.groupId == -10086) {// 包裹tab
                    Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u5305\u88F9");
                    setParcelSelected(LizhiHandlePopu.this, true);
                    List<LiveParcelProduct> parcels = liveParcelGroupForAppend.parcels;
                    if (parcels == null || parcels.size() == 0) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u7A7A\u5305\u88F9");
                        applyPanelEnabled(LizhiHandlePopu.this, false);
                        updateViewState(LizhiHandlePopu.this, false, false);
                        getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                    }
                } else if (liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)) {
                    setParcelSelected(LizhiHandlePopu.this, false);
                    getBottomLayout(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                    getAnchorLayout(LizhiHandlePopu.this).setVisibility(View.GONE);
                    refreshServiceView(LizhiHandlePopu.this);
                } else {
                    setParcelSelected(LizhiHandlePopu.this, false);
                }
                // These run before the page is picked below, so the position and send source
                // already match the new group when the pager moves.
                setPosition(liveParcelGroupForAppend.groupId);
                updateSendSource(liveParcelGroupForAppend.title);

                syncSelectedTab(LizhiHandlePopu.this, tab);
                Logz.tag("LizhiHandlePopu").d("TabLayout 回调 - liveParcelGroupForAppend = "
                                                    + liveParcelGroupForAppend.toString());

                onTabClick(LizhiHandlePopu.this, tab);

                // This is the pager page to jump to, or -1 when the group has no pages. Later, -1
                // picks the default index and the longer 1500 ms delay instead of 150 ms.
                final int needSelectedPosition;
                List<Integer> positions = getGiftPagerAdapter(LizhiHandlePopu.this)
                        .getPagePositions(liveParcelGroupForAppend.groupId);
                if (positions != null && positions.size() > 0) {
                    // The first selection after opening uses the default position once. After
                    // that, clicks and swipes decide.
                    if (isFirstLocate(LizhiHandlePopu.this)) {
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A\u9996\u6B21\u5B9A\u4F4D");
                        setFirstLocate(LizhiHandlePopu.this, false);

                        needSelectedPosition = getDefaultPosition(LizhiHandlePopu.this);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A默认赋值 - needSelectedPosition=%s", needSelectedPosition);


                    } else if (isTabClicked(LizhiHandlePopu.this)) {// 点击
                        // A tap on a tab always lands on the group's first page. The click flag is
                        // set by tabClickListener before it calls select().
                        needSelectedPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A点击赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else if (getLastPosition(LizhiHandlePopu.this) < getCurrentPosition(LizhiHandlePopu.this)) {// 左切换
                        needSelectedPosition = positions.get(0);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A左切换赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else if (getLastPosition(LizhiHandlePopu.this) > getCurrentPosition(LizhiHandlePopu.this)) {// 右切换
                        needSelectedPosition = positions.get(positions.size() - 1);
                        Logz.tag("LizhiHandlePopu")
                                .d("onTabSelected\uFF1A右切换赋值 - needSelectedPosition=%s", needSelectedPosition);
                    } else {
                        // When the last and current positions are equal, the page comes from
                        // locating the selected group id. The current position is then read after
                        // locateGroup has run.
                        Logz.tag("LizhiHandlePopu")
                                .d(" 首次打开礼物面板：mSelectGroupId=%s", getSelectGroupId(LizhiHandlePopu.this));
                        locateGroup(LizhiHandlePopu.this, getSelectGroupId(LizhiHandlePopu.this));
                        needSelectedPosition = getCurrentPosition(LizhiHandlePopu.this);
                        Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1A首次打开礼物面板 - needSelectedPosition=%s", needSelectedPosition);
                    }
                    if (needSelectedPosition != -1) {
                        if (getGiftViewPager(LizhiHandlePopu.this) != null) {
                            Logz.tag("LizhiHandlePopu").d("onTabSelected\uFF1AneedSelectedPosition=%s", needSelectedPosition);
                            getGiftViewPager(LizhiHandlePopu.this).setCurrentItem(needSelectedPosition);
                        }
                    }
                } else {
                    needSelectedPosition = -1;
                }


                // Each tab owns a small BridgeViewPager whose only job is to feed the page
                // indicator. Its adapter count is set to the number of pages in this group.
                if (positions != null && positions.size() > 0) {
                    View tabView = tab.getCustomView();
                    // The tag must hold a BridgeViewPager or nothing, or this cast throws.
                    ViewPager viewPager = (BridgeViewPager) tabView.getTag(R.id.live_tab_viewPager);
                    if (viewPager != null) {
                        BridgeViewPager.CountPagerAdapter adapter = (BridgeViewPager.CountPagerAdapter) viewPager.getAdapter();
                        if (adapter != null) {
                            adapter.count = positions.size();
                            if (isAutoSelectFirst(LizhiHandlePopu.this) == false) {
                                getPageIndicator(LizhiHandlePopu.this).setColors(R.color.color_b3b3b3, R.color.color_e6e6e6);
                            }
                            getPageIndicator(LizhiHandlePopu.this).setViewPager(viewPager);

                            int count = viewPager.getAdapter().getCount();
                            int vis = 0;
                            // With one page or none the dots are not needed. The interact group
                            // collapses them with GONE, while other groups keep their space with
                            // INVISIBLE so the layout does not shift.
                            if (count <= 1) {
                                vis = liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)
                                        ? View.GONE : View.INVISIBLE;
                            } else {
                                vis = View.VISIBLE;
                            }
                            getPageIndicator(LizhiHandlePopu.this).setVisibility(vis);
                        }
                    }
                }
                View customView = tab.getCustomView();
                TextView groupName = customView.findViewById(R.id.tv_groupName);
                // Both branches set the same color, so autoSelectFirst has no effect on the
                // selected title color here.
                if (isAutoSelectFirst(LizhiHandlePopu.this)) {
                    groupName.setTextColor(ResourceStringHelper.getColor(R.color.white));
                } else {
                    groupName.setTextColor(ResourceStringHelper.getColor(R.color.white));
                }
                groupName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (liveParcelGroupForAppend != null) {
                    if (!StringUtils.isEmpty(liveParcelGroupForAppend.guideIcon)) {
                        getGuideImage(LizhiHandlePopu.this).setVisibility(View.VISIBLE);
                        LZImageLoader.getInstance().displayImage(liveParcelGroupForAppend.guideIcon,
                                getGuideImage(LizhiHandlePopu.this));
                        // The listener is replaced on every selection, so it always acts on the
                        // group that is selected now.
                        getGuideImage(LizhiHandlePopu.this).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodTracer.enter(72931);
                                long currentTIme = SystemClock.elapsedRealtime();
                                // A bad guideAction JSON jumps to the outer catch. That skips both
                                // navigation and the click event, while the inner try only guards
                                // the tracking payload.
                                try {
                                    if (!StringUtils.isNullOrEmpty(liveParcelGroupForAppend.guideAction)) {
                                        Action action = Action.parseJson(new JSONObject(liveParcelGroupForAppend.guideAction), "");
                                        Intent intent = ActionDispatcher.actionService.getActionIntent(action,
                                                getContext(LizhiHandlePopu.this), "", 0, 0);
                                        if (intent != null && getContext(LizhiHandlePopu.this) != null) {
                                            getContext(LizhiHandlePopu.this).startActivity(intent);
                                        }
                                    }
                                    try {
                                        JSONObject data = new JSONObject();
                                        data.put("groupId", liveParcelGroupForAppend.groupId);
                                        EventTracker.onEventWithFlag(getContext(LizhiHandlePopu.this),
                                                "EVENT_LIVE_LIVEHOME_ITEMPANEL_GIFT_INFO_CLICK",
                                                            data.toString(), 1);
                                    } catch (JSONException e) {
                                        Logz.error(e);
                                    }
                                } catch (JSONException e) {
                                    DebugLog.printException(e);
                                }
                                AppExitHelper.recordClick(v, SystemClock.elapsedRealtime() - currentTIme, 0);
                                MethodTracer.exit(72931);
                            }
                        });
                    } else {
                        getGuideImage(LizhiHandlePopu.this).setVisibility(View.GONE);
                    }
                }

                onTabViewSelected(LizhiHandlePopu.this, tab, customView, false);

                selectGiftGroup(LizhiHandlePopu.this, liveParcelGroupForAppend);
                // The delay is stored on the instance and read back when the Runnable is posted.
                // It defaults to 150 until a selection changes it.
                if (needSelectedPosition != -1) {
                    setSelectedTabIndex(LizhiHandlePopu.this, needSelectedPosition);
                    setSelectDelay(LizhiHandlePopu.this, 150);
                } else {
                    setSelectedTabIndex(LizhiHandlePopu.this, getDefaultPosition(LizhiHandlePopu.this));
                    setSelectDelay(LizhiHandlePopu.this, 1500);
                }
                // Product selection is deferred so the pager can settle first. The page index is
                // read when the Runnable runs, not when it is posted.
                customView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(68964);
                        Logz.e("dbg=== run()....");
                        setSelectedIndex(LizhiHandlePopu.this, tab.getPosition());
                        boolean found = false;
                        int pageIndex = getSelectedPageIndex(LizhiHandlePopu.this);
                        if (liveParcelGroupForAppend.groupId == -10086) {
                            List<LiveParcelProduct> parcels =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getParcelsOnPage(pageIndex);
                            if (parcels != null && parcels.size() > 0) {
                                for (LiveParcelProduct parcel : parcels) {
                                    // The item is kept only if the previously selected product id
                                    // is on the current page of this group.
                                    if (getSelectedProductId(LizhiHandlePopu.this) == parcel.itemId) {
                                        selectParcelProduct(LizhiHandlePopu.this, parcel);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        } else if (liveParcelGroupForAppend.groupId == getInteractGroupId(LizhiHandlePopu.this)) {
                            final List<LiveInteractProduct> products =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getInteractsOnPage(pageIndex);
                            if (products != null && products.size() > 0) {
                                for (LiveInteractProduct product : products) {
                                    // An interact match only marks the item as found. No select
                                    // call is made for interact products here.
                                    if (getSelectedProductId(LizhiHandlePopu.this) == product.giftId) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            final List<LiveGiftProduct> gifts =
                                    getGiftPagerAdapter(LizhiHandlePopu.this).getGiftsOnPage(pageIndex);
                            if (gifts != null && gifts.size() > 0) {
                                for (LiveGiftProduct gift : gifts) {
                                    if (getSelectedProductId(LizhiHandlePopu.this) == gift.productId) {
                                        updateGiftProduct(LizhiHandlePopu.this, gift, false);
                                        selectGiftProductOf(LizhiHandlePopu.this, gift);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                        Logz.debug("dbg=== run() %s....", found);
                        // If nothing matched, the first gift of the whole group is used, or else
                        // its first parcel. These come from the group's own lists, not from the
                        // current page. If the group has neither, nothing is selected.
                        if (!found) {
                            //找不到ID就取第一项
                            if (liveParcelGroupForAppend != null && liveParcelGroupForAppend.getGifts() != null
                                    && liveParcelGroupForAppend.getGifts().size() > 0) {
                                updateGiftProduct(LizhiHandlePopu.this, liveParcelGroupForAppend.getGifts().get(0), false);
                                selectGiftProductOf(LizhiHandlePopu.this, liveParcelGroupForAppend.getGifts().get(0));
                            } else if (liveParcelGroupForAppend != null && liveParcelGroupForAppend.getParcels() != null && liveParcelGroupForAppend.getParcels().size() > 0) {
                                // The gift selection is cleared before a parcel is selected, so
                                // the two are never shown at once.
                                updateGiftProduct(LizhiHandlePopu.this, null, false);
                                selectParcelProduct(LizhiHandlePopu.this, liveParcelGroupForAppend.getParcels().get(0));
                            }
                        }

                        MethodTracer.exit(68964);
                    }
                }, getSelectDelay(LizhiHandlePopu.this));

                // This runs right away, before the delayed product selection above has happened.
                onGiftGroupSelected(LizhiHandlePopu.this, liveParcelGroupForAppend);
            }
            Logz.tag("LizhiHandlePopu").d(
                    "onTabSelected\uFF1A===================== \u7ED3\u675F ===========================");
            MethodTracer.exit(100159);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            MethodTracer.enter(100160);
            View tabView = tab.getCustomView();
            TextView textView = tabView.findViewById(R.id.tv_groupName);
            if (isAutoSelectFirst(LizhiHandlePopu.this)) {
                textView.setTextColor(ResourceStringHelper.getColor(R.color.white_30));
            } else {
                textView.setTextColor(ResourceStringHelper.getColor(R.color.white_30));
            }
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            MethodTracer.exit(100160);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * These panel backgrounds round only the top corners, by 10.
     */
    public final Drawable selectedBackground =
            ShapeDrawableFactory
                    .create(GradientDrawable.RECTANGLE).topLeftRadius(10.0F).topRightRadius(10.0F)
                    .solidColor(R.color.color_10063A).build();

    public final Drawable normalBackground =
            ShapeDrawableFactory
                    .create(GradientDrawable.RECTANGLE).topLeftRadius(10.0F).topRightRadius(10.0F)
                    .solidColor(R.color.white).build();

    /**
     * Setup happens only for an Activity context. With any other context the fields, parentView
     * and context included, stay null or at their defaults.
     */
    public LizhiHandlePopu(Context context, View view, int containerId, boolean autoSelectFirst,
                           boolean forceSelection) {
        if (context instanceof Activity) {
            this.context = context;
            this.autoSelectFirst = autoSelectFirst;
            this.forceSelection = forceSelection;
            // containerId is looked up inside the given view, not in the activity.
            parentView = (ViewGroup) view.findViewById(containerId);
            initView(context);
        }
    }

    /**
     * The static accessors below are plain field reads with no side effects. They let the
     * listeners reach the outer instance's state.
     */
    public static boolean isAutoSelectFirst(LizhiHandlePopu popu) {
        return popu.autoSelectFirst;
    }

    public static ImageView getGuideImage(LizhiHandlePopu popu) {
        return popu.guideImage;
    }

    public static int getSelectedPageIndex(LizhiHandlePopu popu) {
        return popu.selectedPageIndex;
    }

    public static int getSelectDelay(LizhiHandlePopu popu) {
        return popu.selectDelay;
    }

    public static long getSelectedProductId(LizhiHandlePopu popu) {
        return popu.selectedProductId;
    }

    public static TextView getCoinText(LizhiHandlePopu popu) {
        return popu.coinText;
    }

    public static int getFirstTabPosition(LizhiHandlePopu popu) {
        return popu.firstTabPosition;
    }

    public static LiveGiftProductsContract.IPresenter getGiftPresenter(LizhiHandlePopu popu) {
        return popu.giftPresenter;
    }

    public static LiveParcelProductsContract.IPresenter getParcelPresenter(LizhiHandlePopu popu) {
        return popu.parcelPresenter;
    }

    public static boolean isAnyRedPointShown(LizhiHandlePopu popu) {
        return popu.anyRedPointShown;
    }

    public static LiveBoxGiftTipDialog getBoxTipDialog(LizhiHandlePopu popu) {
        return popu.boxTipDialog;
    }

    public static boolean isFirstOpen(LizhiHandlePopu popu) {
        return popu.firstOpen;
    }

    public static CircleImageView getAvatarImage(LizhiHandlePopu popu) {
        return popu.avatarImage;
    }

    public static TextView getBalanceTextView(LizhiHandlePopu popu) {
        return popu.balanceTextView;
    }

    public static TextView getPriceView(LizhiHandlePopu popu) {
        return popu.priceView;
    }

    public static LizhiHandleServicePop getServicePop(LizhiHandlePopu popu) {
        return popu.servicePop;
    }

    public static int getLastProcessedPosition(LizhiHandlePopu popu) {
        return popu.lastProcessedPosition;
    }

}

/*
 * Renders a scrollable row of tab titles with a sliding highlight and keeps it in step with a
 * ViewPager. setViewPager registers this view as the pager's page-change listener, and scroll and
 * selection events are forwarded to the indicator. A tab tap sets the tabClicked flag, reports
 * onTabClicked and moves the pager. The onPageSelected that follows reports the selection with
 * that flag and then resets it, so listeners can tell taps from swipes. Tab data lives in one list
 * read by the navigator adapter, and setTabTitle and addTab refresh it through
 * notifyDataSetChanged.
 */
package com.dorvinia.cylavik.livebusiness.livehome.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.tablayout.TabItem;
import app.indicator.NavigatorAdapter;
import com.dorvinia.cylavik.common.magicindicator.lisenter.IPagerIndicator;
import com.dorvinia.cylavik.common.magicindicator.lisenter.IPagerTitleView;
import com.dorvinia.cylavik.common.magicindicator.utils.IndicatorUtils;
import com.dorvinia.cylavik.common.magicindicator.view.CommonNavigator;
import com.dorvinia.cylavik.common.magicindicator.view.ColorTransitionPagerTitleView;
import com.dorvinia.cylavik.common.magicindicator.view.LinePagerIndicator;
import com.dorvinia.cylavik.common.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.livebusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播大厅导航栏view
 *
 */
public class LiveHomeTabView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final float NORMAL_TEXT_SIZE = 12f;
    private static final float SELECTED_TEXT_SIZE = 12f;
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    private NavigatorAdapter navigatorAdapter;
    /**
     * The one store of tab data, which the navigator adapter reads directly for the count and
     * titles; change it through setTabTitle or addTab so the adapter is notified.
     */
    private List<TabItem> tabs = new ArrayList<>();
    /**
     * Listener and pager are held weakly, so this view does not keep them alive; the caller must
     * keep its own strong reference, or callbacks stop once the object is collected.
     */
    private WeakReference<OnTabChangeListenter> listenerRef;
    /**
     * True from a title tap until the next onPageSelected, which passes the value on and then
     * clears it.
     */
    private boolean tabClicked;
    private WeakReference<ViewPager> viewPagerRef;

    /**
     * Returns null both when no pager has been set and when the weak reference has been cleared.
     */
    private ViewPager getViewPager() {
        if (viewPagerRef != null && viewPagerRef.get() != null) {
            return viewPagerRef.get();
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Forwards to the indicator first so the highlight moves, then reports the selection together
     * with whether it came from a tap; a swipe arrives with tabClicked false.
     */
    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onTabSelected(position, tabClicked);
        }
        tabClicked = false;
    }

    public interface OnTabChangeListenter {
        void onTabSelected(int postion, boolean clicked);

        void onTabClicked(int postion);
    }

    public void setOnTabChangeListenter(OnTabChangeListenter listenter) {
        this.listenerRef = new WeakReference<>(listenter);
    }

    /**
     * Null input is ignored and the current tabs stay; otherwise the list is replaced as a whole
     * and the navigator rebuilds its titles.
     */
    public void setTabTitle(List<TabItem> items) {
        if (items == null) {
            return;
        }
        tabs.clear();
        tabs.addAll(items);
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }


    public LiveHomeTabView(@NonNull Context context) {
        this(context, null);
    }


    public LiveHomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout must be inflated first so the indicator can be found before initNavigator
     * attaches the navigator to it.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_livehome_tab, this);
        indicator = findViewById(R.id.indicator_live_home);
        initNavigator();
    }

    private void initNavigator() {
        // The navigator is built only on the first call; a later call only notifies the adapter,
        // so the titles are recreated from the current tab list.
        if (navigator == null) {
            navigator = new CommonNavigator(getContext());
            navigator.setScrollPivotX(0.65f);
            navigatorAdapter = new NavigatorAdapter() {

                @Override
                public int getCount() {
                    return tabs != null ? tabs.size() : 0;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    // The index comes from getCount, which reads this same list, so each title
                    // matches the tab at that position.
                    final TabItem tabItem = tabs.get(index);
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(tabItem.title);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_60));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.live_color_875aff));
                    simplePagerTitleView.setSelectedTextSize(SELECTED_TEXT_SIZE);
                    simplePagerTitleView.setNormalTextSize(NORMAL_TEXT_SIZE);
                    simplePagerTitleView.setGravity(Gravity.CENTER);
                    simplePagerTitleView.setBlod(true);
                    simplePagerTitleView.setContentPadding(DensityUtils.dpToPx(6), 0, DensityUtils.dpToPx(6), 0);
                    simplePagerTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is set before setCurrentItem so that the onPageSelected it
                            // triggers sees the tap; the listener hears onTabClicked before
                            // onTabSelected.
                            tabClicked = true;
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onTabClicked(index);
                            }
                            if (getViewPager() != null) {
                                getViewPager().setCurrentItem(index);
                            }
                        }
                    });
                    //角标
                    simplePagerTitleView.setBadge(tabItem.badge);
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {

                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(0);
                    // The highlight is a rounded bar 24dp high and 48dp wide, with a 16dp corner
                    // radius; its start edge accelerates and its end edge decelerates as pages
                    // scroll.
                    indicator.setLineHeight(IndicatorUtils.dpToPx(context, 24));
                    indicator.setLineWidth(IndicatorUtils.dpToPx(context, 48));
                    indicator.setRoundRadius(IndicatorUtils.dpToPx(context, 16));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.color_875aff_10));
                    indicator.setXOffset(DensityUtils.dpToPx(0.5f));
                    indicator.setTopAndBottomPadingset(DensityUtils.dpToPx(4));
                    return indicator;
                }
            };
            navigator.setItemMargin(DensityUtils.dpToPx(16));
            navigator.setAdapter(navigatorAdapter);
            indicator.setItemSpacing(DensityUtils.dpToPx(10));
            indicator.setNavigator(navigator);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null pager is ignored. Every call adds this view as a page-change listener on the given
     * pager, so calling it twice with the same pager registers it twice.
     */
    public void setViewPager(ViewPager v) {
        if (v != null) {
            viewPagerRef = new WeakReference<>(v);
            if (getViewPager() != null) {
                getViewPager().addOnPageChangeListener(this);
            }
        }
    }

    /**
     * Null items are ignored; any other call appends one tab and refreshes the navigator.
     */
    public void addTab(TabItem item) {
        if (item == null) {
            return;
        }
        tabs.add(item);
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }
}

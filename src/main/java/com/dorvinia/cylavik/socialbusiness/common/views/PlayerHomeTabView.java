/*
 * Shows a row of tab titles built from a list of PlayerType entries and keeps that row in step
 * with a ViewPager. Construction inflates the layout and builds a navigator whose adapter reads
 * the shared playerTypes list, so addTab and setTabTitle only change that list and ask the adapter
 * to redraw. setViewPager registers this view as the pager's page-change listener, and the three
 * page callbacks pass scroll and selection on to the indicator. A tap on a title first tells the
 * listener and then moves the pager, and the tabClicked flag lets the selection that follows be
 * reported as a click rather than a swipe. The pager and the listener are both held weakly, so
 * each use checks that they are still there.
 */
package com.dorvinia.cylavik.socialbusiness.common.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CirclePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerType;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.display.DisplayUtils;
import app.indicator.NavigatorAdapter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlayerHomeTabView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Both sizes are 12, so a selected title changes only its color, not its size.
     */
    public static final float TAB_TEXT_SIZE_SELECTED = 12f;
    public static final float TAB_TEXT_SIZE_NORMAL = 12f;
    /**
     * This is the adapter's backing list. It starts empty, so no titles show until addTab or
     * setTabTitle fills it.
     */
    public List<PlayerType> playerTypes = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public CommonNavigator commonNavigator;
    /**
     * Held weakly so that this view does not keep the pager alive. Once the pager is collected,
     * taps on titles move nothing.
     */
    public WeakReference<ViewPager> viewPagerRef;
    public NavigatorAdapter navigatorAdapter;
    /**
     * Also held weakly. When it is unset or has been collected, click and selection events are
     * dropped.
     */
    public WeakReference<OnTabChangeListenter> listenerRef;
    // Set when a tab is tapped, so the next onTabSelected reports the change as a click.
    public boolean tabClicked;

    public PlayerHomeTabView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerHomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        MethodTracer.enter(116337);
        // The layout is inflated into this FrameLayout. magicIndicator must be looked up before
        // setupNavigator runs, because setupNavigator passes it the navigator.
        inflate(getContext(), R.layout.social_view_playerhome_tab, this);
        magicIndicator = findViewById(R.id.indicator_live_home);
        setupNavigator();
        MethodTracer.exit(116337);
    }

    private void setupNavigator() {
        MethodTracer.enter(116339);
        // Only the first call builds the navigator and the adapter. Any later call just refreshes
        // the titles from playerTypes.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setScrollPivotX(0.65f);
            navigatorAdapter = new NavigatorAdapter() {

                @Override
                public int getCount() {
                    MethodTracer.enter(116885);
                    // An empty list gives 0 tabs, so the row stays blank instead of failing.
                    int count = playerTypes != null && playerTypes.size() > 0 ? playerTypes.size() : 0;
                    MethodTracer.exit(116885);
                    return count;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    MethodTracer.enter(116886);
                    // Each call builds a new title view from the entry at index, using its name as
                    // the title text.
                    PlayerType type = playerTypes.get(index);
                    HomePagerTitleView commonPagerTitleView = new HomePagerTitleView(context);
                    commonPagerTitleView.setText(type.getName());
                    commonPagerTitleView.setNormalColor(getResources().getColor(R.color.black_40));
                    commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_000000));
                    commonPagerTitleView.setSelectedTextSize(TAB_TEXT_SIZE_SELECTED);
                    commonPagerTitleView.setNormalTextSize(TAB_TEXT_SIZE_NORMAL);
                    commonPagerTitleView.setGravity(17);
                    commonPagerTitleView.setBlod(true);
                    commonPagerTitleView.setTextPadding(
                            DisplayUtils.dpToPx(3f),
                            0,
                            DisplayUtils.dpToPx(3f),
                            0);
                    // index is captured for each title, so each title moves the pager to its own
                    // page.
                    commonPagerTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.enter(116554);
                            long time = SystemClock.elapsedRealtime();
                            // The flag is set before setCurrentItem because ViewPager reports
                            // onPageSelected from inside that call, and onPageSelected reads the
                            // flag. It is cleared afterwards so a later swipe is not taken for a
                            // click. If the tapped page is already current, no selection is
                            // reported and only onTabClicked fires.
                            tabClicked = true;
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onTabClicked(index);
                            }
                            if (getPagerOf(PlayerHomeTabView.this) != null) {
                                getPagerOf(PlayerHomeTabView.this).setCurrentItem(index);
                            }
                            tabClicked = false;
                            // Passes the tapped view and the milliseconds this handler spent,
                            // measured from time.
                            CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - time, 0);
                            MethodTracer.exit(116554);
                        }
                    });
                    MethodTracer.exit(116886);
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    MethodTracer.enter(116887);
                    CirclePagerIndicator circlePagerIndicator = new CirclePagerIndicator(context);
                    circlePagerIndicator.setMode(0);
                    circlePagerIndicator.setLineHeight(DensityUtils.dipToPx(context, 24.0f));
                    circlePagerIndicator.setLineWidth(DensityUtils.dipToPx(context, 48.0f));
                    circlePagerIndicator.setRoundRadius(DensityUtils.dipToPx(context, 16f));
                    circlePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                    circlePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    circlePagerIndicator.setColors(getResources().getColor(R.color.black));
                    circlePagerIndicator.setXOffset(DisplayUtils.dpToPx(0.5f));
                    circlePagerIndicator.setTopAndBottomPadingset(DisplayUtils.dpToPx(4f));
                    MethodTracer.exit(116887);
                    return circlePagerIndicator;
                }
            };

            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
        } else {
            // Reached only when setupNavigator runs a second time. It redraws the titles from the
            // current list.
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.exit(116339);
    }

    public void setViewPager(ViewPager viewPager) {
        MethodTracer.enter(116340);
        // A null pager is ignored, and any earlier pager is kept.
        if (viewPager != null) {
            this.viewPagerRef = new WeakReference<>(viewPager);
            if (getViewPager() != null) {
                // From here on the pager drives the three callbacks below. Nothing in this class
                // removes the listener.
                getViewPager().addOnPageChangeListener(this);
            }
        }
        MethodTracer.exit(116340);
    }

    private ViewPager getViewPager() {
        MethodTracer.enter(116341);
        // Returns null when setViewPager was never given a pager or the pager has been collected.
        if (viewPagerRef != null && viewPagerRef.get() != null) {
            ViewPager pager = viewPagerRef.get();
            MethodTracer.exit(116341);
            return pager;
        }
        MethodTracer.exit(116341);
        return null;
    }

    public void addTab(PlayerType itemTab) {
        MethodTracer.enter(116342);
        // Null tabs are skipped so that getTitleView never reads a null entry.
        if (itemTab == null) {
            MethodTracer.exit(116342);
            return;
        }
        playerTypes.add(itemTab);
        // The adapter is built during construction, so this refresh runs for every tab added.
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.exit(116342);
    }

    public void setTabTitle(List<PlayerType> playerTypeList) {
        MethodTracer.enter(116343);
        if (playerTypeList == null) {
            MethodTracer.exit(116343);
            return;
        }
        // Copies the entries into the view's own list, so later changes to the caller's list do
        // not show until this method is called again. An empty list clears all tabs, while null
        // leaves the current ones in place.
        playerTypes.clear();
        playerTypes.addAll(playerTypeList);
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.exit(116343);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.enter(116344);
        // Lets the indicator slide between titles while a page is dragged.
        if (magicIndicator != null) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.exit(116344);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.enter(116345);
        if (magicIndicator != null) {
            magicIndicator.onPageSelected(position);
        }
        if (listenerRef != null && listenerRef.get() != null) {
            // isClick is true only while a title tap is moving the pager.
            listenerRef.get().onTabSelected(position, tabClicked);
        }
        // Reset after every selection so the next swipe reports false.
        tabClicked = false;
        MethodTracer.exit(116345);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.enter(116346);
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
        MethodTracer.exit(116346);
    }

    public static ViewPager getPagerOf(PlayerHomeTabView view) {
        MethodTracer.enter(116347);
        // view must not be null. Returns null when no pager is held.
        ViewPager pager = view.getViewPager();
        MethodTracer.exit(116347);
        return pager;
    }

    public void setOnTabChangeListenter(OnTabChangeListenter listenter) {
        MethodTracer.enter(116338);
        // Stored weakly, so the caller must keep its own reference or the callbacks stop. Passing
        // null turns them off.
        listenerRef = new WeakReference<>(listenter);
        MethodTracer.exit(116338);
    }

    /**
     * onTabClicked fires before the pager moves. onTabSelected fires for every page selection,
     * whether it came from a tap or a swipe.
     */
    public interface OnTabChangeListenter {
        void onTabClicked(int position);

        void onTabSelected(int position, boolean isClick);
    }
}

/*
 * Renders a horizontal row of tab titles with a line indicator and keeps it in step with a
 * ViewPager. The constructor inflates the layout and builds a navigator whose adapter reads
 * tabTitles on demand, so setTabTitle only has to refill that list and notify the adapter. Tapping
 * a title moves the pager through a weak reference. The pager's scroll and selection events come
 * back through the OnPageChangeListener methods and are passed to the indicator. setViewPager must
 * be called before titles are tapped, since pagerRef is only assigned there.
 */
package com.zentezo.hy.live.component.roomMember.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.indicator.NavigatorAdapter;

import od.DensityUtils2;

public class LiveManagerUserDialogTabTitleView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public MagicIndicator indicator;
    /**
     * Read by the navigator adapter for count and text; within this class it is changed only
     * through setTabTitle.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Weak so this view does not hold the pager; null until setViewPager runs.
     */
    public WeakReference<ViewPager> pagerRef;
    public NavigatorAdapter navigatorAdapter;

    public LiveManagerUserDialogTabTitleView(@NonNull Context context) {
        this(context, null);
    }

    public LiveManagerUserDialogTabTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        MethodTracer.i(15831);
        // Full width, with the height wrapping the inflated tab row.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        // Inflated before findViewById below so the indicator view exists.
        inflate(getContext(), R.layout.live_view_fun_tab_title, this);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_bg_rect_topradius20_1f1433));
        indicator = findViewById(R.id.mag_indicator_fun_title);

        initNavigator();
        MethodTracer.o(15831);
    }

    /**
     * 初始化title
     */
    private void initNavigator() {
        MethodTracer.i(15832);
        // The first call builds and attaches the navigator; a repeat call only refreshes the
        // titles.
        if (navigatorAdapter == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setScrollPivotX(0.65f);// 标题滚动的中心点位置
            navigatorAdapter = new NavigatorAdapter() {
                @Override
                public int getCount() {
                    MethodTracer.i(15828);
                    int size = tabTitles.size();
                    MethodTracer.o(15828);
                    return size;
                }

                @Override
                public IPagerTitleView createTitleView(Context context, int index) {
                    MethodTracer.i(15829);
                    ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                    // Text is read from tabTitles when the view is created, so the list must
                    // already hold this index.
                    colorFlipPagerTitleView.setText(tabTitles.get(index));
                    colorFlipPagerTitleView.setGravity(Gravity.CENTER);
                    colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white_60));
                    colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                    int textSize = 14;
                    colorFlipPagerTitleView.setmNormalTextSize(textSize);
                    // 18 dp on each side and 10 dp at the bottom, the same 10 dp used as the
                    // indicator's y offset below.
                    colorFlipPagerTitleView.setPadding(DensityUtils2.dpToPx(context, 18), 0, DensityUtils2.dpToPx(context, 18), ScreenUtils.dpToPx(10));
                    colorFlipPagerTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.i(15827);
                            CobraClickReport.startTrace(v);
                            // The pager may be gone because the reference is weak; then the click
                            // is only reported. The captured index means tapping the third title
                            // selects page 2.
                            if (pagerRef.get() != null) {
                                ViewPager viewPager = pagerRef.get();
                                viewPager.setCurrentItem(index);
                            }

                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(15827);
                        }
                    });
                    MethodTracer.o(15829);
                    return colorFlipPagerTitleView;
                }

                @Override
                public IPagerIndicator createIndicator(Context context) {
                    MethodTracer.i(15830);
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineHeight(DensityUtils2.dpToPx(context, 3));
                    indicator.setLineWidth(DensityUtils2.dpToPx(context, 12));
                    indicator.setRoundRadius(DensityUtils2.dpToPx(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setYOffset(ScreenUtils.dpToPx(10));
                    indicator.setRoundRadius(ScreenUtils.dpToPx(2f));
                    indicator.setColors(getResources().getColor(R.color.white));
                    // Visibility is chosen from the title count when the indicator is built: no
                    // title or one title hides the line, two or more show it.
                    if (tabTitles.size() > 1) {
                        indicator.setVisibility(VISIBLE);
                    } else {
                        indicator.setVisibility(GONE);
                    }
                    MethodTracer.o(15830);
                    return indicator;
                }
            };

            commonNavigator.setAdapter(navigatorAdapter);
            // Attaching the navigator lets the indicator draw titles and line from
            // navigatorAdapter.
            indicator.setNavigator(commonNavigator);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.o(15832);
    }

    public void setViewPager(ViewPager pager) {
        MethodTracer.i(15833);
        // A null pager is ignored and any pager set earlier stays in place.
        if (pager == null) {
            MethodTracer.o(15833);
            return;
        }
        pagerRef = new WeakReference<>(pager);
        // Registers this view so page events reach the indicator; calling again with another pager
        // adds the listener there without removing it from the old one.
        pagerRef.get().addOnPageChangeListener(this);
        MethodTracer.o(15833);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(15836);
        // Each pager callback is passed unchanged to the indicator, null-checked in case it was
        // not found in the layout.
        if (indicator != null) {
            indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        MethodTracer.o(15836);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.i(15837);
        if (indicator != null) {
            indicator.dispatchPageSelected(position);
        }
        MethodTracer.o(15837);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.i(15838);
        if (indicator != null) {
            indicator.dispatchPageScrollStateChanged(state);
        }
        MethodTracer.o(15838);
    }

    public void setTabTitle(List<String> titles) {
        MethodTracer.i(15835);
        // Null keeps the current titles; an empty list clears them.
        if (titles == null) {
            MethodTracer.o(15835);
            return;
        }
        tabTitles.clear();
        tabTitles.addAll(titles);
        // The adapter exists from construction on, so the navigator redraws its titles from the
        // new list.
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.o(15835);
    }
}

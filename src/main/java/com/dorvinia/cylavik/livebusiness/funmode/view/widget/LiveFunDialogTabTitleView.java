/*
 * Tab strip for a dialog: it keeps a list of title strings, renders them as color-changing titles
 * with a short line indicator through a MagicIndicator, and follows a ViewPager. bindViewPager
 * registers the view as the pager's page change listener, and each callback is forwarded to the
 * indicator. Tapping a title moves the pager to that index. Title changes go through addTab or
 * setTabTitle, which notify the adapter so the strip is rebuilt from tabTitles.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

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

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.indicator.NavigatorAdapter;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.dorvinia.cylavik.common.magicindicator.utils.IndicatorUtils;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.dorvinia.cylavik.common.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.livebusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveFunDialogTabTitleView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Initialized at the field so it exists before the constructor's initView builds the adapter
     * that reads it. It is never reassigned, because the adapter closure reads this field
     * directly.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Held weakly so this strip does not keep the pager alive; taps do nothing once the pager has
     * been collected.
     */
    private WeakReference<ViewPager> viewPagerRef;
    private MagicIndicator magicIndicator;
    private NavigatorAdapter navigatorAdapter;

    public LiveFunDialogTabTitleView(@NonNull Context context) {
        // Delegates to the two-argument constructor so both paths run initView.
        this(context, null);
    }

    public LiveFunDialogTabTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public void addTab(String title) {
        if (title == null) {
            return;
        }
        // Appended at the end, so the new tab takes the last index.
        tabTitles.add(title);
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    public void setTabTitle(List<String> titles) {
        if (titles ==null) {
            return;
        }
        // Copies the given titles into the existing list instead of keeping the caller's list, so
        // later changes to that list do not alter the tabs.
        tabTitles.clear();
        tabTitles.addAll(titles);
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the navigator and adapter only on the first call; any later call only asks the
     * existing adapter to redraw from tabTitles.
     */
    private void initIndicator() {
        if (navigatorAdapter == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());

            commonNavigator.setScrollPivotX(0.65f);
            navigatorAdapter = new NavigatorAdapter() {

                @Override
                public int getCount() {
                    return tabTitles.size();
                }

                @Override
                public IPagerTitleView createTitleView(Context context, final int index) {
                    ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);

                    simplePagerTitleView.setText(tabTitles.get(index));
                    simplePagerTitleView.setGravity(Gravity.CENTER);
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_c8cbcc));
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                    simplePagerTitleView.setmNormalTextSize(14);
                    // The 10dp bottom padding equals the indicator's Y offset set in
                    // createIndicator.
                    simplePagerTitleView.setPadding(IndicatorUtils.dipToPx(context, 18),
                                                    0,
                                                    IndicatorUtils.dipToPx(context, 18),
                                                    DensityUtils.dpToPx(10));
                    // index is final, so each title's listener keeps its own position.
                    simplePagerTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (viewPagerRef.get() != null) {
                                viewPagerRef.get().setCurrentItem(index);
                            }
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator createIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineHeight(IndicatorUtils.dipToPx(context, 3));
                    indicator.setLineWidth(IndicatorUtils.dipToPx(context, 12));
                    indicator.setRoundRadius(IndicatorUtils.dipToPx(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setYOffset(DensityUtils.dpToPx(10));
                    indicator.setRoundRadius(DensityUtils.dpToPx(2));
                    indicator.setColors(getResources().getColor(com.dorvinia.cylavik.common.R.color.black));
                    return indicator;
                }
            };
            commonNavigator.setAdapter(navigatorAdapter);
            // This uses magicIndicator without a null check, so initView must have found it first.
            magicIndicator.setNavigator(commonNavigator);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout must be inflated before findViewById can find the indicator, and the
        // indicator must be found before initIndicator runs.
        inflate(getContext(), R.layout.view_live_fun_tab_title, this);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_fun_dialog_tab_title));
        magicIndicator = findViewById(R.id.mag_indicator_fun_title);
        initIndicator();
    }

    /**
     * Rebuilds the tab titles, so that they show again after a guide over them is dismissed.
     */
    public void refreshRedDot() {
        // After the first build this only notifies the adapter, so the titles are redrawn without
        // a new navigator.
        initIndicator();
    }

    public void bindViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // A later call replaces the reference, but any earlier pager keeps this view as a
        // listener.
        viewPagerRef = new WeakReference<>(viewPager);
        viewPagerRef.get().addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The three pager callbacks are passed to the indicator unchanged, so it tracks the
        // pager's position and scroll state.
        if (magicIndicator != null) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (magicIndicator != null) {
            magicIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}

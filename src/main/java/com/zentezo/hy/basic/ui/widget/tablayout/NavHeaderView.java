/*
 * A header that shows a scrollable row of page titles above a ViewPager and keeps the two in step.
 * setViewPager copies the adapter's page titles into tabTitles and builds the navigator on the
 * first call, or only refreshes it on later calls. It then registers this view for page-change
 * events, which it forwards to the MagicIndicator. Selections go through onPageSelected, which
 * tracks selectedIndex. It reports to an OnNavHeaderTabListener either a new selection, a re-click
 * of the current tab, or a blocked move to the login-checked tab while logged out.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleService;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ColorFlipRedPointPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import app.indicator.NavigatorAdapter;

import od.DensityUtils2;

import tab.ChildTabItem;

public class NavHeaderView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public MagicIndicator magicIndicator;
    public CommonNavigator commonNavigator;
    public NavigatorAdapter navigatorAdapter;

    public ISocialModuleDBService dbService = SocialService.socialModuleDBService;

    public ISocialModuleService socialService = SocialService.socialModuleService;

    public ViewPager viewPager;

    public RelativeLayout rooterContainer;

    public OnNavHeaderTabListener tabListener;

    /**
     * Raw list of ChildTabItem entries, one per pager page. setViewPager rebuilds it, and the
     * navigator adapter reads it for the count and the title views.
     */
    public List tabTitles = new ArrayList();

    /**
     * The position that requires login. The default, -1, switches off the check in onPageSelected.
     */
    public int loginCheckIndex = -1;

    /**
     * Last position reported as selected. It is -1 until the first selection, so the first page
     * selected, say 0, is reported as onTabSelectedListener(-1, 0) rather than as a re-click.
     */
    public int selectedIndex = -1;

    public NavHeaderView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated here, so rooterContainer exists right after construction. The
     * navigator is not built until setViewPager runs.
     */
    public NavHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    public void setHeaderBgColor(int headerBgColor) {

    }

    public void setGoDebugListener(OnLongClickListener goDebugListener) {

    }

    public void setGoMyListener(OnClickListener goMyListener) {

    }

    /**
     * 首次创建指示器导航，之后只刷新数据
     */
    private void initNavigator() {

        MethodTracer.i(50590);
        // commonNavigator serves as the first-call flag. Once it exists, only the adapter is
        // notified, so the title views are rebuilt from the refreshed tabTitles.
        if (commonNavigator == null) {
            magicIndicator = findViewById(R.id.magicIndicator);
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setScrollPivotX(0.65f);
            navigatorAdapter = new NavigatorAdapter() {
                @Override
                public int getCount() {
                    MethodTracer.i(50582);
                    // Guards against a null list. The field starts as an empty list and is only
                    // cleared, so this normally equals the pager's page count.
                    int tabCount = tabTitles != null ? tabTitles.size() : 0;
                    MethodTracer.o(50582);
                    return tabCount;
                }

                @Override
                public IPagerTitleView createTitleView(Context context, final int index) {
                    MethodTracer.i(50583);
                    // The cast relies on tabTitles holding only ChildTabItem objects, which is
                    // what setViewPager puts there.
                    ChildTabItem title = (ChildTabItem) tabTitles.get(index);
                    ColorFlipRedPointPagerTitleView colorFlipRedPointPagerTitleView = new ColorFlipRedPointPagerTitleView(context);
                    colorFlipRedPointPagerTitleView.setText(title.title);
                    colorFlipRedPointPagerTitleView.setNormalColor(getResources().getColor(R.color.black_30));
                    colorFlipRedPointPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                    // Titles are drawn at 18 when selected and 14 otherwise, in black or black_30
                    // respectively.
                    colorFlipRedPointPagerTitleView.setSelectedTextSize(18);
                    colorFlipRedPointPagerTitleView.setNormalTextSize(14);
                    colorFlipRedPointPagerTitleView.setPadding(0, 0, 0, DensityUtils2.dpToPx(context, 6));
                    colorFlipRedPointPagerTitleView.setGravity(Gravity.BOTTOM);
                    colorFlipRedPointPagerTitleView.setBlod(true);
                    colorFlipRedPointPagerTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.i(50581);
                            CobraClickReport.startTrace(v);
                            // A title click moves the pager, or on the current page calls
                            // onPageSelected directly so the re-click callback fires; selection
                            // state and callbacks come from onPageSelected.
                            if (viewPager.getCurrentItem() == index) {
                                onPageSelected(index);
                            } else {
                                viewPager.setCurrentItem(index);
                            }
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(50581);
                        }
                    });
                    // The red dot follows the item's redPoint flag at the time the view is
                    // created. A later change shows only after the adapter is notified.
                    colorFlipRedPointPagerTitleView.setRedPointVisible(title.redPoint);
                    MethodTracer.o(50583);
                    return colorFlipRedPointPagerTitleView;
                }

                @Override
                public IPagerIndicator createIndicator(Context context) {
                    MethodTracer.i(50584);
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineHeight(DensityUtils2.dpToPx(context, 0));
                    indicator.setLineWidth(DensityUtils2.dpToPx(context, 0));
                    indicator.setRoundRadius(DensityUtils2.dpToPx(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.black));

                    MethodTracer.o(50584);
                    return indicator;
                }
            };

            // The adapter and navigator are attached once. Later calls reuse them.
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
        } else {
            navigatorAdapter.notifyDataSetChanged();
        }
        MethodTracer.o(50590);
    }

    private void initView() {

        MethodTracer.i(50588);
        View.inflate(getContext(), R.layout.base_view_nav_header, this);
        rooterContainer = findViewById(R.id.rooterContainer);
        MethodTracer.o(50588);
    }

    /**
     * Does nothing until setViewPager has supplied a pager. selectedIndex is set before the pager
     * moves, so if onPageSelected runs for this index it finds no change and skips
     * onTabSelectedListener. A listener, if one is set, receives onHeaderViewReClickListener
     * instead, unless the login check returns first.
     */
    public void setSelectedIndexWithoutCallback(int index) {
        MethodTracer.i(50585);
        if (viewPager != null) {
            selectedIndex = index;
            viewPager.setCurrentItem(index);
        }
        MethodTracer.o(50585);
    }

    /**
     * 与viewPager联动部分处理
     *
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // The pager must already have an adapter, and every page title must be non-null, since
        // both are dereferenced here. Removing this view as a listener before adding it stops a
        // repeated call from registering it twice, which would double every forwarded event and
        // callback.
        MethodTracer.i(50587);
        this.viewPager = viewPager;
        tabTitles.clear();
        int size = viewPager.getAdapter().getCount();
        for (int i = 0; i < size; i++) {
            ChildTabItem tabItem = new ChildTabItem(viewPager.getAdapter().getPageTitle(i).toString());
            tabTitles.add(tabItem);
        }

        initNavigator();

        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        MethodTracer.o(50587);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(50586);
        super.onDetachedFromWindow();
        MethodTracer.o(50586);
    }

    private boolean isLoggedIn() {
        MethodTracer.i(50589);
        // Read fresh on every selection, so a login since the last check is seen at once.
        boolean isLogin = SessionManager.getSessionHelper().isLoggedIn();
        MethodTracer.o(50589);
        return isLogin;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MethodTracer.i(50593);
        magicIndicator.dispatchPageScrollStateChanged(state);
        MethodTracer.o(50593);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodTracer.i(50591);
        magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
        MethodTracer.o(50591);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.i(50592);
        // The indicator moves first, even when the login check below blocks the selection, so in
        // that case it already shows the new tab.
        magicIndicator.dispatchPageSelected(position);

        // Without a listener, only the indicator is updated and selectedIndex is not changed.
        if (tabListener != null) {
            //跳转到登陆页之前先记录原来的index
            if (loginCheckIndex != -1 && loginCheckIndex == position && !isLoggedIn()) {
                // Example: selectedIndex is 0, loginCheckIndex is 2, the user is logged out and
                // swipes to 2. userUnLogin(0) is called and selectedIndex stays 0.
                tabListener.userUnLogin(selectedIndex);
                MethodTracer.o(50592);
                return;
            }
            // The same position arriving again, as sent by a title click on the current page,
            // counts as a re-click.
            if (selectedIndex == position) {
                tabListener.onHeaderViewReClickListener(selectedIndex);
            } else {
                // Example: moving from 1 to 3 calls onTabSelectedListener(1, 3), and selectedIndex
                // is already 3 when it runs.
                int temp = selectedIndex;
                selectedIndex = position;
                tabListener.onTabSelectedListener(temp, selectedIndex);
            }
        }
        MethodTracer.o(50592);
    }

    /**
     * There is no setter; the listener is assigned through the public tabListener field and called
     * only from onPageSelected.
     */
    public interface OnNavHeaderTabListener {
        void onTabSelectedListener(int lastPosition, int position);

        void onHeaderViewReClickListener(int index);

        //跳转到登陆页时需要记录原来的index所以传入一个index
        void userUnLogin(int index);
    }
}

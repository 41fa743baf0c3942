package com.zalnera.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import com.zentezo.hy.basic.ui.widget.magicindicator.CommonNavigatorAdapter;
import od.DensityUtils2;
import od.ViewPagerBinder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {
                "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010 \n\u0002\b\u0005\u0018\0 )2\u00020\u0001:\u0002)*B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u001e\u001a\u00020\u001fH\u0002J\u000e\u0010 \u001a\u00020\u001f2\u0006\u0010!\u001a\u00020\u0007J\u000e\u0010\"\u001a\u00020\u001f2\u0006\u0010#\u001a\u00020\u000fJ\u0016\u0010$\u001a\u00020\u001f2\u000e\u0010%\u001a\n\u0012\u0004\u0012\u00020\u0019\u0018\u00010&J\u000e\u0010'\u001a\u00020\u001f2\u0006\u0010(\u001a\u00020\u001bR\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00190\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006+"},
        d2 = {
                "Lcom/zalnera/base/widgets/PPTabsSecondBarView;",
                "Landroid/widget/RelativeLayout;",
                "context",
                "Landroid/content/Context;",
                "attrs",
                "Landroid/util/AttributeSet;",
                "defStyleAttr",
                "",
                "(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "mCommonNavAdapter",
                "Lcom/dorvinia/cylavik/common/magicindicator/CommonNavigatorAdapter;",
                "mCommonNavigator",
                "Lcom/dorvinia/cylavik/common/magicindicator/view/CommonNavigator;",
                "mCurrentPageIndex",
                "mPagerSelectLisenter",
                "Lcom/zalnera/base/widgets/PPTabsSecondBarView$OnPageSelectLisenter;",
                "getMPagerSelectLisenter",
                "()Lcom/zalnera/base/widgets/PPTabsSecondBarView$OnPageSelectLisenter;",
                "setMPagerSelectLisenter",
                "(Lcom/zalnera/base/widgets/PPTabsSecondBarView$OnPageSelectLisenter;)V",
                "mTitleTextSizeSelected",
                "",
                "mTitleTextSizeUnselected",
                "mTitles",
                "Ljava/util/ArrayList;",
                "",
                "mViewPager",
                "Landroidx/viewpager/widget/ViewPager;",
                "magicIndicator",
                "Lcom/dorvinia/cylavik/common/magicindicator/view/MagicIndicator;",
                "initMagicIndicator",
                "",
                "setIndicatorSelect",
                "position",
                "setPageSelectLisenter",
                "selectLisenter",
                "setTitles",
                "titles",
                "",
                "setViewPager",
                "viewPager",
                "Companion",
                "OnPageSelectLisenter",
                "base_release"
        },
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class PPTabsSecondBarView extends RelativeLayout {

    @NotNull
    public static final PPTabsSecondBarView.Companion Companion = new PPTabsSecondBarView.Companion((DefaultConstructorMarker) null);
    public static final float DEFAULT_SELECTED_TEXT_SIZE = 14.0F;
    public static final float DEFAULT_UNSELECTED_TEXT_SIZE = 14.0F;
    @Nullable
    public MagicIndicator magicIndicator;
    @Nullable
    public CommonNavigator mCommonNavigator;
    @Nullable
    public PPTabsSecondBarView.OnPageSelectLisenter mPagerSelectLisenter;
    @Nullable
    public ViewPager mViewPager;
    @Nullable
    public CommonNavigatorAdapter mCommonNavAdapter;
    @NotNull
    public final ArrayList<String> mTitles = new ArrayList<>();
    public float mTitleTextSizeSelected = 14.0F;
    public float mTitleTextSizeUnselected = 14.0F;
    public int mCurrentPageIndex;

    @Nullable
    public final PPTabsSecondBarView.OnPageSelectLisenter getMPagerSelectLisenter() {
        return this.mPagerSelectLisenter;
    }

    @JvmOverloads
    public PPTabsSecondBarView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public final void setIndicatorSelect(int position) {
        MethodTracer.enter(82561);
        MagicIndicator indicator = this.magicIndicator;
        if (indicator != null) {
            indicator.dispatchPageSelected(position);
        }
        MethodTracer.exit(82561);
    }

    public final void setMPagerSelectLisenter(@Nullable PPTabsSecondBarView.OnPageSelectLisenter onPageSelectLisenter) {
        this.mPagerSelectLisenter = onPageSelectLisenter;
    }

    public final void setPageSelectLisenter(@NotNull PPTabsSecondBarView.OnPageSelectLisenter selectLisenter) {
        MethodTracer.enter(82557);
        Intrinsics.checkNotNullParameter(selectLisenter, "selectLisenter");
        this.mPagerSelectLisenter = selectLisenter;
        MethodTracer.exit(82557);
    }

    @JvmOverloads
    public PPTabsSecondBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public PPTabsSecondBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.base_tabs_second_bar_view, this);
        this.initMagicIndicator();
    }

    public void release() {
    }

    private final void initMagicIndicator() {
        MethodTracer.enter(82558);
        this.magicIndicator = (MagicIndicator) this.findViewById(R.id.indicator_bar);
        this.mCommonNavigator = new CommonNavigator(this.getContext());
        CommonNavigator navigator = this.mCommonNavigator;
        if (navigator != null) {
            navigator.setAdjustMode(true);
        }

        this.mCommonNavAdapter = (CommonNavigatorAdapter) (new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                MethodTracer.enter(65243);
                ArrayList<String> titles = PPTabsSecondBarView.this.mTitles;
                Integer count = titles != null ? titles.size() : null;
                MethodTracer.exit(65243);
                return count;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@Nullable Context context, final int index) {
                MethodTracer.enter(65244);
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                titleView.setText(PPTabsSecondBarView.this.mTitles.get(index));
                if (context != null) {
                    titleView.setNormalColor(ContextCompat.getColor(context, R.color.black));
                }

                if (context != null) {
                    titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                }

                titleView.setSelectedTextSize(PPTabsSecondBarView.this.mTitleTextSizeSelected);
                titleView.setNormalTextSize(PPTabsSecondBarView.this.mTitleTextSizeUnselected);
                titleView.setPadding(0, 0, 0, DensityUtils2.dpToPx(context, 8.0F));
                titleView.setGravity(81);
                titleView.setBlod(true);//设置字体加粗
                titleView.setOnClickListener((OnClickListener) (new OnClickListener() {
                    public final void onClick(View view) {
                        MethodTracer.enter(65246);
                        if (PPTabsSecondBarView.this.mViewPager != null) {
                            ViewPager pager = PPTabsSecondBarView.this.mViewPager;
                            if (pager != null) {
                                pager.setCurrentItem(index);
                            }
                        }

                        MethodTracer.exit(65246);
                    }
                }));
                MethodTracer.exit(65244);
                return (IPagerTitleView) titleView;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@Nullable Context context) {
                MethodTracer.enter(65245);
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight((float) DimenUtils.dp(3.0F));
                indicator.setLineWidth((float) DimenUtils.dp(12.0F));
                indicator.setColors(context != null ? ContextCompat.getColor(context, R.color.color_3dbeff) : null);
                indicator.setRoundRadius((float) DimenUtils.dp(2.0F));
                MethodTracer.exit(65245);
                return (IPagerIndicator) indicator;
            }
        });
        CommonNavigator commonNavigator = this.mCommonNavigator;
        Intrinsics.checkNotNull(commonNavigator);
        commonNavigator.setAdapter(this.mCommonNavAdapter);
        MagicIndicator indicator = this.magicIndicator;
        Intrinsics.checkNotNull(indicator);
        indicator.setNavigator(this.mCommonNavigator);
        MethodTracer.exit(82558);
    }

    public final void setTitles(@Nullable List<String> titles) {
        MethodTracer.enter(82560);
        if (titles != null && !titles.isEmpty()) {
            this.mTitles.clear();
            this.mTitles.addAll(titles);
            CommonNavigatorAdapter adapter = this.mCommonNavAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        MethodTracer.exit(82560);
    }

    public final void setViewPager(@NotNull ViewPager viewPager) {
        MethodTracer.enter(82559);
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        this.mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }

        ViewPagerBinder.bindIndicator(this.magicIndicator, this.mViewPager);
        ViewPager pager = this.mViewPager;
        if (pager != null) {
            pager.addOnPageChangeListener((ViewPager.OnPageChangeListener) (new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MethodTracer.enter(91542);
                    PPTabsSecondBarView.this.mCurrentPageIndex = position;
                    PPTabsSecondBarView.OnPageSelectLisenter listener = PPTabsSecondBarView.this.getMPagerSelectLisenter();
                    if (listener != null) {
                        listener.onPageSelected(position);
                    }

                    MethodTracer.exit(91542);
                }
            }));
        }

        MethodTracer.exit(82559);
    }

    // Applies the default arguments selected by the bit mask.
    public PPTabsSecondBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata(
            d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"},
            d2 = {"Lcom/zalnera/base/widgets/PPTabsSecondBarView$OnPageSelectLisenter;", "", "onPageSelected", "", "index", "", "base_release"},
            k = 1,
            mv = {1, 5, 1},
            xi = 48
    )
    public interface OnPageSelectLisenter {
        void onPageSelected(int index);
    }
}

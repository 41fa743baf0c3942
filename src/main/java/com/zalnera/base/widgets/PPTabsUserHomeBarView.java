package com.zalnera.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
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

@Metadata(d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\0 ,2\u00020\u0001:\u0002,-B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u001f\u001a\u00020 H\u0002J\u000e\u0010!\u001a\u00020 2\u0006\u0010\"\u001a\u00020\u0007J\u000e\u0010#\u001a\u00020 2\u0006\u0010$\u001a\u00020\u000fJ\u0016\u0010%\u001a\u00020 2\u000e\u0010&\u001a\n\u0012\u0004\u0012\u00020\u0019\u0018\u00010'J\u0018\u0010(\u001a\u00020 2\u0006\u0010)\u001a\u00020\u001c2\b\b\u0002\u0010*\u001a\u00020+R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0017\u001a\u0012\u0012\u0004\u0012\u00020\u00190\u0018j\b\u0012\u0004\u0012\u00020\u0019`\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006.", d2 = {"Lcom/zalnera/base/widgets/PPTabsUserHomeBarView;", "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mCommonNavAdapter", "Lcom/dorvinia/cylavik/common/magicindicator/CommonNavigatorAdapter;", "mCommonNavigator", "Lcom/dorvinia/cylavik/common/magicindicator/view/CommonNavigator;", "mCurrentPageIndex", "mPagerSelectLisenter", "Lcom/zalnera/base/widgets/PPTabsUserHomeBarView$OnPageSelectLisenter;", "getMPagerSelectLisenter", "()Lcom/zalnera/base/widgets/PPTabsUserHomeBarView$OnPageSelectLisenter;", "setMPagerSelectLisenter", "(Lcom/zalnera/base/widgets/PPTabsUserHomeBarView$OnPageSelectLisenter;)V", "mTitleTextSizeSelected", "", "mTitleTextSizeUnselected", "mTitles", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "mViewPager", "Landroidx/viewpager/widget/ViewPager;", "magicIndicator", "Lcom/dorvinia/cylavik/common/magicindicator/view/MagicIndicator;", "initMagicIndicator", "", "setIndicatorSelect", "position", "setPageSelectLisenter", "selectLisenter", "setTitles", "titles", "", "setViewPager", "viewPager", "cleanListener", "", "Companion", "OnPageSelectLisenter", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PPTabsUserHomeBarView extends RelativeLayout {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final float DEFAULT_SELECTED_TEXT_SIZE = 16.0F;

    public static final float DEFAULT_UNSELECTED_TEXT_SIZE = 14.0F;

    @Nullable
    public MagicIndicator magicIndicator;

    @Nullable
    public CommonNavigator commonNavigator;

    @Nullable
    public ViewPager viewPager;

    @Nullable
    public CommonNavigatorAdapter mCommonNavAdapter;

    public int mCurrentPageIndex;

    @NotNull
    public final ArrayList<String> mTitles = new ArrayList<>();

    public float mTitleTextSizeSelected = 16.0F;

    public float mTitleTextSizeUnselected = 14.0F;

    @Nullable
    public OnPageSelectLisenter mPagerSelectLisenter;

    public void cleanListener() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void initMagicIndicator() {
        MethodTracer.enter(86594);
        this.magicIndicator = ((MagicIndicator) findViewById(R.id.indicator_bar));
        

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                MethodTracer.enter(71628);
                ArrayList titles = PPTabsUserHomeBarView.this.mTitles;
                Integer localInteger = titles == null ? null : Integer.valueOf(titles.size());
                MethodTracer.exit(71628);
                return localInteger.intValue();
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@Nullable Context context, final int pos) {
                MethodTracer.enter(71631);
                final HomePagerTitleView view = new HomePagerTitleView(context);
                view.setText(PPTabsUserHomeBarView.this.mTitles.get(pos));
                if (context != null) {
                    view.setNormalColor(ContextCompat.getColor(context, R.color.black));
                }
                if (context != null) {
                    view.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                }
                view.setSelectedTextSize(PPTabsUserHomeBarView.this.mTitleTextSizeSelected);
                view.setNormalTextSize(PPTabsUserHomeBarView.this.mTitleTextSizeUnselected);
                view.setSelectedColor(PPTabsUserHomeBarView.this.getResources().getColor(R.color.standard_black_90));
                view.setNormalColor(PPTabsUserHomeBarView.this.getResources().getColor(R.color.color_000000_60));
                view.setPadding(DensityUtils.dpToPx(context, 7.0F), DensityUtils.dpToPx(context, 20.0F), DensityUtils.dpToPx(context, 17.0F), 0);
                view.setGravity(Gravity.BOTTOM);
                view.setBlod(true);
                final PPTabsUserHomeBarView tabsView = PPTabsUserHomeBarView.this;
                view.setOnClickListener(new View.OnClickListener()
                {
                    public final void onClick(View v) {
                        PPTabsUserHomeBarView.onTitleClick(tabsView, pos, v);
                    }
                });
                MethodTracer.exit(71631);
                return view;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@Nullable Context context) {
                MethodTracer.enter(71634);
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(DimenUtils.dpToPx(0.0F));
                linePagerIndicator.setLineWidth(DimenUtils.dpToPx(0.0F));
                linePagerIndicator.setColors(context == null ? null : ContextCompat.getColor(context, R.color.color_3dbeff));
                linePagerIndicator.setRoundRadius(DimenUtils.dpToPx(2.0F));
                linePagerIndicator.setYOffset(DimenUtils.dpToPx(0.0F));
                MethodTracer.exit(71634);
                return linePagerIndicator;
            }


        };
        this.mCommonNavAdapter = adapter;
        this.commonNavigator = new CommonNavigator(getContext());

        CommonNavigator commonNavigator = this.commonNavigator;
        Intrinsics.checkNotNull(commonNavigator);
        commonNavigator.setAdapter(this.mCommonNavAdapter);
        MagicIndicator magicIndicator = this.magicIndicator;
        Intrinsics.checkNotNull(magicIndicator);
        magicIndicator.setNavigator(this.commonNavigator);
        MethodTracer.exit(86594);
    }

    private static final void onTitleClick(PPTabsUserHomeBarView tabsView, int pos, View it) {
        MethodTracer.enter(71635);
        Intrinsics.checkNotNullParameter(tabsView, "tabsView");
        if (tabsView.viewPager != null) {
            ViewPager viewPager = tabsView.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(pos);
            }
        }
        MethodTracer.exit(71635);
    }

    public final void setViewPager(@NotNull ViewPager viewPager, boolean cleanListener) {
        MethodTracer.enter(86595);
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        this.viewPager = viewPager;
        if (cleanListener && viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }

        ViewPagerBinder.bindIndicator(this.magicIndicator, this.viewPager);
        ViewPager viewPager1 = this.viewPager;
        if (viewPager1 != null) {
            viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MethodTracer.enter(71934);
                    PPTabsUserHomeBarView.this.mCurrentPageIndex = position;
                    PPTabsUserHomeBarView.OnPageSelectLisenter mPagerSelectLisenter = PPTabsUserHomeBarView.this.getMPagerSelectLisenter();
                    if (mPagerSelectLisenter != null) {
                        mPagerSelectLisenter.onPageSelected(position);
                    }
                    MethodTracer.exit(71934);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        MethodTracer.exit(86595);
    }

    // Bit 2 of the mask means cleanListener was omitted and defaults to true.
    public static void setViewPager$default(PPTabsUserHomeBarView pPTabsUserHomeBarView, ViewPager viewPager, boolean cleanListener, int mask, Object obj) {
        MethodTracer.enter(86596);
        if ((mask & 2) != 0) {
            cleanListener = true;
        }
        pPTabsUserHomeBarView.setViewPager(viewPager, cleanListener);
        MethodTracer.exit(86596);
    }

    @Nullable
    public final OnPageSelectLisenter getMPagerSelectLisenter() {
        return this.mPagerSelectLisenter;
    }

    public final void setMPagerSelectLisenter(@Nullable OnPageSelectLisenter onPageSelectLisenter) {
        this.mPagerSelectLisenter = onPageSelectLisenter;
    }

    public final void setPageSelectLisenter(@NotNull OnPageSelectLisenter selectLisenter) {
        MethodTracer.enter(86593);
        Intrinsics.checkNotNullParameter(selectLisenter, "selectLisenter");
        this.mPagerSelectLisenter = selectLisenter;
        MethodTracer.exit(86593);
    }

    // Default-arguments constructor: bit 2 omits attrs, bit 4 omits defStyleAttr.
    public PPTabsUserHomeBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public PPTabsUserHomeBarView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public PPTabsUserHomeBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setIndicatorSelect(int position) {
        MethodTracer.enter(86598);
        MagicIndicator magicIndicator = this.magicIndicator;
        if (magicIndicator != null) {
            magicIndicator.dispatchPageSelected(position);
        }
        MethodTracer.exit(86598);
    }

    public final void setTitles(@Nullable List<String> titles) {
        MethodTracer.enter(86597);
        if (titles != null && (!titles.isEmpty())) {
            this.mTitles.clear();
            this.mTitles.addAll(titles);
            CommonNavigatorAdapter commonNavigatorAdapter = this.mCommonNavAdapter;
            if (commonNavigatorAdapter != null) {
                commonNavigatorAdapter.notifyDataSetChanged();
            }
        }
        MethodTracer.exit(86597);
    }

    @JvmOverloads
    public PPTabsUserHomeBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.base_tabs_user_bar_view, this);
        initMagicIndicator();
    }


    @Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/zalnera/base/widgets/PPTabsUserHomeBarView$OnPageSelectLisenter;", "", "onPageSelected", "", "index", "", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnPageSelectLisenter {
        void onPageSelected(int index);
    }
}

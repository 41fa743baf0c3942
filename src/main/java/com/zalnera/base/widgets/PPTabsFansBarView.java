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

/**
 * <p> 指示器控件 </p>
 *
 */

@Metadata(
        d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0004\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0018\u001a\u00020\u0019H\u0002J\u0016\u0010\u001a\u001a\u00020\u00192\u000e\u0010\u001b\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u001cJ\u000e\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001e\u001a\u00020\u0015R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006 "},
        d2 = {"Lcom/zalnera/base/widgets/PPTabsFansBarView;", "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mCommonNavAdapter", "Lcom/dorvinia/cylavik/common/magicindicator/CommonNavigatorAdapter;", "mCommonNavigator", "Lcom/dorvinia/cylavik/common/magicindicator/view/CommonNavigator;", "mCurrentPageIndex", "mTitleTextSizeSelected", "", "mTitleTextSizeUnselected", "mTitles", "Ljava/util/ArrayList;", "", "mViewPager", "Landroidx/viewpager/widget/ViewPager;", "magicIndicator", "Lcom/dorvinia/cylavik/common/magicindicator/view/MagicIndicator;", "initMagicIndicator", "", "setTitles", "titles", "", "setViewPager", "viewPager", "Companion", "base_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class PPTabsFansBarView extends RelativeLayout {

    @NotNull
    public static final PPTabsFansBarView.Companion Companion = new PPTabsFansBarView.Companion((DefaultConstructorMarker) null);
    public static final float DEFAULT_SELECTED_TEXT_SIZE = 14.0F;
    public static final float DEFAULT_UNSELECTED_TEXT_SIZE = 14.0F;
    @Nullable
    public MagicIndicator magicIndicator;
    @Nullable
    public CommonNavigator mCommonNavigator;
    @Nullable
    public ViewPager mViewPager;
    @Nullable
    public CommonNavigatorAdapter mCommonNavAdapter;
    @NotNull
    public final ArrayList<String> mTitles = new ArrayList<>();
    public float mTitleTextSizeSelected = 14.0F;
    public float mTitleTextSizeUnselected = 14.0F;
    public int mCurrentPageIndex;

    @JvmOverloads
    public PPTabsFansBarView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public PPTabsFansBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public PPTabsFansBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.base_tabs_fans_bar_view, this);
        this.initMagicIndicator();
    }

    public void release() {
    }

    private final void initMagicIndicator() {
        MethodTracer.enter(34379);
        this.magicIndicator = (MagicIndicator) this.findViewById(R.id.indicator_bar);
        this.mCommonNavigator = new CommonNavigator(this.getContext());
        CommonNavigator navigator = this.mCommonNavigator;
        if (navigator != null) {
            navigator.setAdjustMode(true);
        }

        this.mCommonNavAdapter = (CommonNavigatorAdapter) (new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                MethodTracer.enter(78312);
                ArrayList<String> titles = PPTabsFansBarView.this.mTitles;
                Integer count = titles != null ? titles.size() : null;
                MethodTracer.exit(78312);
                return count;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@Nullable Context context, final int index) {
                MethodTracer.enter(78313);
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                titleView.setText(PPTabsFansBarView.this.mTitles.get(index));
                if (context != null) {
                    titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_50));
                }

                if (context != null) {
                    titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                }

                titleView.setSelectedTextSize(PPTabsFansBarView.this.mTitleTextSizeSelected);
                titleView.setNormalTextSize(PPTabsFansBarView.this.mTitleTextSizeUnselected);
                titleView.setPadding(0, 0, 0, 0);
                titleView.setGravity(17);
                titleView.setAlwaysBold(false);
                titleView.setOnClickListener((OnClickListener) (new OnClickListener() {
                    public final void onClick(View view) {
                        MethodTracer.enter(78315);
                        if (PPTabsFansBarView.this.mViewPager != null) {
                            ViewPager pager = PPTabsFansBarView.this.mViewPager;
                            if (pager != null) {
                                pager.setCurrentItem(index);
                            }
                        }

                        MethodTracer.exit(78315);
                    }
                }));
                MethodTracer.exit(78313);
                return (IPagerTitleView) titleView;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@Nullable Context context) {
                MethodTracer.enter(78314);
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset((float) DimenUtils.dp(0.0F));
                indicator.setLineHeight((float) DimenUtils.dp(3.0F));
                indicator.setLineWidth((float) DimenUtils.dp(10.0F));
                indicator.setColors(context != null ? ContextCompat.getColor(context, R.color.black) : null);
                indicator.setRoundRadius((float) DimenUtils.dp(2.0F));
                MethodTracer.exit(78314);
                return (IPagerIndicator) indicator;
            }
        });
        CommonNavigator commonNavigator = this.mCommonNavigator;
        Intrinsics.checkNotNull(commonNavigator);
        commonNavigator.setAdapter(this.mCommonNavAdapter);
        MagicIndicator indicator = this.magicIndicator;
        Intrinsics.checkNotNull(indicator);
        indicator.setNavigator(this.mCommonNavigator);
        MethodTracer.exit(34379);
    }

    public final void setTitles(@Nullable List<String> titles) {
        MethodTracer.enter(34381);
        if (titles != null && !titles.isEmpty()) {
            this.mTitles.clear();
            this.mTitles.addAll(titles);
            CommonNavigatorAdapter adapter = this.mCommonNavAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        MethodTracer.exit(34381);
    }

    public final void setViewPager(@NotNull ViewPager viewPager) {
        MethodTracer.enter(34380);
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
                    MethodTracer.enter(11871);
                    PPTabsFansBarView.this.mCurrentPageIndex = position;
                    MethodTracer.exit(11871);
                }
            }));
        }

        MethodTracer.exit(34380);
    }

    // Applies the default arguments selected by the bit mask.
    public PPTabsFansBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

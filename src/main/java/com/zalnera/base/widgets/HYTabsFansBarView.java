package com.zalnera.base.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.common.R;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\u000fH\u0002J\u000e\u0010\u0011\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0013J\u000e\u0010\u0014\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u0013J\u000e\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u0016\u001a\u00020\u0007J\u0010\u0010\u0017\u001a\u00020\u000f2\b\u0010\u0018\u001a\u0004\u0018\u00010\u000bR\u000e\u0010\t\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019"}, d2 = {"Lcom/zalnera/base/widgets/HYTabsFansBarView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mCurrentPageIndex", "mViewPager", "Landroidx/viewpager/widget/ViewPager;", "selectShape", "Landroid/graphics/drawable/Drawable;", "initListener", "", "initView", "setLeftTabText", "text", "", "setRightTabText", "setSelectBackGround", "index", "setViewPager", "viewPager", "base_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class HYTabsFansBarView extends LinearLayout {
    public int mCurrentPageIndex;
    @Nullable
    public ViewPager mViewPager;
    @Nullable
    public Drawable selectShape;

    @JvmOverloads
    public HYTabsFansBarView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public HYTabsFansBarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public HYTabsFansBarView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.base_view_share_tabbar, this);
        initView();
        initListener();
        setSelectBackGround(0);
    }

    public static final int access$getCurrentPageIndex(HYTabsFansBarView hYTabsFansBarView) {
        return hYTabsFansBarView.mCurrentPageIndex;
    }

    public static final void access$setCurrentPageIndex(HYTabsFansBarView hYTabsFansBarView, int pageIndex) {
        hYTabsFansBarView.mCurrentPageIndex = pageIndex;
    }

    public void _$_clearFindViewByIdCache() {
    }

    private final void initView() {
        MethodTracer.enter(93323);
        this.selectShape = ShapeBuilder.create(0).cornerRadius((float) DensityUtils.dpToPx(15)).solidColorRes(R.color.white).build();
        MethodTracer.exit(93323);
    }

    private final void initListener() {
        MethodTracer.enter(93324);
        ((TextView) findViewById(R.id.tv_current_chat)).setOnClickListener(view -> onCurrentChatTabClick(this, view));
        ((TextView) findViewById(R.id.tv_fans)).setOnClickListener(view -> onFansTabClick(this, view));
        MethodTracer.exit(93324);
    }

    public static final void onCurrentChatTabClick(HYTabsFansBarView tabBar, View view) {
        MethodTracer.enter(93327);
        tabBar.mCurrentPageIndex = 0;
        tabBar.setSelectBackGround(0);
        ViewPager viewPager = tabBar.mViewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(tabBar.mCurrentPageIndex);
        }
        MethodTracer.exit(93327);
    }

    public static final void onFansTabClick(HYTabsFansBarView tabBar, View view) {
        MethodTracer.enter(93328);
        tabBar.mCurrentPageIndex = 1;
        tabBar.setSelectBackGround(1);
        ViewPager viewPager = tabBar.mViewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(tabBar.mCurrentPageIndex);
        }
        MethodTracer.exit(93328);
    }

    public final void setViewPager(@Nullable ViewPager viewPager) {
        MethodTracer.enter(93321);
        this.mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    MethodTracer.enter(89746);
                    access$setCurrentPageIndex(HYTabsFansBarView.this, position);
                    HYTabsFansBarView.this.setSelectBackGround(access$getCurrentPageIndex(HYTabsFansBarView.this));
                    MethodTracer.exit(89746);
                }
            });
        }
        MethodTracer.exit(93321);
    }

    public final void setLeftTabText(@NotNull String text) {
        MethodTracer.enter(93325);
        ((TextView) findViewById(R.id.tv_current_chat)).setText(text);
        MethodTracer.exit(93325);
    }

    public final void setRightTabText(@NotNull String text) {
        MethodTracer.enter(93326);
        ((TextView) findViewById(R.id.tv_fans)).setText(text);
        MethodTracer.exit(93326);
    }

    public final void setSelectBackGround(int index) {
        MethodTracer.enter(93322);
        for (TextView unSelectBgTxt : new TextView[]{(TextView) findViewById(R.id.tv_current_chat), (TextView) findViewById(R.id.tv_fans)}) {
            unSelectBgTxt.setBackground(null);
            unSelectBgTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
        }
        TextView it = index == 0 ? (TextView) findViewById(R.id.tv_current_chat) : (TextView) findViewById(R.id.tv_fans);
        it.setBackground(this.selectShape);
        it.setTextColor(ContextCompat.getColor(it.getContext(), R.color.black_90));
        MethodTracer.exit(93322);
    }
}

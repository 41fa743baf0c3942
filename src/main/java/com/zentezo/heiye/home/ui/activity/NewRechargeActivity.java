package com.zentezo.heiye.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.heiye.home.R;
import zalnera.kotlin.wallet.MyGoldFragment;
import com.zalnera.base.widgets.PPTabsSecondBarView;
import com.zentezo.hy.basic.ui.fragment.WebViewFragment;
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.pay.order.modle.PublicKey;

import lib.app.common.pay.config.PayConfigLoader;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import common.StringUtils;
import analytics.ClickAnalytics;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\u000fH\u0002J\u0012\u0010\u0011\u001a\u00020\u000f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/zentezo/heiye/home/ui/activity/NewRechargeActivity;", "Lcom/dorvinia/cylavik/common/base/views/activitys/NeedLoginOrRegisterActivity;", "()V", "fragmentList", "Ljava/util/ArrayList;", "Landroidx/fragment/app/Fragment;", "navPagerAdapter", "Lcom/dorvinia/cylavik/common/base/views/tablayout/TabViewPagerAdapter;", "getNavPagerAdapter", "()Lcom/dorvinia/cylavik/common/base/views/tablayout/TabViewPagerAdapter;", "setNavPagerAdapter", "(Lcom/dorvinia/cylavik/common/base/views/tablayout/TabViewPagerAdapter;)V", "titles", "", "initData", "", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "home_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class NewRechargeActivity extends com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity {
    @org.jetbrains.annotations.NotNull()
    public static final com.zentezo.heiye.home.ui.activity.NewRechargeActivity.Companion Companion = new com.zentezo.heiye.home.ui.activity.NewRechargeActivity.Companion(null);
    @org.jetbrains.annotations.Nullable()
    public com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter navPagerAdapter;
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<java.lang.String> titles = new ArrayList<>();
    
    public NewRechargeActivity() {
        super();
    }
    
    public static final void onBackClick(NewRechargeActivity activity, View view) {
        MethodTracer.enter(83041);
        activity.finish();
        MethodTracer.exit(83041);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter getNavPagerAdapter() {
        return navPagerAdapter;
    }
    
    public final void setNavPagerAdapter(@org.jetbrains.annotations.Nullable()
    com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter navPagerAdapter) {
        this.navPagerAdapter = navPagerAdapter;
    }
    
    /**
     * 初始化数据
     */
    private final void initData() {
        MethodTracer.enter(83040);
        titles.clear();
        fragmentList.clear();
        titles.add("\u91d1\u5e01");
        titles.add("\u94bb\u77f3");
        titles.add("\u5e78\u8fd0\u8c46");
        fragmentList.add(MyGoldFragment.Companion.newInstance());
        fragmentList.add(WebViewFragment.newInstance("http://www.office.example/static/h5Wallet/#/diamondTab"));
        fragmentList.add(WebViewFragment.newInstance("http://www.office.example/static/h5Wallet/#/luckBeanTab"));
        MethodTracer.exit(83040);
    }
    
    /**
     * 初始化视图
     */
    private final void initView() {
        MethodTracer.enter(83039);
        this.navPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(this.navPagerAdapter);
        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        TabViewPagerAdapter adapter = this.navPagerAdapter;
        Integer pageCount = adapter == null ? null : adapter.getCount();
        Intrinsics.checkNotNull(pageCount);
        pager.setOffscreenPageLimit(pageCount);
        PPTabsSecondBarView tabsBarView = (PPTabsSecondBarView) findViewById(R.id.ppTabsBarView);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabsBarView.setViewPager(viewPager);
        ((PPTabsSecondBarView) findViewById(R.id.ppTabsBarView)).setTitles(titles);
        ((PPTabsSecondBarView) findViewById(R.id.ppTabsBarView)).setPageSelectLisenter(new RechargePageSelectListener());
        ((IconFontTextView) findViewById(R.id.icBackBtn)).setOnClickListener(view -> onBackClick(this, view));
        MethodTracer.exit(83039);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        MethodTracer.enter(83038);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_new_recharge);
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        StatusBarUtils.setupStatusBar(this);
        // load the pay public key when it is not available yet
        if (StringUtils.isEmpty(PublicKey.publicKey)) {
            PayConfigLoader.loadPublicKey();
        }
        initData();
        initView();
        MethodTracer.exit(83038);
    }
    
    public void _$_clearFindViewByIdCache() {
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        MethodTracer.enter(83042);
        super.onBackPressed();
        ClickAnalytics.INSTANCE.recordBackPress();
        MethodTracer.exit(83042);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            MethodTracer.enter(76263);
            context.startActivity(new Intent(context, NewRechargeActivity.class));
            MethodTracer.exit(76263);
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

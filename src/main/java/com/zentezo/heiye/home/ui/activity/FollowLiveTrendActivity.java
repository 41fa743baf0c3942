package com.zentezo.heiye.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.follow.ui.fragment.FollowLiveTrendFragment;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\b\u0010\u0005\u001a\u00020\u0004H\u0002J\u0012\u0010\u0006\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\n"}, d2 = {"Lcom/zentezo/heiye/home/ui/activity/FollowLiveTrendActivity;", "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "()V", "initFragment", "", "initListener", "onCreate", "bundle", "Landroid/os/Bundle;", "Companion", "home_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FollowLiveTrendActivity extends com.zentezo.hy.basic.ui.activity.BaseActivity {
    @org.jetbrains.annotations.NotNull()
    public static final com.zentezo.heiye.home.ui.activity.FollowLiveTrendActivity.Companion Companion = new com.zentezo.heiye.home.ui.activity.FollowLiveTrendActivity.Companion(null);
    
    public FollowLiveTrendActivity() {
        super();
    }
    
    public static final void onBackClick(FollowLiveTrendActivity activity, View view) {
        MethodTracer.enter(79308);
        activity.finish();
        MethodTracer.exit(79308);
    }
    
    private final void initListener() {
        MethodTracer.enter(79306);
        ((FontTextView) findViewById(R.id.iconBack)).setOnClickListener(view -> onBackClick(this, view));
        MethodTracer.exit(79306);
    }
    
    private final void initFragment() {
        MethodTracer.enter(79307);
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, new FollowLiveTrendFragment()).commit();
        MethodTracer.exit(79307);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle bundle) {
        MethodTracer.enter(79304);
        super.onCreate(bundle);
        setContentView(R.layout.home_activity_follow_live_trend);
        initListener();
        initFragment();
        MethodTracer.exit(79304);
    }
    
    public void _$_clearFindViewByIdCache() {
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        MethodTracer.enter(79309);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(79309);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.app.Activity activity) {
            MethodTracer.enter(73943);
            activity.startActivity(new Intent(activity, FollowLiveTrendActivity.class));
            MethodTracer.exit(73943);
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

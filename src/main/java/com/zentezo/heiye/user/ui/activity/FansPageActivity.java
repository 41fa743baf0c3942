package com.zentezo.heiye.user.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

/**
 * 粉丝页面
 */
@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\b\u0010\u0005\u001a\u00020\u0004H\u0002J\u0012\u0010\u0006\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\t", d2 = {"Lcom/zentezo/heiye/user/ui/activity/FansPageActivity;",
        "Lcom/dorvinia/cylavik/common/base/views/activitys/BaseActivity;", "()V", "initListener", "", "initView",
        "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FansPageActivity extends BaseActivity {

    /**
     * 绑定点击监听
     */
    private final void initListener() {
        MethodTracer.enter(56567);
        ((IconFontTextView) findViewById(R.id.iftvFansBack)).setOnClickListener(view -> {
            MethodTracer.enter(56569);
            finish();
            MethodTracer.exit(56569);
        });
        ((IconFontTextView) findViewById(R.id.iftvFansSearch)).setOnClickListener(view -> {
            MethodTracer.enter(56570);
            ModuleServiceUtil.HomeService.homeModuleService.startSearchFriendsActivity(this);
            MethodTracer.exit(56570);
        });
        MethodTracer.exit(56567);
    }

    private final void initView() {
        MethodTracer.enter(56568);
        Fragment fansPageFragment = ModuleServiceUtil.UserService.userModuleService.getFansPageFragment(0, 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flFansFragment, fansPageFragment);
        transaction.commit();
        MethodTracer.exit(56568);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(56566);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_fans_page);
        initView();
        initListener();
        MethodTracer.exit(56566);
    }

    public FansPageActivity() {
        super();
    }

    public void _$_clearFindViewByIdCache() {}

    @Override
    public void onBackPressed() {
        MethodTracer.enter(56571);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(56571);
    }
}

package com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments.FindPlayerDynamicFragment;
import com.dorvinia.cylavik.socialbusiness.R;

import common.core.component.runtime.lifecycle.exit.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import common.core.ui.utils.statusbar.StatusBarHelper;
import common.social.module.player.dynamic.report.event.PlayerDynamicReporter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \n2\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014J\b\u0010\t\u001a\u00020\u0006H\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/view/activitys/FindPlayerDynamicActivity;", "Lcom/zentezo/hy/basic/temp/login/ui/activity/NeedLoginOrRegisterActivity;", "()V", "info", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/PlayerDynamicModuleInfo;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "setStatusBarColor", "Companion", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FindPlayerDynamicActivity extends NeedLoginOrRegisterActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public PlayerDynamicModuleInfo info;

    private final void setStatusBarColor() {
        MethodTracer.enter(113348);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setDarkFont(this, true);
        MethodTracer.exit(113348);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(113347);
        setStatusBarColor();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_activity_find_player_dynamic);
        Serializable serializableExtra = getIntent().getSerializableExtra("player_dynamic_module_info");
        if (serializableExtra != null) {
            this.info = (PlayerDynamicModuleInfo) serializableExtra;
        }
        long longExtra = getIntent().getLongExtra("pageId", 0L);
        final int intExtra = getIntent().getIntExtra("source", 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A passed module info takes precedence over a bare page id
        if (this.info != null) {
            PlayerDynamicModuleInfo playerDynamicModuleInfo = this.info;
            final Long id = playerDynamicModuleInfo == null ? null : playerDynamicModuleInfo.getId();
            PlayerDynamicReporter.report(3, id.longValue(), intExtra);
            beginTransaction.add(R.id.fragment_layout, FindPlayerDynamicFragment.Companion.newInstance(this.info, intExtra)).commitAllowingStateLoss();
        } else {
            PlayerDynamicReporter.report(3, longExtra, intExtra);
            beginTransaction.add(R.id.fragment_layout, FindPlayerDynamicFragment.Companion.newInstance(longExtra, intExtra)).commitAllowingStateLoss();
        }
        MethodTracer.exit(113347);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(113349);
        super.onBackPressed();
        AppExitHelper.handleBack();
        MethodTracer.exit(113349);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context, @NotNull PlayerDynamicModuleInfo info, int source) {
            MethodTracer.enter(116951);
            Intent intent = new Intent();
            intent.putExtra("player_dynamic_module_info", info);
            intent.setClass(context, FindPlayerDynamicActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
            MethodTracer.exit(116951);
        }

        public final void startWithPageId(@NotNull Context context, long pageId, int source) {
            MethodTracer.enter(116952);
            Intent intent = new Intent();
            intent.putExtra("pageId", pageId);
            intent.putExtra("source", source);
            intent.setClass(context, FindPlayerDynamicActivity.class);
            context.startActivity(intent);
            MethodTracer.exit(116952);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}

package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.ToolBarBuilder;
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments.RoomServiceListsFragment;
import com.dorvinia.cylavik.livebusiness.R;

import app.live.core.common.utils.ResourceStringHelper;
import app.platform.engine.runtime.base.lifecycle.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\t\u001a\u0004\u0018\u00010\nH\u0014J\b\u0010\u000b\u001a\u00020\fH\u0014J\u0012\u0010\r\u001a\u00020\b2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0014J\u0012\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/view/activitys/LiveRoomServiceManagerActivity;",
        "Lcom/zentezo/hy/common/ui/activity/AbstractZalneRaActivity;", "()V", "canSort", "", "mRoomServiceListsFragment",
        "Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/view/fragments/RoomServiceListsFragment;", "mToolBarBuilder",
        "Lcom/zentezo/hy/common/ui/widget/ToolBarBuilder;", "bindPresenter",
        "Lcom/zentezo/hy/common/mvp/component/AbstractComponent$IPresenter;", "getFragment",
        "Landroidx/fragment/app/Fragment;", "needTitleBar", "builder",
        "Lcom/zentezo/hy/common/ui/widget/ToolBarBuilder$Builder;", "onCreate", "", "bundle", "Landroid/os/Bundle;",
        "Companion", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveRoomServiceManagerActivity extends AbstractZalneRaActivity {

    @NotNull
    public static final ManagerCompanion Companion = new ManagerCompanion(null);

    @Nullable
    public ToolBarBuilder mToolBarBuilder;

    @Nullable
    public RoomServiceListsFragment mRoomServiceListsFragment;
    public boolean canSort;

    public static final class ManagerCompanion {
        public ManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Context context) {
            MethodTracer.begin(92390);
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) LiveRoomServiceManagerActivity.class);
            context.startActivity(intent);
            MethodTracer.end(92390);
        }

        public ManagerCompanion() {
        }
    }

    @Override
    @Nullable
    public AbstractComponent.IPresenter bindPresenter() {
        return null;
    }

    @Override
    @NotNull
    public ToolBarBuilder needTitleBar(@Nullable ToolBarBuilder.Builder builder) {
        MethodTracer.begin(64555);
        Intrinsics.checkNotNull(builder);
        this.mToolBarBuilder = builder.setTitle(ResourceStringHelper.getString(R.string.live_handle_service_manager_title, new Object[0])).setRightText(ResourceStringHelper.getString(R.string.live_handle_service_manager_title_sort, new Object[0])).setRightClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LiveRoomServiceManagerActivity.onSortClick(LiveRoomServiceManagerActivity.this, view);
            }
        }).build(this);
        ToolBarBuilder toolBarBuilder = this.mToolBarBuilder;
        Intrinsics.checkNotNull(toolBarBuilder);
        MethodTracer.end(64555);
        return toolBarBuilder;
    }

    @Override
    @NotNull
    public Fragment getFragment() {
        MethodTracer.begin(64556);
        RoomServiceListsFragment roomServiceListsFragment = new RoomServiceListsFragment();
        this.mRoomServiceListsFragment = roomServiceListsFragment;
        Intrinsics.checkNotNull(roomServiceListsFragment);
        MethodTracer.end(64556);
        return roomServiceListsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.begin(64557);
        super.onCreate(bundle);
        setStatusBarStyle(-1);
        MethodTracer.end(64557);
    }

    // Toggles sort mode and switches the title bar button text accordingly
    public static final void onSortClick(LiveRoomServiceManagerActivity liveRoomServiceManagerActivity, View view) {
        MethodTracer.begin(64558);
        Intrinsics.checkNotNullParameter(liveRoomServiceManagerActivity, "this$0");
        boolean canSort = !liveRoomServiceManagerActivity.canSort;
        liveRoomServiceManagerActivity.canSort = canSort;
        RoomServiceListsFragment roomServiceListsFragment = liveRoomServiceManagerActivity.mRoomServiceListsFragment;
        if (roomServiceListsFragment != null) {
            roomServiceListsFragment.setSortMode(canSort);
        }
        ToolBarBuilder toolBarBuilder = liveRoomServiceManagerActivity.mToolBarBuilder;
        Intrinsics.checkNotNull(toolBarBuilder);
        toolBarBuilder.rightText = ResourceStringHelper.getString(liveRoomServiceManagerActivity.canSort ? R.string.live_handle_service_manager_title_sort_finish : R.string.live_handle_service_manager_title_sort, new Object[0]);
        liveRoomServiceManagerActivity.reloadTitleBar(liveRoomServiceManagerActivity.mToolBarBuilder);
        MethodTracer.end(64558);
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onBackPressed() {
        MethodTracer.begin(64559);
        super.onBackPressed();
        AppExitHelper.notifyBackPressed();
        MethodTracer.end(64559);
    }
}

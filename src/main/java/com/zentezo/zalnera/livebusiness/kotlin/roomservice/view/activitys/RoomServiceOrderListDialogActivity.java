package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.fragments.RoomServiceOrderListFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.view.dialogs.AbstractDialogActivity;

import app.live.core.base.components.stats.EventStatReporter;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.platform.engine.runtime.base.lifecycle.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.platform.infra.feature.live.room.role.LiveRoleHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u0012\u0010\u000b\u001a\u00020\b2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0014J\b\u0010\u000e\u001a\u00020\bH\u0016J\b\u0010\u000f\u001a\u00020\bH\u0016J\u0012\u0010\u0010\u001a\u00020\b2\b\u0010\u0011\u001a\u0004\u0018\u00010\rH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/view/activitys/RoomServiceOrderListDialogActivity;",
        "Lcom/dorvinia/cylavik/livebusiness/live/view/dialogs/AbstractDialogActivity;", "()V", "orderManagerView",
        "Landroid/widget/TextView;", "getLayoutId", "", "onBindViewAction", "", "view", "Landroid/view/View;",
        "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreated", "onDestroyed", "onIntentData", "bundle",
        "Companion", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class RoomServiceOrderListDialogActivity extends AbstractDialogActivity {

    @NotNull
    public static final OrderListCompanion Companion = new OrderListCompanion(null);

    @Nullable
    public TextView orderManagerView;

    public static final class OrderListCompanion {
        public OrderListCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Context context) {
            MethodTracer.begin(98674);
            Intrinsics.checkNotNullParameter(context, "context");
            AbstractDialogActivity.showNormalDialog(context, RoomServiceOrderListDialogActivity.class);
            MethodTracer.end(98674);
        }

        public OrderListCompanion() {
        }
    }

    // Closes this dialog and opens the room service manager page
    public static final void onOrderManagerClick(RoomServiceOrderListDialogActivity roomServiceOrderListDialogActivity, View view) {
        MethodTracer.begin(101063);
        Intrinsics.checkNotNullParameter(roomServiceOrderListDialogActivity, "this$0");
        roomServiceOrderListDialogActivity.finish();
        LiveRoomServiceManagerActivity.Companion.start(roomServiceOrderListDialogActivity);
        EventStatReporter.reportOrderManagerClick(SessionManager.getInstance().getUserId());
        MethodTracer.end(101063);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_service_order_list;
    }

    @Override
    public void onBindViewAction(@Nullable View view) {
        MethodTracer.begin(101062);
        if (getSupportFragmentManager().findFragmentById(R.id.contanier) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contanier, new RoomServiceOrderListFragment()).commit();
        }
        MethodTracer.end(101062);
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onDestroyed() {
    }

    @Override
    public void onIntentData(@Nullable Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodTracer.begin(101061);
        super.onCreate(bundle);
        TextView textView = (TextView) findViewById(R.id.tv_live_service_order_title);
        this.orderManagerView = textView;
        if (textView != null) {
            textView.setVisibility(LiveRoleHelper.isRoomOwner() || LiveRoleHelper.isRoomManager() ? 0 : 8);
        }
        TextView textView2 = this.orderManagerView;
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RoomServiceOrderListDialogActivity.onOrderManagerClick(RoomServiceOrderListDialogActivity.this, view);
                }
            });
        }
        MethodTracer.end(101061);
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onBackPressed() {
        MethodTracer.begin(101065);
        super.onBackPressed();
        AppExitHelper.notifyBackPressed();
        MethodTracer.end(101065);
    }
}

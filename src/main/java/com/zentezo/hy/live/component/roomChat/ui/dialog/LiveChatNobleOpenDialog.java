package com.zentezo.hy.live.component.roomChat.ui.dialog;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.basic.bean.action.Action;
import com.zalnera.base.widgets.SimpleCenterDialog;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo;
import com.dorvinia.cylavik.livebusiness.R;

import kotlin.Metadata;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/zentezo/hy/live/component/roomChat/ui/dialog/LiveChatNobleOpenDialog;", "Lcom/zentezo/hy/basic/ui/dialogs/SimpleCenterDialog;", "activity", "Landroidx/fragment/app/FragmentActivity;", "bulletScreenInfo", "Lcom/zentezo/hy/live/service/roomChat/bean/LiveChatBulletScreenInfo;", "(Landroidx/fragment/app/FragmentActivity;Lcom/zentezo/hy/live/service/roomChat/bean/LiveChatBulletScreenInfo;)V", "afterShowDialog", "", "getLayoutId", "", "initView", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveChatNobleOpenDialog extends SimpleCenterDialog {

    @NotNull
    public final LiveChatBulletScreenInfo bulletScreenInfo;

    public LiveChatNobleOpenDialog(@NotNull FragmentActivity fragmentActivity, @NotNull LiveChatBulletScreenInfo liveChatBulletScreenInfo) {
        super(fragmentActivity, R.style.CommonDialog);
        this.bulletScreenInfo = liveChatBulletScreenInfo;
    }

    public static final void onSureClick(LiveChatNobleOpenDialog liveChatNobleOpenDialog, View view) {
        MethodTracer.enter(95558);
        try {
            Action action = Action.parseJson(new JSONObject(liveChatNobleOpenDialog.bulletScreenInfo.getAction()), "");
            action.url = Uri.parse(action.url).buildUpon().appendQueryParameter("source", "5").build().toString();
            ModuleServiceUtil.HostService.actionService.action(action, liveChatNobleOpenDialog.getContext());
        } catch (Throwable e) {
        }
        LiveLanvoTixServiceManager.get().getRoomOperationService().liveBulletScreenOpenNobleAppClick(LivePlayerHelper.getInstance().getLiveId());
        liveChatNobleOpenDialog.dismiss();
        MethodTracer.exit(95558);
    }

    @Override
    public void afterShowDialog() {
        MethodTracer.enter(95557);
        LiveLanvoTixServiceManager.get().getRoomChatService().openUserNobleExclusiveDialogViewScreen();
        MethodTracer.exit(95557);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_chat_noble_open;
    }

    @Override
    public void initView() {
        MethodTracer.enter(95556);
        ((TextView) findViewById(R.id.tvBulletScreenOpenTips)).setText(this.bulletScreenInfo.getPopupTips());
        ((TextView) findViewById(R.id.tvSure)).setText(this.bulletScreenInfo.getPopupConfirmButtonText());
        ((TextView) findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LiveChatNobleOpenDialog.onSureClick(LiveChatNobleOpenDialog.this, view);
            }
        });
        MethodTracer.exit(95556);
    }
}

package com.dorvinia.cylavik.livebusiness.live.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment;
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.LiveRoomInteractGiftPushManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple {@link DialogFragment} subclass.
 */
@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014J\b\u0010\b\u001a\u00020\tH\u0014J\u0010\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH\u0014J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH\u0014J\u0010\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0014\u00a8\u0006\u0014", d2 = {"Lcom/dorvinia/cylavik/livebusiness/live/views/LiveInteractGiftDialog;",
        "Lcom/zentezo/hy/basic/ui/dialogs/BaseDialogFragment;", "()V", "animMode", "", "dialogDimAmount", "",
        "getLayoutId", "initData", "", "initListener", "view", "Landroid/view/View;", "initView", "onDismiss", "dialog",
        "Landroid/content/DialogInterface;", "showBackground", "", "Companion", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class LiveInteractGiftDialog extends BaseDialogFragment {
    @NotNull
    public static final String ARG_GIFT_URL = "GiftUrl";
    @NotNull
    public static final String ARG_INTERACT_ACTION = "InteractAction";
    @NotNull
    public static final Companion companion = new Companion(null);
    public static boolean showing;

    public void _$_clearFindViewByIdCache() {
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public int getAnimationType() {
        MethodTracer.enter(96777);
        int mode = getNoAnimationType();
        MethodTracer.exit(96777);
        return mode;
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public float getDimAmount() {
        return 0.7f;
    }

    public int getLayoutId() {
        return R.layout.live_view_interact_gift_dialog;
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public void initData() {
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        MethodTracer.enter(96780);
        super.onDismiss(dialogInterface);
        showing = false;
        ModuleServiceUtil.LiveService.liveModuleService.handlePromptInLiveRoomPage(LiveRoomInteractGiftPushManager.INSTANCE.getFirstChargeGuidanceInfo());
        MethodTracer.exit(96780);
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public boolean shouldDim() {
        return true;
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public void initViews(@NotNull View view) {
        String giftUrl;
        MethodTracer.enter(96778);
        showing = true;
        Context context = getContext();
        if (context != null) {
            CommSvgaResEasyUtil commSvgaResEasyUtil = CommSvgaResEasyUtil.INSTANCE;
            View rootView = getView();
            ImageView imageView = (ImageView) (rootView == null ? null : rootView.findViewById(R.id.ivGift));
            Bundle arguments = getArguments();
            if (arguments != null) {
                giftUrl = arguments.getString(ARG_GIFT_URL);
            } else {
                giftUrl = null;
            }
            commSvgaResEasyUtil.loadImage(context, imageView, giftUrl, null);
        }
        LiveRoomGiftGiftPanelLanvoTixService.get().interactGiftViewScreen(SessionManager.getInstance().getUserId());
        MethodTracer.exit(96778);
    }

    @Override // com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
    public void initListeners(@NotNull View view) {
        MethodTracer.enter(96779);
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                LiveInteractGiftDialog.onRootClick(LiveInteractGiftDialog.this, clickedView);
            }
        });
        View useButtonRoot = getView();
        ((Button) (useButtonRoot == null ? null : useButtonRoot.findViewById(R.id.btnUse))).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                LiveInteractGiftDialog.onUseClick(LiveInteractGiftDialog.this, clickedView);
            }
        });
        View contentRoot = getView();
        ((ConstraintLayout) (contentRoot != null ? contentRoot.findViewById(R.id.clContent) : null)).setOnClickListener(LiveInteractGiftDialog::onContentClick);
        MethodTracer.exit(96779);
    }

    public static final void onRootClick(LiveInteractGiftDialog liveInteractGiftDialog, View view) {
        MethodTracer.enter(96781);
        liveInteractGiftDialog.dismissAllowingStateLoss();
        MethodTracer.exit(96781);
    }

    public static final void onUseClick(LiveInteractGiftDialog liveInteractGiftDialog, View view) {
        Action action = null;
        boolean blank;
        MethodTracer.enter(96782);
        liveInteractGiftDialog.dismissAllowingStateLoss();
        LiveRoomGiftGiftPanelLanvoTixService.get().interactGiftAppClick(SessionManager.getInstance().getUserId());
        Bundle arguments = liveInteractGiftDialog.getArguments();
        String actionJson = arguments == null ? null : arguments.getString(ARG_INTERACT_ACTION);
        if (actionJson == null || StringsKt.isBlank((CharSequence) actionJson)) {
            blank = true;
        } else {
            blank = false;
        }
        if (!blank) {
            try {
                action = Action.parseJson(new JSONObject(actionJson), "");
            } catch (Throwable failure) {
                failure.printStackTrace();
            }
            if (action != null) {
                IActionService iActionService = ModuleServiceUtil.HostService.actionService;
                if (iActionService != null) {
                    iActionService.action(action, liveInteractGiftDialog.getContext());
                }
            }
        }
        LiveRoomInteractGiftPushManager.INSTANCE.clearFirstChargeGuidanceInfo();
        MethodTracer.exit(96782);
    }

    // Swallows clicks on the content so they do not reach the dismissing root view
    public static final void onContentClick(View view) {
    }

    // Raw accessors of the static flag, used by the companion
    public static final void writeShowing(boolean value) {
        LiveInteractGiftDialog.showing = value;
    }

    public static final boolean readShowing() {
        return showing;
    }

    public static final void setDialogShowing(boolean value) {
        MethodTracer.enter(96784);
        companion.setShowing(value);
        MethodTracer.exit(96784);
    }

    public static final boolean isDialogShowing() {
        MethodTracer.enter(96783);
        boolean dialogShowing = companion.isShowing();
        MethodTracer.exit(96783);
        return dialogShowing;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isShowing() {
            MethodTracer.enter(98762);
            boolean showing = LiveInteractGiftDialog.readShowing();
            MethodTracer.exit(98762);
            return showing;
        }

        public final void setShowing(boolean value) {
            MethodTracer.enter(98763);
            LiveInteractGiftDialog.writeShowing(value);
            MethodTracer.exit(98763);
        }

        public static /* synthetic */ void showDefault$default(Companion companion, FragmentManager fragmentManager, LZModelsPtlbuf.interactExtra interactExtra, String tag, int i, Object obj) {
            MethodTracer.enter(98765);
            if ((i & 4) != 0) {
                tag = "LiveInteractGiftDialog";
            }
            companion.show(fragmentManager, interactExtra, tag);
            MethodTracer.exit(98765);
        }

        public final void show(@NotNull FragmentManager fragmentManager, @Nullable LZModelsPtlbuf.interactExtra interactExtra, @NotNull String tag) {
            MethodTracer.enter(98764);
            LiveInteractGiftDialog liveInteractGiftDialog = new LiveInteractGiftDialog();
            liveInteractGiftDialog.setArguments(BundleKt.bundleOf(TuplesKt.to(LiveInteractGiftDialog.ARG_GIFT_URL, interactExtra == null ? null : interactExtra.getGiftUrl()), TuplesKt.to(LiveInteractGiftDialog.ARG_INTERACT_ACTION, interactExtra == null ? null : interactExtra.getInteractAction())));
            liveInteractGiftDialog.show(fragmentManager, tag);
            MethodTracer.exit(98764);
        }

        @JvmStatic
        public static void showingAnnotations() {
        }
    }
}

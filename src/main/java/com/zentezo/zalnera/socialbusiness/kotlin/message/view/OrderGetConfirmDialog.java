package com.zentezo.zalnera.socialbusiness.kotlin.message.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.socialbusiness.R;

import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.common.widget.span.BaseClickableSpan;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 \r2\u00020\u0001:\u0002\r\u000eB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000b\u001a\u00020\fH\u0016R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\u000f", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/OrderGetConfirmDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "mOnOrderGetConfirmDialogListenter", "Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/OrderGetConfirmDialog$OnOrderGetConfirmDialogListenter;", "getMOnOrderGetConfirmDialogListenter", "()Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/OrderGetConfirmDialog$OnOrderGetConfirmDialogListenter;", "setMOnOrderGetConfirmDialogListenter", "(Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/OrderGetConfirmDialog$OnOrderGetConfirmDialogListenter;)V", "show", "", "Companion", "OnOrderGetConfirmDialogListenter", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class OrderGetConfirmDialog extends Dialog {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public OnOrderGetConfirmDialogListenter mOnOrderGetConfirmDialogListenter;

    public static final class Companion {
        public Companion() {
        }

        // Default-argument variant: bit 2 of the mask leaves the listener null
        public static OrderGetConfirmDialog create$default(Companion companion, Context context, OnOrderGetConfirmDialogListenter listener, int mask, Object marker) {
            MethodTracer.enter(113870);
            OrderGetConfirmDialog orderGetConfirmDialog = companion.create(context, (mask & 2) != 0 ? null : listener);
            MethodTracer.exit(113870);
            return orderGetConfirmDialog;
        }

        @NotNull
        public final OrderGetConfirmDialog create(@NotNull final Context context, @Nullable OnOrderGetConfirmDialogListenter onOrderGetConfirmDialogListenter) {
            MethodTracer.enter(113869);
            OrderGetConfirmDialog orderGetConfirmDialog = new OrderGetConfirmDialog(context);
            orderGetConfirmDialog.setMOnOrderGetConfirmDialogListenter(onOrderGetConfirmDialogListenter);
            orderGetConfirmDialog.show();
            MethodTracer.exit(113869);
            return orderGetConfirmDialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0003H&\u00a8\u0006\u0006", d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/OrderGetConfirmDialog$OnOrderGetConfirmDialogListenter;", "", "onCloseClick", "", "onNormalServiceClick", "onOfficalServiceClick", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface OnOrderGetConfirmDialogListenter {
        void onCloseClick();

        void onNormalServiceClick();

        void onOfficalServiceClick();
    }

    public OrderGetConfirmDialog(@NotNull Context context) {
        super(context, R.style.CommonScaledDialog);
        setContentView(R.layout.social_dialog_order_get_confirm);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = MathKt.roundToInt(context.getResources().getDisplayMetrics().density * 303);
        }
        if (attributes != null) {
            attributes.height = MathKt.roundToInt(context.getResources().getDisplayMetrics().density * 391);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setGravity(17);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
    }

    public static final void handleCloseClick(OrderGetConfirmDialog orderGetConfirmDialog, View view) {
        MethodTracer.enter(113044);
        orderGetConfirmDialog.dismiss();
        OnOrderGetConfirmDialogListenter onOrderGetConfirmDialogListenter = orderGetConfirmDialog.getMOnOrderGetConfirmDialogListenter();
        if (onOrderGetConfirmDialogListenter != null) {
            onOrderGetConfirmDialogListenter.onCloseClick();
        }
        MethodTracer.exit(113044);
    }

    public static final void handleOfficialServiceClick(OrderGetConfirmDialog orderGetConfirmDialog, View view) {
        MethodTracer.enter(113045);
        orderGetConfirmDialog.dismiss();
        OnOrderGetConfirmDialogListenter onOrderGetConfirmDialogListenter = orderGetConfirmDialog.getMOnOrderGetConfirmDialogListenter();
        if (onOrderGetConfirmDialogListenter != null) {
            onOrderGetConfirmDialogListenter.onOfficalServiceClick();
        }
        MethodTracer.exit(113045);
    }

    @Nullable
    public final OnOrderGetConfirmDialogListenter getMOnOrderGetConfirmDialogListenter() {
        return this.mOnOrderGetConfirmDialogListenter;
    }

    @Override
    public void show() {
        MethodTracer.enter(113043);
        super.show();
        try {
            String protocolService = ResourceStrings.getString(R.string.social_order_confirmdialog_tip_others_service, new Object[0]);
            final String normalService = ResourceStrings.getString(R.string.social_order_confirmdialog_tip_others_service_entry, new Object[0]);
            BaseClickableSpan serviceClickSpan = new BaseClickableSpan() {
                @Override
                public void onClick(@NotNull View view) {
                    MethodTracer.enter(114811);
                    OrderGetConfirmDialog.this.dismiss();
                    OrderGetConfirmDialog.OnOrderGetConfirmDialogListenter mOnOrderGetConfirmDialogListenter = OrderGetConfirmDialog.this.getMOnOrderGetConfirmDialogListenter();
                    if (mOnOrderGetConfirmDialogListenter != null) {
                        mOnOrderGetConfirmDialogListenter.onNormalServiceClick();
                    }
                    MethodTracer.exit(114811);
                }
            };
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append((CharSequence) protocolService);
            // the entry text inside the tip becomes the clickable part
            int start = StringsKt.indexOf((CharSequence) protocolService, normalService, 0, false);
            spannableStringBuilder.setSpan(serviceClickSpan, start, normalService.length() + start, 33);
            ((TextView) findViewById(R.id.tvServiceProtocol)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) findViewById(R.id.tvServiceProtocol)).setText(spannableStringBuilder);
        } catch (Throwable e) {
            // building the protocol text is best effort; failures are ignored
        }
        TextView textView = (TextView) findViewById(R.id.llVoiceServiceDismiss);
        if (textView != null) {
            textView.setOnClickListener(v -> handleCloseClick(this, v));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llVoiceServiceStart);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(v -> handleOfficialServiceClick(this, v));
        }
        MethodTracer.exit(113043);
    }

    public final void setMOnOrderGetConfirmDialogListenter(@Nullable OnOrderGetConfirmDialogListenter onOrderGetConfirmDialogListenter) {
        this.mOnOrderGetConfirmDialogListenter = onOrderGetConfirmDialogListenter;
    }
}

package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import app.base.common.core.network.rx.RxSubscriber;
import app.base.common.core.ui.drawable.ShapeDrawableFactory;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import app.common.ResourceStrings;

import java.util.Map;

import k.d.e_2;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\nH\u0002J\u0010\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\bH\u0016\u00a8\u0006\u0010"},
   d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/widgets/WaitConfirmOrderPlayMsgView;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/message/view/widgets/BaseChatOrderPlayMsgView;", "context", "Landroid/content/Context;", "mOrderPlayMsgBean", "Lcom/dorvinia/cylavik/socialbusiness/chat_business/bean/OrderPlayMsgBean;", "(Landroid/content/Context;Lcom/dorvinia/cylavik/socialbusiness/chat_business/bean/OrderPlayMsgBean;)V", "getOrderStatusFuctionView", "", "initView", "", "parent", "Landroid/view/View;", "startOrderCompleteConfirm", "updateBtnState", "state", "social_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class WaitConfirmOrderPlayMsgView extends BaseChatOrderPlayMsgView {
   public WaitConfirmOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
      super(context, mOrderPlayMsgBean);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(mOrderPlayMsgBean, "mOrderPlayMsgBean");
   }

   public static final void onNjRollbackClick(WaitConfirmOrderPlayMsgView widget, View it) {
      MethodTracer.enter(114458);
      Intrinsics.checkNotNullParameter(widget, "this$0");
      widget.justOrderRollBack();
      MethodTracer.exit(114458);
   }

   public static final void onConfirmClick(WaitConfirmOrderPlayMsgView widget, View it) {
      MethodTracer.enter(114459);
      Intrinsics.checkNotNullParameter(widget, "this$0");
      widget.startOrderCompleteConfirm();
      MethodTracer.exit(114459);
   }

   public static final void onRollbackClick(WaitConfirmOrderPlayMsgView widget, View it) {
      MethodTracer.enter(114460);
      Intrinsics.checkNotNullParameter(widget, "this$0");
      widget.justOrderRollBack();
      MethodTracer.exit(114460);
   }

   @Override
   public int getOrderStatusFuctionView() {
      return R.layout.social_view_order_play_msg_chat_waitconfirm;
   }

   @Override
   public void init() {
   }

   private final void startOrderCompleteConfirm() {
      MethodTracer.enter(114456);
      e_2<ZalneRaBusiness.ResponseOrderCompleteConfirm> request = this.requestOrderCompleteConfirm();
      if (request != null) {
         request.subscribe(new RxSubscriber() {
            public void handleConfirmResponse(@Nullable ZalneRaBusiness.ResponseOrderCompleteConfirm response) {
               MethodTracer.enter(115263);
               if (response != null) {
                  WaitConfirmOrderPlayMsgView widget = WaitConfirmOrderPlayMsgView.this;

				  if (response.hasPrompt()) {
					  PromptUtil.getInstance().showPrompt(response.getPrompt());
				  }

				  if (response.getRcode() == 0) {
					  widget.updateBtnState(OrderPlayMsgBean.Companion.getSTARTED_COMPLETED());
					  Map params = MapsKt.mapOf(TuplesKt.to("toUserId", widget.getNjId()));

					  try {
						  Result.Companion companion = Result.Companion;
						  SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.getInstance();
						  Object absent = null;
						  JSONObject properties;
						  if (params == null) {
							  properties = (JSONObject)absent;
						  } else {
							  properties = new JSONObject(params);
						  }

						  if (properties == null) {
							  properties = new JSONObject();
						  }

						  manager.trackEvent("EVENT_MY_IM_FINISH_DATE_CONFIRM_SUCCESS_RESULT", properties, false);
						  Result.constructor_impl(Unit.INSTANCE);
					  } catch (Throwable error) {
						  Result.Companion companion = Result.Companion;
						  Result.constructor_impl(ResultKt.createFailure(error));
					  }
				  }
               }

               MethodTracer.exit(115263);
            }

            @Override
            public void onNext(Object t) {
               MethodTracer.enter(115265);
               this.handleConfirmResponse((ZalneRaBusiness.ResponseOrderCompleteConfirm)t);
               MethodTracer.exit(115265);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
               MethodTracer.enter(115264);
               Intrinsics.checkNotNullParameter(throwable, "throwable");
               super.onError(throwable);
               ToastUtils.showToast(AppContextHolder.getContext(), "确认出现异常," + throwable.getMessage());
               MethodTracer.exit(115264);
            }
         });
      }

      MethodTracer.exit(114456);
   }

   @Override
   public void initView(@NotNull View parent) {
      MethodTracer.enter(114455);
      Intrinsics.checkNotNullParameter(parent, "parent");
      if (this.isNjMyself()) {
         TextView confirmButton = (TextView)this.findViewById(R.id.orderConfirmButton);
         Intrinsics.checkNotNullExpressionValue(confirmButton, "orderConfirmButton");
         ViewExtKt.gone((View)confirmButton);
         if (this.isOfficeService()) {
            ShapeTvTextView rollbackButton = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
            Intrinsics.checkNotNullExpressionValue(rollbackButton, "msgOrderRollback");
            ViewExtKt.gone((View)rollbackButton);
         } else {
            ShapeTvTextView rollbackButton = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
            Intrinsics.checkNotNullExpressionValue(rollbackButton, "msgOrderRollback");
            ViewExtKt.visible((View)rollbackButton);
         }

         TextView rollbackText = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
         if (rollbackText != null) {
            rollbackText.setText((CharSequence)ResourceStrings.getString(R.string.social_order_rollback_btn_nj_tip, new Object[0]));
         }

         ShapeTvTextView rollbackClickTarget = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
         if (rollbackClickTarget != null) {
            rollbackClickTarget.setOnClickListener(it -> onNjRollbackClick(this, it));
         }
      } else {
         TextView confirmButton = (TextView)this.findViewById(R.id.orderConfirmButton);
         Intrinsics.checkNotNullExpressionValue(confirmButton, "orderConfirmButton");
         ViewExtKt.visible((View)confirmButton);
         ShapeTvTextView rollbackButton = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
         Intrinsics.checkNotNullExpressionValue(rollbackButton, "msgOrderRollback");
         ViewExtKt.visible((View)rollbackButton);
         TextView confirmClickTarget = (TextView)this.findViewById(R.id.orderConfirmButton);
         if (confirmClickTarget != null) {
            confirmClickTarget.setOnClickListener(it -> onConfirmClick(this, it));
         }

         TextView rollbackText = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
         if (rollbackText != null) {
            rollbackText.setText((CharSequence)ResourceStrings.getString(R.string.social_order_rollback_btn_tip, new Object[0]));
         }

         ShapeTvTextView rollbackClickTarget = (ShapeTvTextView)this.findViewById(R.id.msgOrderRollback);
         if (rollbackClickTarget != null) {
            rollbackClickTarget.setOnClickListener(it -> onRollbackClick(this, it));
         }
      }

      MethodTracer.exit(114455);
   }

   @Override
   public void updateBtnState(int state) {
      MethodTracer.enter(114457);
      super.updateBtnState(state);
      if (state == OrderPlayMsgBean.Companion.getSTARTED_COMPLETED()) {
         ShapeDrawableFactory.create(0).cornerRadius(20.0F).solidColorRes(R.color.black_30).into((TextView)this.findViewById(R.id.orderConfirmButton));
         TextView confirmText = (TextView)this.findViewById(R.id.orderConfirmButton);
         if (confirmText != null) {
            confirmText.setText((CharSequence)ResourceStrings.getString(R.string.social_ordersheet_msg_finished, new Object[0]));
         }

         TextView confirmButton = (TextView)this.findViewById(R.id.orderConfirmButton);
         if (confirmButton != null) {
            confirmButton.setEnabled(false);
         }
      } else if (state == OrderPlayMsgBean.Companion.getREPESENTED()) {
         ((ShapeTvTextView)this.findViewById(R.id.msgOrderRollback))
            .setText((CharSequence)ResourceStrings.getString(this.isNjMyself() ? R.string.social_ordersheet_msg_represented : R.string.social_order_rollbacked_btn_tip, new Object[0]));
      }

      MethodTracer.exit(114457);
   }
}

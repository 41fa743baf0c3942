/*
 * Shows the chat card for an order that is waiting on a rollback. getOrderStatusFuctionView
 * supplies this card's layout resource id, and initView wires it up. When isNjMyself() is true,
 * the action row is shown with two buttons: one asks for the rollback and the other opens the host
 * module's represent page. Otherwise the row is hidden. updateBtnState first runs the base logic
 * and then greys out and disables buttons for the ROLLBACK and REPESENTED states.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.app.basic.common.view.shape.ShapeDrawableFactory;
import lib.app.basic.common.router.ActionHost;

import org.jetbrains.annotations.NotNull;

/**
 * Description：待回退状态卡片
 */
public final class ApplyRollBackOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public ApplyRollBackOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
        super(context, mOrderPlayMsgBean);
    }

    @Override
    public void init() {
        // ignored
    }

    @Override
    public int getOrderStatusFuctionView() {
        // Layout id for this card's action area; the views looked up by id in initView and
        // updateBtnState are expected to be in it.
        return R.layout.social_view_order_play_msg_chat_applyback;
    }

    @Override
    public void initView(@NotNull View parent) {
        // Each enter is paired with an exit of the same id at the end of the method, so any early
        // return added here needs its own exit call.
        MethodTracer.enter(112001);
        // Listeners are attached only in this branch; when isNjMyself() is false the row is hidden
        // and the buttons never get click handlers.
        if (isNjMyself()) {
            LinearLayout ll = findViewById(R.id.llNjApplyBackLayout);
            ViewExtKt.visible(ll);
            ((TextView) findViewById(R.id.orderAgreeBackButton)).setOnClickListener((view) -> {
                MethodTracer.enter(112003);
                // Agreeing hands the work to the base class's requestOrderRollBack.
                requestOrderRollBack();
                MethodTracer.exit(112003);
            });
            ((TextView) findViewById(R.id.msgOrderRollback)).setOnClickListener((view) -> {
                MethodTracer.enter(112004);
                OrderPlayMsgBean orderPlayMsgBean = getMOrderPlayMsgBean();
                // If the bean getter returns null, the click does nothing apart from the tracer
                // calls.
                if (orderPlayMsgBean != null) {
                    // The host service gets the context, the order id, the paying user's uid and
                    // the message uid, in that order.
                    IHostModuleService hostModuleService = ActionHost.ActionDispatcher.LoginEntrance;
                    hostModuleService
                        .toPlayOrderRepresentPage(
                            getContext(),
                            orderPlayMsgBean.getOrderId(),
                            getPayUid(),
                            getMessageUid());
                }
                MethodTracer.exit(112004);
            });
        } else {
            LinearLayout llNjApplyBackLayout = findViewById(R.id.llNjApplyBackLayout);
            ViewExtKt.gone(llNjApplyBackLayout);
        }
        MethodTracer.exit(112001);
    }

    @Override
    public void updateBtnState(int state) {
        MethodTracer.enter(112002);
        super.updateBtnState(state);
        // ROLLBACK settles the card: both buttons get the same 18f-radius black_30 fill and are
        // disabled, and the agree button's text changes to the rollback label.
        if (state == OrderPlayMsgBean.Companion.getROLLBACK()) {
            ShapeDrawableFactory.create(0)
                .cornerRadius(18f)
                .solidColor(R.color.black_30)
                .into((TextView) findViewById(R.id.orderAgreeBackButton));
            TextView orderAgreeBackButton = findViewById(R.id.orderAgreeBackButton);
            if (orderAgreeBackButton != null) {
                orderAgreeBackButton.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_rollback, new Object[0]));
            }
            TextView orderAgreeBackButton1 = findViewById(R.id.orderAgreeBackButton);
            if (orderAgreeBackButton1 != null) {
                // Disabling the button stops a settled card from sending another rollback request.
                orderAgreeBackButton1.setEnabled(false);
            }

            ShapeDrawableFactory.create(0)
                .cornerRadius(18f)
                .solidColor(R.color.black_30)
                .into((TextView) findViewById(R.id.msgOrderRollback));

            ((TextView) findViewById(R.id.msgOrderRollback)).setTextColor(
                ResourceStrings.getColor(R.color.white));
            TextView msgOrderRollback = findViewById(R.id.msgOrderRollback);
            if (msgOrderRollback != null) {
                msgOrderRollback.setEnabled(false);
            }
        } else if (state == OrderPlayMsgBean.Companion.getREPESENTED()) {
            ShapeDrawableFactory.create(0)
                .cornerRadius(18f)
                .solidColor(R.color.black_30)
                .into((TextView) findViewById(R.id.msgOrderRollback));
            TextView msgOrderRollback = findViewById(R.id.msgOrderRollback);
            if (msgOrderRollback != null) {
                msgOrderRollback.setText(ResourceStrings.getString(R.string.social_ordersheet_msg_represented, new Object[0]));
            }

            ((TextView) findViewById(R.id.msgOrderRollback)).setTextColor(
                ResourceStrings.getColor(R.color.white));
            TextView msgOrderRollback1 = findViewById(R.id.msgOrderRollback);
            if (msgOrderRollback1 != null) {
                msgOrderRollback1.setEnabled(false);
            }
        }
        MethodTracer.exit(112002);
    }
}

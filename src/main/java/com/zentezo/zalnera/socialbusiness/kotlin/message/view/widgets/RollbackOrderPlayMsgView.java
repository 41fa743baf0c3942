/*
 * Card for an order in the terminated (rollback) status. It returns 0 from
 * getOrderStatusFuctionView instead of a status layout, and its init and initView do nothing
 * beyond tracing. As a result it adds no buttons or listeners of its own to the card.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

/**
 * 代表状态  终止 Rollback
 */
public final class RollbackOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public RollbackOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
        super(context, mOrderPlayMsgBean);
    }

    @Override
    public void init() {
    }

    @Override
    public int getOrderStatusFuctionView() {
        return 0;
    }

    @Override
    public void initView(@NotNull View parent) {
        MethodTracer.enter(111545);
        MethodTracer.exit(111545);
    }
}

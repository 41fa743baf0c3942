/*
 * Fallback order card that adds no action area of its own. getOrderStatusFuctionView returns 0
 * instead of a layout id, init does nothing, and initView only brackets an empty body with a
 * tracer enter and exit.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

public final class DefOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public DefOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
        super(context, mOrderPlayMsgBean);
    }

    @Override
    public void init() {
        // ignored
    }

    @Override
    public int getOrderStatusFuctionView() {
        return 0;
    }

    @Override
    public void initView(@NotNull View parent) {
        // The enter and exit use the same id with nothing between them.
        MethodTracer.enter(114075);
        MethodTracer.exit(114075);
    }
}

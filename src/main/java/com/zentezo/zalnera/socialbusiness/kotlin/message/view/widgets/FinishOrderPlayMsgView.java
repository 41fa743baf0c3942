/*
 * Card for a finished order that, like the default card, adds nothing of its own. No layout id is
 * given (0 is returned), init is empty, and initView only records a paired tracer enter and exit,
 * so no buttons or listeners are set up here.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets;

import android.content.Context;
import android.view.View;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

/**
 * Description：已结束状态卡片
 */
public final class FinishOrderPlayMsgView extends BaseChatOrderPlayMsgView {
    public FinishOrderPlayMsgView(@NotNull Context context, @NotNull OrderPlayMsgBean mOrderPlayMsgBean) {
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
        // The tracer enter and exit share one id and nothing runs between them.
        MethodTracer.enter(112678);
        MethodTracer.exit(112678);
    }
}
